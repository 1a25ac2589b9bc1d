/*
 * Single-field response holding the ispaypass value as a string, as in the sample.
 */
package com.nornevel.meterial.publiclibrary.bean;

public class PaypassBean {

    /**
     * ispaypass : 1
     */

    private String ispaypass;

    public String getIspaypass() {
        return ispaypass;
    }

    public void setIspaypass(String ispaypass) {
        this.ispaypass = ispaypass;
    }
}
