/*
 * Carries a list position in a single public mutable field.
 */
package com.hyphenate.easeui.eventbean;

public class ContactItemEvent {
    public int position;
}
