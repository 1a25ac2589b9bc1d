package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's message (com.hyphenate.chat.EMMessage): a text message from one
 * account to another, unread until its receiver reads the conversation.
 */
public class EMMessage {
    private final String mFrom;
    private final String mTo;
    private final EMTextMessageBody mBody;
    private final long mMsgTime = System.currentTimeMillis();
    volatile boolean mUnread = true;

    EMMessage(String from, String to, String text) {
        mFrom = from;
        mTo = to;
        mBody = new EMTextMessageBody(text);
    }

    /** A message from the logged-in account, to be sent with EMChatManager.sendMessage. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, content);
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public EMTextMessageBody getBody() {
        return mBody;
    }
}
