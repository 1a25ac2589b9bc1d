/*
 * Callbacks MainPresenter uses to update the tab indicators and return the fragment to home.
 */
package com.nornevel.meterial.ui.main.main;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface MainView extends MvpView{
    void showToast();

    void resetSpec();

    void currentHomeSelected();

    void currentCarSelected();

    void currentMineSelected();

    void selectHome();
}
