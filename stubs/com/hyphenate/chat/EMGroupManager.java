package com.hyphenate.chat;

/**
 * Stand-in for the chat SDK's group manager (com.hyphenate.chat.EMGroupManager). The stand-in
 * chat service has no groups: an account belongs to none, so there are none to load.
 */
public class EMGroupManager {
    public void loadAllGroups() {
    }
}
