/*
 * Wraps a single public String id with no behavior.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class ShopHomeHolderEvent {
    public String id;
}
