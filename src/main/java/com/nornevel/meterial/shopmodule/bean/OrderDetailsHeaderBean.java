/*
 * Groups header text and repair fields as public fields; ints default to 0, Strings to null.
 */
package com.nornevel.meterial.shopmodule.bean;

public class OrderDetailsHeaderBean {
    public String title;
    public String status;
    public String date;
    public String time;
    public String postDesc;
    public String repairsn;
    public String repairprice;
    public int isrepair;
    public int repairstate;
}
