/*
 * Carries one product's attribute choices as returned by getProductAttr: attrList holds groups of
 * options, and attrPrice holds entries each with key_id, price, stock and prono. The name attrList
 * is used at two levels, first for the groups on this class and then for the options inside each
 * group. Calling getAttrList() on a group therefore returns AttrListEntityS options, not more
 * groups.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

public class CartAttrBean {

    /**
     * key_id : 339
     * price : 300
     * stock : 89
     */

    private List<AttrPriceEntity> attrPrice;
    /**
     * Id : 1
     * topic : 品牌
     * attrList : [{"Id":"2","topic":"喜利得","ischecked":true},{"Id":"3","topic":"西门子","ischecked":false},{"Id":"4","topic":"美特","ischecked":false},{"Id":"5","topic":"慧谷","ischecked":false},{"Id":"6","topic":"其他","ischecked":false}]
     */

    private List<AttrListEntity> attrList;

    public void setAttrList(List<AttrListEntity> attrList) {
        this.attrList = attrList;
    }

    public void setAttrPrice(List<AttrPriceEntity> attrPrice) {
        this.attrPrice = attrPrice;
    }

    public List<AttrListEntity> getAttrList() {
        return attrList;
    }

    public List<AttrPriceEntity> getAttrPrice() {
        return attrPrice;
    }

    /**
     * One priced variant; all four values, including price and stock, are Strings, so arithmetic
     * or stock checks need parsing first.
     */
    public static class AttrPriceEntity {
        private String key_id;
        private String price;
        private String stock;
        /**
         * Not in the sample payload above; it stays null unless the response or setProno supplies
         * it.
         */
        private String prono;

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setProno(String prono) {
            this.prono = prono;
        }

        public String getKey_id() {
            return key_id;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }

        public String getProno() {
            return prono;
        }
    }

    /**
     * One attribute group, with its own Id and topic and the list of options under it.
     */
    public static class AttrListEntity {
        private String Id;
        private String topic;
        /**
         * Id : 2
         * topic : 喜利得
         * ischecked : true
         */

        private List<AttrListEntityS> attrList;

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setAttrList(List<AttrListEntityS> attrList) {
            this.attrList = attrList;
        }

        public String getId() {
            return Id;
        }

        public String getTopic() {
            return topic;
        }

        public List<AttrListEntityS> getAttrList() {
            return attrList;
        }

        public static class AttrListEntityS {
            private String Id;
            private String topic;
            /**
             * Stored as a String even though the sample above shows true/false literals, so test
             * it by comparing text such as "true" rather than as a boolean.
             */
            private String ischecked;

            public String getIschecked() {
                return ischecked;
            }

            public void setIschecked(String ischecked) {
                this.ischecked = ischecked;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public String getId() {
                return Id;
            }

            public String getTopic() {
                return topic;
            }
        }
    }
}
