/*
 * Holds the result of sending orders: a success count, lists of order numbers and prices, a snlist
 * string, a total and an isinquiry value, all set and read through plain accessors without checks.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

public class SendOrderBean {

    /**
     * Nothing keeps successCount equal to the size of ordersn or price; each is set on its own,
     * and both lists start null.
     */
    private int successCount;
    private List<String> ordersn;
    private List<String> price;
    private String snlist;
    private String allprice;
    private String isinquiry;

    public String getIsinquiry() {
        return isinquiry;
    }

    public void setIsinquiry(String isinquiry) {
        this.isinquiry = isinquiry;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public void setSnlist(String snlist) {
        this.snlist = snlist;
    }

    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }

    public void setOrdersn(List<String> ordersn) {
        this.ordersn = ordersn;
    }

    public void setPrice(List<String> price) {
        this.price = price;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public String getSnlist() {
        return snlist;
    }

    public String getAllprice() {
        return allprice;
    }

    public List<String> getOrdersn() {
        return ordersn;
    }

    public List<String> getPrice() {
        return price;
    }
}
