/*
 * The app's root screen. It shows a splash fragment at once, and three seconds later
 * MainRootHandler swaps it for MainFragment. At the same time the presenter fetches home data, and
 * MainFragmentHandler hands the result to MainFragment, retrying until the fragment accepts it.
 * Start-up also launches three intent services and a version check. Intent extras can open a
 * forced-logout dialog or switch MainFragment to the cart or the mine tab, and EventBus events
 * change the theme or show the cart.
 */
package com.nornevel.meterial.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.nornevel.meterial.R;
import com.nornevel.meterial.eventbus.MainThemeChangeEvent;
import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.immodule.ui.login.LoginActivity;
import com.nornevel.meterial.publiclibrary.bean.event.MainFragmentCurEvent;
import com.nornevel.meterial.publiclibrary.components.okhttp.OkHttpHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.service.CategoryIntentService;
import com.nornevel.meterial.service.FilterIntentService;
import com.nornevel.meterial.service.LoginIntentService;
import com.nornevel.meterial.ui.main.main.MainFragment;
import com.nornevel.meterial.ui.main.splash.SplashFragment;
import com.nornevel.meterial.utils.update.UpdateNewApk;
import com.chenenyu.router.annotation.Route;
import com.elbevex.daltafen.chatlibrary.ChatHelper;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

@Route("MainRootActivity")
public class MainRootActivity extends BaseActivity implements
        MainRootView

{

    /**
     * Tab request read from the "cart" extra in onNewIntent. A value of 1 means cart and 2 means
     * mine, and it is reset to -1 once handled.
     */
    private int mIsCart;
    /**
     * Set in onRestart and cleared at the end of onStart. This lets onStart act on mIsCart only
     * when the start follows a restart.
     */
    private volatile boolean mIsRestart;
    @Inject
    MainRootPresenter mMainRootPresenter;
    /**
     * Prevents a second logout dialog while one is already showing; the dialog's OK button clears
     * it.
     */
    private boolean isExceptionDialogShow = false;
    private SplashFragment mSplashFragment;
    private MainFragment mMainFragment;
    private FragmentManager mSupportFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * Ensures the splash fragment and the fade-in handler are set up only once for each activity
     * instance.
     */
    private boolean mIsShowSpalsh = false;
    private MainRootHandler mHandler;
    @Inject
    UserStorage mUserStorage;
    private MainRootComponent mMainRootComponent;
    private MainFragmentHandler mMainFragmentHandler;
    /**
     * Only flipped to true on the first onResume; no code here reads it afterwards.
     */
    private boolean mInitHx = false;

    @Override
    protected int getThemeColor()
    {
        return R.color.splash_bar_theme;
    }

    @Override
    protected void initIntentData()
    {

    }

    @Override
    protected Bundle saveInstanceState(Bundle outState)
    {
        return null;
    }

    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_main_root;
    }

    @Override
    public void initInjector()
    {
        mMainRootComponent = DaggerMainRootComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .mainRootModule(new MainRootModule())
                .build();
        // Fills mMainRootPresenter and mUserStorage, which initView and later steps use.
        mMainRootComponent.inject(this);
    }

    @Override
    public boolean setInitSystemColor()
    {
        return true;
    }

    @Override
    protected void initView()
    {
        // Checked first, because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        showExceptionDialogFromIntent(getIntent());
        // The window is made fullscreen with a transparent status bar so the splash can draw
        // behind it. MainRootHandler restores the theme colour when the splash is removed.
        if (!mIsShowSpalsh)
        {
            if (Build.VERSION.SDK_INT >= 21)
            {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            getWindow().getDecorView().setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            mIsShowSpalsh = true;
            mMainFragment = new MainFragment();
            mSplashFragment = new SplashFragment();
            mSupportFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mSupportFragmentManager
                    .beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            mFragmentTransaction.replace(R.id.frame, mSplashFragment);
            mFragmentTransaction.commit();

            // mHandler is created only here, and initData posts to it. initData therefore depends
            // on this first-run branch having already run.
            mHandler = new MainRootHandler(this, mSplashFragment,
                    mSupportFragmentManager,
                    mMainFragment);
        }
        mMainRootPresenter.attachView(this);

    }

    /**
     * Holds weak references so a message still pending does not keep the activity or the fragments
     * alive.
     */
    static class MainRootHandler extends Handler
    {

        private WeakReference<SplashFragment> mSplashFragment;
        private WeakReference<FragmentManager> mManager;
        private WeakReference<MainFragment> mMainFragment;
        private WeakReference<Context> mContext;

        public MainRootHandler(Context context, SplashFragment splashFragment,
                               FragmentManager manager,
                               MainFragment mainFragment)
        {
            mSplashFragment = new WeakReference<SplashFragment>
                    (splashFragment);
            mManager = new WeakReference<FragmentManager>(manager);
            mMainFragment = new WeakReference<MainFragment>(mainFragment);
            mContext = new WeakReference<Context>(context);
        }

        /**
         * Runs once, three seconds after initData. It restores the themed status bar, removes the
         * splash and puts MainFragment in the frame.
         */
        @Override
        public void handleMessage(Message msg)
        {
            if (Build.VERSION.SDK_INT >= 21)
            {
                ((BaseActivity) mContext.get()).getWindow().setStatusBarColor(mContext.get().getResources().getColor(R.color.status_theme));
            }
            ((BaseActivity) mContext.get()).initTheme(R.color.status_theme);
            FragmentTransaction mFragmentTransaction = mManager.get().beginTransaction();
            mFragmentTransaction.remove(mSplashFragment.get());
            mFragmentTransaction.replace(R.id.frame, mMainFragment.get());
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // commitAllowingStateLoss is used because the delay can end after the activity's state
            // has been saved, and commit would throw in that case.
            mFragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The home data request and the splash timer start together, so the data may arrive before or
     * after MainFragment is shown. MainFragmentHandler covers both cases.
     */
    @Override
    protected void initData(Bundle bundle)
    {
        //请求接口
        mMainRootPresenter.getData();
        Message mMessage = Message.obtain();
        mHandler.sendMessageDelayed(mMessage, 3000);
        startIntentService();
        upDateTask();
    }

    /**
     * Builds its own OkHttpClient for the version lookup instead of using the injected one.
     */
    private void upDateTask()
    {
        OkHttpHelper okHttpHelper = new OkHttpHelper(new OkHttpClient
                .Builder().build());
        UpdateNewApk newApk = new UpdateNewApk(this, okHttpHelper);
        newApk.lookVersion();
    }

    /**
     * Starts the category, filter and login intent services, each with an Intent that carries no
     * extras.
     */
    private void startIntentService()
    {
        startCategoryIntentService();
        startFilterIntentService();
        startLoginIntentSerivce();
    }

    private void startFilterIntentService()
    {
        Intent intent = new Intent(this, FilterIntentService.class);
        startService(intent);
    }

    private void startLoginIntentSerivce()
    {
        Intent intent = new Intent(this, LoginIntentService.class);
        startService(intent);
    }

    private static final String CATEGORY = "category";

    private void startCategoryIntentService()
    {
        Intent intent = new Intent(this, CategoryIntentService.class);
        startService(intent);
    }

    @Override
    protected boolean isAddNetView()
    {
        return false;
    }

    private static final int HOMEFRAGMET = 0;

    /**
     * Called by the presenter with the home data and a completion flag. The handler is created
     * only on the first call, so later calls resend the message with the data captured on that
     * first call.
     */
    @Override
    public void setHomeFragmentStatus(HomeBean o, boolean b)
    {
        if (mMainFragmentHandler == null)
        {
            mMainFragmentHandler = new MainFragmentHandler(new WeakReference
                    (mMainFragment), o, b);
        }
        mMainFragmentHandler.sendEmptyMessage(HOMEFRAGMET);
    }

    /**
     * Delivers the data by calling MainFragment.setHomeFragmentStatus. When that call returns
     * false, for example because the fragment is not attached yet, it posts itself again after
     * DELAY ms and keeps retrying until the call returns true.
     */
    public static class MainFragmentHandler extends Handler
    {
        private WeakReference<MainFragment> fragment;
        private HomeBean data;
        private boolean complete;

        public MainFragmentHandler(WeakReference<MainFragment> fragment,
                                   HomeBean o, boolean complete)
        {
            this.fragment = fragment;
            this.data = o;
            this.complete = complete;
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Stops retrying once the fragment has been garbage-collected, because the weak
            // reference then returns null.
            if (msg.what == HOMEFRAGMET && fragment != null && fragment.get()
                    != null)
            {
                if (!fragment.get().setHomeFragmentStatus(data,
                        complete))
                {
                    sendEmptyMessageDelayed(HOMEFRAGMET, DELAY);
                }
            }
        }
    }

    private static final long DELAY = 50;


    @Override
    protected void onResume()
    {
        super.onResume();
        if (!mInitHx)
        {
            mInitHx = true;
        }
    }

    /**
     * Kept between calls so the same builder is reused; the OK button sets it back to null.
     */
    private AlertDialog.Builder exceptionBuilder;


    /**
     * Logs the user out of chat and out of UserStorage before showing the dialog. The session is
     * therefore already gone even if the dialog cannot be shown.
     */
    private void showExceptionDialog(String exceptionType)
    {
        isExceptionDialogShow = true;
        ChatHelper.getInstance().logout(false, null);
        if (mUserStorage.isLogin())
        {
            mUserStorage.logout();
        }

        String st = getResources().getString(R.string.Logoff_notification);
        if (!MainRootActivity.this.isFinishing())
        {
            try
            {
                if (exceptionBuilder == null)
                {
                    exceptionBuilder = new AlertDialog.Builder(MainRootActivity
                            .this);
                }
                exceptionBuilder.setTitle(st);
                exceptionBuilder.setMessage(getExceptionMessageId(exceptionType));
                exceptionBuilder.setPositiveButton(R.string.ok, new
                        DialogInterface
                                .OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which)
                            {
                                dialog.dismiss();
                                exceptionBuilder = null;
                                isExceptionDialogShow = false;
                                LoginActivity.startActivity(MainRootActivity
                                        .this);

                            }
                        });
                // The dialog cannot be cancelled, so the only way to close it is the OK button,
                // which opens LoginActivity.
                exceptionBuilder.setCancelable(false);
                // Any exception while building or showing the dialog is caught and ignored.
                exceptionBuilder.create().show();
            } catch (Exception e)
            {
            }

        }
    }


    /**
     * The extras are checked in order: conflict, account_removed, user_forbidden, pass_change.
     * Only the first one set to true opens a dialog, and none does while a dialog is already
     * showing.
     */
    private void showExceptionDialogFromIntent(Intent intent)
    {
        if (null == intent)
        {
            return;
        }

        if (!isExceptionDialogShow && intent.getBooleanExtra(
                "conflict",
                false))
        {
            showExceptionDialog("conflict");
        } else if (!isExceptionDialogShow && intent.getBooleanExtra(
                        "account_removed",
                false))
        {
            showExceptionDialog("account_removed");
        } else if (!isExceptionDialogShow && intent.getBooleanExtra("user_forbidden",
                false))
        {
            showExceptionDialog("user_forbidden");
        } else if (
                !isExceptionDialogShow && intent.getBooleanExtra("pass_change", false))
        {
            showExceptionDialog("pass_change");
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        showExceptionDialogFromIntent(intent);
        // A value of 2 switches to the mine tab at once. A value of 1 is kept and handled in
        // onStart after the next restart. A missing extra gives -1.
        mIsCart = intent.getIntExtra("cart", -1);
        if (mIsCart == 2)
        {
            mIsCart = -1;
            if (mMainFragment != null)
            {
                mMainFragment.setshowMine();
            }
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        mIsRestart = true;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Requires both a pending tab request and a start that came from onRestart. A first launch
        // therefore never switches tabs here.
        if (mIsCart == 1 && mIsRestart)
        {
            mIsCart = -1;
            if (mMainFragment != null)
            {
            }
            mMainFragment.setShowCart();
        } else if (mIsCart == 2 && mIsRestart)
        {
            mIsCart = -1;
            if (mMainFragment != null)
            {
                mMainFragment.setshowMine();
            }
        }
        // Cleared every time, so a later start without a restart does not reuse the request.
        mIsRestart = false;


    }

    /**
     * Maps each dialog type to its message string; any other value falls back to Network_error.
     */
    private int getExceptionMessageId(String exceptionType)
    {
        if (exceptionType.equals("conflict"))
        {
            return R.string.connect_conflict;
        } else if (exceptionType.equals("account_removed"))
        {
            return R.string.em_user_remove;
        } else if (exceptionType.equals("user_forbidden"))
        {
            return R.string.user_forbidden;
        } else if (exceptionType.equals("pass_change"))
        {
            return R.string.pass_change;
        }
        return R.string.Network_error;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mMainRootPresenter.unSebscribersAll();
        mMainRootPresenter.detachView();
        // Clears pending messages so the delayed fragment swap and the retry loop do not run after
        // the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mMainFragmentHandler != null)
        {
            mMainFragmentHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // exitTime starts at 0, so the first back press always shows the toast. A second press
            // within 2000 ms of it finishes the activity and ends the process; a later press shows
            // the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000)
            {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else
            {
                finish();
                System.exit(0);
            }
            // Consumes the back key in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private long exitTime = 0;

    /**
     * EventBus calls handlers named onEventMainThread on the main thread, so changing the UI here
     * is allowed.
     */
    public void onEventMainThread(MainThemeChangeEvent event)
    {
        initTheme(event.theme);
    }

    /**
     * Only the event's type is used; any event of this type switches MainFragment to the cart.
     */
    public void onEventMainThread(MainFragmentCurEvent event)
    {
        if (mMainFragment != null)
        {
            mMainFragment.setShowCart();
        }
    }
}
