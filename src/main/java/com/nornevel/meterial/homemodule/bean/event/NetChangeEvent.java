/*
 * Holds one boolean, which NetChangeReceiver sets true before posting the event.
 */
package com.nornevel.meterial.homemodule.bean.event;

/**
 * 手机网络变化事件
 */
public class NetChangeEvent {
    public boolean isEnable;
}
