/*
 * Runs registration for RegisterView in two stages. It first validates the phone and requests a
 * verification code, then validates the whole form against the returned code and sends the
 * register request with the password passed through SecurityUtil.getMD5. A 60-second resend
 * countdown lives in static fields driven by RegisterHandler, so it outlives the presenter:
 * recyler stamps the leave time and initTvCodeStatus subtracts the elapsed seconds on return.
 * initTvCodeStatus must run before any code request, because it creates the handler that the
 * success callback and recyler use.
 */
package com.nornevel.meterial.immodule.ui.register;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nornevel.meterial.immodule.bean.EventRegisterLogin;
import com.nornevel.meterial.immodule.bean.RegisterCodeBean;
import com.nornevel.meterial.immodule.bean.RegisterResultBean;
import com.nornevel.meterial.immodule.ui.UserBasePresenter;
import com.nornevel.meterial.immodule.utils.StringUtils;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class RegisterPresenter extends UserBasePresenter<RegisterView> {
    private RegisterHandler mRegisterHandler;
    /**
     * Holds the code returned by the code request. Registration is refused until it is set, the
     * typed code must equal it, and recyler clears it.
     */
    private String mResultCode;
    /**
     * Time of the last recyler call, read by initTvCodeStatus to work out how long the screen was
     * gone.
     */
    private static long sHistoryTime=0;
    private static final int COUNTDOWN=0;
    private static final int TOTALTIME=60;
    /**
     * Seconds already counted, where 0 means no countdown; it is static so it carries across
     * presenter instances.
     */
    public static int sCodeTime = 0;
    @Inject
    public RegisterPresenter(Activity context, UserStorage userStorage,RequestHelper requestHelper,OkHttpClient okHttpClient) {
        super(context, userStorage,requestHelper,okHttpClient);

    }

    public void onClickForTvCode(){
        String phone=getMvpView().getPhone();
        if(checkPhone(phone)){//执行请求验证的逻辑
            getRegisterCode(phone);
        }
    }

    //获取验证码
    private void getRegisterCode(String phone) {
        Subscriber s=getSubscriber(new SubscriberOnNextListener<RegisterCodeBean>() {
            @Override
            public void onNext(RegisterCodeBean registerCodeBean) {
                // The countdown starts only when the response carries a non-empty code, and that
                // code is kept for the comparison in checkUserAndPassword.
                if(registerCodeBean!=null&&!TextUtils.isEmpty(registerCodeBean.code)){
                    mResultCode=registerCodeBean.code;
                    mRegisterHandler.sendEmptyMessage(COUNTDOWN);
                    ToastUtil.toast("已发送验证码");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        },true);

        mUserApi.getRegisterCode(phone,s);
    }

    /**
     * Only empty input and a length other than 11 are rejected; the characters themselves are not
     * checked.
     */
    private boolean checkPhone(String phone) {
        boolean pass=false;
        if(TextUtils.isEmpty(phone)){
            ToastUtil.toast("手机号码不能为空");
            return pass;
        }else if(phone.length()!=11){
            ToastUtil.toast("请输入正确的手机号码");
            return pass;
        }
        return true;
    }

    /**
     * 跳转回来是初始化验证码
     */
    public void initTvCodeStatus() {
        // The handler is created only once per presenter and holds only weak references, so a
        // pending delayed message cannot keep the view or activity alive.
        if (mRegisterHandler==null){
            mRegisterHandler=new RegisterHandler(new WeakReference<RegisterView>(getMvpView()),
                    new WeakReference<Context>(context));
        }
        if(sCodeTime!=0){
            long currentTime = System.currentTimeMillis();
            // The remaining seconds are 60 minus the counted seconds minus the seconds away. For
            // example, sCodeTime 20 and 15 s away gives 60 - 20 - 15 = 25, so sCodeTime becomes
            // 35, the button shows 25 and ticking resumes. A result of zero or less simply resets
            // the count to 0.
            int result = (int) (TOTALTIME - sCodeTime - ((currentTime - sHistoryTime) / 1000));
            if (result>0){
                sCodeTime=TOTALTIME-result;
                getMvpView().setTvCodeEnable(false);
                getMvpView().showCountDown(TOTALTIME-sCodeTime);
                mRegisterHandler.sendEmptyMessage(COUNTDOWN);
            }else {
                sCodeTime = 0;
            }
        }
    }
    //回收资源
    public void recyler() {
        // This depends on initTvCodeStatus having created the handler. Dropping all messages stops
        // the countdown, while the stamped time lets the next visit continue it.
        mRegisterHandler.removeCallbacksAndMessages(null);
        sHistoryTime=System.currentTimeMillis();
        mResultCode= null;
    }

    public void onClickForTvRegister(){
        String user=getMvpView().getUser_2();
        String password=getMvpView().getPassword();
        String rePassword=getMvpView().getRePassword();
        String phone=getMvpView().getPhone();
        String code=getMvpView().getCode();

        if(checkUserAndPassword(user,password,rePassword,phone,code)){
            // The register request gets the result of SecurityUtil.getMD5 on the password rather
            // than the typed text, plus the identity from the view.
            registerUser(user,SecurityUtil.getMD5(password),getMvpView().getIdentity(),phone);
        }
    }

    private void registerUser(String user, String password,String identity,String phone) {
        Subscriber s=getSubscriber(new SubscriberOnNextListener<RegisterResultBean>() {
            @Override
            public void onNext(RegisterResultBean registerResultBean) {
                if(registerResultBean!=null&&!TextUtils.isEmpty(registerResultBean.getUser())){
                    // The login event carries the password as typed, read again from the view,
                    // together with the phone, before the screen finishes.
                    String password=getMvpView().getPassword();
                    String phone=getMvpView().getPhone();
                    EventBus.getDefault().post(new EventRegisterLogin(phone,password));
                    ToastUtil.toast("注册成功");
                    getMvpView().activityFinish();
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        },true);

        mUserApi.registerUser(user,password,phone,identity,s);
    }

    private boolean checkUserAndPassword(String user, String password,String rePassword, String phone,String code) {
        // Checks run in this fixed order and stop at the first failure, each showing one toast.
        // For example, user "abc" fails the 6-character minimum before any password check, and a
        // missing code request is reported before the phone length is checked.
        boolean pass=false;
        if(TextUtils.isEmpty(user)){
            ToastUtil.toast("账号不能为空");
        }else if (user.length()<6) {
            ToastUtil.toast("账号不能小于6位");
        }else if (StringUtils.isChinese(user)) {
            ToastUtil.toast("账号不允许存在中文");
        }else if(user.length()>20){
            ToastUtil.toast("账号不能大于20位");
        }else if(TextUtils.isEmpty(password)){
            ToastUtil.toast("密码不能为空");
        }else if(password.length()<6||password.length()>10){
            ToastUtil.toast("密码长度必须为6-10位");
        }else if (StringUtils.isChinese(password)) {
            ToastUtil.toast("密码不允许存在中文");
        }else if(TextUtils.isEmpty(rePassword)){
            ToastUtil.toast("确认密码不能为空");
        }else if(!rePassword.equals(password)){
            ToastUtil.toast("两次输入密码不一致");
        }else if(TextUtils.isEmpty(phone)){
            ToastUtil.toast("电话号码不能为空");
        }else if(TextUtils.isEmpty(mResultCode)){
            ToastUtil.toast("请获取验证码");
        }else if(phone.length()!=11){
            ToastUtil.toast("请输入正确的电话号码");
        }else if(TextUtils.isEmpty(code)){
            ToastUtil.toast("验证码不能为空");
        }else if(code.length()!=4){
            ToastUtil.toast("验证码必须为4位");
        }else if(!code.equals(mResultCode)){
            ToastUtil.toast("验证码不正确，请重新输入验证码");
        } else {
            pass=true;
        }
        return pass;
    }
    private static class RegisterHandler extends Handler {
        private WeakReference<RegisterView> registerView;
        private WeakReference<Context> context;
        public RegisterHandler(WeakReference<RegisterView> registerView, WeakReference<Context> context){
            this.registerView=registerView;
            this.context=context;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each tick shows 60 minus the counted seconds, counts up and reposts itself one
            // second later, so starting from 0 the button shows 60 down to 1. When the count
            // reaches 60 the button is re-enabled with its normal text and the count resets.
            // Messages are ignored once the view is gone.
            if(msg.what==COUNTDOWN&&registerView!=null&&registerView.get()!=null){
                if(sCodeTime == TOTALTIME){
                    registerView.get().setTvCodeEnable(true);
                    registerView.get().showNormalCode();
                    sCodeTime =0;
                }else {
                    registerView.get().setTvCodeEnable(false);
                    registerView.get().showCountDown(TOTALTIME - sCodeTime);
                    sCodeTime++;
                    sendEmptyMessageDelayed(COUNTDOWN,1000);
                }
            }
        }
    }
}
