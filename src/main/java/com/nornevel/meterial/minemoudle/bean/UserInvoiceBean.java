/*
 * Holds the summary of one invoice in the user's list as strings with getters. isdefault is the
 * only mutable field, so a screen can move the default mark between rows in place.
 */
package com.nornevel.meterial.minemoudle.bean;

/**
 * One invoice of the user's list (UserInvoice by type); isdefault is "1" for the default one.
 */
public class UserInvoiceBean {

    private String id;
    private String isdefault;
    private String invoiceheader;
    private String user;
    private String phone;
    private String pname;
    private String cname;
    private String rname;
    private String address;

    public String getId() {
        return id;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getInvoiceheader() {
        return invoiceheader;
    }

    public String getUser() {
        return user;
    }

    public String getPhone() {
        return phone;
    }

    public String getPname() {
        return pname;
    }

    public String getCname() {
        return cname;
    }

    public String getRname() {
        return rname;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Changes only this object; nothing here sends the change anywhere.
     */
    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }
}
