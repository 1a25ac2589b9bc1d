/*
 * Operations ForgetPresenter uses to read the phone and code inputs and update the code button,
 * countdown and clear icon.
 */
package com.nornevel.meterial.immodule.ui.forget;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface ForgetView extends MvpView{

	String getPhoneString();

	void setTvCodeEnable(boolean enable);

	void showNormalCode();

	void showCountDown(int time);

	String getCodeString();

    void setVisiableClear(boolean visiabled);

    void clearPhone();
}
