/*
 * Mutable holder with one public string field, id, and no behaviour.
 */
package com.nornevel.meterial.homemodule.bean.event;

/**
 * 店铺界面
 */
public class HomeShopHolderEvent {
    public String id;
}
