/*
 * Fetches the product filter data in the background and stores it in the filter cache, retrying
 * until a result arrives. Each incoming intent posts one FLAG message to FilterHandler. For that
 * message, the handler's category() method calls MainApi.filter and passes the handler as the
 * listener of the result. A non-null result is wrapped in a FilterBean, cached and logged. A null
 * result or an error schedules the message again after DELAY, with no cap on attempts.
 */
package com.nornevel.meterial.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.nornevel.meterial.api.MainApi;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.ui.BaseSubscriber;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;

import java.lang.ref.WeakReference;

public class FilterIntentService extends IntentService {
    private MainApi mMainApi;
    private FilterHandler mFilterHandler;
    private FilterCacheImpl mFilterCache;

    /**
     * The only message code FilterHandler acts on; other codes pass through without effect.
     */
    private static final int FLAG = 0x001;
    /**
     * Milliseconds between a failed or null fetch and the next request.
     */
    private static final long DELAY = 3000;

    public FilterIntentService() {
        super("FilterIntentService");
        // Built in the constructor, so the handler uses the looper of the thread that instantiates
        // the service rather than the intent worker thread.
        mFilterHandler = new FilterHandler();
        ApplicationComponent component = BaseApplication.getComponent();
        mFilterCache = component.getFilterCacheImpl();
        mMainApi = new MainApi(component.getRequestHelper(),
                component.getUserStorage(),
                component.getOkHttpClient(),
                BaseApplication.getContext());
    }

    public FilterIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Posting instead of fetching here means the request and every retry run on the handler's
        // looper.
        mFilterHandler.sendEmptyMessage(FLAG);
    }

    private class FilterHandler extends Handler implements SubscriberOnNextListener<FilterBean.DataEntity> {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLAG) {
                category();
            }
        }

        private void category() {
            // FilterHandler receives the result through onNext and onError; the application
            // context is referenced only weakly.
            BaseSubscriber<FilterBean.DataEntity> s = new BaseSubscriber<>(
                    this,new WeakReference<Context>(getApplication()),false);
            mMainApi.filter(s);
        }

        @Override
        public void onNext(FilterBean.DataEntity o) {
            // Unlike the category service, only null is rejected, because the payload is a single
            // entity rather than a list; the rejection reuses the retry path in onError.
            if (o == null) {
                onError(null);
                return;
            }
            FilterBean filterBean = new FilterBean();
            filterBean.setData(o);
            // Stored under the MD5 of the request path, so any reader of this cache entry must
            // hash the same path string.
            mFilterCache.put(filterBean, SecurityUtil.getMD5("Product/proSearch"));
            Log.e("TAG","获取成功");
        }

        @Override
        public void onError(Throwable throwable) {

            // Schedules the same FLAG message, which calls category() again after 3000 ms, and
            // keeps doing so for as long as fetches fail.
            sendEmptyMessageDelayed(FLAG,DELAY);
        }
    }
}
