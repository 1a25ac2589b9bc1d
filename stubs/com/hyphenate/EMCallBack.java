package com.hyphenate;

/**
 * Stand-in for the chat SDK (com.hyphenate), whose served build needs Android native libraries:
 * the answer to an asynchronous call, delivered on the chat client's own thread.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
