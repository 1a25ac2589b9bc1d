/*
 * Holds the current product search filters as plain strings: two tag values, a brand id, and a
 * minimum and maximum price. init resets all five to the empty string.
 */
package com.nornevel.meterial.publiclibrary.components.storage;

public class SearchStorage {
    private String mtag;
    private String brandid;
    private String minprice;
    private String maxprice;
    private String ctag;

    public String getMtag() {
        return mtag;
    }

    public void setMtag(String mtag) {
        this.mtag = mtag;
    }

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

    public String getCtag() {
        return ctag;
    }

    public void setCtag(String ctag) {
        this.ctag = ctag;
    }

    /**
     * Fields are cleared to "" rather than null, so getters read after init never return null.
     */
    public void init() {
        brandid = "";
        minprice = "";
        maxprice = "";
        ctag = "";
        mtag = "";
    }
}
