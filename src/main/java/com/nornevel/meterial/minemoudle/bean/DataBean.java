package com.nornevel.meterial.minemoudle.bean;

/**
 * Answer of the invoice add and change requests; nothing of it is read.
 */
public class DataBean {
}
