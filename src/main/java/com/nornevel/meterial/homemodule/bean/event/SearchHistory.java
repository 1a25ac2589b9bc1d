/*
 * Pairs a public int, oncOrdecect, with a public text string. The getters and setters only mirror
 * the fields, which callers can also set directly.
 */
package com.nornevel.meterial.homemodule.bean.event;

/**
 * 搜索历史记录
 */
public class SearchHistory {
    public int oncOrdecect=0;
    public String text="";

    public int getOncOrdecect() {
        return oncOrdecect;
    }

    public void setOncOrdecect(int oncOrdecect) {
        this.oncOrdecect = oncOrdecect;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
