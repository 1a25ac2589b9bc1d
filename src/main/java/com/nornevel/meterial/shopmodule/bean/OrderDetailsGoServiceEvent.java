/*
 * Carries one public user text field, read and written directly without accessors.
 */
package com.nornevel.meterial.shopmodule.bean;

public class OrderDetailsGoServiceEvent {

    public String user;
}
