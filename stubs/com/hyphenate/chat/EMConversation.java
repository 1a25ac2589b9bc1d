/*
 * Holds one conversation's messages in memory, each added once; unread counts are recomputed from
 * message flags on every call.
 */
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat SDK's conversation (com.hyphenate.chat.EMConversation): the messages
 * between the logged-in account and one other, oldest first.
 */
public class EMConversation {
    private final String mId;
    private final CopyOnWriteArrayList<EMMessage> mMessages = new CopyOnWriteArrayList<>();

    EMConversation(String id) {
        mId = id;
    }

    void add(EMMessage message) {
        mMessages.addIfAbsent(message);
    }

    /** The other account's name. */
    public String conversationId() {
        return mId;
    }

    public List<EMMessage> getAllMessages() {
        return mMessages;
    }

    public EMMessage getLastMessage() {
        return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : mMessages) {
            if (m.mUnread && m.getFrom().equals(mId)) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage m : mMessages) {
            if (m.getFrom().equals(mId)) {
                m.mUnread = false;
            }
        }
    }
}
