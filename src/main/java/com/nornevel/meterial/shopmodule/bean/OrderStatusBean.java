/*
 * Holds one order's data as plain mutable values, with a nested per-item type, ProDataEntity, kept
 * in the proData list. Each accessor only reads or writes its own field; nothing is computed,
 * validated or parsed, so amounts such as freight and payamount stay strings for the caller to
 * convert. Unset fields read null for strings and the list, 0 for the int flags and states, and
 * false for the item booleans. The one exception is status, which starts as "1". Setters can be
 * called in any order.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

public class OrderStatusBean {

    private String shopid;
    /**
     * The field is spelled Id with a capital letter while its accessors are getId and setId, so
     * code matching by field name and code matching by JavaBeans property name see different
     * spellings.
     */
    private String Id;
    private String order_sn;
    private String pay_state;
    private String order_state;
    private String cs_statue;
    /**
     * freight and payamount are strings, not numbers, so any sum or comparison needs parsing
     * first; a null or non-numeric value passes through the bean untouched.
     */
    private String freight;
    private String payamount;
    private String name;
    private String pic;
    private String tel;

    public String getIsinquiry() {
        return isinquiry;
    }

    public void setIsinquiry(String isinquiry) {
        this.isinquiry = isinquiry;
    }

    /**
     * isinquiry and iscomment are declared below their accessors; field order in a class body has
     * no effect, so they behave like the other fields.
     */
    private String isinquiry;

    public String getIscomment() {
        return iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    private String iscomment;

    /**
     * setProData stores the list reference it is given, and getProData returns that same
     * reference, so changes made to the list from either side show through the bean; the field
     * stays null until set.
     */
    private List<ProDataEntity> proData;
    private String isTimeOut;
    private String totalProduct;
    /**
     * isrepair, isretreate and repairstate are ints, so an unset bean reports 0 for them and a
     * caller can't tell 0 from never set; repairprice and repairsn are strings and stay null until
     * set.
     */
    private int isrepair;
    private String repairprice;
    private int isretreate;
    private String repairsn;
    private int repairstate;

    public int getIsrepair() {
        return isrepair;
    }

    public void setIsrepair(int isrepair) {
        this.isrepair = isrepair;
    }

    public String getRepairprice() {
        return repairprice;
    }

    public void setRepairprice(String repairprice) {
        this.repairprice = repairprice;
    }

    public int getIsretreate() {
        return isretreate;
    }

    public void setIsretreate(int isretreate) {
        this.isretreate = isretreate;
    }

    public String getRepairsn() {
        return repairsn;
    }

    public void setRepairsn(String repairsn) {
        this.repairsn = repairsn;
    }

    public int getRepairstate() {
        return repairstate;
    }

    public void setRepairstate(int repairstate) {
        this.repairstate = repairstate;
    }

    public String getRepairmark() {
        return repairmark;
    }

    public void setRepairmark(String repairmark) {
        this.repairmark = repairmark;
    }

    private String repairmark;

    /**
     * status is the only field with an initial value: a new bean returns "1" from getStatus until
     * setStatus is called, and setStatus(null) replaces it with null.
     */
    private String status = "1";

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIsTimeOut() {
        return isTimeOut;
    }

    public void setIsTimeOut(String isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public String getTotalProduct() {
        return totalProduct;
    }

    public void setTotalProduct(String totalProduct) {
        this.totalProduct = totalProduct;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setCs_statue(String cs_statue) {
        this.cs_statue = cs_statue;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProData(List<ProDataEntity> proData) {
        this.proData = proData;
    }

    public String getShopid() {
        return shopid;
    }

    public String getId() {
        return Id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_state() {
        return pay_state;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getCs_statue() {
        return cs_statue;
    }

    public String getFreight() {
        return freight;
    }

    public String getPayamount() {
        return payamount;
    }

    public String getName() {
        return name;
    }

    public List<ProDataEntity> getProData() {
        return proData;
    }

    /**
     * ProDataEntity is a static nested class, so it holds no link to any OrderStatusBean. Its
     * repair fields, isinquiry, totalProduct, cs_statue and status are separate copies: setting
     * one on an item leaves the order's field of the same name unchanged, and the reverse.
     */
    public static class ProDataEntity {
        private String sn;

        /**
         * The accessor and field are spelled feight, unlike the outer class's freight; these are
         * distinct names and nothing maps one to the other.
         */
        public String getFeight() {
            return feight;
        }

        public void setFeight(String feight) {
            this.feight = feight;
        }

        private String feight;

        public String getHomePic() {
            return homePic;
        }

        public void setHomePic(String homePic) {
            this.homePic = homePic;
        }

        public String getHomeTel() {
            return homeTel;
        }

        public void setHomeTel(String homeTel) {
            this.homeTel = homeTel;
        }

        /**
         * isHeader and isBottom default to false; their accessors are isHeader/setHeader and
         * isBottom/setBottom, so under JavaBeans naming the properties are header and bottom while
         * the fields keep the is prefix.
         */
        private boolean isHeader;
        private boolean isBottom;

        private String gid;
        private String productname;
        private String attrname;
        /**
         * count, price and total are strings, so any arithmetic on them must parse them first and
         * handle null from an unset field.
         */
        private String count;
        private String price;
        /**
         * aid is an int and reads 0 until set, while gid, bid and sn are strings that read null.
         */
        private int aid;
        private String units;
        private String pic;
        private String topic;
        private String total;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String bid;
        /**
         * This status has no initial value, unlike the outer class's status, so an item's
         * getStatus returns null until set.
         */
        private String status;
        private String homePic;
        private String homeTel;
        /**
         * repairstate, isrepair and isretreate use the same int types as the outer class's fields,
         * and repairprice and repairsn the same string types, so values copy across without
         * conversion.
         */
        private int repairstate;

        private int isrepair;
        private String repairprice;
        private int isretreate;
        private String repairsn;

        private String isinquiry;
        private String totalProduct;
        private String cs_statue;

        public String getCs_statue() {
            return cs_statue;
        }

        public void setCs_statue(String cs_statue) {
            this.cs_statue = cs_statue;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public int getRepairstate() {
            return repairstate;
        }

        public void setRepairstate(int repairstate) {
            this.repairstate = repairstate;
        }

        public int getIsrepair() {
            return isrepair;
        }

        public void setIsrepair(int isrepair) {
            this.isrepair = isrepair;
        }

        public String getRepairprice() {
            return repairprice;
        }

        public void setRepairprice(String repairprice) {
            this.repairprice = repairprice;
        }

        public int getIsretreate() {
            return isretreate;
        }

        public void setIsretreate(int isretreate) {
            this.isretreate = isretreate;
        }

        public String getRepairsn() {
            return repairsn;
        }

        public void setRepairsn(String repairsn) {
            this.repairsn = repairsn;
        }


        public String getIsinquiry() {
            return isinquiry;
        }

        public void setIsinquiry(String isinquiry) {
            this.isinquiry = isinquiry;
        }


        public String getTotalProduct() {
            return totalProduct;
        }

        public void setTotalProduct(String totalProduct) {
            this.totalProduct = totalProduct;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public boolean isHeader() {
            return isHeader;
        }

        /**
         * The parameter header is assigned to the field isHeader without this., which works only
         * because the two names differ.
         */
        public void setHeader(boolean header) {
            isHeader = header;
        }

        public boolean isBottom() {
            return isBottom;
        }

        public void setBottom(boolean bottom) {
            isBottom = bottom;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setAttrname(String attrname) {
            this.attrname = attrname;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getGid() {
            return gid;
        }

        public String getProductname() {
            return productname;
        }

        public String getAttrname() {
            return attrname;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public int getAid() {
            return aid;
        }

        public String getUnits() {
            return units;
        }
    }
}
