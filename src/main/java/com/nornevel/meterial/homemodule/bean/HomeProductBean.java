/*
 * Holds one brand entry from Index/getBrandList, as emitted by HomeApi.getHomeProductObservable:
 * string Id, topic, pic, tel, address and bgpic. Each field has a plain getter and setter and
 * stays null until set, and there is only the default constructor.
 */
package com.nornevel.meterial.homemodule.bean;

public class HomeProductBean {

    private String Id;
    private String topic;
    private String pic;
    private String tel;
    private String address;
    private String bgpic;

    public String getBgpic() {
        return bgpic;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return Id;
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

    public String getAddress() {
        return address;
    }

}
