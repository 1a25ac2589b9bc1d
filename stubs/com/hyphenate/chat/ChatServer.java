package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chat service's server side, which the chat SDK reaches over the network: here
 * it lives in this process and keeps every message between accounts in memory, handing each to
 * the chat client when its receiver is the account logged in there. {@link #send} is what another
 * account's device does, {@link #disconnect} what the service does to cut an account off.
 */
public final class ChatServer {
    private static final List<EMMessage> sMessages = new CopyOnWriteArrayList<>();

    private ChatServer() {
    }

    public static void send(String from, String to, String text) {
        post(new EMMessage(from, to, text));
    }

    /**
     * Cuts the account off where it is logged in, as the service does when it logs in on another
     * device, is removed or forbidden, or its password changes; error is the {@link
     * com.hyphenate.EMError} code of the reason.
     */
    public static void disconnect(String account, int error) {
        EMClient client = EMClient.getInstance();
        if (account.equals(client.getCurrentUser())) {
            client.disconnect(error);
        }
    }

    static void post(final EMMessage message) {
        sMessages.add(message);
        final EMClient client = EMClient.getInstance();
        client.mThread.execute(() -> {
            if (message.getTo().equals(client.getCurrentUser())) {
                client.chatManager().deliver(message);
            }
        });
    }

    static List<EMMessage> messagesOf(String account) {
        List<EMMessage> result = new ArrayList<>();
        for (EMMessage m : sMessages) {
            if (account.equals(m.getFrom()) || account.equals(m.getTo())) {
                result.add(m);
            }
        }
        return result;
    }
}
