/*
 * Plain holder of four public string fields: id, name, phone, pic.
 */
package com.nornevel.meterial.homemodule.bean.event;

/**
 * 材料详情
 */
public class HomeProductEvent {
    public String id;
    public String name;
    public String phone;
    public String pic;
}
