/*
 * Wraps the account requests (registration code, registration, login, reset code and password
 * reset) behind one shared client object. Each public method follows the same three steps: build a
 * SubscriberManager typed on the expected payload, create the UserService call from the base
 * class's Retrofit instance and map its HttpResult envelope down to the payload with the manager's
 * mHttpResultFunc, then hand the observable and the caller's Subscriber to toSubscribe. Results
 * reach callers only through that Subscriber; no method returns a value.
 */
package com.nornevel.meterial.immodule.api;

import android.content.Context;

import com.nornevel.meterial.immodule.bean.ForgetCodeBean;
import com.nornevel.meterial.immodule.bean.RegisterCodeBean;
import com.nornevel.meterial.immodule.bean.RegisterResultBean;
import com.nornevel.meterial.publiclibrary.api.BaseApi;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.User;
import com.nornevel.meterial.publiclibrary.manager.SubscriberManager;
import com.nornevel.meterial.publiclibrary.utils.Constants;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;

public class UserApi extends BaseApi {
    /**
     * Shared instance, created on the first getInstace call; nothing shown here ever resets it.
     */
    private static UserApi sUserApi = null;

    /**
     * Creates the singleton lazily, checking for null both before and inside a lock on
     * BaseApi.class so two threads cannot both construct it; once an instance exists, the
     * arguments of later calls are ignored.
     */
    public static UserApi getInstace(RequestHelper mRequestHelper, UserStorage mUserStorage,
                                           OkHttpClient mOkHttpClient, Context context) {
        if (sUserApi == null) {
            synchronized (BaseApi.class) {
                if (sUserApi == null) {
                    sUserApi = new UserApi(mRequestHelper, mUserStorage, mOkHttpClient, context);
                }
            }
        }
        return sUserApi;
    }

    protected UserApi(RequestHelper mRequestHelper,
                      UserStorage mUserStorage, OkHttpClient mOkHttpClient, Context context) {
        super(mRequestHelper, mUserStorage, mOkHttpClient, context);
    }

    @Override
    protected String getBaseUrl() {
        return Constants.BASE_URL;
    }

    /**
     * 获取注册需要的验证码
     *
     * @param phone mobile
     */
    public void getRegisterCode(String phone, Subscriber s) {
        SubscriberManager<RegisterCodeBean> manager = new SubscriberManager<RegisterCodeBean>();
        // The map step turns Observable<HttpResult<RegisterCodeBean>> into
        // Observable<RegisterCodeBean>, so the Subscriber sees the code bean itself.
        Observable<RegisterCodeBean> observable = getRetorfit().create(UserService.class).getRegisterCode(phone)
                .map(manager.mHttpResultFunc);
        manager.toSubscribe(observable, s);
    }

    /**
     * 注册用户
     *
     * @param user     用户名
     * @param password 密码
     * @param phone    手机号
     * @param identity identity
     */
    public void registerUser(String user, String password, String phone, String identity, Subscriber s) {
        SubscriberManager<RegisterResultBean> manager = new SubscriberManager<>();
        // Arguments go to the service as identity then phone, matching the order UserService
        // declares, not the order of this method's own parameters.
        Observable<RegisterResultBean> observable = getRetorfit().create(UserService.class).registerUser(user, password, identity, phone).
                map(manager.mHttpResultFunc);
        manager.toSubscribe(observable, s);
    }

    /**
     * 用户登录
     *
     * @param user     用户名
     * @param password 密码
     */
    public void loginUser(String user, String password, Subscriber s) {
        // Login's payload is the User record itself, so the Subscriber receives a User.
        SubscriberManager<User> manager = new SubscriberManager<>();
        Observable<User> observable = getRetorfit().create(UserService.class).loginUser(user, password)
                .map(manager.mHttpResultFunc);
        manager.toSubscribe(observable, s);
    }

    /**
     * 获取找回密码需要的验证码
     *
     * @param phone mobile
     */
    public void getForgetCode(String phone, Subscriber s) {
        SubscriberManager<ForgetCodeBean> manager = new SubscriberManager<ForgetCodeBean>();
        Observable<ForgetCodeBean> observable = getRetorfit().create(UserService.class).getForgetCode(phone)
                .map(manager.mHttpResultFunc);
        manager.toSubscribe(observable, s);
    }

    /**
     * 找回密码
     */
    public void findPassword(String userid, String pass, Subscriber s) {
        // Password reset yields only a BaseBean, so callers get the outcome flag but no further
        // payload.
        SubscriberManager<BaseBean> manager = new SubscriberManager<>();
        Observable<BaseBean> observable = getRetorfit().create(UserService.class).findPassword(userid, pass)
                .map(manager.mHttpResultFunc);
        manager.toSubscribe(observable, s);
    }
}
