/*
 * Contract an address-edit screen implements: it exposes the form's id, name, position, phone and
 * description, and accepts an address string and a checked state.
 */
package com.nornevel.meterial.shopmodule.ui.addressedit;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface AddressEditView extends MvpView {

    String getId();

    String getNameString();

    int getPosition();

    String getPhoneString();

    String getDescString();

    void refreshAddress(String addressData);

    void refreshChecked(boolean checked);

}
