/*
 * Splash-screen fragment that builds its own Dagger component from the application component and
 * an activity module, then injects itself. It inflates the splash layout and attaches itself to
 * the injected presenter as its view. It also hands itself as a Runnable to the shared thread
 * pool, so run() executes off the calling thread.
 */
package com.nornevel.meterial.ui.main.splash;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nornevel.meterial.R;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.manager.ThreadPoolManager;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;

import javax.inject.Inject;

public class SplashFragment extends LazyFragment implements SplashView, Runnable {


    private SplashComponent mSplashComponent;
    @Inject
    SplashPresenter mSplashPresenter;
    @BindView(R.id.iv_splash)
    ImageView mIvSplash;
    @Inject
    Context mContext;


    @Override
    public void initInjector() {
        // A new component is built on every call, so mSplashComponent holds the one from the
        // latest injection. mActivity must already be set when this runs.
        mSplashComponent = DaggerSplashComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(mActivity))
                .splashModule(new SplashModule())
                .build();
        mSplashComponent.inject(this);
    }

    @Override
    protected void initData() {
        ThreadPoolManager.getThreadPoll().execute(this);
    }


    @Override
    protected void initView() {
        mSplashPresenter.attachView(this);
    }

    @Override
    protected View createView() {
        return View.inflate(mActivity, R.layout.fragment_splash, null);
    }

    @Override
    public void run() {
    }
}
