/*
 * Holds a boolean isSelect flag and an int position, both public.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CarEditEvent {
    public boolean isSelect;
    public int position;

}
