/*
 * Abstract photo-capable base screen built on RootTakePhotoActivity. In onCreate it follows the
 * same order as BaseActivity: register with AppManager, theme, injection, intent data, layout,
 * optional NetView, ButterKnife binding, then initView and initData. It also has the same Umeng
 * resume and pause reporting and the same status-bar strategy. Its default theme colour is
 * status_theme, the chosen colour is kept in themeColor, and showLoading is the only NetView state
 * method it overrides.
 */
package com.nornevel.meterial.publiclibrary.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nornevel.meterial.publiclibrary.R;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.manager.SystemBarTintManager;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseTakePhotoActivity extends RootTakePhotoActivity {

    
    protected NetView mNetView;
    private Unbinder mUnbinder;

    protected SystemBarTintManager tintManager;

    private int themeColor;

    /**
     * Evaluated before this class's constructor body and before any subclass field is set, so an
     * override of setInitSystemColor must not depend on subclass fields.
     */
    private boolean useSystemTint = setInitSystemColor();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initTheme(getThemeColor());
        // Runs before initIntentData and the view setup, so the later steps can use injected
        // dependencies.
        initInjector();
        initIntentData();
        setContentView(getContentLayoutId());
        addNetView();
        // Must come after setContentView and addNetView, since it binds views found in the
        // inflated layout.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        // The maximum interval means returning from the background always continues the same
        // analytics session.
        MobclickAgent.setSessionContinueMillis(Integer.MAX_VALUE);
    }

    /**
     * 是否添加NetView
     *
     * @return
     */
    protected abstract boolean isAddNetView();

    protected void addNetView() {
        if (isAddNetView()) {
            //NetView占满整个根布局
            mNetView = new NetView(this);
            // The cast assumes the layout root is a ViewGroup; the -1 layout parameters below are
            // MATCH_PARENT.
            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
            rootView.addView(mNetView, lp);
        }
    }

    protected abstract void initView();


    public abstract void initInjector();

    protected abstract void initIntentData();

    /**
     * 加载布局文件
     *
     * @return
     */
    protected abstract int getContentLayoutId();

    protected abstract void initData(Bundle saveInstanceState);

    /**
     * 是否开启系统颜色时设置为true
     *
     * @return
     */
    public boolean setInitSystemColor() {
        return false;
    }

    /**
     * 策略模式，如果是系统的就使用系统的，如果是公共的就使用公共的
     *
     * @param color
     */
    public void initTheme(int color) {
        // Recorded before the branch, so themeColor holds the colour resource even on devices
        // below API 19, where the tint path does nothing.
        themeColor = color;
        if (useSystemTint) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
                tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(color);
            }
        } else {
            // The default path, used unless a subclass returns true from setInitSystemColor.
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(color).init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * android 在4.4版本之后是可以设置状态栏的颜色的
     *
     * @param on
     */
    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit changes; for example, with on false, AND NOT clears that
        // bit and keeps all the others.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder comes from onCreate, so this assumes onCreate ran through to the binding step.
        mUnbinder.unbind();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showLoading(String msg) {
        // mNetView is assigned only when isAddNetView returns true, so call this only in that
        // case.
        mNetView.setCurrentState(NetView.LOAD);
    }


    protected ApplicationComponent getApplicationComponent() {
        return ((BaseApplication) getApplication()).getApplicationComponent();
    }

    protected int getThemeColor() {
        // Colour resource id handed to initTheme in onCreate; subclasses override it to change the
        // status bar colour.
        return R.color.status_theme;
    }

}
