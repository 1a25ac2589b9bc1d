/*
 * The count is kept as a String, so a caller needing a number must parse it and handle null or
 * non-numeric text.
 */
package com.nornevel.meterial.shopmodule.bean;

/**
 * Answer of User/cancelOrder: count is the number of orders cancelled, as text.
 */
public class CancelOrderBean {

    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
