/*
 * Mutable holder with one public string field, city, and no behaviour.
 */
package com.nornevel.meterial.homemodule.bean.event;

public class HomePositionPopupwindowItemEvent {
    public String city;
}
