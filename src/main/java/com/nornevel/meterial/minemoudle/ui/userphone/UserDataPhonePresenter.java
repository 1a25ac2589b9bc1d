/*
 * Drives the phone-change flow. It checks a new number, requests a verification code for it, then
 * compares the typed code with the one received before asking the server to change the number. The
 * code returned by getPhoneCode is kept in PhoneCode, so onClickForLlPhoneCode must succeed before
 * onClickForLlChangePhone can pass its comparison. After a successful change, the stored user's
 * phone is updated and persisted with DbUtils, UserDataActivity is flagged for refresh and the
 * screen finishes. All view calls go through getMvpView, so the view must be attached.
 */
package com.nornevel.meterial.minemoudle.ui.userphone;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.CodeBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.minemoudle.ui.userdata.UserDataActivity;
import com.nornevel.meterial.minemoudle.util.CheckUtils;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class UserDataPhonePresenter extends MineModulePresenter<UserDataPhoneView> implements LayoutTop.OnLeftClickListener,LayoutTop.OnRightClickListener,View.OnClickListener{
    /**
     * The same stored user the activity reads the uid and current phone from; the success path
     * updates it.
     */
    private UserStorage mUserStorage;
    public UserDataPhonePresenter(RequestHelper requestHelper,UserStorage userStorage,OkHttpClient okHttpClient,Context context)
    {
        super(requestHelper,userStorage,okHttpClient,context);
        mUserStorage=userStorage;
    }
    @Override
    public void onLeftClick(View view) {
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View view) {

    }
    /**
     * Null until a code response arrives; each new request overwrites it, so only the latest code
     * is accepted.
     */
    private String PhoneCode;
    public void onClickForLlChangePhone(String userid,final String newphone, String phoneCode)
    {
        // A null or empty code gets the "request a code first" toast, even if a code was already
        // fetched.
        if (phoneCode != null&&phoneCode.length()>0)//验证码不为空可提交
        {
            // If no code has arrived, PhoneCode is null and equals returns false, so any typed
            // code gets the wrong-code toast.
            if (phoneCode.equals(PhoneCode))
            {
                // The uid string is parsed with Integer.valueOf; a non-numeric uid throws before
                // the request is made.
                mUserApi.changePhone(Integer.valueOf(userid), newphone, getSubscriber(new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess())
                        {
                            ToastUtil.toast("修改成功");
                            // Runs only when the response reports success; a failure leaves the
                            // screen open.
                            UpDatePhone(newphone);
                        }else
                        {
                            ToastUtil.toast("修改失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },false));
            }else
            {
                ToastUtil.toast("验证码输入错误");
            }
        }else
        {
            ToastUtil.toast("请先获取验证码");
        }
    }

    public void onClickForLlPhoneCode(String userid, String oldphone,final String newphone)
    {
        // Numbers that fail checkMobile get a toast, and no code is requested.
        if (CheckUtils.checkMobile(newphone))//手机格式正确
        {
            // CheckString receives the duplicate-number message; the code request is sent only
            // when it returns false.
            if (!CheckUtils.CheckString(oldphone,newphone,"号码和原号码重复"))//新手机号码不等于老手机号码
            {
                mUserApi.getPhoneCode(Integer.valueOf(userid), newphone, getSubscriber(new SubscriberOnNextListener<CodeBean>() {
                    @Override
                    public void onNext(CodeBean mCodeBean) {
                                // The code is saved before the countdown starts, so a submit made
                                // during the countdown can be compared with it.
                                PhoneCode=mCodeBean.getCode();
                        // The countdown starts only once a code has arrived, so a failed request
                        // leaves the button enabled.
                        getMvpView().setTvRequest();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                },false));
            }
        }else
            {
                ToastUtil.toast("请输入正确的手机号");
            }

    }
    /**
     * The in-memory user is changed before it is persisted, and the refresh flag is set before the
     * screen finishes.
     */
    private void UpDatePhone(String newphone)
    {
        mUserStorage.getUser().setPhone(newphone);
        DbUtils.insertOrUpdateUser(mUserStorage.getUser());
        UserDataActivity.isrefersh=true;
        getMvpView().activityFinish();
    }


}
