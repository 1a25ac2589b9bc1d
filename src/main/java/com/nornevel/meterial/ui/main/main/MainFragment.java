/*
 * Hosts three tabs, home, cart and mine, in a FragmentTabHost and serves as the view for
 * MainPresenter. initInjector builds a Dagger component and fills the injected fields. initView
 * then registers with EventBus, adds each tab with a custom indicator, selects home and hands tab
 * changes to the presenter, which calls back into resetSpec and the current*Selected methods. On
 * the first resume it sets up the chat library and, when both the app user and the chat client are
 * logged in, loads conversations and groups.
 */
package com.nornevel.meterial.ui.main.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;

import butterknife.BindView;

import com.nornevel.meterial.R;
import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.homemodule.ui.home.HomeFragment;
import com.nornevel.meterial.minemoudle.ui.mine.MineFragment;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.event.MainFragmentCurEvent;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;
import com.nornevel.meterial.shopmodule.ui.cart.CarFragment;
import com.nornevel.meterial.ui.main.MainRootActivity;
import com.nornevel.meterial.widget.IndicatorView;
import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.elbevex.daltafen.chatlibrary.db.ChatDBManager;
import com.elbevex.daltafen.chatlibrary.ui.VideoCallActivity;
import com.elbevex.daltafen.chatlibrary.ui.VoiceCallActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EasyUtils;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class MainFragment extends LazyFragment implements MainView{
    @BindView(android.R.id.tabcontent)
    FrameLayout mTabcontent;
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabhost;
    @BindView(R.id.content_view)
    FrameLayout mContentView;
    @Inject
    MainPresenter mMainPresenter;
    @Inject
    UserStorage mUserStorage;
    @Inject
    Context mContext;
    private static final long DELAY = 50;

    private static final int HOMEFRAGMET = 0;
    /**
     * Tab tags; MainPresenter.onTabChanged compares against these strings to decide which
     * indicator to mark, so they must stay in step.
     */
    public static final String HOME = "home";
    public static final String CAR = "car";
    public static final String MINE = "mine";

    private TabHost.TabSpec mHomeSpec;
    private IndicatorView mHomeIndicator;

    private TabHost.TabSpec mCarSpec;
    private IndicatorView mCarIndicator;

    private TabHost.TabSpec mMineSpec;
    private IndicatorView mMineIndicator;

    private volatile boolean mIsLoadComplete = false; // xml是否加载完成
    private volatile boolean mIsInitialComplete = false; // 数据是否初始化完成

    /**
     * Set on the first onResume so chat setup runs once per fragment instance, not on every
     * resume.
     */
    private volatile boolean mIsImInit = false; // im 初始化
    private MainComponent mMainComponent;

    @Override
    protected void initInjector() {
        // The component wraps the host activity in an ActivityModule. inject fills mMainPresenter,
        // mUserStorage and mContext, and initView reads mMainPresenter, so injection must come
        // before it.
        mMainComponent = DaggerMainComponent.builder()
                                            .applicationComponent(getApplicationComponent())
                                            .activityModule(new ActivityModule(mActivity))
                                            .mainModule(new MainModule())
                                            .build();
        mMainComponent.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Registration lets onEventMainThread receive MainFragmentCurEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // setup must precede addTab; tab fragments are placed in content_view by the child
        // fragment manager, which is where setHomeFragmentStatus later finds the home fragment by
        // tag.
        mTabhost.setup(mActivity,getChildFragmentManager(),R.id.content_view);

        // Each tab pairs a tag constant with an IndicatorView holding a title, pressed and normal
        // icons and a color, plus the fragment class the tab host creates for it.
        mHomeSpec = mTabhost.newTabSpec(HOME);
        mHomeIndicator = new IndicatorView(mActivity);
        mHomeIndicator.setTitle(getResources().getString(R.string.main_home));
        mHomeIndicator.setImage(R.mipmap.home_press, R.mipmap.home, R.color.white);
        mHomeSpec.setIndicator(mHomeIndicator);
        mTabhost.addTab(mHomeSpec, HomeFragment.class, null);

        mCarSpec = mTabhost.newTabSpec(CAR);
        mCarIndicator = new IndicatorView(mActivity);
        mCarIndicator.setTitle(getResources().getString(R.string.main_car));
        mCarIndicator.setImage(R.mipmap.car_press, R.mipmap.car, R.color.white);
        mCarSpec.setIndicator(mCarIndicator);
        mTabhost.addTab(mCarSpec, CarFragment.class, null);

        mMineSpec = mTabhost.newTabSpec(MINE);
        mMineIndicator = new IndicatorView(mActivity);
        mMineIndicator.setTitle(getResources().getString(R.string.main_mine));
        mMineIndicator.setImage(R.mipmap.mine_press, R.mipmap.mine,R.color.white);
        mMineSpec.setIndicator(mMineIndicator);
        mTabhost.addTab(mMineSpec, MineFragment.class, null);

        // The change listener is attached only afterwards, so the presenter never sees this first
        // selection and the home indicator is marked by hand.
        mHomeIndicator.isSelecte(true);
        mTabhost.setCurrentTabByTag(HOME);
        mTabhost.setOnTabChangedListener(mMainPresenter);
        mMainPresenter.attachView(this);
    }

    @Override
    protected View createView() {
        return View.inflate(mActivity, R.layout.fragment_main,null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setIsInitialComplete(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsImInit) {
            mIsImInit = true;
            initIM();
            initIMMessage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private void initIM() {
        ChatDBManager.register(BaseApplication.getContext());
        ChatHelper.getInstance().init(BaseApplication.getContext());
        ChatHelper.register(MainRootActivity.class);
    }

    private void initIMMessage() {
        // Conversations and groups are loaded only when both the app's user storage and the chat
        // client report a login.
        if (mUserStorage.isLogin() && ChatHelper.getInstance().isLoggedIn()){
            EMClient.getInstance().chatManager().loadAllConversations();
            EMClient.getInstance().groupManager().loadAllGroups();
            String topActivityName = EasyUtils.getTopActivityName(EMClient.getInstance().getContext());
            if (null != topActivityName && !topActivityName.equals(VideoCallActivity.class.getName())){
                if (topActivityName.equals(VoiceCallActivity.class.getName())){

                }
            }
        }
    }

    public synchronized void setLoadComplete(boolean isLoadComplete) {
        this.mIsLoadComplete = isLoadComplete;
    }

    @Override
    public void showToast() {

    }

    /**
     * The presenter calls this first on every tab change and then marks one indicator, so exactly
     * one shows selected.
     */
    @Override
    public void resetSpec() {
        mCarIndicator.isSelecte(false);
        mMineIndicator.isSelecte(false);
        mHomeIndicator.isSelecte(false);
    }

    @Override
    public void currentHomeSelected() {
        mHomeIndicator.isSelecte(true);
    }

    @Override
    public void currentCarSelected() {
        mCarIndicator.isSelecte(true);
    }

    @Override
    public void currentMineSelected() {
        mMineIndicator.isSelecte(true);
    }

    /**
     * Changing the tab fires onTabChanged with the home tag, so the presenter updates the
     * indicators.
     */
    @Override
    public void selectHome() {
        mTabhost.setCurrentTabByTag(mHomeSpec.getTag());
    }

    public void setIsLoadComplete(boolean isLoadComplete) {
        this.mIsLoadComplete = isLoadComplete;
    }

    public void setIsInitialComplete(boolean isInitialComplete) {
        this.mIsInitialComplete = isInitialComplete;
    }

    /**
     * Returns true only when the home tab's fragment exists in the child fragment manager and
     * received the data. It returns false before initView has set mHomeSpec, while
     * getFragmentManager is null, or before the home fragment exists.
     */
    public boolean setHomeFragmentStatus(HomeBean data, boolean status) {
        boolean ret = false;
        if (getFragmentManager() != null && mHomeSpec != null) {
            HomeFragment fragment = (HomeFragment) getChildFragmentManager().
                    findFragmentByTag(mHomeSpec.getTag());

            if (fragment != null) {
                fragment.setHomeBean(data,status);
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The null check covers calls made before the views are bound; the switch still goes through
     * the presenter, which sends a logged-out user back to home.
     */
    public void setShowCart() {
        if(mTabhost!=null){
            mTabhost.setCurrentTabByTag(mCarSpec.getTag());
        }
    }

    /**
     * EventBus delivers this on the main thread because of the method name. The event's content is
     * ignored and the fragment jumps to the cart tab, subject to the presenter's login check.
     */
    public void onEventMainThread(MainFragmentCurEvent event){
        mCarIndicator.isSelecte(true);
        mTabhost.setCurrentTabByTag(CAR);
    }

    public void setshowMine(){
        if(mTabhost!=null){
            mTabhost.setCurrentTabByTag(mMineSpec.getTag());
        }
    }

}
