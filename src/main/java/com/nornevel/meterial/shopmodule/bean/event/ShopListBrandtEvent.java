/*
 * Holds four public Strings: id, name, pic and phone.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class ShopListBrandtEvent {
    public String id;
    public String name;
    public String pic;
    public String phone;
}
