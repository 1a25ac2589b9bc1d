/*
 * There are no setters or constructor arguments, so both getters return null until something
 * writes the fields directly.
 */
package com.nornevel.meterial.immodule.bean;

/**
 * The answer to Login/getPassVerifCode: the code sent to the phone and the id of its account.
 */
public class ForgetCodeBean {
    private String code;
    private String userid;

    public String getCode() {
        return code;
    }

    public String getUserid() {
        return userid;
    }
}
