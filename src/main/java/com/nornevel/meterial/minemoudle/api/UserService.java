/*
 * Declares the user-account HTTP API as a Retrofit interface: each method maps to one endpoint
 * path, relative to a base URL set wherever the Retrofit instance is built. Most calls are
 * form-encoded POSTs whose @Field names become the body keys. getCategory and the four-argument
 * proComment are GETs with no body, and that proComment passes its arguments as query parameters.
 * Every call returns an RxJava Observable wrapping HttpResult around the expected payload bean, so
 * callers subscribe to start the request and then unwrap the result. List endpoints page with
 * index and limit pairs, and userid is an int in most calls but a String in the payment-password
 * and reset calls.
 */
package com.nornevel.meterial.minemoudle.api;

import com.nornevel.meterial.minemoudle.bean.AddressBean;
import com.nornevel.meterial.minemoudle.bean.AmountBean;
import com.nornevel.meterial.minemoudle.bean.AuthBean;
import com.nornevel.meterial.minemoudle.bean.ClassifyBean;
import com.nornevel.meterial.minemoudle.bean.CodeBean;
import com.nornevel.meterial.minemoudle.bean.CollectionBean;
import com.nornevel.meterial.minemoudle.bean.CountBean;
import com.nornevel.meterial.minemoudle.bean.DataBean;
import com.nornevel.meterial.minemoudle.bean.FaceBean;
import com.nornevel.meterial.minemoudle.bean.InvoiceDeatilBean;
import com.nornevel.meterial.minemoudle.bean.LogisticsInfoBean;
import com.nornevel.meterial.minemoudle.bean.LogisticsNotifycationBean;
import com.nornevel.meterial.minemoudle.bean.OrderCountBean;
import com.nornevel.meterial.minemoudle.bean.ProCommentBean;
import com.nornevel.meterial.minemoudle.bean.UserEvaluateBean;
import com.nornevel.meterial.minemoudle.bean.UserInfoBean;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.bean.HttpResult;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.bean.PaypassBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {
    /**
     * Has no HTTP annotation and no parameters, so it is the one method here not bound to an
     * endpoint path.
     */
    String getUserTag();


    /**
     * Takes the user id as an int and posts it as the single form field userid; the reply is
     * unwrapped from HttpResult as a UserInfoBean. Profile changes go through mobUser, which sends
     * the field name in modField and its new value in modVal, and through modFace, which sends
     * face as a string. Auth posts its idcard argument under the key idcardz.
     */
    @FormUrlEncoded
    @POST("User/UserInfo")
    Observable<HttpResult<UserInfoBean>> getUserInfo(@Field("userid") int userid);

    //修改个人资料
    @FormUrlEncoded
    @POST("User/modUser")
    Observable<HttpResult<BaseBean>> mobUser(@Field("userid") int userid, @Field("modField") String modField, @Field("modVal") String modVal);

    //获取分类
    @GET("Product/getCategory")
    Observable<HttpResult<ArrayList<ClassifyBean>>> getCategory();

    //修改用户头像
    @FormUrlEncoded
    @POST("User/modFace")
    Observable<HttpResult<FaceBean>> modFace(@Field("userid") int userid, @Field("face") String face);

    //个人账户明细
    @FormUrlEncoded
    @POST("User/Amount")
    Observable<HttpResult<AmountBean>> getAmount(@Field("userid") int userid, @Field("index") int index, @Field("limit") int limit);

    //用户认证
    @FormUrlEncoded
    @POST("User/Auth")
    Observable<HttpResult<AuthBean>> Auth(@Field("userid") int userid, @Field("name") String name, @Field("idcardz") String idcard);

    //企业认证
    @FormUrlEncoded
    @POST("User/CompanyAuth")
    Observable<HttpResult<AuthBean>> CompanyAuth(@Field("userid") int userid, @Field("name") String name, @Field("business") String business);

    //提交发票
    @FormUrlEncoded
    @POST("User/InvoiceAdd")
    Observable<HttpResult<DataBean>> InvoiceAdd(@Field("type") int type, @Field("userid") int userid, @Field("invoiceheader") String invoiceheader, @Field("phone") String phone, @Field("name") String name, @Field("pname") String pname, @Field("cname") String cname, @Field("rname") String rname, @Field("sname") String sname, @Field("address") String address, @Field("isdefault") int isdefault, @Field("taxnumber") String taxnumber);

    //修改提交发票
    @FormUrlEncoded
    @POST("User/InvoiceMod")
    Observable<HttpResult<DataBean>> InvoiceMod(@Field("userid") int userid, @Field("id") int id, @Field("invoiceheader") String invoiceheader, @Field("phone") String phone, @Field("name") String name, @Field("pname") String pname, @Field("cname") String cname, @Field("rname") String rname, @Field("sname") String sname, @Field("address") String address, @Field("isdefault") int isdefault);

    //专票提交发票
    @FormUrlEncoded
    @POST("User/InvoiceAdd")
    Observable<HttpResult<DataBean>> SpecialInvoiceAdd(@Field("type") int type, @Field("userid") int userid, @Field("invoiceheader") String invoiceheader, @Field("phone") String phone, @Field("name") String name, @Field("pname") String pname, @Field("cname") String cname, @Field("rname") String rname, @Field("sname") String sname, @Field("address") String address, @Field("taxpayerno") String taxpayerno, @Field("companyaddress") String companyaddress, @Field("companytel") String companytel, @Field("companybankname") String companybankname, @Field("companybankcard") String companybankcard, @Field("openpermit") String openpermit, @Field("isdefault") int isdefault);

    //专票修改提交发票
    @FormUrlEncoded
    @POST("User/InvoiceMod")
    Observable<HttpResult<DataBean>> SpecialInvoiceMod(@Field("userid") int userid, @Field("id") int id, @Field("invoiceheader") String invoiceheader, @Field("phone") String phone, @Field("name") String name, @Field("pname") String pname, @Field("cname") String cname, @Field("rname") String rname, @Field("sname") String sname, @Field("address") String address, @Field("taxpayerno") String taxpayerno, @Field("companyaddress") String companyaddress, @Field("companytel") String companytel, @Field("companybankname") String companybankname, @Field("companybankcard") String companybankcard, @Field("openpermit") String openpermit, @Field("isdefault") int isdefault);

    //获取发票详情
    @FormUrlEncoded
    @POST("User/UserInvoice")
    Observable<HttpResult<InvoiceDeatilBean>> getInvoiceDeatil(@Field("userid") int userid, @Field("id") int id);

    //获取用户发票
    @FormUrlEncoded
    @POST("User/UserInvoice")
    Observable<HttpResult<ArrayList<UserInvoiceBean>>> getUserInvoice(@Field("userid") int userid, @Field("index") int index, @Field("type") int type, @Field("limit") int limit);

    //发票删除
    @FormUrlEncoded
    @POST("User/InvoiceDel")
    Observable<HttpResult<BaseBean>> UserInvoiceDel(@Field("userid") int userid, @Field("id") int id);

    //发票默认
    @FormUrlEncoded
    @POST("User/SetInvoiceDefault")
    Observable<HttpResult<BaseBean>> SetInvoiceDefault(@Field("userid") int userid, @Field("id") int id, @Field("act") String act);

    /**
     * 获取用户认证信息
     */
    @FormUrlEncoded
    @POST("User/getAuth")
    Observable<HttpResult<AuthBean>> getAuth(@Field("userid") int userid);

    /**
     * 更改支付密码
     */
    @FormUrlEncoded
    @POST("User/modPaypass")
    Observable<HttpResult<BaseBean>> chagePayss(@Field("userid") String userid, @Field("oldpass") String passs, @Field("newpass") String newpass);

    /**
     * 获取支付密码状态
     */
    @FormUrlEncoded
    @POST("User/payPassState")
    Observable<HttpResult<PaypassBean>> getispaypass(@Field("userid") String userid);

    //获取支付密码验证码
    @FormUrlEncoded
    @POST("User/getPayPassCode")
    Observable<HttpResult<CodeBean>> getPayPassCod(@Field("userid") String userid);

    //修改手机号
    @FormUrlEncoded
    @POST("User/changePhone")
    Observable<HttpResult<BaseBean>> changePhone(@Field("userid") int userid, @Field("phone") String phone);

    //修改手机获取验证码
    @FormUrlEncoded
    @POST("User/ChangePhoneCode")
    Observable<HttpResult<CodeBean>> getPhonePhoneCode(@Field("userid") int userid, @Field("phone") String phone);

    /**
     * Changes the login password and takes userid as an int. The payment-password calls
     * (chagePayss, getispaypass, getPayPassCod, setPaypass) take userid as a String, so a caller
     * holding an int id must convert it for those. modPass and chagePayss send the old and new
     * values under the same keys, oldpass and newpass, but post to different paths, so the path
     * alone decides which password is changed.
     */
    @FormUrlEncoded
    @POST("User/ModPass")
    Observable<HttpResult<BaseBean>> modPass(@Field("userid") int userid, @Field("oldpass") String oldpass, @Field("newpass") String newpass);

    /**
     * Sends its newpass argument under the form key pass, together with code and a String userid,
     * and expects only a BaseBean back. setPaypass below uses the same pass key for the payment
     * password and differs only by its path.
     */
    @FormUrlEncoded
    @POST("User/ResetPass")
    Observable<HttpResult<BaseBean>> ResetPass(@Field("userid") String userid, @Field("code") String code, @Field("pass") String newpass);

    //设置支付密码
    @FormUrlEncoded
    @POST("User/setPaypass")
    Observable<HttpResult<BaseBean>> setPaypass(@Field("userid") String userid, @Field("pass") String pass);


    //获取收藏
    @FormUrlEncoded
    @POST("User/getProductCollection")
    Observable<HttpResult<ArrayList<CollectionBean>>> getProductCollection(@Field("userid") int userid, @Field("index") int index, @Field("limit") int limit);

    //收藏删除
    @FormUrlEncoded
    @POST("User/delCollection")
    Observable<HttpResult<CountBean>> delCollection(@Field("userid") int userid, @Field("id") String id);


    //用户评论
    @FormUrlEncoded
    @POST("User/commentList")
    Observable<HttpResult<ArrayList<UserEvaluateBean>>> commentList(@Field("userid") int userid, @Field("index") int index, @Field("limit") int limit);


    //评价详情
    @GET("Product/proComment")
    Observable<HttpResult<ProCommentBean>> proComment(@Query("id") int id, @Query("type") int type, @Query("index") int index, @Query("limit") int limit);


    //商品评价
    @FormUrlEncoded
    @POST("User/proComment")
    Observable<HttpResult<BaseBean>> proComment(@Field("userid") int userid, @Field("sn") String sn, @Field("gid") int gid, @Field("aid") int aid, @Field("score") int score, @Field("content") String content, @Field("pic") String pic, @Field("anonymous") int anonymous);

    //获取收货地址
    @FormUrlEncoded
    @POST("User/Address")
    Observable<HttpResult<List<AddressBean>>> getAddress(@Field("userid") int userid, @Field("index") int index, @Field("limit") int limit, @Field("id") int id);

    //获取消息通知
    @FormUrlEncoded
    @POST("User/getMessage")
    Observable<HttpResult<MessageBean>> GetMessage(@Field("userid") int userid, @Field("type") int type, @Field("index") int index, @Field("limit") int limit);

    /**
     * 阅读消息
     */
    @FormUrlEncoded
    @POST("User/ReadMessage")
    Observable<HttpResult<CountBean>> ReadMessage(@Field("userid") int userid, @Field("id") String id, @Field("type") int type);

    //删除消息
    @FormUrlEncoded
    @POST("User/delMessage")
    Observable<HttpResult<CountBean>> DelMessage(@Field("userid") int userid, @Field("id") String id, @Field("type") int type);

    //物流列表
    @FormUrlEncoded
    @POST("User/getLogistics")
    Observable<HttpResult<LogisticsNotifycationBean>> GetLogistics(@Field("userid") int userid, @Field("index") int index, @Field("limit") int limit);

    /**
     * Fetches tracking for a single order, selected by its sn string instead of paged like
     * GetLogistics, and returns one LogisticsInfoBean. The same sn key identifies the order in the
     * POST proComment overload. That overload is separate from the GET one of the same name: Java
     * picks between them by argument list, with eight parameters for posting a review and four
     * ints for reading a product's review page. ReadMessage, DelMessage and delCollection pass id
     * as a String and return a CountBean.
     */
    @FormUrlEncoded
    @POST("User/orderLogistics")
    Observable<HttpResult<LogisticsInfoBean>> OrderLogistics(@Field("userid") int userid, @Field("sn") String sn);


    //订单数量
    @FormUrlEncoded
    @POST("User/orderCount")
    Observable<HttpResult<OrderCountBean>> OrderCount(@Field("userid") int userid);

    //意见反馈
    @FormUrlEncoded
    @POST("User/Feedback")
    Observable<HttpResult<BaseBean>> Feedback(@Field("userid") int userid, @Field("content") String content, @Field("contact") String contact, @Field("pic") String pic);
}
