package com.hyphenate.easeui;

/**
 * Stand-in for EaseUI's constants (com.hyphenate.easeui.EaseConstant; the kit comes as source from
 * no registry): the extra that names the account a chat screen talks to.
 */
public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
}
