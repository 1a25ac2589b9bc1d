/*
 * Marker contract for the password screen; the presenter calls only MvpView methods.
 */
package com.nornevel.meterial.minemoudle.ui.password;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface PasswordSetView extends MvpView {
}
