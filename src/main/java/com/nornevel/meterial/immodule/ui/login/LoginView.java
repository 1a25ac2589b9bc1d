/*
 * Form state the login presenter reads from the screen: account text, password text and the
 * remember checkbox.
 */
package com.nornevel.meterial.immodule.ui.login;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface LoginView extends MvpView {
  String getUserString();
  String getPasswordString();
  boolean getRemenberCheck();
}
