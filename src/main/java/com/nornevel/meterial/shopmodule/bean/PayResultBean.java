/*
 * The balance stays a String as received; setAmount and getAmount store and return it without
 * change.
 */
package com.nornevel.meterial.shopmodule.bean;

/**
 * Answer of User/localPayment and User/repairPay: the balance left after paying.
 */
public class PayResultBean {

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
