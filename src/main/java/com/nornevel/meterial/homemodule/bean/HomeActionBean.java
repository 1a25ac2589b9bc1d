/*
 * Holds one item from Index/getCtagList: string Id, topic and pic, each with a plain getter and
 * setter; unset fields read null.
 */
package com.nornevel.meterial.homemodule.bean;

public class HomeActionBean {

    private String Id;
    private String topic;
    private String pic ;

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

}
