package com.hyphenate.easeui.domain;

/**
 * Stand-in for EaseUI's user (com.hyphenate.easeui.domain.EaseUser; the kit comes as source from
 * no registry): a chat account by its name.
 */
public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }
}
