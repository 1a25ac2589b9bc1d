package com.nornevel.meterial.minemoudle.bean;

/**
 * One category of Product/getCategory; no caller reads it.
 */
public class ClassifyBean {
}
