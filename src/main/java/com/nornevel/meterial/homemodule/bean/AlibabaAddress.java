/*
 * Read-only holder: its fields have only getters and are filled when the reply is parsed, so a key
 * absent from the reply leaves its field at 0 or null.
 */
package com.nornevel.meterial.homemodule.bean;

/**
 * Reply of the IP-to-region lookup (service/getIpInfo.php): code 0 on success, and in data the
 * region of the asking device's IP (also ip, country, area and isp, which nothing here reads).
 */
public class AlibabaAddress {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** City. */
        private String city;
        /** District. */
        private String county;

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }
    }
}
