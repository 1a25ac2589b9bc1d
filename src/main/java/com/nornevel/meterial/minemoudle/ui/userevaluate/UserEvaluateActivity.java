/*
 * Shows the signed-in user's own reviews as a paged list. initIntentData builds the presenter from
 * the application component. initView then attaches the presenter and binds the adapter to the
 * data list, and initData requests the first page. Each page arrives in setcommentList, which
 * appends it, advances index only after a full page and toggles the empty label; a failed request
 * marks load-more as failed.
 */
package com.nornevel.meterial.minemoudle.ui.userevaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.UserEvaluateBean;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.OnLoadMoreListener;
import com.daltafen.universal.UniversalAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(interceptors = "MineInterceptor", value = "UserEvaluateActivity")
public class UserEvaluateActivity extends BaseActivity implements UserEvaluateView{

    @BindView(R.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R.id.recy_evaluate)
    RecyclerView mRecyEvaluate;
    private UserEvaluatePresenter mUserEvaluatePresenter;
    private UniversalAdapter mUniversalAdapter;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Public so EvaluateViewHolder can read the current user's avatar and name for every row.
     */
    public UserStorage userStorage;

    private List<UserEvaluateBean> data=new ArrayList<>();
    /**
     * index is the page number sent to the server, advanced after each full page; limit is the
     * page size.
     */
    private int index=0,limit=10;
    /**
     * 打开我的评价界面
     * @param activity
     */
    public static void startActivity(Activity activity){
        // Fade is called after startActivity here, and again after super.finish in finish, pairing
        // the entry and exit transitions.
        Intent intent=new Intent(activity,UserEvaluateActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        userStorage=getApplicationComponent().getUserStorage();
        mUserEvaluatePresenter=new UserEvaluatePresenter(getApplicationComponent().getRequestHelper(),userStorage,getApplicationComponent().getOkHttpClient(),this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_userevaluate;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        mLayoutTop.setTitle("我的评价");
        // initView uses mUserEvaluatePresenter, so initIntentData must have run first.
        mLayoutTop.setLeftOnClickListener(mUserEvaluatePresenter);
        mUserEvaluatePresenter.attachView(this);

        mUniversalAdapter = new UniversalAdapter();
        mUniversalAdapter.setAutoLoadMoreEnable(false);
        mUniversalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page at the current index; Integer.valueOf throws
                // NumberFormatException if the stored uid is not numeric.
                mUserEvaluatePresenter.getCommentList(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),index,limit);
            }
        });
        mRecyEvaluate.setLayoutManager(new LinearLayoutManager(this));
        mRecyEvaluate.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // The adapter holds this same list, so setcommentList only needs to append to data and
        // notify.
        mUniversalAdapter.registerHolder("key",data,new EvaluateProvider(this,
                R.layout.holder_userevaluate));
        mRecyEvaluate.setAdapter(mUniversalAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUserEvaluatePresenter.getCommentList(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),index,limit);
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);
    }

    @Override
    public void setcommentList(List<UserEvaluateBean> userEvaluateBeanList) {
        // A short page means no more pages. With limit 10, a 7-item reply ends paging and leaves
        // index unchanged, while a 10-item reply moves index from 0 to 1 for the next request.
        if(userEvaluateBeanList.size()<limit)
        {
            mUniversalAdapter.notifyMoreFinish(false);
        } else {
            mUniversalAdapter.notifyMoreFinish(true);
            index++;
        }
        data.addAll(userEvaluateBeanList);
        // The check uses the accumulated list, so the empty label shows only when nothing has been
        // loaded at all.
        if(data.size()>0)
        {
            tvEmpty.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        mUniversalAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreError() {
        mUniversalAdapter.setLoadMoreFailed();
    }
}
