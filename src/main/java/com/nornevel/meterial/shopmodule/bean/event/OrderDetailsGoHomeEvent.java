/*
 * Holds four public Strings: id, pic, name and phone.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class OrderDetailsGoHomeEvent {
    public String id;
    public String pic;
    public String name;
    public String phone;
}
