package com.nornevel.meterial.minemoudle.ui.notifycationset;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

/**
 * Marker view type with no methods beyond MvpView.
 */
public interface NotifycationSetView extends MvpView {
}
