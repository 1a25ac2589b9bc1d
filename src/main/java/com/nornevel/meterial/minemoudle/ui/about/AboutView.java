/*
 * Marker view for the About screen; it declares nothing beyond MvpView.
 */
package com.nornevel.meterial.minemoudle.ui.about;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface AboutView extends MvpView {
}
