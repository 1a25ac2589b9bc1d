/*
 * Holds one item from the banner and keyword endpoints: int scene and parameter plus topic, pic
 * and linkurl strings. Unset ints read 0 and unset strings read null; each field has a plain
 * getter and setter.
 */
package com.nornevel.meterial.homemodule.bean;

public class BannerBean {
    private int scene;
    private String topic;
    private String pic;
    private int parameter;
    private String linkurl;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTopic() {
        return topic;
    }

    public String getPic() {
        return pic;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getParameter() {
        return parameter;
    }

    public void setParameter(int parameter) {
        this.parameter = parameter;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
