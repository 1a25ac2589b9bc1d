/*
 * Wraps one page of logistics notifications as a list of MsgListBean rows, each carrying id, read
 * flag, goods, date, topic, driver, phone, order number and picture as strings. If msgList is
 * never filled it stays null, so callers check it before iterating.
 */
package com.nornevel.meterial.minemoudle.bean;

import java.util.List;

/**
 * One page of logistics notifications (getLogistics); isread is "0" or "1".
 */
public class LogisticsNotifycationBean {

    private List<MsgListBean> msgList;

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    /**
     * One notification row; every value is plain text with no setters, so rows are read-only once
     * built.
     */
    public static class MsgListBean {
        private String id;
        private String isread;
        private String goods;
        private String date;
        private String topic;
        private String driver;
        private String phone;
        private String order_sn;
        private String pic;

        public String getId() {
            return id;
        }

        public String getIsread() {
            return isread;
        }

        public String getGoods() {
            return goods;
        }

        public String getDate() {
            return date;
        }

        public String getTopic() {
            return topic;
        }

        public String getDriver() {
            return driver;
        }

        public String getPhone() {
            return phone;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPic() {
            return pic;
        }
    }
}
