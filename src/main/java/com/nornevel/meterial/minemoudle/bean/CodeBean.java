/*
 * Holds one code string, exposed read-only through getCode.
 */
package com.nornevel.meterial.minemoudle.bean;

/**
 * Verification code answered by ChangePhoneCode and getPayPassCode.
 */
public class CodeBean {

    private String code;

    public String getCode() {
        return code;
    }
}
