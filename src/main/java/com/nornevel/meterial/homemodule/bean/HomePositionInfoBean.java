/*
 * compareTo orders beans by pinYin alone with String.compareTo, so it is case-sensitive: "Beijing"
 * sorts before "beijing" because 'B' is 66 and 'b' is 98. Every bean in a sorted list needs a
 * non-null pinYin.
 */
package com.nornevel.meterial.homemodule.bean;

/**
 * A city of the A-Z list: its Chinese name and its pinyin, by which the list is sorted. A row
 * tap posts the bean itself as the event.
 */
public class HomePositionInfoBean implements Comparable<HomePositionInfoBean> {

    private String pinYin;
    private String china;

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getChina() {
        return china;
    }

    public void setChina(String china) {
        this.china = china;
    }

    @Override
    public int compareTo(HomePositionInfoBean another) {
        return pinYin.compareTo(another.pinYin);
    }
}
