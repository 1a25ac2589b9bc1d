/*
 * Mutable holder with a single public string field, ctag.
 */
package com.nornevel.meterial.homemodule.bean.event;

public class HomeActionEvent {
    public String ctag;
}
