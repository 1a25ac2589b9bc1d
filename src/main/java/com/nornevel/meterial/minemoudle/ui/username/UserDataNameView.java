/*
 * Name screen's view type; it adds nothing to MvpView.
 */
package com.nornevel.meterial.minemoudle.ui.username;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface UserDataNameView extends MvpView {
}
