/*
 * Holds position, id, number and hisCount, where number and hisCount are Strings rather than ints.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartUpdateNumberEvent {
    public int position;
    public String id;
    public String number;
    public String hisCount;
}
