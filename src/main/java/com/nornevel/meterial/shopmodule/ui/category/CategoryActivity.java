/*
 * A category screen driven by its presenter. initInjector builds the presenter through
 * DaggerCategoryComponent. initView registers on EventBus, gives the title bar and network view to
 * the presenter as listeners, and attaches this view. initData asks the presenter to load, and the
 * result comes back through refreshUi. Taps inside the list arrive as EventBus events, not
 * callbacks. onDestroy undoes the setup.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.event.CategoryHeaderEvent;
import com.nornevel.meterial.shopmodule.bean.event.CategoryHolderEvent;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * The category tree of Product/getCategory. "All products", a category or a sub-category opens
 * the product list (for the category or sub-category as "ctag").
 */
@Route("CategoryActivity")
public class CategoryActivity extends BaseActivity implements CategoryView {

    @Inject
    CategoryPresenter mCategoryPresenter;

    private RecyclerView mRecyclerView;

    @Override
    protected void initIntentData() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void initInjector() {
        DaggerCategoryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .categoryModule(new CategoryModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the two onEventMainThread methods receive
        // list taps only while registered.
        EventBus.getDefault().register(this);
        LayoutTop layoutTop = (LayoutTop) findViewById(R.id.layout_top);
        layoutTop.setTitle("商品分类");
        // The presenter is the click listener for the title bar's left button and for mNetView, so
        // those actions are handled there.
        layoutTop.setLeftOnClickListener(mCategoryPresenter);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNetView.setOnListener(mCategoryPresenter);
        // Attached after the views are looked up, so a refreshUi from the presenter has a
        // RecyclerView to fill.
        mCategoryPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCategoryPresenter.getCategoryData();
    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        // Nothing extra is saved for this screen.
        return null;
    }

    @Override
    public void refreshUi(List<CategoryBean.DataEntity> datas) {
        // A new adapter is built on every call, so each result replaces the list instead of adding
        // to it. The header holder is registered before the category rows, and load-more is
        // switched off.
        UniversalAdapter adapter = new UniversalAdapter();
        adapter.addHeaderViewHolder(new CategoryHeaderViewHolder(
                getLayoutInflater().inflate(R.layout.holder_category_header, mRecyclerView, false)));
        adapter.setHeaderEnable(true);
        adapter.registerHolder("category", datas, new CategoryProvider(this, R.layout.holder_category));
        adapter.setAutoLoadMoreEnable(false);
        mRecyclerView.setAdapter(adapter);
    }

    public void onEventMainThread(CategoryHeaderEvent event) {
        // EventBus delivers to every registered instance, so only the activity on top acts. This
        // keeps a CategoryActivity lower in the back stack from opening a second product list.
        if (AppManager.getAppManager().currentActivity() == this) {
            Router.build("ShopListActivity").anim(R.anim.fade_in, R.anim.fade_out).go(this);
        }
    }

    public void onEventMainThread(CategoryHolderEvent event) {
        if (AppManager.getAppManager().currentActivity() == this) {
            // The same top-activity check applies here; the tapped entry's id is the only value
            // passed on.
            Router.build("ShopListActivity").with("ctag", event.id).anim(R.anim.fade_in, R.anim.fade_out).go(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's subscriptions, drops its view, then leaves the bus, undoing what
        // initView set up.
        mCategoryPresenter.unSebscribersAll();
        mCategoryPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }
}
