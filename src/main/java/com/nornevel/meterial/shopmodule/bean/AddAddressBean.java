/*
 * Holds the Id the server returns after addAddress creates an address.
 */
package com.nornevel.meterial.shopmodule.bean;

public class AddAddressBean {

    /**
     * Id : 29
     */

    public String Id;

}
