/*
 * Empty class whose type is the only information an instance carries.
 */
package com.nornevel.meterial.homemodule.bean.event;

public class HomePositionHeaderEvent {
}
