/*
 * Carries the order number sn from a recharge response; it is null when the response has none.
 */
package com.nornevel.meterial.publiclibrary.bean;

/**
 * The number of a new recharge order.
 */
public class SnBean {

    private String sn;

    public String getSn() {
        return sn;
    }
}
