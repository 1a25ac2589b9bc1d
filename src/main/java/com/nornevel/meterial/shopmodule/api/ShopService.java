/*
 * Declares the shop module's remote API for Retrofit, which generates an implementation at
 * runtime, and every method returns an RxJava Observable of HttpResult wrapping the parsed body.
 * Browsing calls (shop home, exhibition details, categories, product search, filter options,
 * product details) are GETs with query parameters. Cart, order, address, comment, payment and
 * refund calls are form-encoded POSTs. Most calls send the user's userid, and the order calls
 * after checkout name the order by its sn. Paths have no leading slash, so Retrofit resolves each
 * one against the base URL the Retrofit instance is built with.
 */
package com.nornevel.meterial.shopmodule.api;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.bean.HttpResult;
import com.nornevel.meterial.publiclibrary.bean.PaypassBean;
import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.shopmodule.bean.AddAddressBean;
import com.nornevel.meterial.shopmodule.bean.AddCarBean;
import com.nornevel.meterial.shopmodule.bean.AddressBean;
import com.nornevel.meterial.shopmodule.bean.CancelOrderBean;
import com.nornevel.meterial.shopmodule.bean.CartAttrBean;
import com.nornevel.meterial.shopmodule.bean.CartBean;
import com.nornevel.meterial.shopmodule.bean.CartUpdateAttrBean;
import com.nornevel.meterial.shopmodule.bean.HomeDetailsBean;
import com.nornevel.meterial.shopmodule.bean.HomeShopBean;
import com.nornevel.meterial.shopmodule.bean.OrderDetailBean;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.bean.PayResultBean;
import com.nornevel.meterial.shopmodule.bean.PlaceOrderBean;
import com.nornevel.meterial.shopmodule.bean.ProductBean;
import com.nornevel.meterial.shopmodule.bean.RePaySn;
import com.nornevel.meterial.shopmodule.bean.RefundcheckBean;
import com.nornevel.meterial.shopmodule.bean.SendOrderBean;
import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The Retrofit instance that creates this interface needs an RxJava 1 call adapter, because the
 * return types are rx.Observable; with that adapter a request goes out when the Observable is
 * subscribed, not when the method is called. Two endpoints are mapped twice. Cart/updateCart is
 * reached by updateProduct, which sends act, and by updateProductForNumber, which sends count
 * instead. Order/placeOrder is reached by a five-field productOrder and by a two-field overload
 * that sends only userid and id. Form fields travel as text, even where the parameter is an int.
 */
public interface ShopService {

    /**
     * Fetches a shop's home page data (business header plus hot and recommended product lists, see
     * HomeShopBean) by GET, with id, index and keyword as query parameters. The Cache-Control
     * header here is a request directive: if the underlying HTTP client has a response cache, a
     * cached answer up to 120 seconds old may be served instead of a network call. searchProduct
     * uses the same header with a 60-second limit.
     */
    @GET("Product/getBusiness")
    @Headers("Cache-Control:public,max-age=120")
    Observable<HttpResult<HomeShopBean>> getHomeShopData(@Query("id") String id, @Query("index") int index, @Query("keyword") String keyword);

    //首页展会
    @GET("Index/getBrandItem")
    Observable<HttpResult<HomeDetailsBean>> getHomeShopDetails(@Query("Id") String id);


    /*分类导航*/
    @GET("Product/getCategory")
    Observable<HttpResult<List<CategoryBean.DataEntity>>> getCategoryData();


    /*分类导航下级*/
    @GET("Product/getProduct")
    @Headers("Cache-Control:public,max-age=60")
    Observable<HttpResult<List<ShopListResultBean>>> searchProduct(@Query("ctag") String ctag, @Query("mtag") String mtag, @Query("keyword") String keyword,
                                                                   @Query("ord") String ord, @Query("ordtype") String ordtype, @Query("isBrand") String isBrand, @Query("index") int index, @Query("brandid") String brandid, @Query("minprice") String minprice, @Query("maxprice") String maxprice);


    /*检索*/
    @GET("Product/proSearch")
    Observable<HttpResult<FilterBean.DataEntity>> filter();


    /*获取商品详情*/
    @GET("Product/Item")
    Observable<HttpResult<ProductBean>> getProductDetails(@Query("id") String id, @Query("userid") String userid);

    /*商品选择属性*/
    @FormUrlEncoded
    @POST("Cart/getProAttr")
    Observable<HttpResult<CartAttrBean>> getProductAttr(@Field("userid") String userid, @Field("id") String id);

    /*加入购物车*/
    @FormUrlEncoded
    @POST("Cart/addCart")
    Observable<HttpResult<AddCarBean>> addCart(@Field("id") String id, @Field("userid") String userid, @Field("count") String count, @Field("attrid") String attrid);


    /*收藏  取消收藏*/
    @FormUrlEncoded
    @POST("Product/Collect")
    Observable<HttpResult<BaseBean>> collcetion(@Field("id") String id, @Field("userid") String userid, @Field("act") String act, @Field("attrid") String attrid);


    /*获取购物车*/
    @FormUrlEncoded
    @POST("Cart/getCartList")
    Observable<HttpResult<List<CartBean>>> getCart(@Field("userid") String userid);

    /*删除购物车商品*/
    @FormUrlEncoded
    @POST("Cart/delCart")
    Observable<HttpResult<BaseBean>> deleteProduct(@Field("userid") String userid, @Field("id") String id);


    /*清空购物车*/
    @FormUrlEncoded
    @POST("Cart/clearcart")
    Observable<HttpResult<BaseBean>> clearCart(@Field("userid") String userid);


    /*修改购物车商品数量*/
    @FormUrlEncoded
    @POST("Cart/updateCart")
    Observable<HttpResult<BaseBean>> updateProduct(@Field("userid") String userid, @Field("id") String id, @Field("act") String act);


    /*修改购物车商品数量*/
    @FormUrlEncoded
    @POST("Cart/updateCart")
    Observable<HttpResult<BaseBean>> updateProductForNumber(@Field("userid") String userid, @Field("id") String id, @Field("count") String act);


    /*修改购物车商品规则*/
    @FormUrlEncoded
    @POST("Cart/updateAttr")
    Observable<HttpResult<CartUpdateAttrBean>> updateProductAttr(@Field("userid") String userid, @Field("id") String id, @Field("attrid") String attrid);


    /*结算*/
    @FormUrlEncoded
    @POST("Order/placeOrder")
    Observable<HttpResult<PlaceOrderBean>> productOrder(@Field("userid") String userid, @Field("id") String id, @Field("gid") String gid, @Field("count") String count, @Field("attrid") String attrid);


    /*结算*/
    @FormUrlEncoded
    @POST("Order/placeOrder")
    Observable<HttpResult<PlaceOrderBean>> productOrder(@Field("userid") String userid, @Field("id") String id);

    /*发送订单*/
    @FormUrlEncoded
    @POST("Order/sendOrder")
    Observable<HttpResult<SendOrderBean>> sendOrder(@Field("userid") String userid, @Field("id") String id, @Field("remark") String remark, @Field("servicetime") String servicetime,
                                                    @Field("addressid") String addressid, @Field("invoiceid") String invoiceid, @Field("deliverytype") String deliverytype);


    /*订单列表*/
    @FormUrlEncoded
    @POST("User/myOrder")
    Observable<HttpResult<List<OrderStatusBean>>> myOrder(@Field("userid") String userid, @Field("type") String type, @Field("index") int index);

    /*暂无报价更多订单*/
    @FormUrlEncoded
    @POST("User/cancelOrderView")
    Observable<HttpResult<OrderMoreWaitPayBean>> waitPayMoreOrder(@Field("userid") String userid, @Field("sn") String sn);


    /*再次购买*/
    @FormUrlEncoded
    @POST("User/buyAgain")
    Observable<HttpResult<RePaySn>> rePaySn(@Field("userid") String userid, @Field("sn") String sn);

    /*订单详情*/
    @FormUrlEncoded
    @POST("User/OrderView")
    Observable<HttpResult<OrderDetailBean>> mySingleOrder(@Field("userid") String userid, @Field("sn") String sn);


    /*地址列表*/
    @FormUrlEncoded
    @POST("User/Address")
    Observable<HttpResult<List<AddressBean>>> address(@Field("userid") String userid, @Field("index") int index, @Field("limit") String limit);

    /*地址删除*/
    @FormUrlEncoded
    @POST("User/AddressDel")
    Observable<HttpResult<BaseBean>> deleteAddress(@Field("userid") String userid, @Field("id") String id);


    /*设置默认地址*/
    @FormUrlEncoded
    @POST("User/SetAddressDefault")
    Observable<HttpResult<BaseBean>> addressDefault(@Field("userid") String userid, @Field("id") String id);

    /*添加地址*/
    @FormUrlEncoded
    @POST("User/AddressAdd")
    Observable<HttpResult<AddAddressBean>> addAddress(@Field("userid") String userid, @Field("phone") String phone, @Field("name") String name, @Field("pname") String pname, @Field("cname") String cname,
                                                      @Field("rname") String rname, @Field("address") String address, @Field("isdefault") int isdefault);

    /*编辑*/
    @FormUrlEncoded
    @POST("User/AddressMod")
    Observable<HttpResult<BaseBean>> addressMod(@Field("userid") String userid, @Field("id") String id, @Field("phone") String phone, @Field("name") String name, @Field("pname") String pname, @Field("cname") String cname,
                                                @Field("rname") String rname, @Field("address") String address, @Field("isdefault") int isdefault);


    /*发表评论*/
    @FormUrlEncoded
    @POST("User/publishComment")
    Observable<HttpResult<BaseBean>> goComment(@Field("userid") String userid, @Field("sn") String sn, @Field("gid") String gid, @Field("aid") String aid, @Field("score") String score,
                                               @Field("content") String content, @Field("pic") String pic, @Field("anonymous") String anonymous);


    /*订单提令*/
    @FormUrlEncoded
    @POST("User/orderRemind")
    Observable<HttpResult<BaseBean>> orderRemind(@Field("userid") String userid, @Field("sn") String sn);


    /*立即付款*/
    @FormUrlEncoded
    @POST("User/localPayment")
    Observable<HttpResult<PayResultBean>> payLocal(@Field("userid") String userid, @Field("sn") String sn, @Field("paypass") String paypass);


    /*发起维修支付*/
    @FormUrlEncoded
    @POST("User/repairPay")
    Observable<HttpResult<PayResultBean>> payLocalRepair(@Field("userid") String userid, @Field("sn") String sn, @Field("paypass") String paypass);


    /*发起微信签名*/
    @FormUrlEncoded
    @POST("WxPay/wxPay")
    Observable<HttpResult<WeiPaySignBean>> payWeiSing(@Field("userid") String userid, @Field("sn") String sn);


    /*发起微信签名返回签名Id*/
    @FormUrlEncoded
    @POST("WxPay/wxMud")
    Observable<HttpResult<WeiPaySignBean>> payWeiSingSignId(@Field("userid") String userid, @Field("sn") String sn);


    /*申请退款*/
    @FormUrlEncoded
    @POST("User/refund")
    Observable<HttpResult<BaseBean>> refund(@Field("userid") String userid, @Field("sn") String sn, @Field("reason") String reason, @Field("pic") String pic);

    /*退款最新情况*/
    @FormUrlEncoded
    @POST("User/refundcheck")
    Observable<HttpResult<RefundcheckBean>> refundcheck(@Field("userid") String userid, @Field("sn") String sn);


    /*查看支付密码*/
    @FormUrlEncoded
    @POST("User/payPassState")
    Observable<HttpResult<PaypassBean>> getispaypass(@Field("userid") String userid);

    /*申请退款理由*/
    @FormUrlEncoded
    @POST("User/refundReason")
    Observable<HttpResult<ArrayList<String>>> refundReason(@Field("userid") String userid);

    /*确认已收货*/
    @FormUrlEncoded
    @POST("User/receiptGoods")
    Observable<HttpResult<BaseBean>> determineProduct(@Field("userid") String userid, @Field("sn") String sn);


    /*取消订单*/
    @FormUrlEncoded
    @POST("User/cancelOrder")
    Observable<HttpResult<CancelOrderBean>> cancelOrder(@Field("userid") String userid, @Field("sn") String sn);

}
