package com.hyphenate;

/**
 * Stand-in for the chat SDK (com.hyphenate): the error codes its stand-in client answers and disconnects with.
 */
public class EMError {
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int SERVER_SERVICE_RESTRICTED = 305;
}
