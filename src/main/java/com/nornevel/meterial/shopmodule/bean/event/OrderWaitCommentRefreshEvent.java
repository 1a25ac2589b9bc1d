/*
 * Carries no state, so only the type of an instance carries meaning.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderWaitCommentRefreshEvent {
    public OrderWaitCommentRefreshEvent(){}
}
