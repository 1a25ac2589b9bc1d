/*
 * Fetches the product category list in the background and stores it in the category cache,
 * retrying until a non-empty list arrives. Each incoming intent posts one FLAG message to
 * CategoryHandler. For that message, the handler asks MainApi for the categories and passes itself
 * as the listener of the result. A non-empty result is wrapped in a CategoryBean and cached. An
 * empty result, a null result or an error schedules the same message again after DELAY, with no
 * limit on attempts.
 */
package com.nornevel.meterial.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.nornevel.meterial.api.MainApi;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.cache.CategoryCacheImpl;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.ui.BaseSubscriber;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryIntentService extends IntentService{
    private MainApi mMainApi;
    private CategoryHandler mCategoryHandler;
    private CategoryCacheImpl mCategoryCache;

    /**
     * The only message code the handler acts on; any other code is ignored.
     */
    private static final int FLAG = 0x001;
    /**
     * Milliseconds to wait after a failed or empty fetch before the next attempt.
     */
    private static final long DELAY = 3000;
    public CategoryIntentService() {
        super("CategoryIntentService");
        // The handler is created in the constructor, so it uses the looper of the thread that
        // instantiates the service, not the worker thread that runs onHandleIntent.
        mCategoryHandler = new CategoryHandler();
        ApplicationComponent component = BaseApplication.getComponent();
        mCategoryCache = component.getCategoryCache();
        mMainApi = new MainApi(component.getRequestHelper(),
                component.getUserStorage(),
                component.getOkHttpClient(),
                BaseApplication.getContext());
    }

    public CategoryIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Only posts a message and returns, so the fetch and every retry run on the handler's
        // looper rather than the intent worker.
        mCategoryHandler.sendEmptyMessage(FLAG);
    }

    private class CategoryHandler extends Handler implements SubscriberOnNextListener<List<CategoryBean.DataEntity>> {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLAG) {
                category();
            }
        }

        private void category() {
            // The handler is the result listener, so onNext and onError below receive the outcome;
            // the application context is held only weakly.
            BaseSubscriber<List<CategoryBean.DataEntity>> s = new BaseSubscriber<>(
                    this,new WeakReference<Context>(getApplication()),false);
            mMainApi.category(s);
        }

        @Override
        public void onNext(List<CategoryBean.DataEntity> o) {
            // A null or empty list counts as a failure and goes through onError, which leaves the
            // cache untouched and schedules a retry in 3000 ms.
            if ( o == null || o.size() == 0) {
                onError(null);
                return;
            }
            CategoryBean categoryBean = new CategoryBean();
            categoryBean.setData(o);
            // The cache key is the MD5 of the request path, so readers must look the data up with
            // the same path string.
            mCategoryCache.put(categoryBean, SecurityUtil.getMD5("Product/getCategory"));
        }

        @Override
        public void onError(Throwable throwable) {

            // Every failure re-posts FLAG, which calls category() again; retries repeat every 3
            // seconds until a non-empty list is cached.
            sendEmptyMessageDelayed(FLAG,DELAY);
        }
    }
}
