/*
 * Presents a shop's home page: it loads the shop's business info, hot items and recommended items
 * page by page through mShopApi and pushes the results to a HomeShopView. A refresh from the net
 * view, scroll load-more and keyboard search all lead into two request methods. These methods
 * share index (the next page to ask for) and mKeyword (the query used for later pages). Both
 * fields change only inside success callbacks, so a page that failed is asked for again on the
 * next load-more. Click handlers close the screen, pass the phone number to CallPhoneUtils, or
 * open the detail or category screen through Router.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.KeyBoardUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.HomeShopBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.nornevel.meterial.shopmodule.utils.CallPhoneUtils;
import com.chenenyu.router.Router;
import com.daltafen.universal.OnLoadMoreListener;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class HomeShopPresenter extends ShopBasePresenter<HomeShopView> implements NetView.OnListener, OnLoadMoreListener, TextView.OnEditorActionListener {

    /**
     * Page number for the next request; page 0 drives the full-screen loading, empty and error
     * states, while later pages drive the load-more footer states.
     */
    private int index = 0;
    /**
     * Keyword reused by refresh and load-more; it starts null and is set only after a request that
     * used it succeeds.
     */
    private String mKeyword;
    /**
     * Set when business info first arrives, so refreshPhoto runs at most once per presenter, even
     * across later refreshes.
     */
    private volatile boolean mIsRefreshPhoto = false;

    @Inject
    public HomeShopPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    public void onClickForIvBack() {
        getMvpView().activityFinish();
    }

    /**
     * Requests one page and treats innerIndex 0 as a fresh load. Example: a first load with index
     * 0 succeeds and index becomes 1, so the next onLoadMore asks for page 1 and, on success,
     * leaves index at 2.
     */
    public void getHomeShopData(String id, final int innerIndex, final String keyword) {
        if(innerIndex == 0){
            getMvpView().showLoading(null);
        }

        Subscriber<HomeShopBean> subscriber = getSubscriber(new SubscriberOnNextListener<HomeShopBean>() {
            @Override
            public void onNext(HomeShopBean homeShopBean) {
                if(!mIsRefreshPhoto && homeShopBean.getBusiness() != null){
                    mIsRefreshPhoto = true;
                    getMvpView().refreshPhoto(homeShopBean.getBusiness());
                }
                if(innerIndex == 0){
                    // An empty first page shows the empty state instead of an empty list.
                    if(homeShopBean.getRecomData() == null || homeShopBean.getRecomData().size() == 0){
                        getMvpView().showEmpty(null,null);
                    }else {
                        getMvpView().hideLoading();
                        // Flags the first recommended item so its view holder shows the section
                        // bar above it.
                        homeShopBean.getRecomData().get(0).setHeader(true);
                        getMvpView().refreshUI(homeShopBean.getBusiness(),homeShopBean.getHotData(),homeShopBean.getRecomData());
                    }
                }else{
                    if(homeShopBean.getRecomData() == null || homeShopBean.getRecomData().size() == 0){
                        getMvpView().refreshLoadMoreEmpty();
                    }else {
                        getMvpView().refreshLoadMore(homeShopBean.getRecomData());
                    }
                }
                // Reached only on success; after onError, index and keyword stay as they were, so
                // the same page is retried.
                mKeyword = keyword;
                index++;
            }

            @Override
            public void onError(Throwable e) {
                if(innerIndex == 0){
                    getMvpView().showError(null,null);
                }else {
                    getMvpView().refreshLoadMoreError();
                }
            }
        },false);
        mShopApi.getHomeShopData(id,innerIndex,keyword,subscriber);
    }

    @Override
    public void onListener() {
        // Refresh from the net view restarts at page 0 and keeps the last keyword that succeeded.
        index = 0;
        getHomeShopData(getMvpView().getId(),index,mKeyword);
    }

    @Override
    public void onLoadMore() {
        getHomeShopData(getMvpView().getId(),index,mKeyword);
    }

    public void onClickForIvPhone() {
        CallPhoneUtils.call(context,getMvpView().getPhone());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String string = v.getText().toString();
        searchKeyword(getMvpView().getId(),0,string);
        KeyBoardUtils.closeKeybord((Activity) context);
        return false;
    }

    /**
     * Unlike getHomeShopData, no loading screen is shown. A first page with no matches only shows
     * a toast and keeps the old keyword and index, so load-more continues the previous list.
     */
    public void searchKeyword(String id, final int innerIndex, final String keyword) {
        Subscriber<HomeShopBean> subscriber = getSubscriber(new SubscriberOnNextListener<HomeShopBean>() {
            @Override
            public void onNext(HomeShopBean homeShopBean) {
                if(innerIndex == 0){
                    if(homeShopBean.getRecomData() == null || homeShopBean.getRecomData().size() == 0){
                        ToastUtil.toast("没有找到相关商品");
                    }else {
                        // With no hot items, the result goes to refreshSearchUI and no item gets
                        // the header flag.
                        if(homeShopBean.getHotData() == null || homeShopBean.getHotData().size() == 0){
                            getMvpView().refreshSearchUI(homeShopBean.getRecomData());
                        }else{
                            homeShopBean.getRecomData().get(0).setHeader(true);
                            getMvpView().refreshUI(homeShopBean.getBusiness(),homeShopBean.getHotData(),homeShopBean.getRecomData());
                        }
                        mKeyword = keyword;
                        // Reset then increment: after a new search succeeds, index is 1 and
                        // load-more asks for page 1.
                        index = 0;
                        index++;
                    }
                }else{
                    // On later pages the keyword is stored even when the page comes back empty.
                    mKeyword = keyword;
                    if(homeShopBean.getRecomData() == null || homeShopBean.getRecomData().size() == 0){
                        getMvpView().refreshLoadMoreEmpty();
                    }else {
                        getMvpView().refreshLoadMore(homeShopBean.getRecomData());
                    }
                    index++;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },true);
        mShopApi.getHomeShopData(id,innerIndex,keyword,subscriber);
    }

    public void onClickForLlDesc() {
        Bundle bundle = new Bundle();
        // The detail screen receives the shop id under the key "id".
        bundle.putString("id",getMvpView().getId());
        Router.build("HomeDetailActivity")
                .anim(R.anim.fade_in, R.anim.fade_out)
                .with(bundle)
                .go(context);
    }

    public void onClickForLlType() {
        startCategoryActivity();
    }

    private void startCategoryActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("flag",0);
        Router.build("CategoryActivity")
                .anim(R.anim.fade_in, R.anim.fade_out)
                .with(bundle)
                .go(context);
    }
}
