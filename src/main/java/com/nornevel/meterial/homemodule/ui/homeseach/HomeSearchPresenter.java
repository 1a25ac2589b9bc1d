/*
 * Handles the search screen's logic: requesting hot keywords for the view's tags, opening the shop
 * list for a chosen keyword, and keeping search history in preferences. History stays newest
 * first, with each keyword stored once. Every history change is written back through
 * SettingPrefUtil. The view then re-reads it via setAdapter, except when opening the shop list,
 * which finishes the activity instead.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.nornevel.meterial.homemodule.ui.HomeModulePresenter;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.KeyBoardUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.chenenyu.router.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

/**
 * 功能描述：搜索
 */

public class HomeSearchPresenter extends HomeModulePresenter<HomeSearchView> implements TextView.OnEditorActionListener {


    @Inject
    public HomeSearchPresenter(Context context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    /**
     * The result reaches Refresh only when non-null; errors are ignored and nothing is shown to
     * the user.
     */
    public void getKeyWord() {

        Subscriber s = getSubscriber(new SubscriberOnNextListener<List<BannerBean>>() {
            @Override
            public void onNext(List<BannerBean> bannerBeen) {
                if (bannerBeen != null) {
                    getMvpView().Refresh(bannerBeen);

                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }, false);
        mHomeApi.getKeyword(10, s);
    }


    /**
     * Blank or whitespace-only text is ignored. Otherwise the exact string is removed from the
     * stored list, the list is saved, and the view re-reads it.
     */
    public void delectHistory(String text) {
        if (!TextUtils.isEmpty(text.trim())) {
            ArrayList<String> mList = SettingPrefUtil.getSearchlist(context);
            mList.remove(text);
            SettingPrefUtil.setSearchData(BaseApplication.getContext(), mList);
            getMvpView().setAdapter();
        }

    }

    /**
     * Opens the shop list with the keyword stored under keyWord, finishes this screen, and then
     * records the keyword in history.
     */
    public void startShopListActivity(String currentQuery) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", currentQuery);
        Router.build("ShopListActivity")
                .anim(R.anim.fade_in,R.anim.fade_out)
                .with(bundle)
                .go(context);
        getMvpView().activityFinish();

        updateHistroyInfo(currentQuery);

    }


    /**
     * Moves an existing equal entry to the front, or inserts a new one there, so history [a, b]
     * plus a search for b becomes [b, a]. Breaking right after the removal ends the loop before
     * the iterator can detect the change.
     */
    private void updateHistroyInfo(String mSearchKey) {

        if (!TextUtils.isEmpty(mSearchKey.trim())) {

            ArrayList<String> mList = SettingPrefUtil.getSearchlist(context);
            for (String bb : mList) {
                if (bb.equals(mSearchKey)) {//每个关键字只存储一次
                    mList.remove(bb);
                    break;
                }
            }
            mList.add(0, mSearchKey);
            SettingPrefUtil.setSearchData(BaseApplication.getContext(), mList);

        }
    }

    /**
     * Only the search action is handled; returning false still lets the editor apply its default
     * behavior.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = v.getText().toString();
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                startShopListActivity(keyword);

                KeyBoardUtils.closeKeybord(getMvpView().getActivity());
                break;
        }
        return false;
    }

    /**
     * Clears stored history, then has the view re-read it, which empties the list.
     */
    public void delectAll(){
        SettingPrefUtil.delectSearchlist(context);
        getMvpView().setAdapter();

    }
}
