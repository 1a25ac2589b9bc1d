/*
 * Payload of the registration code request, holding a single public code string.
 */
package com.nornevel.meterial.immodule.bean;

public class RegisterCodeBean {
    public String code;

}
