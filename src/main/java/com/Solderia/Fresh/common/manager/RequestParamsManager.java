/*
 * Builds request parameter maps for card, payment, order, login, cart, password, feedback and
 * registration calls. Every builder writes into the same TreeMap field and returns that same
 * instance. Keys put by an earlier call on one manager therefore stay in the map returned by later
 * calls, unless the later call overwrites them.
 */
package com.Solderia.Fresh.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @description 请求参数管理类
 */

public class RequestParamsManager {

    /**
     * A TreeMap iterates keys in String order. buildPaymentParams alone yields amount,
     * appUserName, ip, orderNo, webOnpush.
     */
    private Map<String, Object> params = new TreeMap<>();
    private Gson gson = new Gson();

    /**
     * 构建绑定信用卡的参数
     */
    public Map<String, Object> buildCardParams(int cardType, String userName, String cardNumber, String expr1, String expr2, String CVV) {
        // Values are mixed types: cardType is stored as a boxed Integer, while the other card
        // fields stay Strings.
        params.put("cardType", cardType);
        params.put("userName", userName);
        params.put("cardNumber", cardNumber);
        params.put("expiryMonth", expr1);
        params.put("expiryYear", expr2);
        params.put("securityCode", CVV);
        return params;
    }

    /**
     * 支付参数
     */
    public Map<String, Object> buildPaymentParams(String ip, double amount, String orderNo, String appUserName, String webOnpush) {
        params.put("ip", ip);
        // amount is stored as a boxed Double, not as text.
        params.put("amount", amount);
        params.put("orderNo", orderNo);
        params.put("appUserName", appUserName);
        params.put("webOnpush", webOnpush);
        return params;
    }

    public Map<String, Object> buildOrderPaymentParams(String id, double amount, String orderNo, String appUserName,
                                                       String securityCode, String webOnpush) {
        params.put("id", id);
        params.put("amount", amount);
        params.put("orderNo", orderNo);
        params.put("appUserName", appUserName);
        params.put("securityCode", securityCode);
        params.put("webOnpush", webOnpush);
        return params;
    }

    /**
     * 修改密码参数
     */
    public Map<String, Object> buildPasswordParams(String oldPassword, String newPassword) {
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        return params;
    }

    /**
     * 商品
     */
    public Map<String, Object> buildProductParams(String marketId, String storeId, String productId) {
        params.put("marketId", marketId);
        params.put("storeId", storeId);
        params.put("productId", productId);
        return params;
    }

    /**
     * 反馈
     */
    public Map<String, Object> buildFeedbackParams(String name, String email, String tel, String content) {
        params.put("name", name);
        params.put("email", email);
        params.put("phoneNumber", tel);
        params.put("opinion", content);
        return params;
    }

    public Map<String, Object> buildLoginParams(String telcode, String tel, String pwd, String rid, String sourece) {
        params.put("areaCode", telcode);
        params.put("phone", tel);
        params.put("password", pwd);
        params.put("deviceId", rid);
        params.put("clientId", sourece);
        // systemType is the Integer 0 on every login, whatever the arguments.
        params.put("systemType", 0);
        return params;
    }

    public Map<String, Object> buildCardUpdateParams(String cardId, String cardUserName, String cardNumber, String expr1,
                                                     String expr2, String CVV) {
        params.put("id", cardId);
        params.put("userName", cardUserName);
        params.put("cardNumber", cardNumber);
        params.put("expiryMonth", expr1);
        params.put("expiryYear", expr2);
        params.put("securityCode", CVV);
        return params;
    }

    public Map<String, Object> buildOrderSubmitParams(String paytype, String paycard, String pickdate, String orderStatus,
                                                      String appUserName, String webOnpush, String remarks, List<Integer> aList) {
        // Keys follow position, not the argument names. paytype goes under marketId, paycard under
        // cardNo, pickdate under amount, orderStatus under orderRemark, and appUserName under
        // pickUpDoodsTime.
        params.put("marketId", paytype);
        params.put("cardNo", paycard);
        params.put("amount", pickdate);
        params.put("orderRemark", orderStatus);
        params.put("pickUpDoodsTime", appUserName);
        // When webOnpush is null or "", neither receiptStatus nor seatNumber is put, and remarks
        // is ignored.
        if(!TextUtils.isEmpty(webOnpush)){
            params.put("receiptStatus", webOnpush);
            params.put("seatNumber", remarks);
        }

        // The list is put by reference, so later changes to aList show in the map.
        params.put("userCartDetailList", aList);
        return params;
    }

    public Map<String, Object> buildCartItemParams(String quantity, String productoldId, String productId,
                                                   boolean isParentProduct, String cartDetailId) {
        params.put("quantity", quantity);
        params.put("productoldId", productoldId);
        params.put("productId", productId);
        params.put("isParentProduct", isParentProduct);
        params.put("cartDetailId", cartDetailId);
        return params;
    }

    public Map<String, Object> buildVipBindingParams(String cardNo, boolean appPush, boolean sms, boolean email) {
        params.put("cardNo", cardNo);
        // appPush is stored under isBindingVIPCard.
        params.put("isBindingVIPCard", appPush);
        params.put("isBindingPhoneNotice", sms);
        params.put("isBindingEmailNotice", email);
        return params;
    }


    public Map<String, Object> buildListParams(ArrayList<Map<String, Object>> aList) {
        params.put("list", aList);
        return params;
    }

    public Map<String, Object> buildCartIdsParams(List<Integer> aList) {
        // The cartDetailId key holds a whole List here, while buildCartItemParams stores a single
        // String under the same key.
        params.put("cartDetailId", aList);
        return params;
    }


    public Map<String, Object> buildResetPasswordParams(String areaCode, String phone, String newPassword, String valiCode) {
        params.put("areaCode", areaCode);
        params.put("phone", phone);
        params.put("newPassword", newPassword);
        // The verification code goes under the key "code".
        params.put("code", valiCode);
        return params;
    }

    public Map<String, Object> buildRegisterParams(String areaCode, String phone, String newPassword, String firstName, String lastName) {
        params.put("areaCode", areaCode);
        params.put("phone", phone);
        // Registration sends the password under newPassword, matching the reset call, not under
        // password as login does.
        params.put("newPassword", newPassword);
        params.put("firstName_EN", firstName);
        params.put("lastName_EN", lastName);
        return params;
    }

    public Map<String, Object> buildPhoneCodeParams(String areaCode, String phone, String oldPassword, String newPassword) {
        params.put("areaCode", areaCode);
        params.put("phone", phone);
        // oldPassword is sent as "password" and newPassword as "code".
        params.put("password", oldPassword);
        params.put("code", newPassword);
        return params;
    }

}
