/*
 * Abstract base screen that fixes the order every subclass goes through in onCreate: register with
 * AppManager, apply the status-bar theme, run injection, read intent data, inflate the layout,
 * optionally overlay a full-size NetView, bind ButterKnife views, then call initView and initData.
 * The NetView carries the loading, complete and error states behind showLoading, hideLoading and
 * showError. The class also reports resume and pause to Umeng analytics, lets subclasses replace
 * the saved-state Bundle, and plays a fade when the activity finishes. onDestroy unbinds the
 * views, releases ImmersionBar and unregisters from AppManager.
 */
package com.nornevel.meterial.publiclibrary.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends RootActivity {

    /**
     * Null unless isAddNetView returns true, which is why the state methods check it first.
     */
    protected NetView mNetView;
    private Unbinder mUnbinder;
    protected SystemBarTintManager tintManager;

    /**
     * Set during field initialisation, before the subclass's own fields are initialised, so an
     * override of setInitSystemColor must return a constant rather than read subclass fields.
     */
    private boolean useSystemTint = setInitSystemColor();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initTheme(getThemeColor());

        // Injection runs before initIntentData, initView and initData, so those methods can use
        // injected fields.
        initInjector();
        initIntentData();
        setContentView(getContentLayoutId());
        addNetView();
        // Binding comes after setContentView and addNetView, because ButterKnife looks the views
        // up in the inflated hierarchy.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        // Integer.MAX_VALUE is the longest possible continuation interval, so time spent in the
        // background never starts a new analytics session.
        MobclickAgent.setSessionContinueMillis(Integer.MAX_VALUE);
    }


    protected void addNetView() {
        if (isAddNetView()) {
            mNetView = new NetView(this);
            // The first child of android.R.id.content is the root of the inflated layout; it must
            // be a ViewGroup for this cast to succeed, and NetView is added last so it draws over
            // the other children.
            ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            // -1 is MATCH_PARENT in both dimensions, so NetView covers the whole root layout.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
            rootView.addView(mNetView, lp);
        }
    }


    /**
     * 是否添加NetView
     *
     * @return
     */
    protected abstract boolean isAddNetView();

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
     *策略模式，如果是系统的就使用系统的，如果是公共的就使用公共的
     *
     * @param color
     */
    public void initTheme(int color) {
        // The SystemBarTintManager path applies only on API 19 and above; below that, the status
        // bar is left as it is.
        if (useSystemTint) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
                tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(color);
            }
        } else {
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
        // Setting the flag uses OR and clearing it uses AND NOT, so the other window flags are
        // kept.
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
        // mUnbinder is assigned in onCreate, so this relies on onCreate having completed.
        mUnbinder.unbind();
        ImmersionBar.with(this).destroy();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void showLoading(String msg) {
        if (mNetView != null) {
            mNetView.setCurrentState(NetView.LOAD);
        }
    }

    @Override
    public void hideLoading() {
        if (mNetView != null) {
            mNetView.setCurrentState(NetView.COMPELETE);
        }
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        if (mNetView != null) {
            mNetView.setCurrentState(NetView.ERROR);
        }
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((BaseApplication) getApplication()).getApplicationComponent();
    }

    protected int getThemeColor() {
        // A colour resource id, not a colour value; initTheme passes it on as a resource.
        return R.color.white;
    }

    /*子类可返回新的Bundle用于保存状态，返回null时使用原Bundle*/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A subclass may return a replacement Bundle; when it returns null, the framework saves
        // the original Bundle.
        Bundle newOutState = saveInstanceState(outState);
        super.onSaveInstanceState(newOutState != null ? newOutState : outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected abstract Bundle saveInstanceState(Bundle outState);


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every finish plays the transition; subclasses can override
        // activityAnim to change or remove it.
        activityAnim();
    }

    protected void activityAnim() {
        ActivityAnimationUtils.fade(this);
    }
}
