/*
 * Holds one String, bigClass, exposed both as a public field and through plain accessors.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartCheckedEvent {
    public String bigClass;

    public String getBigClass() {
        return bigClass;
    }

    public void setBigClass(String bigClass) {
        this.bigClass = bigClass;
    }
}
