/*
 * Maps the order-page response into nested types. Each OrderListBean groups one shop's
 * ProductListBean lines with its DeliveryTypeBean choices, next to a single AddressBean and the
 * list of invoice types. Fields that come from the server mostly have only getters. The fields the
 * page edits (address, delivery flags, date, remark, invoice header and id) have setters, so the
 * same objects also hold the user's choices.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

/**
 * Answer of Order/placeOrder: the order page's groups (one per shop), the default address (null
 * when the user has none), the total and the invoice types. Gson fills the lists as ArrayLists.
 */
public class PlaceOrderBean {

    /**
     * Gson leaves a list null when its key is missing, so code that walks orderList or invoiceType
     * needs a null guard as well as an empty check.
     */
    private List<OrderListBean> orderList;
    private AddressBean address;
    /**
     * The total is a String and is not recomputed here, so it does not follow later changes to
     * postage or delivery.
     */
    private String allprice;
    private List<InvoiceTypeBean> invoiceType;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Replaces the address the server sent; passing null returns the bean to the no-address state.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getAllprice() {
        return allprice;
    }

    /**
     * The elements have no fields, so an array of any objects comes back as that many empty beans
     * and only its size carries information.
     */
    public List<InvoiceTypeBean> getInvoiceType() {
        return invoiceType;
    }

    /** One invoice type the order page may offer; only the count of them is read. */
    public static class InvoiceTypeBean {
    }

    /** The order's delivery address; Id is the address id the order is sent with. */
    public static class AddressBean {

        /**
         * The id is an int here, while ProductListBean's Id is a String.
         */
        private int Id;
        private String user;
        private String phone;
        private String pname;
        private String cname;
        private String rname;
        private String address;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One shop's group. date, remark, notes, addressId and addressType are not sent by the server:
     * the order page fills them (delivery date, remark, invoice header, invoice id and its type).
     */
    public static class OrderListBean {

        private String name;
        private String tel;
        private String businessPrice;
        /**
         * Unlike the String prices, postage is a double, so it can be used in arithmetic without
         * parsing.
         */
        private double postAge;
        private List<DeliveryTypeBean> deliveryType;
        private List<ProductListBean> productList;
        /**
         * These five fields start as null or 0 until the page sets them. A group the user never
         * edits keeps those defaults.
         */
        private String date;
        private String remark;
        private String notes;
        /**
         * This holds an invoice id set by the page; it is unrelated to AddressBean's Id despite
         * the name.
         */
        private int addressId;
        private int addressType;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getBusinessPrice() {
            return businessPrice;
        }

        public double getPostAge() {
            return postAge;
        }

        public List<DeliveryTypeBean> getDeliveryType() {
            return deliveryType;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        /** A way of delivery; Id 3 is the one that costs the shop's postage. */
        public static class DeliveryTypeBean {

            private int Id;
            private String topic;
            /**
             * Both flags start false and have setters, so they carry page state on top of the
             * server's Id and topic.
             */
            private boolean checked;
            private boolean addprice;

            public int getId() {
                return Id;
            }

            public String getTopic() {
                return topic;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isAddprice() {
                return addprice;
            }

            public void setAddprice(boolean addprice) {
                this.addprice = addprice;
            }
        }

        /** One product line of the group; Id is its cart line id. */
        public static class ProductListBean {

            /**
             * Id, count and price are all Strings, so callers must parse count and price before
             * multiplying them into a line total.
             */
            private String Id;
            private String goodsname;
            private String attr;
            private String count;
            private String price;
            private String units;
            private String pic;

            public String getId() {
                return Id;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getAttr() {
                return attr;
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
}
