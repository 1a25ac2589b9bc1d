/*
 * Adapter provider typed on CartBean that wraps each item view it receives in a CartViewHolder;
 * context and resId go straight to UniversalProvider.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.shopmodule.bean.CartBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class CartProvider extends UniversalProvider<CartBean> {
  public CartProvider(Context context, int resId) {
    super(context, resId);
  }

  @Override
  public UniversalViewHolder realNewInstance(View view) {
    return new CartViewHolder(view);
  }
}
