/*
 * Wraps the single Count integer that delete and read calls return.
 */
package com.nornevel.meterial.minemoudle.bean;

public class CountBean {

    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }
}
