/*
 * Holds one product's detail as mutable fields, with nested types for its brand (BrandnameBean),
 * its option groups (AttrBean holding AttrListBean choices), its per-option price rows
 * (AttrPriceBean) and a brand list (BrandlistBean). Each accessor reads or writes one field with
 * no checks or conversion, so prices and stock arrive and leave as strings. Lists are stored by
 * reference and start null; ints start at 0. Nothing in these classes ties attr_key_id,
 * AttrPriceBean.key_id, currentSelectId or ischecked to each other, so keeping them consistent
 * falls to the caller.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductBean {

    private String Id;
    private String alertstock;
    private String pic;
    private String productname;
    /**
     * webprice, marketprice, stock, alertstock and sellcount are strings; comparing stock with
     * alertstock or one price with another needs parsing first, and none of them is checked to be
     * numeric here.
     */
    private String webprice;
    private String marketprice;
    private String units;
    private String stock;
    private String productno;
    private String sellcount;
    private String brandid;
    private String attr_key_id;
    private String slogan2;
    private String slogan;
    private String commonCount;
    /**
     * isCollect and cartCount are ints that read 0 until set, so 0 and never set look the same to
     * a caller.
     */
    private int isCollect;
    private int cartCount;

    /**
     * getBrandList and setBrandList read and write the field brandlist declared further down;
     * under JavaBeans naming the property is brandList while the field is brandlist, and no
     * accessor uses the field's exact spelling.
     */
    public ArrayList<BrandlistBean> getBrandList() {
        return brandlist;
    }

    public void setBrandList(ArrayList<BrandlistBean> brandList) {
        this.brandlist = brandList;
    }

    /**
     * brandname holds a BrandnameBean object here, while ShopListResultBean.brandname is a plain
     * string, so the two can't be assigned to one another.
     */
    private BrandnameBean brandname;
    private String goodstips;
    private String freight;
    private String cname;
    private String uri;
    /**
     * anglepic, attr and attrPrice keep whatever list reference their setters receive, including
     * null, and their getters hand back that same list.
     */
    private List<String> anglepic;

    private List<AttrBean> attr;

    private List<AttrPriceBean> attrPrice;
    /**
     * brandlist is typed as ArrayList rather than List, so setBrandList only accepts an ArrayList
     * or a subclass of it.
     */
    private ArrayList<BrandlistBean> brandlist;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getAlertstock() {
        return alertstock;
    }

    public void setAlertstock(String alertstock) {
        this.alertstock = alertstock;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getWebprice() {
        return webprice;
    }

    public void setWebprice(String webprice) {
        this.webprice = webprice;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getProductno() {
        return productno;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    public String getSellcount() {
        return sellcount;
    }

    public void setSellcount(String sellcount) {
        this.sellcount = sellcount;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getAttr_key_id() {
        return attr_key_id;
    }

    public void setAttr_key_id(String attr_key_id) {
        this.attr_key_id = attr_key_id;
    }

    public String getSlogan2() {
        return slogan2;
    }

    public void setSlogan2(String slogan2) {
        this.slogan2 = slogan2;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getCommonCount() {
        return commonCount;
    }

    public void setCommonCount(String commonCount) {
        this.commonCount = commonCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public BrandnameBean getBrandname() {
        return brandname;
    }

    public void setBrandname(BrandnameBean brandname) {
        this.brandname = brandname;
    }

    public String getGoodstips() {
        return goodstips;
    }

    public void setGoodstips(String goodstips) {
        this.goodstips = goodstips;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getAnglepic() {
        return anglepic;
    }

    public void setAnglepic(List<String> anglepic) {
        this.anglepic = anglepic;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }

    public List<AttrPriceBean> getAttrPrice() {
        return attrPrice;
    }

    public void setAttrPrice(List<AttrPriceBean> attrPrice) {
        this.attrPrice = attrPrice;
    }

    public static class BrandnameBean {
        private String Id;
        private String topic;
        private String tel;
        private String pic;
        private String user;

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }

    /**
     * AttrBean keeps currentSelectId apart from the ischecked flags of its AttrListBean entries;
     * setting one does not update the other.
     */
    public static class AttrBean {
        private String Id;
        private String topic;
        private String currentSelectId;
        private List<AttrListBean> attrList;

        public String getCurrentSelectId() {
            return currentSelectId;
        }

        public void setCurrentSelectId(String currentSelectId) {
            this.currentSelectId = currentSelectId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        public static class AttrListBean {
            private String Id;
            private String topic;
            /**
             * ischecked is an int, so an unset entry reads 0, and nothing limits it to any
             * particular set of values.
             */
            private int ischecked;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public int getIschecked() {
                return ischecked;
            }

            public void setIschecked(int ischecked) {
                this.ischecked = ischecked;
            }
        }
    }

    /**
     * AttrPriceBean rows carry key_id, price, stock and prono as strings; these classes offer no
     * lookup by key_id, so finding the row for a chosen option means searching the attrPrice list.
     */
    public static class AttrPriceBean {
        private String key_id;
        private String price;
        private String stock;
        private String prono;

        public String getKey_id() {
            return key_id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getProno() {
            return prono;
        }

        public void setProno(String prono) {
            this.prono = prono;
        }
    }

    /**
     * BrandlistBean's Id is an int that defaults to 0 and can't be null, unlike the String Id
     * fields of the other nested types.
     */
    public static class BrandlistBean {

        private int Id;
        private String productname;
        private int ischecked;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public int getIschecked() {
            return ischecked;
        }

        public void setIschecked(int ischecked) {
            this.ischecked = ischecked;
        }
    }
}
