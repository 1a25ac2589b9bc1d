/*
 * Both values are Strings, set and read as they come; price is not parsed here, so any arithmetic
 * on it is left to callers.
 */
package com.nornevel.meterial.shopmodule.bean;

/**
 * Answer of Cart/updateAttr: the cart line's unit price and attribute text for the new choice.
 */
public class CartUpdateAttrBean {

    private String price;
    private String name;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
