/*
 * Drives CategoryView: getCategoryData chooses cache or network and moves the view between
 * loading, content, empty and error. Fresh network results are stored back in the cache under one
 * fixed key. The retry listener and the title bar's back button are routed here too: a retry
 * reruns the same load, and back asks the view to finish the activity.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import android.app.Activity;
import android.view.View;

import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.cache.CategoryCacheImpl;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

/**
 * Loads the category tree: from the cache CategoryIntentService fills while it is fresh, else from
 * Product/getCategory, which then refreshes the cache.
 */
public class CategoryPresenter extends ShopBasePresenter<CategoryView> implements NetView.OnListener,
        LayoutTop.OnLeftClickListener {

    /**
     * The key is the MD5 of the request path, so every presenter instance reads and writes the
     * same cache entry.
     */
    private static final String CACHE_KEY = SecurityUtil.getMD5("Product/getCategory");
    private CategoryCacheImpl mCategoryCache;

    @Inject
    public CategoryPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper,
                             OkHttpClient okHttpClient, CategoryCacheImpl categoryCache) {
        super(context, userStorage, requestHelper, okHttpClient);
        mCategoryCache = categoryCache;
    }

    public void getCategoryData() {
        // The cache is used only when the entry exists, has not expired and holds at least one
        // category; a null bean, a null list or an empty list falls through to the network.
        if (mCategoryCache.isCached(CACHE_KEY) && !mCategoryCache.isExpired()) {
            CategoryBean cached = mCategoryCache.get(CACHE_KEY);
            if (cached != null && cached.getData() != null && cached.getData().size() > 0) {
                getMvpView().hideLoading();
                getMvpView().refreshUi(cached.getData());
                return;
            }
        }
        getMvpView().showLoading(null);
        Subscriber s = getSubscriber(new SubscriberOnNextListener<List<CategoryBean.DataEntity>>() {
            @Override
            public void onNext(List<CategoryBean.DataEntity> datas) {
                // An empty or null reply shows the empty state and is not cached, so the next load
                // asks the network again.
                if (datas == null || datas.size() == 0) {
                    getMvpView().showEmpty(null, null);
                    return;
                }
                getMvpView().hideLoading();
                CategoryBean bean = new CategoryBean();
                bean.setData(datas);
                // The reply is wrapped in a new CategoryBean before caching, the same shape the
                // cache branch reads back through getData.
                mCategoryCache.put(bean, CACHE_KEY);
                getMvpView().refreshUi(datas);
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().showError(null, null);
            }
        }, false);
        mShopApi.getCategoryData(s);
    }

    @Override
    public void onListener() {
        getCategoryData();
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }
}
