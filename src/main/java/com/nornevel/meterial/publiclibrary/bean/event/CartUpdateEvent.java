package com.nornevel.meterial.publiclibrary.bean.event;

/**
 * 更新购物车
 */

public class CartUpdateEvent {
}
