/*
 * Kept for callers that ask for the current profile; the method does nothing and returns at once.
 */
package com.elbevex.daltafen.chatlibrary;

/**
 * The chat profile (nick, avatar) of the logged-in account. The chat service knows an account by
 * its name only and keeps no profiles, so there is nothing to fetch.
 */
public class UserProfileManager {

    public void asyncGetCurrentUserInfo() {
    }
}
