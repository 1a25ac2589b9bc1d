/*
 * One String holds all the ids; with a single line it carries one id and no comma.
 */
package com.nornevel.meterial.shopmodule.bean;

/**
 * Answer of User/buyAgain: the cart line ids (joined by ",") that the order page is opened with.
 */
public class RePaySn {

    private String cartid;

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }
}
