/*
 * Lets the presenter start the code-request countdown on screen.
 */
package com.nornevel.meterial.minemoudle.ui.userphone;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface UserDataPhoneView extends MvpView {
    void setTvRequest();
}
