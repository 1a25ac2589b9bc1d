/*
 * Callback for cancelling a progress indicator; BaseSubscriber implements it by unsubscribing.
 */
package com.nornevel.meterial.publiclibrary.interfaces;

public interface ProgressCancelListener {
    void onCancelProgress();
}
