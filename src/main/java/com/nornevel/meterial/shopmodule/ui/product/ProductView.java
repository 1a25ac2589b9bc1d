/*
 * Screen contract that ProductPresenter calls to show the product, price, stock, cart count and
 * favourite state, and to read and write the count field.
 */
package com.nornevel.meterial.shopmodule.ui.product;

import android.text.Spanned;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.ProductBean;

public interface ProductView extends MvpView {
    void refreshUi(ProductBean productBean);
    void carCount(int count);

    void refreshStock(String groupStock);

    void refreshPrice(Spanned groupPrice);

    void refreshCollection(boolean b);

    String getCount();

    void initData();

    void setCount(String s);
}
