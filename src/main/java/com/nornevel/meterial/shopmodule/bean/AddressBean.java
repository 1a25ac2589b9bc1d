/*
 * One saved delivery address, as returned in the list from the address call; a plain bean with a
 * getter and setter for each field.
 */
package com.nornevel.meterial.shopmodule.bean;

public class AddressBean {

    /**
     * Id : 1
     * user : 1
     * pname : 陕西省
     * cname : 全部
     * rname : 汉中市
     * sname :
     * isdefault : 0
     * date : 2010-02-11 00:00:00
     */

    private String Id;
    private String user;
    private String phone;
    private String pname;
    private String cname;
    private String rname;
    /**
     * Typed Object rather than String, so it takes whatever value the JSON converter produces for
     * this key, and callers must check its type before using it as text.
     */
    private Object sname;
    private String address;
    /**
     * Kept as a String although addAddress and addressMod send isdefault as an int, so compare it
     * as text (the sample shows "0") rather than numerically.
     */
    private String isdefault;
    private String date;

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setSname(Object sname) {
        this.sname = sname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return Id;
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

    public Object getSname() {
        return sname;
    }

    public String getAddress() {
        return address;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getDate() {
        return date;
    }
}
