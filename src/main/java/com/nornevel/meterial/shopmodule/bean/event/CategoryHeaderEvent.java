/*
 * Carries no data, so only the type of an instance has meaning.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CategoryHeaderEvent {
    public CategoryHeaderEvent(){}
}
