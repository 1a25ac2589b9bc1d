package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's text message body (com.hyphenate.chat.EMTextMessageBody).
 */
public class EMTextMessageBody {
    private final String mMessage;

    public EMTextMessageBody(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
