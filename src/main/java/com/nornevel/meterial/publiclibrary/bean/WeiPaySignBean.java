/*
 * Carries the signed payment fields of one order, read from the server's response, for handing to
 * the WeChat SDK's payment request. Only getters exist, so every value comes from parsing and is
 * null when absent.
 */
package com.nornevel.meterial.publiclibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The signed WeChat pay request of an order, as the WeChat SDK's PayReq takes it.
 */
public class WeiPaySignBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, which is a Java keyword, so the field takes another name and the
     * annotation maps it back.
     */
    @SerializedName("package")
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
