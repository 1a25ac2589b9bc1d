/*
 * Drives the home tab. Each fetch callback checks that the view is still attached, updates it and
 * stops the swipe indicator, and one product page counter links the home data load to load more.
 * waitRefreshUi polls on the main thread until the main screen's data arrives, and falls back to
 * its own load if it does not. The static receiver fields are shared by every instance, so
 * attachView and recycler act as a register and unregister pair across presenters.
 */
package com.nornevel.meterial.homemodule.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.daltafen.universal.OnLoadMoreListener;
import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.api.AddressApi;
import com.nornevel.meterial.homemodule.bean.AlibabaAddress;
import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.homemodule.bean.HomeProductGoodBean;
import com.nornevel.meterial.homemodule.broadcast.NetChangeReceiver;
import com.nornevel.meterial.homemodule.ui.HomeModulePresenter;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.bean.event.MessageEvent;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.chenenyu.router.Router;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * The home tab's logic: its data (handed over by the main screen, or loaded here), pull to
 * refresh, the next pages of products, the unread-message badge, the top bar's buttons, and the
 * located city from this device's IP after a network change (NetChangeReceiver, registered once
 * with the application from the first presenter attached until the tab is destroyed: the tab
 * makes a new presenter each time its view is made again).
 */
public class HomePresenter extends HomeModulePresenter<HomeView> implements SwipeRefreshLayout.OnRefreshListener, NetView.OnListener, OnLoadMoreListener {

    /** How often, and how long at most, waitRefreshUi looks for the main screen's data. */
    private static final long WAIT_STEP = 50;
    private static final long WAIT_MAX = 5000;

    /**
     * This handler is bound to the main looper, so polls touch the view on the UI thread; recycler
     * clears every message it holds.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private static NetChangeReceiver sNetChangeReceiver;
    /**
     * This field is non-null exactly while the receiver is registered, so it also serves as the
     * registration flag.
     */
    private static Context sNetChangeContext;
    /** Page of products shown last; the home data brings page 0. */
    private int mIndex = 0;

    @Inject
    public HomePresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    @Override
    public void attachView(HomeView mvpView) {
        super.attachView(mvpView);
        // The receiver is registered only when it is not already registered with the current
        // application context; after recycler sets the field to null, the next attach registers a
        // new receiver.
        if (sNetChangeContext != BaseApplication.getContext()) {
            sNetChangeContext = BaseApplication.getContext();
            sNetChangeReceiver = new NetChangeReceiver();
            sNetChangeContext.registerReceiver(sNetChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void getData() {
        // The full loading state is shown first, for the first load and for retries; pull to
        // refresh skips it.
        getMvpView().showLoading(null);
        loadHomeData();
    }

    @Override
    public void onRefresh() {
        // There is no loading overlay here: the swipe indicator shows progress, and resetSwiper
        // stops it in both callbacks.
        loadHomeData();
    }

    @Override
    public void onListener() {
        getData();
    }

    private void loadHomeData() {
        mHomeApi.getHomeData(getSubscriber(new SubscriberOnNextListener<HomeBean>() {
            @Override
            public void onNext(HomeBean homeBean) {
                // A response may arrive after the view has gone, and it is then dropped.
                if (!isViewAttached()) return;
                getMvpView().resetSwiper();
                // All three lists must be present; if any is null, the empty state is shown
                // instead of partial data.
                if (homeBean.getBanners() != null && homeBean.getActions() != null && homeBean.getProducts() != null) {
                    // Fresh home data holds page 0, so the next load more asks for page 1 again.
                    mIndex = 0;
                    getMvpView().hideLoading();
                    getMvpView().refreshUi(homeBean);
                } else {
                    getMvpView().showEmpty(null, null);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (!isViewAttached()) return;
                getMvpView().resetSwiper();
                getMvpView().showError(null, null);
            }
        }, false));
    }

    /**
     * The main screen loads the home data while it starts and hands it over later; this waits for
     * it (loading shown meanwhile), then shows it as HomeFragment.initData would, or loads it
     * here when it does not come.
     */
    public void waitRefreshUi() {
        getMvpView().showLoading(null);
        mHandler.postDelayed(new Runnable() {
            // This counter belongs to the runnable, so each waitRefreshUi call counts its own wait
            // from zero.
            private long mWaited;

            @Override
            public void run() {
                if (!isViewAttached()) return;
                HomeView view = getMvpView();
                if (view.getFirstLoad()) {
                    // When the data is there and the load finished, it is shown at once without a
                    // second request.
                    if (view.getHomeData() != null && view.getIsComplete()) {
                        view.hideLoading();
                        view.refreshUi(view.getHomeData());
                    } else if (view.getIsComplete()) {
                        view.showEmpty(null, null);
                    } else {
                        // Otherwise the handed-over load failed, so the presenter loads the data
                        // itself.
                        getData();
                    }
                } else if ((mWaited += WAIT_STEP) >= WAIT_MAX) {
                    getData();
                } else {
                    // This reposts the same runnable, which keeps its count.
                    mHandler.postDelayed(this, WAIT_STEP);
                }
            }
        }, WAIT_STEP);
    }

    @Override
    public void onLoadMore() {
        // This asks for the page after mIndex, which grows only on a non-empty result, so a failed
        // or empty answer retries the same page. After home data, mIndex is 0 and page 1 is
        // requested; success sets it to 1, and the next call asks for page 2.
        mHomeApi.getHomeProduct(mIndex + 1, getSubscriber(new SubscriberOnNextListener<List<HomeProductGoodBean>>() {
            @Override
            public void onNext(List<HomeProductGoodBean> products) {
                if (!isViewAttached()) return;
                getMvpView().resetSwiper();
                if (products.isEmpty()) {
                    getMvpView().refreshLoadMoreEmpty();
                } else {
                    mIndex++;
                    getMvpView().refreshLoadMore(products);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (!isViewAttached()) return;
                getMvpView().resetSwiper();
                getMvpView().refreshLoadMoreError();
            }
        }, false));
    }

    /**
     * Shows the badge when the logged-in user has unread messages.
     */
    public void getMessage() {
        // When logged out, no request is sent and the badge stays as it is.
        if (!mUserStorage.isLogin()) return;
        mHomeApi.getHaveMessage(mUserStorage.getUid(), getSubscriber(new SubscriberOnNextListener<MessageBean.DataBean>() {
            @Override
            public void onNext(MessageBean.DataBean data) {
                // A count of zero leaves the badge alone; this method never hides it.
                if (isViewAttached() && data.getCount() > 0) {
                    getMvpView().haveMessage();
                }
            }

            // Failures are ignored, and the badge stays unchanged.
            @Override
            public void onError(Throwable t) {
            }
        }, false));
    }

    /**
     * Looks up the region of this device's IP and offers to switch to its district.
     */
    public void seekAddress() {
        // This uses the application context, not the presenter's activity.
        AddressApi.getInstance(mRequestHelper, mUserStorage, mOkHttpClient, BaseApplication.getContext())
                .getSeekAddress(getSubscriber(new SubscriberOnNextListener<AlibabaAddress>() {
                    @Override
                    public void onNext(AlibabaAddress address) {
                        // Only a zero code with a non-empty city and county opens the dialog; any
                        // other answer, and any error, shows nothing.
                        if (isViewAttached() && address.getCode() == 0 && address.getData() != null
                                && !TextUtils.isEmpty(address.getData().getCity())
                                && !TextUtils.isEmpty(address.getData().getCounty())) {
                            getMvpView().showSeekAddressDialog(address.getData().getCity(), address.getData().getCounty());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }, false));
    }

    public void onClickForIvSearch() {
        Router.build("HomeSearchActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
    }

    /**
     * Opening the messages clears the badge; logged out, the login opens instead.
     */
    public void onClickForIvMessage() {
        // This event is posted before routing, whether or not the user is logged in.
        EventBus.getDefault().post(new MessageEvent(false));
        if (mUserStorage.isLogin()) {
            Router.build("ConversationActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
        } else {
            Router.build("LoginActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
        }
    }

    public void onClickForLlPosition() {
        Router.build("CitySelectActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
    }

    public void recycler() {
        // Pending waitRefreshUi polls are dropped so that none runs after the tab is gone.
        mHandler.removeCallbacksAndMessages(null);
        // The null check makes a second call harmless, since unregistering a receiver that is not
        // registered throws.
        if (sNetChangeContext != null) {
            sNetChangeContext.unregisterReceiver(sNetChangeReceiver);
            // The field is cleared so the next attachView registers the receiver again.
            sNetChangeContext = null;
        }
    }
}
