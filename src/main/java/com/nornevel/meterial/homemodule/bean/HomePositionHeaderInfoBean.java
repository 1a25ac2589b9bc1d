/*
 * Pairs a city name with a selected flag; the constructor sets both, and setCityName and
 * setSelected can change them afterwards.
 */
package com.nornevel.meterial.homemodule.bean;

public class HomePositionHeaderInfoBean {
    private String cityName;
    private boolean isSelected;

    public HomePositionHeaderInfoBean(String cityName, boolean isSeleted){
        this.cityName = cityName;
        this.isSelected = isSeleted;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String mCityName) {
        this.cityName = mCityName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean mSelected) {
        isSelected = mSelected;
    }
}
