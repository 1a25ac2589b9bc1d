/*
 * Read-only holder for one parsed product: with getters only, every value comes from the parser
 * and is handed back as the raw String, so turning price and units into numbers is left to the
 * caller. A key missing from the reply leaves its field null.
 */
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

    public String getPic() {
        return pic;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getWebprice() {
        return webprice;
    }

    public String getUnits() {
        return units;
    }
}
