/*
 * Shows the account balance and a paged list of pay records, asking for seven records per request.
 * initIntentData builds the presenter, initView hooks it to the title bar and wires the adapter,
 * and initData asks for the first page; later pages are asked for when the adapter signals
 * load-more. Replies arrive in setAmount, which updates the balance, the stored user and the list,
 * or in loadMoreError on failure. The record list object is the one handed to the adapter.
 */
package com.nornevel.meterial.minemoudle.ui.useramount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.AmountBean;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.OnLoadMoreListener;
import com.daltafen.universal.UniversalAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(value = "UserAmountActivity", interceptors = "MineInterceptor")
public class UserAmountActivity extends BaseActivity implements UserAmountView {


    @Inject
    UserStorage mUserStorage;
    private UserAmountPresenter mUserAmountPresenter;
    private List<AmountBean.PayRecordBean> payRecordBeens = new ArrayList<>();
    private UniversalAdapter mUniversalAdapter;
    /**
     * Page number sent with each request; raised only after a full page arrives.
     */
    private int index = 0;
    /**
     * Page size; a reply with fewer records than this is taken as the last page.
     */
    private int limit = 7;

    /**
     * Opens this screen from any activity and plays the fade transition.
     */
    static public void startActivity(Activity activity) {
        Intent intent = new Intent(activity, UserAmountActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }


    @BindView(R.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R.id.tv_amonut)
    TextView tvAmonut;
    @BindView(R.id.recy_payrecord)
    RecyclerView mRecyPayrecord;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @OnClick(R.id.ll_recharge)
    void onClickRecharge() {
        Bundle bundle = new Bundle();
        // Passes the current login state to the recharge screen under "isLogin".
        bundle.putBoolean("isLogin", mUserStorage.isLogin());
        Router.build("RechargeActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(this);

    }

    @Override
    protected void initIntentData() {
        // Must run before initView, which hands this presenter to the title bar and calls
        // attachView on it.
        mUserAmountPresenter = new UserAmountPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_useramount;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initView() {
        mUserStorage = BaseApplication.getComponent().getUserStorage();
        //设置标题
        mLayoutTop.setTitle("账户余额");
        //设置标题颜色
        mLayoutTop.setTitleColor(getResources().getColor(R.color.white));
        //设置标题背景颜色
        mLayoutTop.setLayoutTopBackgroundForColor(getResources().getColor(R.color.head_top));
        //设置左边图片
        mLayoutTop.setLeftImageResource(R.mipmap.left_back);
//        点击
        mLayoutTop.setLeftOnClickListener(mUserAmountPresenter);
        mLayoutTop.setRightOnClickListener(mUserAmountPresenter);
//绑定
        mUserAmountPresenter.attachView(this);

        mUniversalAdapter = new UniversalAdapter();
        mUniversalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page with the current index; the reply lands in setAmount or
                // loadMoreError.
                mUserAmountPresenter.onClickForGetAmount(getApplicationComponent().getUserStorage().getUid(), index, limit);
            }
        });
        // payRecordBeens is the list object given to the adapter here, so setAmount appends into
        // it rather than replacing it.
        mUniversalAdapter.registerHolder("0", payRecordBeens, new AmountProvider(this,R.layout.holder_account));
        mRecyPayrecord.setLayoutManager(new LinearLayoutManager(this));
        mRecyPayrecord.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));//分割线
        mRecyPayrecord.setAdapter(mUniversalAdapter);
    }
//设置主题色
    @Override
    protected int getThemeColor() {
        return R.color.head_top;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The first request uses index 0.
        mUserAmountPresenter.onClickForGetAmount(getApplicationComponent().getUserStorage().getUid(), index, limit);

    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle bundle) {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * The balance is also written to the stored user and saved through DbUtils. Records are
     * appended before the checks, so the size test counts them: with limit 7, a 7-record page
     * moves index on and keeps loading open; a following 3-record page (10 in total) toasts that
     * there is no more; a first page of 0 records shows the empty view.
     */
    @Override
    public void setAmount(AmountBean mAmountBean) {
        tvAmonut.setText(mAmountBean.getAmount());
        getApplicationComponent().getUserStorage().getUser().setAmount(mAmountBean.getAmount());
        DbUtils.insertOrUpdateUser(getApplicationComponent().getUserStorage().getUser());
        payRecordBeens.addAll(mAmountBean.getPayRecord());
        if (mAmountBean.getPayRecord().size() >= limit) {
            mUniversalAdapter.notifyMoreFinish(true);
            index++;
        } else if (mAmountBean.getPayRecord().size() < limit && payRecordBeens.size() > 0) {
            ToastUtil.toast("没有更多了~");
            mUniversalAdapter.notifyMoreFinish(false);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            mUniversalAdapter.notifyMoreFinish(false);
        }
    }

    @Override
    public void loadMoreError() {
        // Marks the pending load as failed; index is unchanged, so the next request asks for the
        // same page.
        mUniversalAdapter.setLoadMoreFailed();
    }

}
