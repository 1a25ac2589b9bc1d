/*
 * Builds and shows an AlertDialog at once; both overloads end in the seven-argument show, which
 * finds a screen to attach to, adds the negative button only when a label is given, and shows
 * nothing when no screen can be found.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.nornevel.meterial.publiclibrary.manager.AppManager;

/**
 * Question dialogs: a title, a message and one or two buttons.
 */
public class AlertDialogUtils {

    public static void show(Context context, String title, String msg, String positive,
                            DialogInterface.OnClickListener positiveListener) {
        // A null negative label leaves that button out.
        show(context, title, msg, null, null, positive, positiveListener);
    }

    /**
     * negative may be null for a dialog with the positive button only.
     */
    public static void show(Context context, String title, String msg,
                            String negative, DialogInterface.OnClickListener negativeListener,
                            String positive, DialogInterface.OnClickListener positiveListener) {
        // A dialog needs a screen's window: an application context falls back to the top screen.
        if (!(context instanceof Activity)) {
            // A null context also fails the instanceof test and lands here.
            context = AppManager.getAppManager().currentActivity();
        }
        // When the fallback yields null too, no dialog is shown and neither listener will ever
        // run.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, positiveListener);
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        builder.show();
    }
}
