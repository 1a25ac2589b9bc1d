/*
 * Contract between RegisterPresenter and its screen: the presenter pulls form values through the
 * getters and pushes countdown state to the code button.
 */
package com.nornevel.meterial.immodule.ui.register;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface RegisterView extends MvpView {
    void showCountDown(int codeTime);
    void setTvCodeEnable(boolean b);
    void showNormalCode();
    String getUser_2();
    String getPassword();
    String getRePassword();
    String getCode();
    String getPhone();
     String getIdentity();
}
