/*
 * Wraps a single public String id with no accessors.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class ShopListHolderEvent {
    public String id;
}
