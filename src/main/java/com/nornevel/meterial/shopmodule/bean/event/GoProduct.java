/*
 * Holds one public String field named Id, capitalized unlike the id fields of sibling classes.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class GoProduct {
    public String Id;
}
