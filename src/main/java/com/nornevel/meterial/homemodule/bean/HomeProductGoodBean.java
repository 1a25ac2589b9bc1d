package com.nornevel.meterial.homemodule.bean;

/**
 * Item type of Index/getBrandProduct: a recommended product. Every field is a String, as in the
 * shop list's rows; Id is spelled with a capital I.
 */
public class HomeProductGoodBean {

    private String Id;
    private String pic;
    private String brandname;
    private String slogan;
    private String webprice;
    private String units;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getWebprice() {
        return webprice;
    }

    public void setWebprice(String webprice) {
        this.webprice = webprice;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
