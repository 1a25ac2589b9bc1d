/*
 * View contract for the splash screen that adds nothing to MvpView.
 */
package com.nornevel.meterial.ui.main.splash;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface SplashView extends MvpView {
}
