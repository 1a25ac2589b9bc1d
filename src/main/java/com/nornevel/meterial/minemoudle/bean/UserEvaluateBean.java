/*
 * Holds one comment the user wrote, together with the product it was about: picture, name, price
 * and attributes, plus the comment's date, text, grade and pictures. All values are read-only
 * strings, and nothing here parses them.
 */
package com.nornevel.meterial.minemoudle.bean;

/**
 * One of the user's own comments (commentList); commentpic holds picture addresses separated by commas.
 */
public class UserEvaluateBean {

    private String pic;
    private String content;
    private String date;
    private String productname;
    private String price;
    private String attr;
    private String pl;
    private String commentpic;

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getProductname() {
        return productname;
    }

    public String getPrice() {
        return price;
    }

    public String getAttr() {
        return attr;
    }

    public String getPl() {
        return pl;
    }

    public String getCommentpic() {
        return commentpic;
    }
}
