/*
 * The screen contract the address presenter calls: refresh the whole list, refresh one position
 * after a delete or default change, and read the AddressBean at a position.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.AddressBean;

import java.util.List;

public interface AddressView extends MvpView {

    void refreshUI(List<AddressBean> addressBeen);

    void refreshDeleteForPosition(int position);

    void refreshDefaultForPosition(int position);

    AddressBean getDataForPosition(int position);
}
