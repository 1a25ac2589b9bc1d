/*
 * Models a multi-order payload as a four-level tree: the outer bean holds one delivery entry, that
 * entry holds recipient text and a list of orders, each order holds a list of rows, and each row
 * may hold one BottomData with a full set of order fields. All accessors are plain reads and
 * writes with no validation or copying, so lists are shared by reference and unset references read
 * as null. Orders and rows both carry isHeader and isBottom booleans that nothing in these classes
 * derives from other fields. Walking the tree means null-checking each level, since any link from
 * deliveryInfo down to data may be missing.
 */
package com.nornevel.meterial.shopmodule.bean;

import java.util.List;

/**
 * A new instance leaves deliveryInfo null, so getDeliveryInfo().getOrderList() throws
 * NullPointerException until setDeliveryInfo has been called.
 */
public class OrderMoreWaitPayBean {

    private DeliveryInfoEntity deliveryInfo;

    /**
     * Replaces the whole subtree in one step; the previous entry and every order under it are no
     * longer reachable from this bean, though other holders of that entry still see it.
     */
    public void setDeliveryInfo(DeliveryInfoEntity deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public DeliveryInfoEntity getDeliveryInfo() {
        return deliveryInfo;
    }

    /**
     * Static, so it exists apart from any outer bean; orders in orderList have no receiver, mobile
     * or address fields of their own, so this entry is the only place those values live in the
     * tree, all as unparsed text.
     */
    public static class DeliveryInfoEntity {

        private String receiver;
        private String mobile;
        private String address;
        private String time;
        /**
         * Stored and returned by reference, so adding or removing orders through getOrderList
         * changes this entry's list directly; a never-set list reads as null, not empty.
         */
        private List<OrderListEntity> orderList;

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setOrderList(List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }

        public List<OrderListEntity> getOrderList() {
            return orderList;
        }

        /**
         * One order in the list; it repeats many of OrderDetailBean's order-level fields but has
         * no address, mobile, receiver, Object time fields, repair fields or pickup fields.
         */
        public static class OrderListEntity {

            /**
             * The capital-I field forces setId to use this.Id because its parameter shares the
             * name, whereas BottomData.setId sidesteps the clash by naming its parameter id.
             */
            private String Id;
            private String order_sn;
            private String pay_state;
            private String order_state;
            private String cs_statue;
            /**
             * freight and payamount are Strings, so a total over orders such as "10.00" plus
             * "5.50" = 15.50 needs the caller to parse each one, and an unset order's null must be
             * skipped or Double.parseDouble throws.
             */
            private String freight;
            private String payamount;
            private String message;
            private String servicetime;
            private String invoicetype;
            private String order_time;
            private String user;
            private String name;
            private String branduser;
            private String brandtel;
            private String shopid;
            /**
             * Each ProListEntity carries product fields alongside the header and bottom flags,
             * topic and data, with nothing tying one group to the other, so readers check the
             * flags or the nulls to see what a row holds.
             */
            private List<ProListEntity> proList;

            /**
             * Primitive booleans default to false, so a new order is neither header nor bottom
             * until setHeader or setBottom is called; both may be true at once, as nothing makes
             * them exclusive.
             */
            private boolean isHeader;
            private boolean isBottom;

            private String invoicetopic;
            private String brandpic;//品牌商品图片

            /**
             * brandpic exists on the order but not in BottomData, so it must be read from the
             * order itself, never from a row's data.
             */
            public String getBrandpic() {
                return brandpic;
            }

            public void setBrandpic(String brandpic) {
                this.brandpic = brandpic;
            }

            public String getInvoicetopic() {
                return invoicetopic;
            }

            public void setInvoicetopic(String invoicetopic) {
                this.invoicetopic = invoicetopic;
            }

            /**
             * Under JavaBeans naming, isHeader() and setHeader() describe a property called header
             * although the field is isHeader, so tools that map by bean property names see header
             * and bottom.
             */
            public boolean isHeader() {
                return isHeader;
            }

            /**
             * The parameter is named header, so no this qualifier is needed; renaming it to
             * isHeader would assign the parameter to itself and leave the field false.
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

            public void setName(String name) {
                this.name = name;
            }

            public void setBranduser(String branduser) {
                this.branduser = branduser;
            }

            public void setBrandtel(String brandtel) {
                this.brandtel = brandtel;
            }


            /**
             * Swaps the reference only; the previous list is neither cleared nor copied, so anyone
             * still holding it keeps the old rows.
             */
            public void setProList(List<ProListEntity> proList) {
                this.proList = proList;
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

            public String getName() {
                return name;
            }

            public String getBranduser() {
                return branduser;
            }

            public String getBrandtel() {
                return brandtel;
            }

            public List<ProListEntity> getProList() {
                return proList;
            }

            /**
             * One row under an order, combining product fields, a second text group starting at
             * homeName, and the header and bottom fields; every field is set independently, so any
             * subset may be null.
             */
            public static class ProListEntity {

                private boolean isHeader;
                private boolean isBottom;
                /**
                 * null until setData is called; BottomData is a different class from
                 * OrderListEntity, so its order values are held in separate fields and setting
                 * order_sn on one never changes the other.
                 */
                private BottomData data;
                private String topic;

                private String homeName;
                private String bid;
                private String toaddress;
                private String phone;
                private String homePic;
                private String pic;
                private String gid;
                private String productname;
                private String attrname;
                /**
                 * count and price stay as text; count "3" and price "2.00" give 3 × 2.00 = 6.00
                 * only after the caller parses both.
                 */
                private String count;
                private String price;
                private String units;

                public BottomData getData() {
                    return data;
                }

                public void setData(BottomData data) {
                    this.data = data;
                }

                public String getTopic() {
                    return topic;
                }

                /**
                 * Setting topic does not change isHeader or isBottom, and setting a flag does not
                 * fill topic; each has to be set on its own.
                 */
                public void setTopic(String topic) {
                    this.topic = topic;
                }

                public boolean isHeader() {
                    return isHeader;
                }

                public void setHeader(boolean header) {
                    isHeader = header;
                }

                public boolean isBottom() {
                    return isBottom;
                }

                public void setBottom(boolean bottom) {
                    isBottom = bottom;
                }

                public String getHomeName() {
                    return homeName;
                }

                public void setHomeName(String homeName) {
                    this.homeName = homeName;
                }

                public String getBid() {
                    return bid;
                }

                public String getToaddress() {
                    return toaddress;
                }

                public void setToaddress(String toaddress) {
                    this.toaddress = toaddress;
                }

                public void setBid(String bid) {
                    this.bid = bid;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getHomePic() {
                    return homePic;
                }

                public void setHomePic(String homePic) {
                    this.homePic = homePic;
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

                public String getUnits() {
                    return units;
                }

                /**
                 * Static, so it needs no enclosing row; it repeats the order's fields and adds the
                 * int repair fields and pickup fields that OrderListEntity lacks, so in this tree
                 * repair and pickup data are reachable only through a row's data.
                 */
                public static class BottomData {
                    private String Id;
                    private String order_sn;
                    private String pay_state;
                    private String order_state;
                    private String cs_statue;
                    private String freight;
                    private String payamount;
                    private String message;
                    private String servicetime;
                    private String invoicetype;
                    private String order_time;
                    private String user;
                    private String name;
                    private String branduser;
                    private String brandtel;

                    /**
                     * isrepair and repairstate read 0 when unset, so an absent value and an
                     * explicit 0 look alike, whereas repairprice is a String that reads null.
                     */
                    private int isrepair;
                    private String repairprice;
                    private int repairstate;
                    private String pickupcode;//取件码
                    private String pickuppic;//取件码图片

                    private String shopid;
                    private String invoicetopic;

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

                    public int getRepairstate() {
                        return repairstate;
                    }

                    public void setRepairstate(int repairstate) {
                        this.repairstate = repairstate;
                    }

                    /**
                     * Like every String here, pickupcode is returned exactly as stored and reads
                     * null until setPickupcode is called.
                     */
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

                    public String getInvoicetopic() {
                        return invoicetopic;
                    }

                    public void setInvoicetopic(String invoicetopic) {
                        this.invoicetopic = invoicetopic;
                    }

                    public String getShopid() {
                        return shopid;
                    }

                    public void setShopid(String shopid) {
                        this.shopid = shopid;
                    }

                    public String getId() {
                        return Id;
                    }

                    /**
                     * The lower-case parameter id lets the bare assignment reach the capital-I
                     * field; naming the parameter Id would make the line assign it to itself.
                     */
                    public void setId(String id) {
                        Id = id;
                    }

                    public String getOrder_sn() {
                        return order_sn;
                    }

                    public void setOrder_sn(String order_sn) {
                        this.order_sn = order_sn;
                    }

                    public String getPay_state() {
                        return pay_state;
                    }

                    public void setPay_state(String pay_state) {
                        this.pay_state = pay_state;
                    }

                    public String getOrder_state() {
                        return order_state;
                    }

                    public void setOrder_state(String order_state) {
                        this.order_state = order_state;
                    }

                    public String getCs_statue() {
                        return cs_statue;
                    }

                    public void setCs_statue(String cs_statue) {
                        this.cs_statue = cs_statue;
                    }

                    public String getFreight() {
                        return freight;
                    }

                    public void setFreight(String freight) {
                        this.freight = freight;
                    }

                    public String getPayamount() {
                        return payamount;
                    }

                    public void setPayamount(String payamount) {
                        this.payamount = payamount;
                    }

                    public String getMessage() {
                        return message;
                    }

                    public void setMessage(String message) {
                        this.message = message;
                    }

                    public String getServicetime() {
                        return servicetime;
                    }

                    public void setServicetime(String servicetime) {
                        this.servicetime = servicetime;
                    }

                    public String getInvoicetype() {
                        return invoicetype;
                    }

                    public void setInvoicetype(String invoicetype) {
                        this.invoicetype = invoicetype;
                    }

                    /**
                     * order_time is a String, unlike OrderDetailBean's Object pay_time,
                     * delivery_time and auto_time, so it needs no cast but any date comparison
                     * must parse it first.
                     */
                    public String getOrder_time() {
                        return order_time;
                    }

                    public void setOrder_time(String order_time) {
                        this.order_time = order_time;
                    }

                    public String getUser() {
                        return user;
                    }

                    public void setUser(String user) {
                        this.user = user;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getBranduser() {
                        return branduser;
                    }

                    public void setBranduser(String branduser) {
                        this.branduser = branduser;
                    }

                    public String getBrandtel() {
                        return brandtel;
                    }

                    public void setBrandtel(String brandtel) {
                        this.brandtel = brandtel;
                    }
                }


            }
        }
    }
}
