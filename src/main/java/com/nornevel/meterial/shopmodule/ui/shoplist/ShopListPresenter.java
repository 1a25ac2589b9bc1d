/*
 * Drives the shop list screen: it runs product searches through mShopApi, tracks which tab and
 * sort are active, and tells the ShopListView what to show. Every search goes through
 * searchProduct, which saves the request as mShopLisSearchInfo and routes each result to
 * first-page or load-more callbacks by page index. Tab clicks, the sort popup, the filter result,
 * the search box and the net view's listener rebuild their parameters from mShopLisSearchInfo, so
 * several of them need a search to have run first. The page counter index is reset to zero for
 * each new query and advances only when a page arrives.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.KeyBoardUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.WindowUtils;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.ShopLisSearchInfo;
import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.nornevel.meterial.shopmodule.widget.ShopListPop;
import com.chenenyu.router.Router;
import com.daltafen.universal.OnLoadMoreListener;
import com.elbevex.daltafen.chatlibrary.ui.ConversationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class ShopListPresenter extends ShopBasePresenter<ShopListView> implements NetView.OnListener, OnLoadMoreListener, ShopListPop.OnAscClickListener, ShopListPop.OnDescClickListener
        , ShopListPop.OnPopAllClickListener,ShopListPop.OnPopHomeClickListener,ShopListPop.OnPopMoreClickListener,ShopListPop.OnPopPriceClickListener,ShopListPop.OnPopSaleClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * PRICE and SALE say which sort pair the popup shows, and the same text is sent as ordtype in
     * the search.
     */
    private static final String PRICE = "price";
    private static final String SALE = "sale";
    /**
     * This is the page to request next: zero for a new query, raised after each non-null page in
     * onNext, and passed on by onLoadMore.
     */
    private int index = 0;
    /**
     * Holds the active tab as one of the *TYPE constants; the view learns of each change through
     * selecteType.
     */
    private int mCurrentType = 0;
    public static final int ALLTYPE = 0;
    public static final int PRICETYPE = 1;
    public static final int SACLETYPE = 2;
    public static final int HOMETYPE = 3;
    public static final int MORETYPE = 4;
    /**
     * Holds the sort direction of the active price or sale tab, DESC or ASC, and is sent as ord in
     * text form ("1" or "2").
     */
    private int mCurrentSort = 1;
    public static final int DESC = 1;
    public static final int ASC = 2;
    /**
     * Stays null until the price or sale tab first opens the popup.
     */
    private String mCurrentPopwindowType = null;
    private int mPopwindowSort = -1;
    /**
     * Holds the last request; searchProduct replaces it on every call, load-more calls included.
     */
    private ShopLisSearchInfo mShopLisSearchInfo;

    @Inject
    public ShopListPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);

    }

    /**
     * Reruns the last search from page zero, so mShopLisSearchInfo must already be set.
     */
    @Override
    public void onListener() {
        index = 0;
        searchProduct(mShopLisSearchInfo.getCtag(),mShopLisSearchInfo.getMtag(),mShopLisSearchInfo.getKeyword(),mShopLisSearchInfo.getOrd(),mShopLisSearchInfo.getOrdtype(),mShopLisSearchInfo.getIsBrand(),index,mShopLisSearchInfo.getBrandid(),mShopLisSearchInfo.getMinprice(),mShopLisSearchInfo.getMaxprice());
    }

    /**
     * innerIndex is the page to fetch, and zero means a new result set; it is captured by the
     * callbacks, so each response is handled as the page it was asked for.
     */
    public void searchProduct(String ctag,String mtag,String keyword,String ord,String ordtype,final String isBrand,final int innerIndex,String brandid,String minprice,String maxprice) {
        unSebscribersAll();
        if (innerIndex == 0){
            // Only the first page shows the full-screen loading state, while load-more pages keep
            // the rows already shown.
            getMvpView().showLoading(null);
        }
        // Saved before the request is sent, so a load-more or retry repeats these parameters even
        // if this request fails.
        mShopLisSearchInfo = new ShopLisSearchInfo(ctag,mtag,keyword,ord,ordtype,isBrand,brandid,minprice,maxprice);
        Subscriber s = getSubscriber(new SubscriberOnNextListener<List<ShopListResultBean>>() {
            @Override
            public void onNext(List<ShopListResultBean> shopListResultBeen) {
                // A null list is handled as a failure.
                if (shopListResultBeen != null) {
                    if (innerIndex == 0){
                        // Example: a first page with 0 items shows the empty state, while a later
                        // page with 0 items calls refreshLoadMoreEmpty and the rows already loaded
                        // stay.
                        if (shopListResultBeen.size() == 0){
                            getMvpView().showEmpty(null,null);
                        } else {
                            getMvpView().hideLoading();
                            getMvpView().refreshUi(shopListResultBeen,isBrand);
                        }
                    } else {
                        if (shopListResultBeen.size() == 0){
                            getMvpView().refreshLoadMoreEmpty(isBrand);
                        } else {
                            getMvpView().refreshLoadMoreUi(shopListResultBeen,isBrand);
                        }
                    }
                    // Only a delivered page advances the counter. Example: when page 0 arrives,
                    // index becomes 1 and the next onLoadMore asks for page 1; if that page fails,
                    // index stays 1 and the same page is requested again.
                    index++;
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error on page zero replaces the screen with the error state; on a later page
                // it only reports a load-more error.
                if (innerIndex == 0){
                    getMvpView().showError(null,null);
                } else {
                    getMvpView().refreshLoadMoreError(isBrand);
                }
            }
        }, false);
        // The API takes the page before isBrand, unlike the parameter order of this method.
        mShopApi.searchProduct(ctag,mtag,keyword,ord,ordtype,innerIndex,isBrand,brandid,minprice,maxprice,s);
    }

    /**
     * Ignored until a first search has stored its parameters; after that it fetches page index
     * with those same parameters.
     */
    @Override
    public void onLoadMore() {
        if (mShopLisSearchInfo != null){
            searchProduct(mShopLisSearchInfo.getCtag(),mShopLisSearchInfo.getMtag(),mShopLisSearchInfo.getKeyword(),mShopLisSearchInfo.getOrd(),mShopLisSearchInfo.getOrdtype(),mShopLisSearchInfo.getIsBrand(),index,mShopLisSearchInfo.getBrandid(),mShopLisSearchInfo.getMinprice(),mShopLisSearchInfo.getMaxprice());
        }
    }

    /**
     * Does nothing when the all tab is already active. Otherwise it keeps the category, keyword,
     * brand and price filters, drops the sort, and closes the popup, since this is also reached
     * from the popup's all item.
     */
    public void onClickForTvAll() {
        if (mCurrentType != ALLTYPE){
            selectSearch(ALLTYPE, mShopLisSearchInfo,null,null);
            getMvpView().selecteType(mCurrentType);
            getMvpView().dismissPopwindow();
        }
    }

    /**
     * Starts a new first-page search for tab type, carrying over the filter fields of data and
     * replacing ord and ordtype; isBrand is sent as an empty string on every path through here.
     */
    private void selectSearch(int type,ShopLisSearchInfo data,String ord,String ordtype) {
        String ctag = null;
        String mtag = null;
        String keyword = null;
        String brandid = null;
        String minprice = null;
        String maxprice = null;
        if (data != null){
            ctag = data.getCtag();
            mtag = data.getMtag();
            keyword = data.getKeyword();
            brandid = data.getBrandid();
            minprice = data.getMinprice();
            maxprice = data.getMaxprice();
        }

        mCurrentType = type;
        // ord is the text of DESC or ASC from preSelectSearch, so parsing it keeps mCurrentSort in
        // step with the request; a null ord, as from the all tab, leaves the previous sort as it
        // was.
        if (!TextUtils.isEmpty(ord)){
            mCurrentSort = Integer.parseInt(ord);
        }
        index = 0;
        searchProduct(ctag,mtag,keyword,ord,ordtype,"",index,brandid,minprice,maxprice);
    }

    /**
     * The home tab keeps only the keyword and asks for isBrand "1", with brand id and prices sent
     * as empty strings and category and sort as null; a second tap on the active tab does nothing.
     */
    public void onClickForTvHome() {
        if (mCurrentType != HOMETYPE){
            index = 0;
            mCurrentType = HOMETYPE;
            getMvpView().selecteType(mCurrentType);
            searchProduct(null,null,mShopLisSearchInfo.getKeyword(),null,null,"1",index,"","","");
            getMvpView().dismissPopwindow();

        }
    }

    /**
     * Passes -1 unless price is the active tab, so the popup is only given a direction that is
     * actually applied; the choice comes back through onAscClick or onDescClick.
     */
    public void onClickForTvPrice() {
        int sort = -1;
        if (mCurrentType == PRICETYPE){
            sort = mCurrentSort;
        }
        mCurrentPopwindowType = PRICE;
        getMvpView().showPopwindow(context.getResources().getString(R.string.price_desc),context.getResources().getString(R.string.price_asc),sort);
    }

    /**
     * This is the sale counterpart of onClickForTvPrice, with the same -1 rule.
     */
    public void onClickForTvSale() {
        int sort = -1;
        if (mCurrentType == SACLETYPE){
            sort = mCurrentSort;
        }
        mCurrentPopwindowType = SALE;
        getMvpView().showPopwindow(context.getResources().getString(R.string.sale_desc),context.getResources().getString(R.string.sale_asc),sort);
    }

    /**
     * The background is dimmed before the filter screen opens, and request code 100 lets its
     * result be matched when it returns.
     */
    public void onClickForTvMore() {
        WindowUtils.setScreenBgDarken((Activity) context);
        Router.build("FilterActivity").anim(R.anim.filter_in, R.anim.fade_out).requestCode(100).go(context);
    }
    /**
     * The filter screen's choice: a first-page search with it, keeping the keyword, under the
     * more tab.
     */
    public void onFilterResult(String ctag, String mtag, String brandid, String minprice, String maxprice) {
        index = 0;
        mCurrentType = MORETYPE;
        getMvpView().selecteType(mCurrentType);
        // ord and ordtype are null here, and mShopLisSearchInfo must exist to supply the keyword.
        searchProduct(ctag, mtag, mShopLisSearchInfo.getKeyword(), null, null, "", index, brandid, minprice, maxprice);
    }

    /**
     * The popup is closed first, and then the choice applies to whichever pair, price or sale, it
     * was showing.
     */
    @Override
    public void onAscClick(View view) {
        getMvpView().dismissPopwindow();
        preSelectSearch(ASC);
    }

    @Override
    public void onDescClick(View view) {
        getMvpView().dismissPopwindow();
        preSelectSearch(DESC);
    }

    /**
     * A new search runs unless that tab is already active with the same direction. Example: with
     * the price tab active on DESC (1), picking ASC (2) calls selectSearch with ord "2" and
     * ordtype "price", and mCurrentSort becomes 2; picking ASC again runs no search.
     */
    private void preSelectSearch(int type) {
        if (!TextUtils.isEmpty(mCurrentPopwindowType)){
            if (mCurrentPopwindowType.equals(PRICE)){
                if (mCurrentType == PRICETYPE){
                    if (mCurrentSort !=type){
                        selectSearch(PRICETYPE, mShopLisSearchInfo,""+type,PRICE);
                    }
                } else {
                    selectSearch(PRICETYPE, mShopLisSearchInfo,""+type,PRICE);
                }
            } else if (mCurrentPopwindowType.equals(SALE)){
                if (mCurrentType == SACLETYPE){
                    if (mCurrentSort !=type){
                        selectSearch(SACLETYPE, mShopLisSearchInfo,""+type,SALE);
                    }
                } else {
                    selectSearch(SACLETYPE, mShopLisSearchInfo,""+type,SALE);
                }
            }
            // Sent even when no search ran, so the view's selected tab matches mCurrentType after
            // the popup closes.
            getMvpView().selecteType(mCurrentType);
        }
    }

    /**
     * Behaves exactly like the all tab, including doing nothing when it is already active.
     */
    @Override
    public void onPopAllClick(View view) {
        onClickForTvAll();
    }

    /**
     * Unlike onClickForTvHome, this searches again even when the home tab is already active.
     */
    @Override
    public void onPopHomeClick(View view) {
        getMvpView().dismissPopwindow();
        index = 0;
        mCurrentType = HOMETYPE;
        getMvpView().selecteType(mCurrentType);
        searchProduct(null,null,mShopLisSearchInfo.getKeyword(),null,null,"1",index,"","","");
    }

    /**
     * Closes the popup, then opens the filter screen with the same request code as
     * onClickForTvMore.
     */
    @Override
    public void onPopMoreClick(View view) {
        getMvpView().dismissPopwindow();
        WindowUtils.setScreenBgDarken((Activity) context);
        Router.build("FilterActivity").anim(R.anim.filter_in, R.anim.filter_out).requestCode(100).go(context);
    }

    /**
     * Switches the open popup to the price pair without searching, and does nothing if the popup
     * already shows price; mCurrentPopwindowType must be non-null here, which holds once a tab has
     * opened the popup.
     */
    @Override
    public void onPopPriceClick(View view) {
        if (!mCurrentPopwindowType.equals(PRICE)){
            int sort = -1;
            if (mCurrentType == PRICETYPE){
                sort = mCurrentSort;
            }
            mCurrentPopwindowType = PRICE;
            getMvpView().refreshPopwindow(context.getResources().getString(R.string.price_desc),context.getResources().getString(R.string.price_asc),sort);
        }
    }

    /**
     * This is the sale counterpart of onPopPriceClick.
     */
    @Override
    public void onPopSaleClick(View view) {
        if (!mCurrentPopwindowType.equals(SALE)){
            int sort = -1;
            if (mCurrentType == SACLETYPE){
                sort = mCurrentSort;
            }
            mCurrentPopwindowType = SALE;
            getMvpView().refreshPopwindow(context.getResources().getString(R.string.sale_desc),context.getResources().getString(R.string.sale_asc),sort);
        }
    }

    /**
     * Text changes trigger nothing; searches start only from the keyboard action in
     * onEditorAction.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Searches only on the keyboard's search action. Price and sale fall back to the all tab
     * because their sort is not carried into this search, while home and more stay selected; the
     * brand flag of the last search is kept, and category, sort, brand id and prices are cleared.
     * Returning false leaves the editor's default handling in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = v.getText().toString();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            index = 0;
            if (mCurrentType == PRICETYPE || mCurrentType == SACLETYPE){
                mCurrentType = ALLTYPE;
                getMvpView().selecteType(mCurrentType);
            }
            getMvpView().setSearchEditTextFocus(false);
            searchProduct(null,null,keyword,null,null,mShopLisSearchInfo.getIsBrand(),index,"","","");
            KeyBoardUtils.closeKeybord((Activity) context);
            // The raw keyword is passed on, and blank input is skipped inside updateHistroyInfo.
            updateHistroyInfo(keyword);
        }
        return false;
    }
    /**
     * Moves keyword to the front of the saved history, with any equal entry removed first so it
     * appears once. Example: [a, b, c] with keyword b becomes [b, a, c]. Whitespace-only input is
     * not saved, but the match uses the untrimmed text.
     */
    private void updateHistroyInfo(String keyword) {
        if (!TextUtils.isEmpty(keyword.trim())){
            ArrayList<String> list = SettingPrefUtil.getSearchlist(context);
            Iterator<String> ii = list.iterator();
            while (ii.hasNext()) {
                String bb = ii.next();
                if (bb.equals(keyword)) {
                    list.remove(bb);
                    // Breaking right after the removal stops the iterator from advancing over the
                    // changed list.
                    break;
                }
            }
            list.add(0,keyword);
            SettingPrefUtil.setSearchData(BaseApplication.getContext(), list);
        }
    }

    /**
     * Opens the conversation screen for a logged-in user, and otherwise routes to the login
     * screen.
     */
    public void onClickForRlIm() {
        if (vertifyLogin(mUserStorage)){
            ConversationActivity.startActivity((Activity) context);
        } else {
            Router.build("LoginActivity").anim(R.anim.fade_in, R.anim.fade_out).go(context);
        }
    }
    private boolean vertifyLogin(UserStorage userStorage) {
        return userStorage.isLogin();
    }
}
