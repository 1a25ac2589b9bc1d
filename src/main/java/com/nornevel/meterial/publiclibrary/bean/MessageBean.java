/*
 * Holds one page of the user's messages as parsed from a response. The outer bean wraps DataBean,
 * which carries an unread count and the list of message entries. The classes have only getters, so
 * their fields are filled by reflection during parsing and stay null or 0 when the response omits
 * them.
 */
package com.nornevel.meterial.publiclibrary.bean;

import java.util.List;

/**
 * A page of the user's messages.
 */
public class MessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /** The user's unread messages of every kind (User/getMsgState). */
        private int count;
        /**
         * Null when the response has no list, so callers must check it before iterating.
         */
        private List<MsgListBean> msgList;

        public int getCount() {
            return count;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public static class MsgListBean {
            private String id;
            /**
             * Kept as the text the server sent; nothing here parses it into a date.
             */
            private String date;
            private String content;
            /** "0" while unread */
            private String isread;

            public String getId() {
                return id;
            }

            public String getDate() {
                return date;
            }

            public String getContent() {
                return content;
            }

            public String getIsread() {
                return isread;
            }
        }
    }
}
