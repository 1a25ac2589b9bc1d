/*
 * Controls the sound and notification settings screen, where three switches edit the shared chat
 * settings model directly. The receive switch is the master: it stores the notification flag,
 * starts or stops JPush delivery, and enables or disables the ring and shake switches. The
 * presenter only handles the title bar back button, which ends the screen through the view. The
 * order of setup matters: the presenter is created before the views, and the switches are loaded
 * from the model before their listeners are attached.
 */
package com.nornevel.meterial.minemoudle.ui.notifycationset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.elbevex.daltafen.chatlibrary.ChatModel;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The router opens this screen by the name "NotifycationSetActivity" and runs the MineInterceptor
 * before it.
 */
@Route(value = "NotifycationSetActivity", interceptors = "MineInterceptor")
public class NotifycationSetActivity extends BaseActivity implements NotifycationSetView {
    private RelativeLayout mRootLayout;
    private LayoutTop mLayoutTop;
    private LinearLayout mLlTop;
    private SwitchButton mSwReceive;
    private TextView mTvTips;
    private LinearLayout mTvVoice;
    private SwitchButton mSwRing;
    private TextView mTextView2;
    private SwitchButton mSwShake;
    private NotifycationSetPresenter mNotifycationPresenter;
    /**
     * This is the only store of the three settings. The screen reads its starting state from this
     * model and every switch writes straight back to it, so this screen keeps no copy of its own.
     */
    private ChatModel mSettingsModel = ChatHelper.getInstance().getModel();
    /**
     * Opens this screen from another activity with the same fade that finish() plays on close.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity,NotifycationSetActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        // initView uses this presenter for the back button and for attachView, so it must be
        // created here before the views are set up.
        mNotifycationPresenter = new NotifycationSetPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notifycationset;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        mRootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        mLayoutTop = (LayoutTop) findViewById(R.id.layout_top);
        mLlTop = (LinearLayout) findViewById(R.id.ll_top);
        mSwReceive = (SwitchButton) findViewById(R.id.sw_receive);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTvVoice = (LinearLayout) findViewById(R.id.tv_voice);
        mSwRing = (SwitchButton) findViewById(R.id.sw_ring);
        mTextView2 = (TextView) findViewById(R.id.textView2);
        mSwShake = (SwitchButton) findViewById(R.id.sw_shake);
        mLayoutTop.setTitle("音效与通知");
        // A back click reaches the presenter's onLeftClick, which calls activityFinish on the
        // attached view, which is this activity.
        mLayoutTop.setLeftOnClickListener(mNotifycationPresenter);
        mNotifycationPresenter.attachView(this);

        // The switches are loaded before any listener is attached, so these setChecked calls do
        // not write the model or call JPush.
        setSwButton();

        // Turning this switch off disables ring and shake but leaves their checked state and
        // stored flags as they are. Turning it on makes them editable again.
        mSwReceive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mSwShake.setEnabled(true);
                    mSwRing.setEnabled(true);
                    mSettingsModel.setSettingMsgNotification(true);
                    JPushInterface.resumePush(getBaseContext());
                }else {
                    mSwShake.setEnabled(false);
                    mSwRing.setEnabled(false);
                    mSettingsModel.setSettingMsgNotification(false);
                    JPushInterface.stopPush(getBaseContext());
                }
            }
        });

        // Stores the sound flag as soon as the switch changes. There is no confirm step and no
        // network call.
        mSwRing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mSettingsModel.setSettingMsgSound(true);
                }else{
                    mSettingsModel.setSettingMsgSound(false);
                }
            }
        });

        // Stores the vibrate flag the same way the ring switch stores sound.
        mSwShake.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                   mSettingsModel.setSettingMsgVibrate(true);
                }else{
                    mSettingsModel.setSettingMsgVibrate(false);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        // Nothing is saved across recreation, and the switches are rebuilt from the model instead.
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // The fade runs after super.finish() so closing this screen shows the same fade used to
        // open it.
        ActivityAnimationUtils.fade(this);
    }

    /**
     * With notifications on, each switch mirrors its flag. For example, vibrate=false and
     * sound=true leaves shake off and ring on. With notifications off, ring and shake are only
     * disabled, so they keep whatever checked state the layout gives them.
     */
    private void setSwButton() {
        if (mSettingsModel.getSettingMsgNotification()){//开启消息通知
            mSwReceive.setChecked(true);
            if(mSettingsModel.getSettingMsgVibrate()){//震动开启
                mSwShake.setChecked(true);
            } else {//震动关闭
                mSwShake.setChecked(false);
            }
            if(mSettingsModel.getSettingMsgSound()){//声音开启
                mSwRing.setChecked(true);
            } else {//声音关闭
                mSwRing.setChecked(false);
            }
        } else {//当前没有开启消息通知
            mSwReceive.setChecked(false);
            mSwShake.setEnabled(false);
            mSwRing.setEnabled(false);
        }

    }
}
