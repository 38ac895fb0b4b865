/*
 * Builds its own Retrofit client and issues three requests: the card list, an Alipay order string
 * and a card payment. Every success is handed to view.onRequestSuccess, where the activity tells
 * the replies apart by model type.
 */
package com.Solderia.Fresh.fuc.main.shoppingcart.child.pay;

import com.Solderia.Fresh.common.base.BaseChildPresenter;
import com.Solderia.Fresh.common.config.Config;
import com.Solderia.Fresh.common.interceptor.HeaderInterceptor;
import com.Solderia.Fresh.common.manager.RequestParamsManager;
import com.Solderia.Fresh.common.retrofit.ConnectRetrofit;
import com.common.frame.common.base.baseModel.BaseResponseModel;
import com.common.frame.common.base.basePresenter.BasePresenter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayTheOrderPresenter extends BaseChildPresenter {

    protected ConnectRetrofit api;

    /**
     * Each presenter instance gets a fresh client with logging and header interceptors, pointed at
     * the configured base URL.
     */
    public PayTheOrderPresenter() {
        api = new Retrofit.Builder().baseUrl(Config.ConnectUrl.url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createHttpClient()).build().create(ConnectRetrofit.class);
    }

    @Override
    protected void onSuccess(BaseResponseModel model, BasePresenter.ProgressStyle style, BasePresenter.RequestMode requestMode) {
        view.onRequestSuccess(model, requestMode);
    }

    public void submitPayment(String billno, double payAmount, String orderId, String payType, String setOffList) {
        // The activity passes its local IP address as billno; the reply arrives as an AliPayModel.
        execute(BasePresenter.ProgressStyle.PROGRESS, true, true, api.payByAlipay(toRequestBody(new RequestParamsManager().buildPaymentParams(billno, payAmount, orderId, payType, setOffList))), BasePresenter.RequestMode.FIRST);
    }
    public void submitPaymentWithOffer(String cardId, double orderAmount, String orderId, String payType, String password, String setOffList) {
        // Sends the card id, amount, order number, payType, entered password and offers; the reply
        // arrives as a PayOrderModel.
        execute(BasePresenter.ProgressStyle.PROGRESS, true, true, api.payByCard(toRequestBody(new RequestParamsManager().buildOrderPaymentParams(cardId, orderAmount, orderId, payType, password, setOffList))), BasePresenter.RequestMode.FIRST);
    }

    protected OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines, not headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new HeaderInterceptor());
        // Both timeouts are 300 seconds, which is five minutes.
        builder.connectTimeout(300L, TimeUnit.SECONDS);
        builder.readTimeout(300L, TimeUnit.SECONDS);
        return builder.build();
    }

    public void fetchCardList() {
        // Uses no progress style, unlike the two payment calls.
        execute(BasePresenter.ProgressStyle.NONE, api.getCardList(), BasePresenter.RequestMode.FIRST);
    }
}
