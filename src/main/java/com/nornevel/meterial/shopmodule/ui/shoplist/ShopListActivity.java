/*
 * Shows products in a RecyclerView, sorted or filtered through a tab row, while the injected
 * presenter does all loading and decides which tab is marked. The activity keeps no list state
 * beyond the adapter: refreshUi replaces it, and the load-more methods append to it. When the list
 * is loading, failed or empty, the NetView takes its place. Tab taps, the search field's editor
 * action, the retry view, the pop-up and paging are all handed to the presenter. Row taps arrive
 * as EventBus events and open the product or shop page.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.WindowUtils;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.ShopListResultBean;
import com.nornevel.meterial.shopmodule.bean.event.ShopListBrandtEvent;
import com.nornevel.meterial.shopmodule.bean.event.ShopListHolderEvent;
import com.nornevel.meterial.shopmodule.widget.ShopListPop;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Product list: opened with "ctag" (a category), "keyWord" (a search) or nothing. Tabs all, price
 * and sales (sorted through a pop-up), shops (brand rows) and more (the filter screen, which
 * answers with request code 100).
 */
@Route("ShopListActivity")
public class ShopListActivity extends BaseActivity implements ShopListView {

    /** As the home lists: a page of 5 or more may have more behind it. */
    private static final int FULL_PAGE = 5;
    private static final int FILTER_REQUEST = 100;
    /**
     * Key under which the single list is registered in the adapter. refreshUi and
     * refreshLoadMoreUi must use the same key so that appended rows land in that list.
     */
    private static final String LIST = "list";

    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.tv_all)
    TextView mTvAll;
    @BindView(R2.id.v_all)
    View mVAll;
    @BindView(R2.id.tv_price)
    TextView mTvPrice;
    @BindView(R2.id.v_price)
    View mVPrice;
    @BindView(R2.id.tv_sale)
    TextView mTvSale;
    @BindView(R2.id.v_sale)
    View mVSale;
    @BindView(R2.id.tv_home)
    TextView mTvHome;
    @BindView(R2.id.v_home)
    View mVHome;
    @BindView(R2.id.tv_more)
    TextView mTvMore;
    @BindView(R2.id.v_more)
    View mVMore;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.new_net_view)
    NetView mNewNetView;
    @BindView(R2.id.ll_mid)
    LinearLayout mLlMid;
    @BindView(R2.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R2.id.im_back)
    ImageView mImBack;

    /**
     * Filled by DaggerShopListComponent in initInjector; every click, editor, retry and paging
     * callback here ends up in this presenter.
     */
    @Inject
    ShopListPresenter mShopListPresenter;
    @Inject
    SearchStorage mSearchStorage;

    /**
     * Either may be null when its extra is absent. Both are passed unchanged to the first search.
     */
    private String mCtag;
    private String mKeyWord;
    private UniversalAdapter mUniversalAdapter;
    private ShopListPop mShopListPop;
    private PopWindowUtils mPopWindowUtils;

    @OnClick(R2.id.tv_all)
    void onClickForTvAll() {
        mShopListPresenter.onClickForTvAll();
    }

    @OnClick(R2.id.tv_price)
    void onClickForTvPrice() {
        mShopListPresenter.onClickForTvPrice();
    }

    @OnClick(R2.id.tv_sale)
    void onClickForTvSale() {
        mShopListPresenter.onClickForTvSale();
    }

    @OnClick(R2.id.tv_home)
    void onClickForTvHome() {
        mShopListPresenter.onClickForTvHome();
    }

    @OnClick(R2.id.tv_more)
    void onClickForTvMore() {
        mShopListPresenter.onClickForTvMore();
    }

    @OnClick(R2.id.im_back)
    void onClickForBack() {
        finish();
    }

    @Override
    protected void initIntentData() {
        mCtag = getIntent().getStringExtra("ctag");
        mKeyWord = getIntent().getStringExtra("keyWord");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void initInjector() {
        DaggerShopListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .shopListModule(new ShopListModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Pairs with the unregister at the end of onDestroy; without it the onEventMainThread
        // handlers below never run.
        EventBus.getDefault().register(this);
        // A new list starts with no filter chosen.
        mSearchStorage.init();
        // A null keyword leaves the field empty, because setText treats null as empty text.
        mEtSearch.setText(mKeyWord);
        // The presenter itself serves as the editor action, retry, pop-up and load-more listener.
        mEtSearch.setOnEditorActionListener(mShopListPresenter);
        mNewNetView.setOnListener(mShopListPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mShopListPresenter.attachView(this);
        // ALLTYPE is used as an index into the five-tab arrays in selecteType.
        selecteType(ShopListPresenter.ALLTYPE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First load: the category and keyword come from the intent, and every other argument is
        // empty, null or 0.
        mShopListPresenter.searchProduct(mCtag, null, mKeyWord, null, null, "", 0, "", "", "");
    }

    @Override
    protected boolean isAddNetView() {
        // The layout already contains mNewNetView, which the show and hide methods below drive
        // directly.
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    /**
     * Loading, error and empty all hide the list and let the NetView fill the space. The message
     * and listener arguments are ignored.
     */
    @Override
    public void showLoading(String msg) {
        mNewNetView.setCurrentState(NetView.LOAD);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mNewNetView.setCurrentState(NetView.COMPELETE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        mNewNetView.setCurrentState(NetView.ERROR);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        mNewNetView.setCurrentState(NetView.EMPTY);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void dismissPopwindow() {
        // The pop-up is created lazily on the first showPopwindow, so before that call there is
        // nothing to dismiss.
        if (mPopWindowUtils != null && mPopWindowUtils.getPopupWindow().isShowing()) {
            mPopWindowUtils.dissmiss();
        }
    }

    @Override
    public void selecteType(int position) {
        // position indexes these arrays in this order. For 2, only mTvSale turns the theme colour
        // and only its underline shows. The others turn INVISIBLE and keep their space, so the row
        // does not shift. A value outside 0 to 4 marks no tab and throws nothing.
        TextView[] tabs = {mTvAll, mTvPrice, mTvSale, mTvHome, mTvMore};
        View[] lines = {mVAll, mVPrice, mVSale, mVHome, mVMore};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.status_theme : R.color.black));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The pop-up covers the tab row and adds the two sort directions; sort is DESC, ASC or -1 for
     * none marked.
     */
    @Override
    public void showPopwindow(String desc, String asc, int sort) {
        // Built once and reused; later calls only refresh the strings and the direction.
        if (mPopWindowUtils == null) {
            mShopListPop = new ShopListPop(this);
            mShopListPop.setOnDescClickListener(mShopListPresenter);
            mShopListPop.setOnAscClickListener(mShopListPresenter);
            mShopListPop.setOnPopAllClickListener(mShopListPresenter);
            mShopListPop.setOnPopHomeClickListener(mShopListPresenter);
            mShopListPop.setOnPopMoreClickListener(mShopListPresenter);
            mShopListPop.setOnPopPriceClickListener(mShopListPresenter);
            mShopListPop.setOnPopSaleClickListener(mShopListPresenter);
            mPopWindowUtils = new PopWindowUtils.PopupWindowBuilder(this)
                    .setView(mShopListPop)
                    .size(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores the brightness that setScreenBgDarken lowers below, whether
                            // the pop-up closes by an outside touch or through dismissPopwindow.
                            WindowUtils.setScreenBgLight(ShopListActivity.this);
                        }
                    })
                    .create();
        }
        refreshPopwindow(desc, asc, sort);
        WindowUtils.setScreenBgDarken(this);
        mPopWindowUtils.showAsDropDown(mLlTop, 0, 0);
    }

    @Override
    public void refreshPopwindow(String desc, String asc, int sort) {
        mShopListPop.initStrings(desc, asc);
        // sort == DESC gives (true, false), ASC gives (false, false), and -1 gives (false, true).
        mShopListPop.setIsDesc(sort == ShopListPresenter.DESC, sort == -1);
    }

    @Override
    public void refreshUi(List<ShopListResultBean> list, String isBrand) {
        // A fresh adapter each time, so a new search, sort or filter replaces the whole list and
        // starts paging over; later pages go through refreshLoadMoreUi instead.
        mUniversalAdapter = new UniversalAdapter();
        // isBrand "1" switches to shop rows with the brand layout. Any other value, null included,
        // shows product rows.
        if ("1".equals(isBrand)) {
            mUniversalAdapter.registerHolder(LIST, list, new ShopListBrandProvider(this, R.layout.holder_shop_list_brand));
        } else {
            mUniversalAdapter.registerHolder(LIST, list, new ShopListProvider(this, R.layout.holder_shop_list));
        }
        // Example: a first page of 5 rows turns auto load-more on, and a page of 4 leaves it off.
        mUniversalAdapter.setAutoLoadMoreEnable(list.size() >= FULL_PAGE);
        mUniversalAdapter.setOnLoadMoreListener(mShopListPresenter);
        mRecyclerView.setAdapter(mUniversalAdapter);
    }

    @Override
    public void setSearchEditTextFocus(boolean is) {
        if (is) {
            mEtSearch.requestFocus();
        } else {
            mEtSearch.clearFocus();
        }
    }

    @Override
    public void refreshLoadMoreUi(List<ShopListResultBean> list, String isBrand) {
        // A load-more answer that arrives before any refreshUi has no adapter to add to and is
        // dropped; the error and empty variants below guard the same way.
        if (mUniversalAdapter != null) {
            mUniversalAdapter.addDatas(LIST, list);
            // Paging stays on only while each appended page is full, so a page of 3 ends it.
            mUniversalAdapter.notifyMoreFinish(list.size() >= FULL_PAGE);
        }
    }

    @Override
    public void refreshLoadMoreError(String isBrand) {
        if (mUniversalAdapter != null) {
            mUniversalAdapter.setLoadMoreFailed();
        }
    }

    @Override
    public void refreshLoadMoreEmpty(String isBrand) {
        if (mUniversalAdapter != null) {
            mUniversalAdapter.notifyMoreFinish(false);
        }
    }

    /**
     * The filter screen darkened this one when it opened; a confirmed choice is in SearchStorage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Brightness is restored whatever the result code, so a cancelled filter also undoes the
        // darkening. Only RESULT_OK applies the stored choice.
        if (requestCode == FILTER_REQUEST) {
            WindowUtils.setScreenBgLight(this);
            if (resultCode == RESULT_OK) {
                mShopListPresenter.onFilterResult(mSearchStorage.getCtag(), mSearchStorage.getMtag(), mSearchStorage.getBrandid(),
                        mSearchStorage.getMinprice(), mSearchStorage.getMaxprice());
            }
        }
    }

    /** Rows of every list on the stack post these; only the list in front opens the page. */
    public void onEventMainThread(ShopListHolderEvent event) {
        // An event with a null or empty id is ignored.
        if (!TextUtils.isEmpty(event.id) && AppManager.getAppManager().currentActivity() == this) {
            Router.build("ProductActivity").with("id", event.id).anim(R.anim.fade_in, R.anim.fade_out).go(this);
        }
    }

    public void onEventMainThread(ShopListBrandtEvent event) {
        if (!TextUtils.isEmpty(event.id) && AppManager.getAppManager().currentActivity() == this) {
            // Shop rows carry the name, phone and picture, so HomeShopActivity gets them as extras
            // along with the id.
            Bundle bundle = new Bundle();
            bundle.putString("id", event.id);
            bundle.putString("name", event.name);
            bundle.putString("phone", event.phone);
            bundle.putString("pic", event.pic);
            Router.build("HomeShopActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The pop-up is closed before teardown. Afterwards the presenter's subscriptions and view
        // are released, and the EventBus registration ends, so no row event reaches the finished
        // activity.
        dismissPopwindow();
        super.onDestroy();
        mShopListPresenter.unSebscribersAll();
        mShopListPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}
