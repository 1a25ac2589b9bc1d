/*
 * Carries one flag, deleteEnable, as a plain mutable event object.
 */
package com.hyphenate.easeui.eventbean;

public class ConversationDeleteEvent {
    public boolean deleteEnable;
}
