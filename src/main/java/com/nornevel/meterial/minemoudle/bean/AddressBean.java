package com.nornevel.meterial.minemoudle.bean;

/**
 * One address of User/Address; no caller reads it.
 */
public class AddressBean {
}
