/*
 * Holds one collected product as plain strings with read-only getters; price and units stay
 * unparsed text, so formatting them is left to whatever shows the row.
 */
package com.nornevel.meterial.minemoudle.bean;

/**
 * One collected product of getProductCollection; id is the collection's, gid the product's.
 */
public class CollectionBean {

    private String id;
    private String gid;
    private String goodsname;
    private String pic;
    private String price;
    private String units;

    public String getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getUnits() {
        return units;
    }
}
