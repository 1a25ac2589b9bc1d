/*
 * Holds one exhibition's details as returned by getHomeShopDetails; a plain bean with a getter and
 * setter for each field.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

/**
 * 展会详情
 */

public class HomeDetailsBean {

    /**
     * topic : 华东建筑五金工业展
     * pic : /upfaile/2017/07/18/125138107.png
     * date : 2017-11-1215:01:35
     * honor : ["展会盛况","展会论坛","展会现场"]
     */

    private String topic;
    private String pic;
    /**
     * tel, intro and address are not in the sample payload above and stay null unless the response
     * or a setter supplies them.
     */
    private String tel;
    private String date;
    private String intro;
    private String address;
    /**
     * Each entry is a single string, as in the sample, not a nested object.
     */
    private List<String> honor;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHonor(List<String> honor) {
        this.honor = honor;
    }

    public String getTopic() {
        return topic;
    }

    public String getPic() {
        return pic;
    }

    public String getTel() {
        return tel;
    }

    public String getDate() {
        return date;
    }

    public String getIntro() {
        return intro;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getHonor() {
        return honor;
    }
}
