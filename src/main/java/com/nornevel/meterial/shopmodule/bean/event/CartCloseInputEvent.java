/*
 * Has no fields or methods, so an instance carries meaning only by its type.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class CartCloseInputEvent {
}
