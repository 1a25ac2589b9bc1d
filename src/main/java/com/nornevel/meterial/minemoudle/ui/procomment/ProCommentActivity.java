/*
 * Shows a product's reviews as a paged list filtered by rating. The activity builds a
 * ProCommentPresenter and asks it for page `index` of the chosen `type`, for the product id read
 * from the launching intent's "id" extra. Each page comes back through setProCommentBean, or
 * through loadMoreError on failure. Rows are appended to mCommentListBeens, which the adapter
 * renders through ProCommentProvider, and the adapter's load-more callback requests the next page
 * with the current type, index and limit. Tapping a rating tab resets paging, marks the list for
 * clearing and requests page 0 of the new filter.
 */
package com.nornevel.meterial.minemoudle.ui.procomment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.minemoudle.bean.ProCommentBean;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.OnLoadMoreListener;
import com.daltafen.universal.UniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品评价页面
 */
@Route("ProCommentActivity")
public class ProCommentActivity extends BaseActivity implements ProCommentView {
    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.recy_evaluatelist)
    RecyclerView recyEvaluatelist;
    @BindView(R2.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R2.id.tv_good_comment)
    TextView tvGoodComment;
    @BindView(R2.id.tv_normal_comment)
    TextView tvNormalComment;
    @BindView(R2.id.tv_bad_comment)
    TextView tvBadComment;
    private UniversalAdapter mUniversalAdapter;
    private ProCommentPresenter mProCommentPresenter;
    /**
     * Number of the next page to request. It starts at 0 and grows by one after each response that
     * carries a list, and a tab change resets it to 0.
     */
    private int index = 0;
    /**
     * Page size sent to the server, and also the threshold in setProCommentBean: a page with fewer
     * rows than this is treated as the last one.
     */
    private int limit = 10;
    /**
     * Rating filter sent with each request: 0 all, 1 good, 2 normal, 3 bad, as set by the four tab
     * click handlers below.
     */
    private int type = 0;
    /**
     * Set by setTvType so that the first response after a filter change replaces the shown rows
     * instead of being appended to them.
     */
    private boolean isClear = false;
    /**
     * The adapter is handed this same list instance in initView and the list is changed in place,
     * so reassigning the field would leave the adapter showing a stale list.
     */
    private List<ProCommentBean.CommentListBean> mCommentListBeens = new ArrayList<>();
    /**
     * The four rating tabs, so setTvType can mark exactly the tapped one as selected and clear the
     * rest.
     */
    private List<TextView> textViews = new ArrayList<>();

    public static void startActivity(Activity from) {
        Intent mIntent = new Intent(from, ProCommentActivity.class);
        from.startActivity(mIntent);
        ActivityAnimationUtils.fade(from);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    protected void initIntentData() {
        mProCommentPresenter = new ProCommentPresenter(getApplicationComponent().getRequestHelper(),
                getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(),
                this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_evaluatelist;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initView() {
        mLayoutTop.setTitle("商品评价");
        // The presenter receives the top bar's taps, and its back handler closes this screen
        // through the view.
        mLayoutTop.setLeftOnClickListener(mProCommentPresenter);
        mLayoutTop.setRightOnClickListener(mProCommentPresenter);
        mProCommentPresenter.attachView(this);
        mUniversalAdapter = new UniversalAdapter();
        mUniversalAdapter.registerHolder("key", mCommentListBeens, new ProCommentProvider(this, R
                .layout.holder_evaluatelist));
        // Each load-more reuses the current filter and the index already advanced by the last
        // successful response, so it asks for the page after the rows already shown.
        mUniversalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mProCommentPresenter.getProComment(getIntent().getIntExtra("id", 0), type, index, limit);
            }
        });
        recyEvaluatelist.setLayoutManager(new LinearLayoutManager(this));
        recyEvaluatelist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyEvaluatelist.setAdapter(mUniversalAdapter);
        textViews.add(tvAllComment);
        textViews.add(tvGoodComment);
        textViews.add(tvBadComment);
        textViews.add(tvNormalComment);
        // Marks the "all" tab, matching the initial type of 0.
        tvAllComment.setSelected(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first request is page 0 of all reviews, because type and index both start at 0.
        mProCommentPresenter.getProComment(getIntent().getIntExtra("id", 0), type, index, limit);
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The fade is applied on exit as well as in startActivity.
        ActivityAnimationUtils.fade(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setProCommentBean(ProCommentBean proCommentBean) {
        // The three tab counts are refreshed from every response, whichever filter was requested.
        tvGoodComment.setText("好评(" + proCommentBean.getPraiseCount() + ")");
        tvNormalComment.setText("中评(" + proCommentBean.getCommonlyCount() + ")");
        tvBadComment.setText("差评(" + proCommentBean.getBadCount() + ")");
        // Clearing waits until the new data arrives, so the old rows stay visible until their
        // replacement is ready.
        if (isClear) {
            mCommentListBeens.clear();
            mUniversalAdapter.notifyDataSetChanged();
            isClear = false;
        }
        if (proCommentBean.getCommentList() != null) {
            // With limit 10, a page of 10 rows reports true and more can be loaded. A page of 7
            // shows the "no more" toast and reports false. A last page of exactly 10 rows
            // therefore needs one more request, returning fewer rows, before loading stops.
            if (proCommentBean.getCommentList().size() >= limit) {
                mUniversalAdapter.notifyMoreFinish(true);
            } else {
                ToastUtil.toast("没有更多了~");
                mUniversalAdapter.notifyMoreFinish(false);
            }
            mCommentListBeens.addAll(proCommentBean.getCommentList());
            // The index advances only when a list came back, so a null list leaves it on the same
            // page.
            index++;
        } else {
            ToastUtil.toast("没有更多了~");
            mUniversalAdapter.notifyMoreFinish(false);
        }
    }

    @Override
    public void loadMoreError() {
        // Called on request failure; index is not advanced, so a retry asks for the same page
        // again.
        mUniversalAdapter.setLoadMoreFailed();
    }

    /**
     * The request passes 0 directly, which is the same value index was just reset to.
     */
    private void setTvType(int type, TextView tv_comment) {
        this.type = type;
        isClear = true;
        index = 0;
        mProCommentPresenter.getProComment(getIntent().getIntExtra("id", 0), this.type, 0, limit);
        for (TextView textView : textViews) {
            // Compared by identity, since each tab is a distinct view instance.
            if (textView == tv_comment) {
                tv_comment.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    @OnClick(R2.id.tv_all_comment)
    void onClickForAllComment() {
        setTvType(0, tvAllComment);
    }

    @OnClick(R2.id.tv_good_comment)
    void onClickForLlGoodCommnet() {
        setTvType(1, tvGoodComment);
    }

    @OnClick(R2.id.tv_normal_comment)
    void onClickForLlNormalComment() {
        setTvType(2, tvNormalComment);
    }

    @OnClick(R2.id.tv_bad_comment)
    void onClickForLlBadCommnet() {
        setTvType(3, tvBadComment);
    }
}
