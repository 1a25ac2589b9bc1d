/*
 * Contract the presenter reads from: both typed passwords and the id of the account to reset.
 */
package com.nornevel.meterial.immodule.ui.findpassword;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface FindPasswordView extends MvpView {
    String getPassword();
    String getRePassword();
    String getUid();

}
