/*
 * Carries no data, and the constructor body is empty.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class ProductUpdateEvent {
    public ProductUpdateEvent(){

    }
}
