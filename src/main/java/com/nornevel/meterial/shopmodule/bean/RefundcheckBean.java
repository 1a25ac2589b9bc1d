/*
 * An unset state stays 0 and an unset msg stays null, so a missing state never counts as the
 * confirm case.
 */
package com.nornevel.meterial.shopmodule.bean;

/**
 * Answer of User/refundcheck: state 1 means msg must be confirmed before the refund is asked for.
 */
public class RefundcheckBean {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
