/*
 * Three display Strings with matching getters and setters. Nothing here formats or checks them, so
 * receiver, mobile and address show exactly as copied, and any left unset stay null.
 */
package com.nornevel.meterial.shopmodule.bean;

/**
 * The receiver row of the wait-pay and order details screens, copied from the order's delivery
 * data.
 */
public class WaitPayAddressBean {

    private String receiver;
    private String mobile;
    private String address;

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
