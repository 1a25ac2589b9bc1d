/*
 * Declares the account requests as Retrofit form posts: each method sends its arguments as
 * url-encoded fields under the names given in @Field and returns an Observable of the server's
 * HttpResult envelope around the payload type. UserApi creates this interface and unwraps the
 * envelope.
 */
package com.nornevel.meterial.immodule.api;

import com.nornevel.meterial.immodule.bean.ForgetCodeBean;
import com.nornevel.meterial.immodule.bean.RegisterCodeBean;
import com.nornevel.meterial.immodule.bean.RegisterResultBean;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.bean.HttpResult;
import com.nornevel.meterial.publiclibrary.db.User;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UserService {

    /**
     * 获取注册需要的验证码
     */
    @FormUrlEncoded
    @POST("Register/getRegVerifCode")
    Observable<HttpResult<RegisterCodeBean>> getRegisterCode(@Field("phone") String mobile);

    /**
     * 注册用户
     *
     * @param user     用户名
     * @param password 密码
     * @param phone    手机号
     * @param identity identity
     */
    @FormUrlEncoded
    @POST("Register/create")
    Observable<HttpResult<RegisterResultBean>> registerUser(@Field("user") String user,
                                                            @Field("pass") String password,
                                                            @Field("identity") String identity,
                                                            @Field("phone")String phone);

    /**
     * 用户登录
     *
     * @param user     用户名
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("Login/login")
    Observable<HttpResult<User>> loginUser(@Field("user") String user, @Field("pass") String password);

    /**
     * 获取找回密码需要的验证码
     */
    @FormUrlEncoded
    @POST("Login/getPassVerifCode")
    Observable<HttpResult<ForgetCodeBean>> getForgetCode(@Field("phone") String mobile);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("Login/ResetPass")
    Observable<HttpResult<BaseBean>> findPassword(@Field("userid") String userid, @Field("pass") String pass);

}
