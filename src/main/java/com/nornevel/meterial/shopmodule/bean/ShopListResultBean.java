/*
 * Holds one row of a product search result, with product fields and brand fields such as
 * brandname, culture, topic, tel and address side by side. All are strings, read and written
 * through plain accessors with no checks, and any field never set reads null.
 */
package com.nornevel.meterial.shopmodule.bean;

public class ShopListResultBean {

    /**
     * The field is spelled Id with a capital letter while its accessors are getId and setId, so
     * the field name and the JavaBeans property name differ in case.
     */
    private String Id;
    private String pic;
    private String productname;
    private String sellcount;
    /**
     * webprice, sellcount and freight are strings; sorting or comparing them by value needs
     * parsing first, and a missing value stays null.
     */
    private String webprice;
    private String units;
    private String cname;
    private String freight;
    private String slogan;
    private String brandid;
    /**
     * brandname is a string here, not the BrandnameBean object ProductBean uses, so values can't
     * move between the two without conversion.
     */
    private String brandname;
    private String culture;
    private String tel;

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * topic and address are declared below their accessors; field order in a class body has no
     * effect on behavior.
     */
    private String topic;
    private String address;

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setSellcount(String sellcount) {
        this.sellcount = sellcount;
    }

    public void setWebprice(String webprice) {
        this.webprice = webprice;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getId() {
        return Id;
    }

    public String getPic() {
        return pic;
    }

    public String getProductname() {
        return productname;
    }

    public String getSellcount() {
        return sellcount;
    }

    public String getWebprice() {
        return webprice;
    }

    public String getUnits() {
        return units;
    }

    public String getCname() {
        return cname;
    }

    public String getFreight() {
        return freight;
    }
}
