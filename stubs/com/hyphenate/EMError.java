package com.hyphenate;

/**
 * Stand-in for the chat SDK (com.hyphenate): the error codes its stand-in client answers with.
 */
public class EMError {
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
}
