/*
 * Holds the comment summary of one product: three counts kept as strings, and a page of
 * CommentListBean rows. The counts are not parsed here, so a screen that sums or compares them
 * must convert them first.
 */
package com.nornevel.meterial.minemoudle.bean;

import java.util.List;

/**
 * A product's comment counts and one page of its comments (Product/proComment).
 */
public class ProCommentBean {

    private String praiseCount;
    private String commonlyCount;
    private String badCount;
    private List<CommentListBean> commentList;

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getCommonlyCount() {
        return commonlyCount;
    }

    public String getBadCount() {
        return badCount;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * pl is 好评, 中评 or 差评; commentpic holds picture addresses separated by commas.
     */
    public static class CommentListBean {
        /**
         * Commenter's face and name, then date, text, grade and pictures, all as read-only
         * strings.
         */
        private String userface;
        private String user;
        private String date;
        private String content;
        private String pl;
        private String commentpic;

        public String getUserface() {
            return userface;
        }

        public String getUser() {
            return user;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }

        public String getPl() {
            return pl;
        }

        public String getCommentpic() {
            return commentpic;
        }
    }
}
