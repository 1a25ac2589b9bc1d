/*
 * Drives the filter screen by fetching filter options, caching them and passing them to the view,
 * and by keeping the user's choices in SearchStorage. filterData shows loading, then sends a
 * subscriber to mShopApi.filter. On success it wraps the DataEntity in a FilterBean, stores it in
 * the filter cache and calls refreshUi. The tags and price bounds flow through SearchStorage:
 * Complent writes them, onClickForTvReset clears them, and checkMinAndMax reads them, so Complent
 * has to run first for the check to see fresh input.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import android.app.Activity;
import android.text.TextUtils;

import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class FilterPresenter extends ShopBasePresenter<FilterView> implements NetView.OnListener {

    /**
     * Holds the tags and price bounds that Complent writes, checkMinAndMax reads and
     * onClickForTvReset clears.
     */
    private SearchStorage mSearchStorage;
    /**
     * Receives each successful filterData result.
     */
    private FilterCacheImpl mFilterCache;

    /**
     * The Activity, user storage, request helper and client go to ShopBasePresenter; only the
     * search storage and filter cache stay here.
     */
    @Inject
    public FilterPresenter(Activity context, SearchStorage searchStorage, UserStorage userStorage, FilterCacheImpl filterCache, RequestHelper requestHelper,OkHttpClient okHttpClientBuilder) {
        super(context, userStorage, requestHelper,okHttpClientBuilder);
        mFilterCache = filterCache;
        mSearchStorage = searchStorage;
    }

    /**
     * Retry callback from NetView; the view decides how to reload, typically by calling filterData
     * again.
     */
    @Override
    public void onListener() {
        getMvpView().reInitData();
    }

    /**
     * 获取筛选数据并缓存
     */
    public void filterData() {
        // Loading is hidden only in onNext; on failure showError takes its place instead.
        getMvpView().showLoading(null);
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<FilterBean.DataEntity>() {
            @Override
            public void onNext(FilterBean.DataEntity o) {
                getMvpView().hideLoading();
                FilterBean filterBean = new FilterBean();
                filterBean.setData(o);
                // The key is the MD5 of a fixed string, so every fetch overwrites the same cache
                // entry, and readers must hash the same string to find it.
                mFilterCache.put(filterBean, SecurityUtil.getMD5("Product/proSearch"));
                getMvpView().refreshUi(o);
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().showError(null, null);
            }
        }, false);
        // The result comes back asynchronously through the onNext or onError above.
        mShopApi.filter(subscriber);
    }

    /**
     * 重置按钮对应的处理方法
     */
    public void onClickForTvReset() {
        // Wipes the stored criteria, then notifyAdapter lets the list redraw without the old
        // selections.
        mSearchStorage.init();
        getMvpView().notifyAdapter();
    }

    /**
     * Stores the four values as given, without validation; empty strings are kept as empty.
     */
    public void Complent(String Ctag, String Mtag, String minPrice, String maxprice) {
        mSearchStorage.setCtag(Ctag);
        mSearchStorage.setMtag(Mtag);
        mSearchStorage.setMinprice(minPrice);
        mSearchStorage.setMaxprice(maxprice);
    }

    /**
     * 判断最低价格与最高价格
     */
    public boolean checkMinAndMax() {
        // Starts valid, and each failing branch shows a toast and clears the flag. For example,
        // min "500" with max "" hits the first branch and returns false, while both empty matches
        // no branch and returns true.
        boolean bl = true;
        String maxprice = mSearchStorage.getMaxprice();
        String minprice = mSearchStorage.getMinprice();
        if (TextUtils.isEmpty(maxprice) && !TextUtils.isEmpty(minprice)) {
            ToastUtil.toast("最高价格不可为空");
            bl = false;
        } else if (!TextUtils.isEmpty(maxprice) && TextUtils.isEmpty(minprice)) {
            ToastUtil.toast("最低价格不可为空");
            bl = false;
        } else if (!TextUtils.isEmpty(maxprice) && !TextUtils.isEmpty(minprice)) {
            // Compared as ints, so equal bounds pass; min "100" and max "50" fail because 100 >
            // 50.
            if (Integer.parseInt(minprice) > Integer.parseInt(maxprice)) {
                ToastUtil.toast("最低价不能大于最高价");
                bl = false;
            }
        }
        return bl;
    }
}
