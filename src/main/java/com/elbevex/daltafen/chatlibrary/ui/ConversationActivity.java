/*
 * Registered with the router under its class name and started by startActivity with a fade. While
 * resumed it listens for incoming messages; each one, like each resume, rebuilds the list from all
 * of the chat client's conversations, sorted by the time of their last message. Tapping a row
 * opens ChatActivity with that conversation's id. ChatActivity marks the conversation read, and
 * the refresh on return updates the unread badge.
 */
package com.elbevex.daltafen.chatlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.elbevex.daltafen.chatlibrary.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The logged-in account's conversations, the latest first; a row opens the chat with that account.
 */
@Route("ConversationActivity")
public class ConversationActivity extends BaseActivity implements LayoutTop.OnLeftClickListener,
        AdapterView.OnItemClickListener, EMMessageListener {

    private final List<EMConversation> mConversations = new ArrayList<>();
    /**
     * Two-digit month-day and hour:minute; one formatter serves every row and is used only from
     * getView on the main thread.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private BaseAdapter mAdapter;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ConversationActivity.class));
        ActivityAnimationUtils.fade(activity);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView() {
        LayoutTop lt = (LayoutTop) findViewById(R.id.lt);
        lt.setTitle("消息");
        lt.setRightEnable(false);
        lt.setLeftOnClickListener(this);
        ListView lv = (ListView) findViewById(R.id.lv_conversation);
        // The empty view shows in place of the list while the adapter has no rows.
        lv.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new ConversationAdapter();
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so a paused or closed screen gets no callbacks.
        EMClient.getInstance().chatManager().addMessageListener(this);
        // Refreshing on every resume picks up unread counts that ChatActivity changed.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    private void refresh() {
        mConversations.clear();
        // The client returns its conversations as map values, so they are copied into a list that
        // can be sorted.
        mConversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(mConversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Comparing b against a gives descending time: last messages at 100 and 200 put
                // the one at 200 first.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The listener may be called off the main thread, so refresh is posted to it and the
        // received messages themselves are not used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ChatActivity.class);
        // The conversation id is the value ChatActivity passes to getConversation, so the chat
        // opens on this same conversation.
        intent.putExtra(EaseConstant.EXTRA_USER_ID, mConversations.get(position).conversationId());
        startActivity(intent);
        ActivityAnimationUtils.fade(this);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initIntentData() {
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        // Nothing is kept across recreation; the list is rebuilt on every resume.
        return null;
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so every field, including the badge's visibility, is set on each
            // call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_conversation, parent, false);
            }
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            int unread = conversation.getUnreadMsgCount();
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(conversation.conversationId());
            ((TextView) convertView.findViewById(R.id.tv_message)).setText(last.getBody().getMessage());
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(mTimeFormat.format(new Date(last.getMsgTime())));
            TextView tvUnread = (TextView) convertView.findViewById(R.id.tv_unread);
            tvUnread.setText(String.valueOf(unread));
            // The count is set even at zero, but the badge then hides, so it only shows from 1 up.
            tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
