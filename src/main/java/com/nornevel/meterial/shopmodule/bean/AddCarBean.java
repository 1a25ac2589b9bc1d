/*
 * A plain holder: setCount stores the count and getCount returns it unchanged.
 */
package com.nornevel.meterial.shopmodule.bean;

/**
 * Answer of Cart/addCart: count is the number of lines now in the user's cart (the badge).
 */
public class AddCarBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
