/*
 * View contract for the web page presenter, adding nothing to MvpView.
 */
package com.nornevel.meterial.minemoudle.ui.webview;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface WebviewView extends MvpView {
}
