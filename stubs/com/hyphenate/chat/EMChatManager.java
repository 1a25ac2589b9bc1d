package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the chat SDK's chat manager (com.hyphenate.chat.EMChatManager): the logged-in
 * account's conversations, by the other account's name, loaded from {@link ChatServer} and kept up
 * to date as messages are sent and arrive.
 */
public class EMChatManager {
    private final Map<String, EMConversation> mConversations = new ConcurrentHashMap<>();
    private final Set<EMMessageListener> mListeners = new CopyOnWriteArraySet<>();

    public synchronized void loadAllConversations() {
        // Messages live only in this process's memory, so after a restart there are none to load,
        // whereas the chat SDK loads conversations from its local database.
        mConversations.clear();
        String me = EMClient.getInstance().getCurrentUser();
        if (me != null) {
            for (EMMessage m : ChatServer.messagesOf(me)) {
                conversation(me.equals(m.getFrom()) ? m.getTo() : m.getFrom()).add(m);
            }
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(mConversations);
    }

    /** Null while there is no message between the two accounts. */
    public EMConversation getConversation(String username) {
        return mConversations.get(username);
    }

    /** A message made by a client that is logged out is not sent. */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() != null) {
            conversation(message.getTo()).add(message);
            ChatServer.post(message);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }

    void deliver(EMMessage message) {
        conversation(message.getFrom()).add(message);
        for (EMMessageListener l : mListeners) {
            l.onMessageReceived(Collections.singletonList(message));
        }
    }

    synchronized void clear() {
        mConversations.clear();
    }

    private synchronized EMConversation conversation(String id) {
        EMConversation c = mConversations.get(id);
        if (c == null) {
            c = new EMConversation(id);
            mConversations.put(id, c);
        }
        return c;
    }
}
