/*
 * Lists the user's notification messages of type 1 page by page and marks unread ones as read once
 * they load. initData fetches page 0; each response arrives in setMessage, which appends it to
 * msgListBeens and advances index only after a full page, and the adapter's load-more callback
 * then requests the next page. Rows delete themselves through MessageViewHolder, which reaches the
 * public presenter, adapter and userStorage fields of this activity.
 */
package com.nornevel.meterial.minemoudle.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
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

@Route("MessageActivity")
public class MessageActivity extends BaseActivity implements MessageView {
    @BindView(R.id.layout_top)
    LayoutTop layoutTop;
    @BindView(R.id.recy_message)
    RecyclerView recyMessage;
    /**
     * Public so MessageViewHolder can reach the presenter, adapter and user storage after casting
     * its context to this activity.
     */
    public MessagePresenter messagePresenter;
    public UniversalAdapter universalAdapter;
    public UserStorage userStorage;
    private int limit = 10;
    /**
     * Zero-based page number for the next request; it grows by one after each full page and stays
     * put after a failure, so the next load asks for the same page again.
     */
    private int index = 0;
    private int type = 1;
    private ArrayList<MessageBean.DataBean.MsgListBean> msgListBeens = new ArrayList<>();
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The fade runs both here on entry and in finish on exit.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        messagePresenter = new MessagePresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        layoutTop.setTitle("通知消息");
        layoutTop.setLeftOnClickListener(messagePresenter);
        messagePresenter.attachView(this);
        userStorage = getApplicationComponent().getUserStorage();
        universalAdapter = new UniversalAdapter();
        universalAdapter.registerHolder("key", msgListBeens, new MessageProvider(this, R.layout.holder_message));
        universalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                messagePresenter.GetMessage(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()), type, index, limit);
            }
        });
        recyMessage.setLayoutManager(new LinearLayoutManager(this));
        recyMessage.setAdapter(universalAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        messagePresenter.GetMessage(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()), type, index, limit);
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
    public void setMessage(MessageBean message) {
        msgListBeens.addAll(message.getData().getMsgList());
        // A page of at least limit items means more may follow, so the adapter stays ready to load
        // more. With limit 10 and 25 messages, pages 0 and 1 return 10 each and move index to 2,
        // then page 2 returns 5 and shows the no-more toast. A first page with no items shows the
        // empty view instead.
        if (message.getData().getMsgList().size() >= limit) {
            universalAdapter.notifyMoreFinish(true);
            index++;
        } else {
            if (msgListBeens.size() > 0) {
                ToastUtil.toast("没有更多了~");
                universalAdapter.notifyMoreFinish(false);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                universalAdapter.notifyMoreFinish(false);
            }
        }
        // Only unread messages are sent to be marked read, and no request is made when the page
        // has none.
        if (getIds(message.getData().getMsgList()).length() > 0) {
            messagePresenter.ReadMessage(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()), getIds(message.getData().getMsgList()), type);
        }

    }

    @Override
    public void loadMoreError() {
        universalAdapter.setLoadMoreFailed();
    }

    /**
     * Joins the ids of messages whose isread is "0" with commas: ids 7 unread, 8 read and 9 unread
     * build ",7,9", and dropping the first character gives "7,9"; an all-read page gives an empty
     * string.
     */
    private String getIds(List<MessageBean.DataBean.MsgListBean> msgListbeens) {
        String ids = "";
        for (MessageBean.DataBean.MsgListBean msgListBean : msgListbeens) {
            if (msgListBean.getIsread().equals("0"))
                ids += "," + msgListBean.getId();
        }
        if (ids.length() > 0)
            ids = ids.substring(1);
        return ids;
    }
}
