/*
 * Holds one hot city as a province and city pair, which is read only through the two getters
 * shown.
 */
package com.nornevel.meterial.homemodule.bean;

/**
 * Item type of Index/hotCity. The names are those of assets/province.json, so a tap can preselect
 * the province and city columns.
 */
public class HotCityBean {

    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
