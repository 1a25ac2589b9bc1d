/*
 * Holds the search and filter settings for a product list, all as strings, filled either by the
 * nine-argument constructor or by setters after the empty one.
 */
package com.nornevel.meterial.shopmodule.bean;

public class ShopLisSearchInfo {
    private String ctag;
    private String mtag;
    private String keyword;
    private String ord;
    private String ordtype;
    private String isBrand;
    /**
     * brandid, minprice and maxprice are strings, with no check that they are numeric or that
     * minprice is not above maxprice.
     */
    private  String brandid;
    private  String minprice;
    private  String maxprice;

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public String getIsBrand() {
        return isBrand;
    }

    public void setIsBrand(String isBrand) {
        this.isBrand = isBrand;
    }

    /**
     * Every parameter is a String, so passing two arguments in swapped order still compiles; the
     * order is ctag, mtag, keyword, ord, ordtype, isBrand, brandid, minprice, maxprice, each
     * copied to its field as given, null included.
     */
    public ShopLisSearchInfo(String ctag, String mtag, String keyword, String ord, String ordtype,String isBrand,String brandid, String minprice, String maxprice) {
        this.ctag = ctag;
        this.mtag = mtag;
        this.keyword = keyword;
        this.ord = ord;
        this.ordtype = ordtype;
        this.isBrand = isBrand;
        this.brandid = brandid;
        this.minprice = minprice;
        this.maxprice = maxprice;
    }

    /**
     * Leaves every field null; set the needed ones before reading them back.
     */
    public ShopLisSearchInfo() {
    }

    public String getCtag() {
        return ctag;
    }

    public void setCtag(String ctag) {
        this.ctag = ctag;
    }

    public String getMtag() {
        return mtag;
    }

    public void setMtag(String mtag) {
        this.mtag = mtag;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public String getOrdtype() {
        return ordtype;
    }

    public void setOrdtype(String ordtype) {
        this.ordtype = ordtype;
    }
}
