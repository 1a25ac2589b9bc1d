/*
 * An event carrying one boolean, given at construction and read through isShow; the field has no
 * setter.
 */
package com.nornevel.meterial.publiclibrary.bean.event;

/**
 * 发送未读信息之后发送的通知
 */

public class MessageEvent {
    boolean isShow = false;

    public MessageEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
