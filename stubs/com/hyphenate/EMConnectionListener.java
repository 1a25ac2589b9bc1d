package com.hyphenate;

/**
 * Stand-in for the chat SDK (com.hyphenate): told, on the chat client's own thread, when the chat
 * service cuts the logged-in account off, with the reason as an {@link EMError} code.
 */
public interface EMConnectionListener {
    void onDisconnected(int errorCode);
}
