/*
 * Callbacks CartPresenter uses to drive the cart screen: full refresh with the flattened lines and
 * their count, adapter refresh, failed product updates, attribute popup and select-all state.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.CartAttrBean;
import com.nornevel.meterial.shopmodule.bean.CartBean;

import java.util.List;

public interface CartView extends MvpView {
  void refreshUI(List<CartBean.CartListEntity> data, int sum);

  void updateProduce(int position, String act);

  void refreshAdapter();

  void showPopAttr(int position, List<CartAttrBean.AttrListEntity> attrList);

  void popDismss();

  void refreshCheckAll(boolean isAllCheck);
}
