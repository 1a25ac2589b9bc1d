/*
 * Reads the user id in initIntentData, then builds the list in initView. While resumed it tells
 * ChatHelper this account's chat is open, so no notification is shown for it, and it listens for
 * new messages. Each change (resume, send, incoming message) rebuilds the whole list from the
 * conversation, marks it read and scrolls to the bottom.
 */
package com.elbevex.daltafen.chatlibrary.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevex.daltafen.chatlibrary.ChatHelper;
import com.elbevex.daltafen.chatlibrary.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import java.util.ArrayList;
import java.util.List;

/**
 * The text chat with one account (extra "userId"): the messages both ways, oldest first, and a
 * field to send one. Opening it reads the conversation.
 */
public class ChatActivity extends BaseActivity implements LayoutTop.OnLeftClickListener,
        View.OnClickListener, EMMessageListener {

    /**
     * Shared with MessageAdapter and changed only on the main thread, because incoming messages
     * are moved there before refresh.
     */
    private final List<EMMessage> mMessages = new ArrayList<>();
    private BaseAdapter mAdapter;
    private ListView mLvMessage;
    private EditText mEtMessage;
    private String mUserId;

    @Override
    protected void initIntentData() {
        mUserId = getIntent().getStringExtra(EaseConstant.EXTRA_USER_ID);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        LayoutTop lt = (LayoutTop) findViewById(R.id.lt);
        lt.setTitle(mUserId);
        lt.setRightEnable(false);
        lt.setLeftOnClickListener(this);
        mLvMessage = (ListView) findViewById(R.id.lv_message);
        mAdapter = new MessageAdapter();
        mLvMessage.setAdapter(mAdapter);
        mEtMessage = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on resume and cleared on pause, so this account's notifications are held back only
        // while this screen is in front.
        ChatHelper.getInstance().setChatting(mUserId);
        // Paired with the removal in onPause, so a paused or closed screen gets no callbacks.
        EMClient.getInstance().chatManager().addMessageListener(this);
        // Reading again on resume picks up messages that arrived while the screen was paused.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChatHelper.getInstance().setChatting(null);
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    private void refresh() {
        // Cleared and refilled, so the list mirrors the conversation instead of growing; with no
        // conversation yet for this account it stays empty.
        mMessages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mUserId);
        if (conversation != null) {
            mMessages.addAll(conversation.getAllMessages());
            // Marking read here means the conversation list shows no unread badge for messages
            // seen on this screen.
            conversation.markAllMessagesAsRead();
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the last entry, the newest message.
        mLvMessage.setSelection(mMessages.size() - 1);
    }

    @Override
    public void onClick(View view) {
        String text = mEtMessage.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the field as typed.
        if (text.isEmpty()) {
            return;
        }
        if (!ChatHelper.getInstance().isLoggedIn()) {
            // Shows a toast and keeps the typed text when no account is logged in.
            ToastUtil.toast("请先登录");
            return;
        }
        // The message is addressed to mUserId, and the field is cleared only after the send call.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, mUserId));
        mEtMessage.setText("");
        refresh();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The listener may be called off the main thread, so refresh is posted to it; the received
        // list is not used, because refresh rereads the whole conversation.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void initInjector() {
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
        // Nothing is kept across recreation; the user id comes back from the intent.
        return null;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so gravity and background are set on every call, not only when a
            // view is inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_chat_message, parent, false);
            }
            EMMessage message = getItem(position);
            // Any message not sent by the other account counts as mine: mine is aligned to the end
            // with its own bubble, theirs to the start.
            boolean mine = !mUserId.equals(message.getFrom());
            ((LinearLayout) convertView).setGravity(mine ? Gravity.END : Gravity.START);
            TextView tv = (TextView) convertView.findViewById(R.id.tv_content);
            tv.setText(message.getBody().getMessage());
            tv.setBackgroundResource(mine ? R.drawable.shape_chat_mine : R.drawable.shape_chat_other);
            return convertView;
        }
    }
}
