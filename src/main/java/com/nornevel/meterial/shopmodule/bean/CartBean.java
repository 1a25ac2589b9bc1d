/*
 * Models the cart as returned by getCart: each CartBean is one shop, identified by bid and name,
 * with its CartListEntity lines. Each line repeats the shop's bid and carries the goods,
 * attribute, price, count, picture and isFailure values. Each line also holds checked, edit, headr
 * and checkedAll flags, plus homeName and units, which have setters and are absent from the sample
 * payload. Every value in the sample is kept as a String here, except isFailure, which is an int.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

public class CartBean {

    /**
     * bid : 1
     * name : 西窗锁旗舰店
     * CartList : [{"Id":"2","gid":"1","aid":"0","price":"5850.00","count":"2","goodsname":"进口WD-40金属清洁剂 带倒T喷头动力300卷烟机除銹润滑清洗剂 3个装","bid":"1","attr":"","pic":"/upfaile/2017/08/04/141232092.png","isFailure":"0"},{"Id":"3","gid":"2","aid":"1","price":"5850.00","count":"3","goodsname":"两节梯子 铝合金直梯 叶片梯two-sectionconstructionladder","bid":"1","attr":"","pic":"/upfaile/2017/08/04/141733087.png","isFailure":"0"}]
     */

    private String bid;
    private String name;
    /**
     * Id : 2
     * gid : 1
     * aid : 0
     * price : 5850.00
     * count : 2
     * goodsname : 进口WD-40金属清洁剂 带倒T喷头动力300卷烟机除銹润滑清洗剂 3个装
     * bid : 1
     * attr :
     * pic : /upfaile/2017/08/04/141232092.png
     * isFailure : 0
     */

    private List<CartListEntity> CartList;

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCartList(List<CartListEntity> CartList) {
        this.CartList = CartList;
    }

    public String getBid() {
        return bid;
    }

    public String getName() {
        return name;
    }

    public List<CartListEntity> getCartList() {
        return CartList;
    }

    /**
     * One cart line; price and count are Strings, so a line total must be computed after parsing
     * both, e.g. price 5850.00 × count 2 = 11700.00 from the sample.
     */
    public static class CartListEntity {
        private String Id;
        private String gid;
        private String aid;
        private String price;
        private String count;
        private String goodsname;
        private String bid;
        private String attr;
        private String pic;
        /**
         * An int, although the sample payload shows "0" as a string; getIsFailure() returns it as
         * a number.
         */
        private int isFailure;
        /**
         * Absent from the sample payload; like edit, headr and checkedAll it defaults to false
         * until its setter or the converter sets it.
         */
        private boolean checked;
        private boolean edit;
        /**
         * 顶部
         */
        private boolean headr;
        /**
         * 底部
         */
        private boolean checkedAll;

        /**
         * Not in the sample payload; null until setHomeName is called or the response supplies it.
         */
        private String homeName;

        /**
         * Absent from the sample and null until set; HomeShopBean's product entries carry a units
         * field of the same name.
         */
        private String units;

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public boolean isCheckedAll() {
            return checkedAll;
        }

        public void setCheckedAll(boolean checkedAll) {
            this.checkedAll = checkedAll;
        }

        public boolean isHeadr() {
            return headr;
        }

        public void setHeadr(boolean headr) {
            this.headr = headr;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setIsFailure(int isFailure) {
            this.isFailure = isFailure;
        }

        public String getId() {
            return Id;
        }

        public String getGid() {
            return gid;
        }

        public String getAid() {
            return aid;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getBid() {
            return bid;
        }

        public String getAttr() {
            return attr;
        }

        public String getPic() {
            return pic;
        }

        public int getIsFailure() {
            return isFailure;
        }
    }
}
