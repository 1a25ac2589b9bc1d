/*
 * An event carrying a tag string and an int position in public fields set by the constructor.
 */
package com.nornevel.meterial.publiclibrary.bean.event;

public class MainFragmentCurEvent {

    public String tag;
    public int cur;

    public MainFragmentCurEvent(String tag, int cur) {
        this.tag = tag;
        this.cur = cur;
    }
}
