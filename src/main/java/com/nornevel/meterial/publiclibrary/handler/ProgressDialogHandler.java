/*
 * Shows and hides a loading dialog on the main thread in response to messages, so any thread can
 * drive it by sending message codes to this handler. The dialog is created on the first show
 * message and released on dismiss, so a later show builds a fresh one. When the dialog is
 * cancelable and the user cancels it, the listener is told so the caller can stop its request.
 */
package com.nornevel.meterial.publiclibrary.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nornevel.meterial.publiclibrary.R;
import com.nornevel.meterial.publiclibrary.interfaces.ProgressCancelListener;
import com.nornevel.meterial.publiclibrary.manager.AppManager;

import java.lang.ref.WeakReference;

/**
 * The loading dialog of a request, driven from any thread: message 1 shows it, message 2 closes
 * it. Cancelling it (when cancelable) tells the listener.
 */
public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    /**
     * Held weakly so that a pending request does not keep a closed screen in memory.
     */
    private final WeakReference<Context> mContext;
    private final ProgressCancelListener mProgressCancelListener;
    private final boolean mCancelable;
    private Dialog mDialog;

    public ProgressDialogHandler(WeakReference<Context> context, ProgressCancelListener listener, boolean cancelable) {
        // Bound to the main looper, so handleMessage and all dialog work run on the UI thread
        // whatever thread sends the messages.
        super(Looper.getMainLooper());
        mContext = context;
        mProgressCancelListener = listener;
        mCancelable = cancelable;
    }

    private void showProgressDialog() {
        // An existing dialog is reused; a repeated show message only shows it again if it is
        // hidden.
        if (mDialog == null) {
            // A dialog needs a screen's window: an application context falls back to the top screen.
            Context context = mContext.get();
            if (!(context instanceof Activity)) {
                context = AppManager.getAppManager().currentActivity();
            }
            // Returns without a dialog when the reference was cleared and no screen is open, or
            // when the screen is finishing. mDialog then stays null, so a later show message tries
            // again.
            if (context == null || ((Activity) context).isFinishing()) {
                return;
            }
            mDialog = new Dialog(context, R.style.designdialog);
            mDialog.setContentView(R.layout.progress_dialog_view);
            mDialog.setCancelable(mCancelable);
            // Touches outside never cancel; only the back key can, and only when mCancelable is
            // true.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Runs only when the user cancels. A dismiss message calls dismiss(), which
                    // does not fire the cancel listener.
                    mProgressCancelListener.onCancelProgress();
                }
            });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Dropping the dialog means the next show message builds a new one against the screen
            // current at that time.
            mDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than 1 and 2 are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                showProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
