/*
 * Shows logistics notifications page by page. initData requests the first page, the adapter's
 * load-more listener requests the next one, and the presenter answers with setLogistics or
 * loadMoreError. The shared index field moves forward only after a full page, so a short page ends
 * paging and a failed page is requested again with the same index. The unread ids of each page are
 * sent back to be marked read. The presenter, adapter and storage fields are public because
 * NotifycationViewHolder reaches them through this activity to delete rows.
 */
package com.nornevel.meterial.minemoudle.ui.notifycation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.minemoudle.bean.LogisticsNotifycationBean;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.OnLoadMoreListener;
import com.daltafen.universal.UniversalAdapter;

import java.util.ArrayList;
import java.util.List;

@Route("NotifycationActivity")
public class NotifycationActivity extends BaseActivity implements NotifycationView  {
    @BindView(R2.id.toolbar)
    LayoutTop layoutTop;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.recy_nofitycation)
    RecyclerView recyNofitycation;

    public NotifycationPresenter mNotifycationPresenter;
    public UniversalAdapter universalAdapter;
    public UserStorage userStorage;

    /**
     * Page size; a page that returns this many entries or more is taken to mean more may follow.
     */
    private int limit = 10;
    /**
     * Number of the next page to request, starting at 0.
     */
    private int index = 0;
    /**
     * Message category passed to ReadMessage; the view holder passes the same literal 2 to
     * DelMessage.
     */
    private int type = 2;

    /**
     * Registered with the adapter under "key"; each delivered page is appended here.
     */
    private ArrayList<LogisticsNotifycationBean.MsgListBean> msgListBeens = new ArrayList<>();

    public static void startActivity(Activity context){
        Intent intent = new Intent(context, NotifycationActivity.class);
        context.startActivity(intent);
        ActivityAnimationUtils.fade(context);
    }


    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        // initView dereferences the presenter, so it must be created here, before initView runs.
        mNotifycationPresenter = new NotifycationPresenter(getApplicationComponent().getRequestHelper(),getApplicationComponent().getUserStorage(),getApplicationComponent().getOkHttpClient(),this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notifycation;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        layoutTop . setTitle("交易物流消息");
        // The presenter handles the title bar's left click by finishing this activity through the
        // view.
        layoutTop.setLeftOnClickListener(mNotifycationPresenter);
        layoutTop.setRightEnable(false);
        // The view is attached before any request is made, so the callbacks have a view to deliver
        // to.
        mNotifycationPresenter.attachView(this);
        universalAdapter = new UniversalAdapter();
        userStorage = getApplicationComponent().getUserStorage();

        universalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The uid is parsed with Integer.valueOf, which throws NumberFormatException if
                // the stored uid is not numeric.
                mNotifycationPresenter.GetLogistics(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),index,limit);
            }
        });

        universalAdapter.registerHolder("key",msgListBeens, new NotifycationProvider(this, R.layout.holder_notifycation));
        recyNofitycation.setLayoutManager(new LinearLayoutManager(this));
        recyNofitycation.setAdapter(universalAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mNotifycationPresenter.GetLogistics(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),index,limit);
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
        // The fade runs on every finish, including the one triggered from the title bar.
        ActivityAnimationUtils.fade(this);
    }

    @Override
    public void setLogistics(LogisticsNotifycationBean notifycationBean) {
        // The page is appended before the checks, so the size test below counts it. With limit 10,
        // a page of 10 keeps paging and moves index from 0 to 1. A page of 4 shows "no more" and
        // stops. An empty first page leaves the list empty and shows the empty text.
        msgListBeens.addAll(notifycationBean.getMsgList());
        if(notifycationBean.getMsgList().size() >= limit){
            universalAdapter.notifyMoreFinish(true);
            index++;
        }else {
            if(msgListBeens.size()>0){
                ToastUtil.toast("没有更多了~");
                universalAdapter.notifyMoreFinish(false);
            }else {
                tvEmpty.setVisibility(View.VISIBLE);
                universalAdapter.notifyMoreFinish(false);
            }
        }

        // mark unread messages of this page as read
        if(getIds(notifycationBean.getMsgList()).length()>0){
            // Ids come from this page only, so entries from earlier pages are not sent again.
            mNotifycationPresenter.ReadMessage(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),getIds(notifycationBean.getMsgList()),type);
        }
    }

    @Override
    public void loadMoreError() {
        // index is left unchanged, so the retry asks for the same page.
        universalAdapter.setLoadMoreFailed();
    }

    /**
     * Collects the ids of entries whose isread is "0", joined by commas. For entries (5, "0"), (6,
     * "1") and (9, "0"), the loop builds ",5,9" and the leading comma is cut, giving "5,9". If
     * nothing is unread, it returns an empty string.
     */
    private String getIds(List<LogisticsNotifycationBean.MsgListBean> msgListbeens){
        String ids = "";
        for(LogisticsNotifycationBean.MsgListBean msgListBean:msgListbeens){
            if(msgListBean.getIsread().equals("0")){
                ids = ids+","+msgListBean.getId();
            }
        }
        if(ids.length()>0){
            ids = ids.substring(1);
        }
        return ids;
    }
}
