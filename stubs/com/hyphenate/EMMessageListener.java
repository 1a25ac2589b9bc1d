package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the chat SDK (com.hyphenate): told of the messages that reach the logged-in
 * account, on the chat client's own thread.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
