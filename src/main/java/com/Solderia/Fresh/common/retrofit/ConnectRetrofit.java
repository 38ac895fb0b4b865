package com.Solderia.Fresh.common.retrofit;

import com.Solderia.Fresh.common.base.BaseMessageModel;
import com.Solderia.Fresh.fuc.AgreementModel;
import com.Solderia.Fresh.fuc.ConfigurationModel;
import com.Solderia.Fresh.fuc.CouponsNumModel;
import com.Solderia.Fresh.fuc.HomeSignStatusModel;
import com.Solderia.Fresh.fuc.PopUpsModel;
import com.Solderia.Fresh.fuc.ProblemModel;
import com.Solderia.Fresh.fuc.UserModel;
import com.Solderia.Fresh.fuc.bean.SiginconfigureModel;
import com.Solderia.Fresh.fuc.bean.SignPoinStatusModel;
import com.Solderia.Fresh.fuc.bean.SignStatusModel;
import com.Solderia.Fresh.fuc.entrance.forgetpassword.ForgetPasswordModel;
import com.Solderia.Fresh.fuc.entrance.forgetpassword.MemberForgetPasswordModel;
import com.Solderia.Fresh.fuc.entrance.login.LoginModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.BindingCardModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.HouseSearchModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.AddPrefectInformationModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.AgeRangeModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.AreaModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.FamilyincomModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.JobModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.QueryPrefectInformationModel;
import com.Solderia.Fresh.fuc.entrance.prefectInformation.model.UpdatePrefectInformationModel;
import com.Solderia.Fresh.fuc.entrance.register.MemberRegisterModel;
import com.Solderia.Fresh.fuc.entrance.register.PhoneCodeModel;
import com.Solderia.Fresh.fuc.entrance.register.RegisterModel;
import com.Solderia.Fresh.fuc.main.clubcard.child.ClubCardDetailsListModel;
import com.Solderia.Fresh.fuc.main.common.SetModelDetailsModel;
import com.Solderia.Fresh.fuc.main.common.draw.contactus.ContactUsModel;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineDetailsModel;
import com.Solderia.Fresh.fuc.main.common.draw.dite_magazine.DiteMagazineModel;
import com.Solderia.Fresh.fuc.main.common.draw.memberplan.MemberOfThePlabUrlModel;
import com.Solderia.Fresh.fuc.main.common.draw.memberplan.ShareaddressModel;
import com.Solderia.Fresh.fuc.main.common.draw.promotion.PromotionListModel;
import com.Solderia.Fresh.fuc.main.common.draw.wish_list.WishListModel;
import com.Solderia.Fresh.fuc.main.common.message.DelMessageModel;
import com.Solderia.Fresh.fuc.main.common.message.MessageListModel;
import com.Solderia.Fresh.fuc.main.common.message.MessageModel;
import com.Solderia.Fresh.fuc.main.common.message.detail.MessageDetailModel;
import com.Solderia.Fresh.fuc.main.common.qrcode.QrCodeModel;
import com.Solderia.Fresh.fuc.main.home.BannerModel;
import com.Solderia.Fresh.fuc.main.home.ChangeMarketModel;
import com.Solderia.Fresh.fuc.main.home.HomeItemTypeModel;
import com.Solderia.Fresh.fuc.main.home.MarketstoreIListModel;
import com.Solderia.Fresh.fuc.main.home.bean.ChildAddCollectModel;
import com.Solderia.Fresh.fuc.main.home.bean.ChildDelCollectModel;
import com.Solderia.Fresh.fuc.main.home.bean.LocationListModel;
import com.Solderia.Fresh.fuc.main.home.bean.LocationModel;
import com.Solderia.Fresh.fuc.main.home.bean.ProductChildSpecificationModel;
import com.Solderia.Fresh.fuc.main.home.child.AddCartResultModel;
import com.Solderia.Fresh.fuc.main.home.child.AddCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.DelCollectModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductDetailModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductListModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductRecommendListModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductSpecificationModel;
import com.Solderia.Fresh.fuc.main.home.child.ProductTypeListModel;
import com.Solderia.Fresh.fuc.main.home.child.other.ProductGroupModel;
import com.Solderia.Fresh.fuc.main.home.child.subject.SubjectListModel;
import com.Solderia.Fresh.fuc.main.home.child.subject.SubjectProductListModel;
import com.Solderia.Fresh.fuc.main.my.child.account_security.AlterPasswordModel;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.CouponsListModel;
import com.Solderia.Fresh.fuc.main.my.child.my_coupons.UseCouponsModel;
import com.Solderia.Fresh.fuc.main.my.child.my_order.MyOrderListModel;
import com.Solderia.Fresh.fuc.main.my.child.my_order.child.PickUpGoodsModel;
import com.Solderia.Fresh.fuc.main.my.child.my_order.child.PickupQRCodeModel;
import com.Solderia.Fresh.fuc.main.my.child.my_order.child.QueryRepastListModel;
import com.Solderia.Fresh.fuc.main.my.child.my_order.child.QueryRepastStatusModel;
import com.Solderia.Fresh.fuc.main.my.child.pay_type.CardListModel;
import com.Solderia.Fresh.fuc.main.my.child.pay_type.ChangeCardModel;
import com.Solderia.Fresh.fuc.main.my.child.pay_type.DelCardModel;
import com.Solderia.Fresh.fuc.main.my.child.printing.PrintingExchangeModel;
import com.Solderia.Fresh.fuc.main.my.child.printing.PrintingModel;
import com.Solderia.Fresh.fuc.main.my.child.printing.child.PrintingConversionModel;
import com.Solderia.Fresh.fuc.main.my.child.signin.SignInDataModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.ShoppingCartOfferModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ChangeCartItemModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ChangeCartNumModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.DelCartItemModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.bean.ShoppingCardListModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.details.FoundOrderModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.details.PickUptimeModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.AddCardModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.AliPayModel;
import com.Solderia.Fresh.fuc.main.shoppingcart.child.pay.PayOrderModel;
import com.Solderia.Fresh.fuc.splash.AppConfigModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit turns each method here into an HTTP call. Because every method returns
 * io.reactivex.Observable, the Retrofit instance that creates this interface must have an RxJava 2
 * call adapter registered, or creating the service or calling a method fails.
 */
public interface ConnectRetrofit {

    /**
     * 获取应用配置
     *
     * @param type appType    应用类型 int (1:c端商城)
     * @param appversion 当前版本号
     * @return
     */
    @GET("api/appconfig/appconfig-get")
    Observable<AppConfigModel> getAppConfig(@Query("appType") int type, @Query("appVersion") String appversion);

    /**
     * 获取专题集合 专题时间 开始时间在结束时间后面
     * get
     * marketId 商城id
     * return
     */
    @GET("api/Special/multi-get")
    @Headers({"header:false"})
    Observable<SubjectListModel> getSubjectList(@Query("marketId") String marketId);

    /**
     * 获取专题商品
     * get
     * specId 专题Id
     * userId 用户id
     * marketId 商城i d
     * pageIndex
     * pageSize
     * sortName 排序字段   asc(小写字母)   desc（小写字母）  示例：CategoryId desc
     * return
     */
    @GET("api/specialproductlist/-get")
    Observable<SubjectProductListModel> getSubjectProductList(@Query("specId") String specId,
                                                              @Query("userId") String userId, @Query("marketId") String marketId,
                                                              @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                              @Query("sortName") String sortName);


    /**
     * 获取商店集合
     * marketId 商城id
     * return
     */
    @GET("api/store/ControlByMarket")
    @Headers({"header:false"})
    Observable<ConfigurationModel> getStoreConfiguration(@Query("MarketId") String marketId, @Query("PageNum") int pageNum);


    /**
     * 获取广告集合
     * 参数：marketId 商城id
     * 返回：
     */
    @GET("api/advertisement/multi-get")
    @Headers({"header:false"})
    Observable<BannerModel> getBanners(@Query("marketId") String marketId);


    /**
     * 获取商品分类
     * 参数：pId 商品一级分类Id  storeId 商店Id
     * 返回：
     */
    @GET("api/product/smallcategory-get")
    @Headers({"header:false"})
    Observable<ProductTypeListModel> getProductTypeList(@Query("pId") String pId, @Query("storeId") String storeId);


    /**
     * 获取商品推荐
     * 参数：userId 用户Id   marketId 商城id   parentId   pId   sId 商店Id
     * 返回：
     */
    @GET("api/product/recommendlist-get")
    @Headers({"header:false"})
    Observable<ProductRecommendListModel> getProductRecommendList(@Query("userId") String userId,
                                                               @Query("marketId") String marketId,
                                                               @Query("parentId") int parentId,
                                                               @Query("pId") int pId,
                                                               @Query("sId") String sId);


    /**
     * 发送手机验证码
     * 参数：areaCode 地区码   phone 手机号码 type 2：忘记密码 不传或0 注册
     * 返回：
     */
    @GET("api/appuser/registercode-get")
    @Headers({"header:false"})
    Observable<PhoneCodeModel> getPhoneCode(@Query("areaCode") String areaCode, @Query("phone") String phone,
                                            @Query("type") String type);


    /**
     * 注册
     * 参数：areaCode  区号
     * phone  手机号
     * password    密码
     * reward   邀请人
     * code    验证码
     * 返回：
     */
    @Headers({"header:false"})
    @POST("api/appuser/registeruser-get")
    Observable<RegisterModel> register(@Body RequestBody requestBody);


    /**
     * 获取商品列表
     * 参数：cId 商品二级分类Id  sId 商店Id   marketId 商城id  orderName 排序字段  isDesc 是否顺序
     * 返回：
     */
    @GET("api/product/productlist-get")
    @Headers({"header:false"})
    Observable<ProductListModel> getProductList(@Query("cId") String cId, @Query("sId") String sId, @Query("marketId") String marketId,
                                                @Query("userId") String userId, @Query("orderName") String orderName, @Query("isDesc") boolean isDesc);

    /**
     * 获取消息列表
     * 參數：appUserId  pageIndex   pageSize
     * 返回：
     */
    @GET("api/appusermessage/multi-get")
    Observable<MessageListModel> getMessageList(@Query("appUserId") String appUserId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /**
     * 根据条码获取对应商品详情
     * 参数：userId 用户Id   productCode 条码地址     marketId商城id            storeId 商店ID
     * 返回：
     */
    @GET("api/product/codeproduct-get")
    Observable<ProductDetailModel> getProductDetailByCode(@Query("userId") String userId, @Query("productCode") String productCode,
                                                          @Query("marketId") String marketId, @Query("storeId") String storeId);


    /**
     * 添加收藏
     * 参数：Type 1，收藏验血商品;2，收藏关注商品;3,收藏专题;4,收藏建议;5,收藏商品；6，收藏门店；
     * UserId  用户ID    BusinessId 商品ID  Remark  自定义备注/地址
     * 返回：
     */
    @POST("api/appusercollection/add")
    Observable<AddCollectModel> addCollection(@Body RequestBody body);


    /**
     * 删除商品收藏
     * 参数：CollectionId  收藏商品的Id
     * 返回：
     */
    @POST("api/appusercollection/delete")
    Observable<DelCollectModel> deleteCollection(@Body RequestBody body);


    /**
     * 根据二級分類id获取商品组详情
     * 参数：productId  二級分類id
     * 返回：
     */
    @GET("api/product/productgroup-get")
    Observable<ProductGroupModel> getProductGroup(@Query("productId") int productId);


    /**
     * 根据二級分類id获取商品规格
     * 参数：productId  二级分类id
     * 返回：
     */
    @GET("api/product/specification-get")
    @Headers({"header:false"})
    Observable<ProductSpecificationModel> getProductSpecification(@Query("productId") int productId);


    /**
     * 购物车增加
     * 参数：
     * UserId  用户id     CartQuantity 购物车数量     MarketId  商城id    StoreId 门店id      ProductId 商品id     IsFlashSale 是否抢购    GroupCode 抢购商品组代码    GroupItemCode 抢购商品代码    ProductSpecificationKey 商品关键字
     * 返回：
     */
    @POST("api/cart/usercart-add")
    Observable<AddCartResultModel> addToCart(@Body RequestBody body);

    /**
     * 获取购物车
     * 参数：
     * 返回：
     */
    @GET("api/cart/usercart-get")
    Observable<ShoppingCardListModel> getShoppingCart();


    /**
     * 修改购物车內商品数量
     * 参数：Id 购物车详情id  num  数量
     * 返回：
     */
    @POST("api/cart/usercart-update")
    Observable<ChangeCartNumModel> changeCartNum(@Body RequestBody body);


    /**
     * 修改购物车項（修改規格）
     * 参数：CartDetailId 程序自动获取    Quantity 数量  GroupCode 规格代码
     * 返回：
     */
    @POST("api/cart/usercart-update")
    Observable<ChangeCartItemModel> changeCartItem(@Body RequestBody body);

    /**
     * 删除购物车內项
     * 参数：CartDetailId 购物车详情ID
     * 返回：
     */
    @POST("api/cart/usercart-delete")
    Observable<DelCartItemModel> deleteCartItem(@Body RequestBody body);


    /**
     * 获取购物车优惠
     * 参数：
     * 返回：
     */
    @GET("api/order/calculation")
    Observable<ShoppingCartOfferModel> getCartOffer(@Query("detailIds") String detailIds);


    /**
     * 根据二級分類id获取补剂规格；
     * 参数：productId  二级分类id
     * 返回：
     */
    @GET("api/product/specification-get")
    @Headers({"header:false"})
    Observable<ProductChildSpecificationModel> getChildProductSpecification(@Query("productId") int productId);


    /**
     * 登錄
     * 参数：
     * UserName   手机号
     * Password  密码
     * 返回：
     */
    @Headers({"header:false"})
    @POST("api/appuser/login")
    Observable<LoginModel> login(@Body RequestBody requestBody);


    /**
     * 根據appuserid获取用戶信息
     * 参数：
     * 返回：
     */
    @GET("api/appuser/get")
    Observable<UserModel> getUser();


    /**
     * 根據appuserid获取用戶信息 预填资料
     * 参数：
     * 返回：
     */
    @POST("api/appuser/userinfo-get")
    Observable<QueryPrefectInformationModel> getUserInfo();


    /**
     * 完善资料
     * 参数：ID  Gender   JobID  FamilyIncomeID  Birthday Income AgeRangeID
     * 返回：
     */
    @POST("api/appuser/update")
    Observable<UpdatePrefectInformationModel> updatePrefectInformation(@Body RequestBody body);


    /**
     * 添加完善资料
     * 参数：
     * 返回：
     */
    @Headers({"header:false"})
    @POST("api/appuser/add")
    Observable<AddPrefectInformationModel> addPrefectInformation(@Body RequestBody body);


    /**
     * 年齡
     * 参数：
     * 返回：
     */
    @GET("api/appuser/agerange-get")
    @Headers({"header:false"})
    Observable<AgeRangeModel> getAgeRanges();


    /**
     * 職業
     * 参数：
     * 返回：
     */
    @GET("api/appuser/job-get")
    @Headers({"header:false"})
    Observable<JobModel> getJobs();

    /**
     * 家庭收入
     * 参数：
     * 返回：
     */
    @GET("api/appuser/familyincom-get")
    @Headers({"header:false"})
    Observable<FamilyincomModel> getFamilyIncome();

    /**
     * 区域
     * 参数：
     * 返回：
     */
    @GET("api/area/areainfo-get")
    @Headers({"header:false"})
    Observable<AreaModel> getAreaInfo();


    /**
     * 搜索小区
     * 参数：  id     keyword
     * 返回：
     */
    @GET("api/area/housingestateinfo-get")
    @Headers({"header:false"})
    Observable<HouseSearchModel> searchHouse(@Query("id") String id, @Query("keyword") String keyword);


    /**
     * 优惠劵查询
     * 参数：status 优惠劵使用 U、使用过(历史); A、使用(可用) ；P、购买  ;M、营销
     * 返回：
     */
    @GET("api/coupon/GetCouponByUser")
    Observable<CouponsListModel> getCouponsList(@Query("status") String status);


    /**
     * 优惠劵查询数量
     * 参数：
     * 返回：
     */
    @GET("api/coupon/GetCouponNumByUser")
    Observable<CouponsNumModel> getCouponsNum();


    /**
     * 优惠劵使用
     * 参数：code 优惠劵 Pwd密码
     * 返回：
     */
    @GET("api/coupon/ChangeCouponByCodeNew")
    Observable<UseCouponsModel> useCoupon(@Query("code") String code, @Query("Pwd") String Pwd);


    /**
     * 生成订单现场订餐(按餐位号)
     * 参数：PaymentMethods 支付方式1,微信 2,支付宝 3,现金 4,银行卡 5:积分  MarketId 商城ID TotalAmount 总数  OrderDetails 订单详情  MealNumber 餐位号
     * 返回：
     */
    @POST("api/order/order-add")
    Observable<FoundOrderModel> addOrder(@Body RequestBody body);

    /**
     * 自提时间
     * 参数：storeId 商城ID  userCartDetailList 购物车ID
     * 返回：
     */
    @POST("api/order/pickuptime-get")
    Observable<PickUptimeModel> getPickUpTime(@Body RequestBody body);


    /**
     * 支付宝支付
     * 参数：orderId:订单ID  ，receivables:实际收款  requestMarketId:商城ID  IsPending:true 是悬挂单(挂单)，false 不是悬挂单， MerchantId：商家ID, MobileNumber:会员手机号码，PaySubType：'pay-aggregate' 聚合码支付  'brandwcpay'微信支付  'bra  ndaliqr'支付宝二维码支付 'brandaliwap'支付宝手机网页支付 ，thirdCode：会员手机付款码
     * 返回：
     */
    @POST("api/PayMent/api/payment/alipay-HK")
    Observable<AliPayModel> payByAlipay(@Body RequestBody body);


    /**
     * 银行卡支付
     * 参数：orderId:订单ID  ，receivables:实际收款  requestMarketId:商城ID  IsPending:true 是悬挂单(挂单)，false 不是悬挂单， MerchantId：商家ID, MobileNumber:会员手机号码，PaySubType：'pay-aggregate' 聚合码支付  'brandwcpay'微信支付  'bra  ndaliqr'支付宝二维码支付 'brandaliwap'支付宝手机网页支付 ，thirdCode：会员手机付款码
     * 返回：
     */
    @POST("api/PayMent/api/payment/pay-card")
    Observable<PayOrderModel> payByCard(@Body RequestBody body);


    /**
     * QR扫码获取对应商品
     * 参数：productCode 条码地址     marketId商城id            storeId 商店ID
     * 返回：
     */
    @GET("api/product/product-get")
    @Headers({"header:false"})
    Observable<QrCodeModel> getQrCodeProduct(@Query("productCode") String productCode, @Query("marketId") String marketId,
                                             @Query("storeId") String storeId);


    /**
     * 用户忘记密码
     * 参数：Phone  手机号
     * AreaCode  地区码
     * Password  密码
     * ConfirmPassword  重复密码
     * Code  验证码
     *
     * @param body
     * @return
     */
    @Headers({"header:false"})
    @POST("api/appuser/forgetthepassword")
    Observable<ForgetPasswordModel> forgetPassword(@Body RequestBody body);


    /**
     * 获取广告弹窗
     *
     * @param marketId
     * @return
     */
    @GET("api/advertisement/PopUps")
    Observable<PopUpsModel> getPopUps(@Query("marketId") String marketId);

    /**
     * 修改密码  返回请求成功
     *
     * @param body
     * @return
     */
    @POST("api/appuser/updatepassword")
    Observable<AlterPasswordModel> updatePassword(@Body RequestBody body);

    /**
     * 指定消息获取
     * 参数：
     * 返回：
     */
    @GET("api/promotionmessage/get")
    Observable<MessageDetailModel> getMessageDetail(@Query("id") String id);


    /**
     * 关于我们返回数据
     *
     * @param MarketId
     * @return
     */
    @Headers({"header:false"})
    @GET("api/privacypolicy/GetAll")
    Observable<AgreementModel> getAgreement(@Query("MarketId") String MarketId);


    /**
     * 删除消息
     * Id 消息ID
     * return
     */
    @GET("api/appusermessage/delete")
    Observable<DelMessageModel> deleteMessage(@Query("id") int id);


    /**
     * 会员去计划
     *
     * @return
     */
    @GET("api/promotion/member-plan")
    Observable<MemberOfThePlabUrlModel> getMemberOfThePlabUrl();


    /**
     * 订单列表
     * pageIndex
     * pageSize
     * statusType -1全部；1：自取；2：配送 ；3：悬挂；4：预定单；5：可抢单
     *
     * @return
     */
    @GET("api/order/order-get")
    Observable<MyOrderListModel> getOrderList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                              @Query("sortName") String sortName, @Query("statusType") int statusType);

    /**
     * 收藏列表
     * pageIndex
     * pageSize
     * sortName
     * marketId
     * search
     *
     * @return
     */
    @GET("api/appusercollection/get")
    Observable<WishListModel> getWishList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                          @Query("sortName") String sortName, @Query("marketId") String marketId, @Query("search") String search);


    /**
     * 更换商城
     * MarketId 商城ID
     *
     * @return
     */
    @GET("api/appusetinfo/ChangeUserDefaultMarket")
    Observable<ChangeMarketModel> changeMarket(@Query("MarketId") String MarketId);


    /**
     * 获取分享地址
     *
     * @return
     */
    @GET("api/download/get-shareaddress")
    Observable<ShareaddressModel> getAddess();


    /**
     * 获取商城门店列表
     * marketId    商城ID
     *
     * @return
     */
    @GET("api/marketstore/getall")
    @Headers({"header:false"})
    Observable<MarketstoreIListModel> getMarketstoreList(@Query("marketId") String marketId);


    /**
     * 联系我们
     * remark 备注 （手机型号、分辨率、网络状况+用户其他信息）
     *
     * @return
     */
    @POST("api/contact/add")
    @Headers({"header:false"})
    Observable<ContactUsModel> contactUs(@Body RequestBody body);

    /**
     * 获取商城
     * longitude 经度
     * latitude 纬度
     *
     * @return
     */
    @GET("api/market/getall")
    @Headers({"header:false"})
    Observable<LocationModel> getLocation(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 根据商城获取营养杂志
     * MarketId 商城ID
     *
     * @return
     */
    @GET("api/product/dietaryrecord-get")
    @Headers({"header:false"})
    Observable<DiteMagazineModel> getDiteMagazine(@Query("marketId") String marketId);

    /**
     * 获取营养杂志详情
     * id 杂志ID
     *
     * @return
     */
    @GET("api/product/dietaryrecorddetail-get")
    @Headers({"header:false"})
    Observable<DiteMagazineDetailsModel> getDiteMagazineDetail(@Query("id") String id);

    /**
     * 根据订单id获取套餐详情
     * orderDetailId 订单详情ID
     *
     * @return
     */
    @GET("api/order/groupdetail")
    Observable<SetModelDetailsModel> getSetModelDetails(@Query("orderDetailId") String orderDetailId);


    /**
     * 外卖单自提获取提货码
     * orderNo 订单号
     *
     * @return
     */
    @GET("api/order/deliverycode-get")
    Observable<PickUpGoodsModel> getPickUpGoods(@Query("orderNo") String orderNo);

    /**
     * 获取预定单就餐情况
     * orderNo 订单号
     *
     * @return
     */
    @GET("api/order/restaurantdetails-get")
    Observable<QueryRepastStatusModel> queryRepastStatus(@Query("orderNo") String orderNo);

    /**
     * 获取预定单列表
     * orderNo 订单号
     *
     * @return
     */
    @GET("api/order/restaurantdetails-get")
    Observable<QueryRepastListModel> getRepastList(@Query("orderNo") String orderNo);


    /**
     * 完成预定订单
     * orderNo 订单号
     * pickUpOrderQRCode
     *
     * @return
     */
    @GET("api/order/restaurantdetailsupdate-get")
    Observable<PickupQRCodeModel> completePickUpOrder(@Query("orderNo") String orderNo, @Query("pickUpOrderQRCode") String pickUpOrderQRCode);


    /**
     * 获取促销海报
     * marketId 商城id
     *
     * @return
     */
    @GET("api/promotion/multi-get")
    @Headers({"header:false"})
    Observable<PromotionListModel> getPromotionList(@Query("marketId") String marketId);


    /**
     * 获取首页签到状态
     * 参数：
     * 返回：
     */
    @GET("api/appuser/signin-get")
    Observable<HomeSignStatusModel> getHomeSignStatus();


    /**
     * 获取签到状态
     * 参数：
     * 返回：
     */
    @GET("api/appuser/signin-get")
    Observable<SignStatusModel> getSignStatus();


    /**
     * 签到
     * 参数：point 积分
     * 返回：
     */
    @GET("api/appuser/signin")
    Observable<SignPoinStatusModel> signIn(@Query("point") String point);


    /**
     * 获取签到配置
     * 参数：marketId 商城id
     * 返回：
     */
    @GET("api/appuser/siginconfigure")
    Observable<SiginconfigureModel> getSignInConfigure(@Query("marketId") String marketId);


    /**
     * 获取签到记录
     * 参数：
     * 返回：
     */
    @GET("api/appusetinfo/signinlist-get")
    Observable<SignInDataModel> getSignInData();


    /**
     * 实体会员卡注册
     * 参数：PhysicalCardNo 卡号  PhysicalPhoneNumber 手机号  Password 密码  MarketId 商城id
     * 返回：
     */
    @GET("api/appuser/PhysicalCardAdd")
    @Headers({"header:false"})
    Observable<MemberRegisterModel> memberRegister(@Query("PhysicalCardNo") String physicalCardNo,
                                                   @Query("PhysicalPhoneNumber") String physicalPhoneNumber,
                                                   @Query("Password") String password, @Query("MarketId") String marketId);


    /**
     * 实体会员卡忘记密码
     *
     * @param body
     * @return
     */
    @Headers({"header:false"})
    @POST("api/appuser/forgetthephysicalcardpassword")
    Observable<MemberForgetPasswordModel> memberForgetPassword(@Body RequestBody body);


    /**
     * 绑定会员卡
     *
     * @param body
     * @return
     */
    @POST("api/appusetinfo/update")
    Observable<BindingCardModel> bindingCard(@Body RequestBody body);


    /**
     * 获取会员卡积分详情
     * 参数：
     * 返回：
     */
    @GET("api/appusetinfo/crmpoin-get")
    Observable<ClubCardDetailsListModel> getClubCardDetails();


    /**
     * 印花页面
     * 参数：
     * 返回：
     */
    @GET("api/appusetinfo/ActivityStampPage")
    Observable<PrintingModel> getPrinting();


    /**
     * 印花兑换
     * 参数：RewardId 奖励id
     * 返回：
     */
    @GET("api/appusetinfo/Exchange")
    Observable<PrintingExchangeModel> exchangePrinting(@Query("RewardId") int rewardId);


    /**
     * 获取兑换记录
     * 参数：
     * 返回：
     */
    @GET("api/appusetinfo/GetRedemptionRecord")
    Observable<PrintingConversionModel> getPrintingConversion();


    /**
     * 获取商城列表
     * 参数：longitude 经度  latitude 纬度
     * 返回：
     */
    @GET("api/market/getall")
    @Headers({"header:false"})
    Observable<LocationListModel> getLocationList(@Query("longitude") String longitude, @Query("latitude") String latitude);


    /**
     * 获取促销消息列表
     * 参数：pageIndex  pageSize  num  marketId 商城id
     * 返回：
     */
    @GET("/api/promotionmessage/get-multi")
    Observable<MessageModel> getPromotionMessages(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize,
                                                  @Query("num") String num, @Query("marketId") String marketId);


    /**
     * 获取促销消息数量
     * 参数：marketId 商城id
     * 返回：
     */
    @GET("api/promotionmessage/get-count")
    Observable<BaseMessageModel> getMessageCount(@Query("marketId") String marketId);


    /**
     * 常见问题
     * 参数：
     * 返回：
     */
    @GET("api/commonproblem/get")
    @Headers({"header:false"})
    Observable<ProblemModel> getProblems();


    /**
     * 获取商品大类
     * 参数：marketId 商城id
     * 返回：
     */
    @GET("api/product/largecategory-get")
    @Headers({"header:false"})
    Observable<HomeItemTypeModel> getHomeItemTypes(@Query("marketId") String marketId);


    /**
     * 添加收藏（子商品）
     *
     * @param body
     * @return
     */
    @POST("api/appusercollection/add")
    Observable<ChildAddCollectModel> addChildCollection(@Body RequestBody body);


    /**
     * 删除收藏（子商品）
     *
     * @param body
     * @return
     */
    @POST("api/appusercollection/delete")
    Observable<ChildDelCollectModel> deleteChildCollection(@Body RequestBody body);


    /**
     * 银行卡列表
     * 参数：
     * 返回：
     */
    @GET("api/bankcard/multi-get")
    Observable<CardListModel> getCardList();


    /**
     * 添加银行卡
     *
     * @param body
     * @return
     */
    @POST("api/bankcard/add")
    Observable<AddCardModel> addCard(@Body RequestBody body);


    /**
     * 修改银行卡
     *
     * @param body
     * @return
     */
    @POST("api/bankcard/edit")
    Observable<ChangeCardModel> changeCard(@Body RequestBody body);


    /**
     * 删除银行卡
     * 参数：id 银行卡id
     * 返回：
     */
    @GET("api/bankcard/edit-status")
    Observable<DelCardModel> deleteCard(@Query("id") String id);


}
