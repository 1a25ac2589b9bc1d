/*
 * Holds one order's detail as a mutable data holder: order-level text fields, repair and pickup
 * fields, one nested logistics entry and a list of nested product rows. Every accessor is a plain
 * field read or write with no validation, conversion or copying, so a getter returns exactly what
 * was last set, null included. Amounts and states are kept as String and three time fields as
 * Object, so parsing and type checks fall to the reader. No invariant links fields and no call
 * order is needed; an unset String or reference reads as null and an unset int reads as 0.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

/**
 * With no declared constructor, the implicit no-argument one leaves every reference null and every
 * int 0; equals and hashCode are not overridden, so two beans holding equal values still compare
 * unequal.
 */
public class OrderDetailBean {

    private String Id;
    private String order_sn;
    private String pay_state;
    private String order_state;
    private String cs_statue;
    /**
     * freight and payamount are text, so a value such as "12.50" comes back unchanged and any sum
     * or comparison needs the reader to parse it and to handle null when the setter was never
     * called.
     */
    private String freight;
    private String payamount;
    private String address;
    private String toaddress;
    private String mobile;
    private String message;
    private String servicetime;
    private String invoicetype;
    private String order_time;
    private String user;
    /**
     * Declared as Object, so the getters return whatever was stored, and a caller must test the
     * runtime type before casting; a wrong cast throws ClassCastException.
     */
    private Object pay_time;
    private Object delivery_time;
    private Object auto_time;
    private String iscomment;
    private String name;
    private String branduser;
    private String brandtel;
    private String brandpic;
    private String receiver;
    private String invoicetopic;//发票抬头
    /**
     * isTimeOut is a primitive int, unlike String flags such as iscomment, so it cannot be null
     * and reads 0 when never set; an explicit 0 and a missing value look the same.
     */
    private int isTimeOut;
    private String time;
    private String shopid;
    /**
     * A single entry, not a list; it stays null until setLogisticsInfo is called, so readers must
     * null-check it before reading date or topic.
     */
    private LogisticsInfoEntity logisticsInfo;
    /**
     * Stored and returned by reference, so rows added through getProData are seen by every holder
     * of that list, and a never-set list reads as null rather than empty.
     */
    private List<ProDataEntity> proData;

    /**
     * isrepair and repairstate default to 0 while repairprice and repairsn default to null;
     * nothing keeps them consistent, so a repair price can be present while isrepair is 0.
     */
    private int isrepair;
    private String repairprice;//维修费用
    private int repairstate;
    private String repairsn;
    private String pickupcode;//取件码
    private String pickuppic;//取件码图片
    /**
     * A String, unlike the int isrepair, so checks on it compare text and must allow for null.
     */
    private String isinquiry;

    public String getIsinquiry() {
        return isinquiry;
    }

    public void setIsinquiry(String isinquiry) {
        this.isinquiry = isinquiry;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    /**
     * The parameter shadows the capital-I field, so this.Id is required; without it the line would
     * assign the parameter to itself and leave Id null.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getToaddress() {
        return toaddress;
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

    public String getRepairsn() {
        return repairsn;
    }

    public int getRepairstate() {
        return repairstate;
    }

    public void setRepairstate(int repairstate) {
        this.repairstate = repairstate;
    }

    public void setRepairsn(String repairsn) {
        this.repairsn = repairsn;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public void setInvoicetype(String invoicetype) {
        this.invoicetype = invoicetype;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPickupcode() {
        return pickupcode;
    }

    public void setPickupcode(String pickupcode) {
        this.pickupcode = pickupcode;
    }

    public String getPickuppic() {
        return pickuppic;
    }

    public void setPickuppic(String pickuppic) {
        this.pickuppic = pickuppic;
    }

    public void setPay_time(Object pay_time) {
        this.pay_time = pay_time;
    }

    public void setDelivery_time(Object delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setAuto_time(Object auto_time) {
        this.auto_time = auto_time;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBranduser(String branduser) {
        this.branduser = branduser;
    }

    public void setBrandtel(String brandtel) {
        this.brandtel = brandtel;
    }

    public void setBrandpic(String brandpic) {
        this.brandpic = brandpic;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setInvoicetopic(String invoicetopic) {
        this.invoicetopic = invoicetopic;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLogisticsInfo(LogisticsInfoEntity logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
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

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMessage() {
        return message;
    }

    public String getServicetime() {
        return servicetime;
    }

    public String getInvoicetype() {
        return invoicetype;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getUser() {
        return user;
    }

    public Object getPay_time() {
        return pay_time;
    }

    public Object getDelivery_time() {
        return delivery_time;
    }

    public Object getAuto_time() {
        return auto_time;
    }

    public String getIscomment() {
        return iscomment;
    }

    public String getName() {
        return name;
    }

    public String getBranduser() {
        return branduser;
    }

    public String getBrandtel() {
        return brandtel;
    }

    public String getBrandpic() {
        return brandpic;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getInvoicetopic() {
        return invoicetopic;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public String getTime() {
        return time;
    }

    public LogisticsInfoEntity getLogisticsInfo() {
        return logisticsInfo;
    }

    public List<ProDataEntity> getProData() {
        return proData;
    }

    /**
     * Static, so it can be created without an outer bean; date is plain text with no parsing,
     * returned exactly as set.
     */
    public static class LogisticsInfoEntity {

        private String date;
        private String topic;

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTopic() {
            return topic;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * One row of proData, holding no link back to its order; count and price are Strings, so a
     * line total such as count "2" times price "3.50" = 7.00 exists only after the caller parses
     * both.
     */
    public static class ProDataEntity {

        private String gid;
        private String productname;
        private String attrname;
        private String count;
        private String price;
        private String units;
        private String pic;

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

        public void setUnits(String units) {
            this.units = units;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        public String getUnits() {
            return units;
        }

        public String getPic() {
            return pic;
        }
    }
}
