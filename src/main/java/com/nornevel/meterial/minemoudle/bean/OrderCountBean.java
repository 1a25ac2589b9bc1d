/*
 * Holds the orderCount reply: a tel string plus five counters, kept as Strings, so callers parse
 * them before doing arithmetic.
 */
package com.nornevel.meterial.minemoudle.bean;

public class OrderCountBean {

    /**
     * tel comes back with the counts in the same reply.
     */
    private String tel;
    /**
     * Each counter stays null until it is set, so a missing key reaches the caller as null rather
     * than zero; check for it before calling Integer.parseInt.
     */
    private String waitPay;
    private String waitDelive;
    private String waitReceipt;
    private String waitComment;
    private String serviceCount;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(String waitPay) {
        this.waitPay = waitPay;
    }

    public String getWaitDelive() {
        return waitDelive;
    }

    public void setWaitDelive(String waitDelive) {
        this.waitDelive = waitDelive;
    }

    public String getWaitReceipt() {
        return waitReceipt;
    }

    public void setWaitReceipt(String waitReceipt) {
        this.waitReceipt = waitReceipt;
    }

    public String getWaitComment() {
        return waitComment;
    }

    public void setWaitComment(String waitComment) {
        this.waitComment = waitComment;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = serviceCount;
    }
}
