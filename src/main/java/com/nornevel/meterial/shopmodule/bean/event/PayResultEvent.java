/*
 * Carries one boolean bb, which the only constructor sets and isBb reads.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class PayResultEvent {
    boolean bb = false;

    public boolean isBb() {
        return bb;
    }

    public PayResultEvent(boolean bb) {
        this.bb = bb;
    }
}
