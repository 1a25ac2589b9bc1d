/*
 * Carries the position of one item as a plain mutable event object.
 */
package com.hyphenate.easeui.eventbean;

public class ConversationDoDeleteEvent {
    public int position;
}
