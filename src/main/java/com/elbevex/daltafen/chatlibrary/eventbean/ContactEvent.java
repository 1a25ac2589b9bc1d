/*
 * Carries a single isShow flag in a public mutable field.
 */
package com.elbevex.daltafen.chatlibrary.eventbean;

public class ContactEvent {
    public boolean isShow;
}
