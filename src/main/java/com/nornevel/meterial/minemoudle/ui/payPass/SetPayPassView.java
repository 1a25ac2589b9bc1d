/*
 * Lets the presenter switch the screen between set and change modes.
 */
package com.nornevel.meterial.minemoudle.ui.payPass;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface SetPayPassView extends MvpView {
    void isSetpass(boolean isSet);

}
