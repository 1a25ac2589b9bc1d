/*
 * Favourites list screen: it loads the user's collected items page by page into a RecyclerView and
 * lets the user open, check or delete them. Pages and deletions are requested from
 * UserCollectPresenter, and setCollectBeanData appends each received page to dataBeens, the list
 * the adapter was built with. Paging depends on index, which advances once per delivered page, and
 * on a scroll listener that asks for the next page when the list settles at its end. Deletions
 * pass both the item ids and their positions in pos.
 */
package com.nornevel.meterial.minemoudle.ui.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.minemoudle.bean.CollectionBean;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Router navigations here pass through MineInterceptor; startActivity below uses a plain Intent.
 */
@Route(interceptors = "MineInterceptor", value = "UserCollectActivity")
public class UserCollectActivity extends BaseActivity
        implements UserCollectView{

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;

    @BindView(R2.id.recy_collect)
    RecyclerView mRecyCollect;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R2.id.tv_choose)
    TextView mTvChoose;
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;
    @BindView(R2.id.tvEmpty)
    TextView tvEmpty;

    private UserCollectAdapter mUserCollectAdapter;
    UserCollectPresenter mUserCollectPresenter;
    /**
     * Page counter sent with limit on each fetch; it rises by one per delivered batch, so it
     * counts pages rather than items.
     */
    private int index = 0;
    /**
     * Page size; a batch of at least this many items is taken to mean more may follow, so the
     * footer is shown.
     */
    private int limit = 10;
    /**
     * Positions being deleted, refilled by getIds() or by a single-row delete right before
     * delCollect receives the list.
     */
    private List<Integer> pos = new ArrayList<>();
    /**
     * Direction of the last scroll, true when the content moved toward the end; it starts as true.
     */
    private boolean isSlidingToLast = true;

    private ArrayList<CollectionBean> dataBeens=new ArrayList<>();
    @Override
    public UserCollectAdapter getUserCollectAdapter() {
        return mUserCollectAdapter;
    }

    public static void startActivity(Activity context) {

        Intent intent = new Intent(context, UserCollectActivity.class);
        context.startActivity(intent);

//在切换时，设置相关的属性的值,实现fade效果
        ActivityAnimationUtils.fade(context);
    }


    @Override
    protected void initIntentData() {
        mUserCollectPresenter = new UserCollectPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_usercollect;
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {

        mLayoutTop.setTitle("我的收藏");
        mLayoutTop.setLeftOnClickListener(mUserCollectPresenter);
        mLayoutTop.setRightOnClickListener(mUserCollectPresenter);
        mLayoutTop.setTvEditOnClickListener(mUserCollectPresenter);
        mUserCollectPresenter.attachView(this);
        mLayoutTop.setTvEditText("编辑");

        mUserCollectAdapter = new UserCollectAdapter(dataBeens,this);
        mRecyCollect.setItemAnimator(new DefaultItemAnimator());
        mRecyCollect.setLayoutManager(new LinearLayoutManager(UserCollectActivity.this));
        mRecyCollect.addItemDecoration(new DividerItemDecoration(UserCollectActivity.this, DividerItemDecoration.VERTICAL));
        mRecyCollect.setAdapter(mUserCollectAdapter);
        mRecyCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Captured when the listener is created, which is after setLayoutManager has run, so
            // it is the LinearLayoutManager set above.
            LinearLayoutManager manager = (LinearLayoutManager) mRecyCollect.getLayoutManager();
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    //向上滑动
                    isSlidingToLast = true;
                } else {
                    //向下滑动
                    isSlidingToLast = false;
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The next page is requested only when scrolling stops with the last item visible
                // and the last move went toward the end. Example: with 10 items reported and index
                // 1 after the first page, settling on position 9 calls getCollectBean(uid, 1, 10).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = manager.findLastVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    if (lastVisiblePosition == (totalItemCount - 1) && isSlidingToLast) {
                        //加载更多数据
                        mUserCollectPresenter.getCollectBean(getApplicationComponent().getUserStorage().getUid(), index, limit);
                    }
                }

            }
        });
        mTvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works as a toggle: if every row is checked it clears them all, otherwise it
                // checks them all.
                if (mUserCollectAdapter.isSeleteAll()) {
                    mUserCollectAdapter.setCheckNull();
                } else {
                    mUserCollectAdapter.setCheckAll();
                }
            }

        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getIds() runs before pos is passed and refills it with the checked positions, so
                // delCollect gets ids and positions that match.
                mUserCollectPresenter.delCollect(getApplicationComponent().getUserStorage().getUid(), getIds(), pos);
            }
        });

        mUserCollectAdapter.setRecyclerViewOnItemClickListener(new UserCollectAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemDeleteClickListener(View view, int position) {
                // A single-row delete replaces pos with that one position and sends that row's id.
                pos.clear();
                pos.add(position);
                mUserCollectPresenter.delCollect(getApplicationComponent().getUserStorage().getUid(), mUserCollectAdapter.getDataBeanlist().get(position).getId(), pos);
            }

            @Override
            public void onItemCheckListener(CompoundButton buttonView, boolean isChecked, int position) {
                // The check state is stored in the adapter's map by position, which getIds() reads
                // later; the delete button is then enabled or greyed out.
                mUserCollectAdapter.getMap().put(position, isChecked);
                setmTvDelete();
            }



            @Override
            public void onItemClickListener(View view, int position) {
                Bundle bundle = new Bundle();
                // The product screen gets the row's gid as id, plus the login flag for route
                // interceptors.
                bundle.putBoolean("isLogin",getApplicationComponent().getUserStorage().isLogin());
                bundle.putString("id", mUserCollectAdapter.getDataBeanlist().get(position).getGid());
                Router.build("ProductActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(getBaseContext());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // First page, with index still 0.
        mUserCollectPresenter.getCollectBean(getApplicationComponent().getUserStorage().getUid(), index, limit);

    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        //在切换时，设置相关的属性的值
        ActivityAnimationUtils.fade(this);
    }

    public LinearLayout getBottom() {
        return mLlBottom;
    }

    @Override
    public void setCollectBeanData(ArrayList<CollectionBean> collectionBean) {
        // A full batch (for example 10 with limit 10) shows the footer and hides the empty text; a
        // short batch (for example 4) hides the footer.
        if (collectionBean.size() >= limit) {
            mUserCollectAdapter.setFootView(true);
            tvEmpty.setVisibility(View.GONE);
        } else {
            mUserCollectAdapter.setFootView(false);
        }
        dataBeens.addAll(collectionBean);
        // The empty text appears only when nothing has been loaded at all, not after a short later
        // page.
        if(dataBeens.size() <= 0){
            setEmpty();
        }
        mUserCollectAdapter.notifyDataSetChanged();
        // index advances even when the batch is empty.
        index = index + 1;
    }

    /**
     * Builds a comma-separated id string from the checked rows and records their positions in pos.
     * Example: map {0:true, 1:false, 2:true} with ids 5, 6, 7 gives pos [0, 2] and ids ",5,7",
     * which is trimmed to "5,7".
     */
    private String getIds() {

        String ids = "";

        pos.clear();
        Map<Integer, Boolean> map = mUserCollectAdapter.getMap();
        // Keys are read as positions 0 to size-1, so each such position needs a Boolean entry.
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                pos.add(i);
                ids += ("," + mUserCollectAdapter.getDataBeanlist().get(i).getId());
            }
        }
        // Drops the leading comma; when nothing is checked, ids stays empty.
        if (ids.length() > 0) {
            ids = ids.substring(1);
        }

        return ids;
    }

    private void setmTvDelete() {
        // Delete is blue and clickable only while at least one row is checked.
        if (mUserCollectAdapter.isHasSelete()) {
            mTvDelete.setTextColor(ContextCompat.getColor(UserCollectActivity.this, R.color.btn_blue_normal));
            mTvDelete.setClickable(true);
        } else {
            mTvDelete.setTextColor(ContextCompat.getColor(UserCollectActivity.this, R.color.gray_normal));
            mTvDelete.setClickable(false);
        }
    }

    @Override
    public void setEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
        mUserCollectAdapter.setFootView(false);
    }
}
