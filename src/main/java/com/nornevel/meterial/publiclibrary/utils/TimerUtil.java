/*
 * The end time and isRuning are static, so the countdown survives the screen that started it,
 * while each instance ties it to one activity and one button. setShowButton must come before
 * runTime or checkIsRun, since tick stops at once without a button. tick redraws the remaining
 * seconds and posts itself to the main thread every second until the end time passes or the
 * activity is finishing.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The 60-second wait before a verification code may be asked for again. The wait outlives the
 * screen: a screen opened while it runs picks it up with checkIsRun.
 */
public class TimerUtil {

    private static final long WAIT = 60 * 1000;
    public static boolean isRuning;
    private static long sEndTime;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private TextView mButton;
    private CharSequence mButtonText;

    public TimerUtil(Activity activity) {
        mActivity = activity;
    }

    public void setShowButton(TextView button) {
        if (mButton != button) {
            mButton = button;
            // The label is saved only when the button changes, so a second call with the same
            // button during a countdown does not save a text such as "42s" as the one to restore.
            mButtonText = button.getText();
        }
    }

    /**
     * Starts the wait, the button counting down the seconds and locked until it ends.
     */
    public void runTime() {
        sEndTime = System.currentTimeMillis() + WAIT;
        isRuning = true;
        tick();
    }

    /**
     * Goes on with a wait that a former screen started.
     */
    public void checkIsRun() {
        // Also clears isRuning when a wait ended while no screen was ticking it.
        isRuning = System.currentTimeMillis() < sEndTime;
        if (isRuning) {
            tick();
        }
    }

    private void tick() {
        // A finishing screen stops its own ticks; isRuning and sEndTime stay as they are for the
        // next screen's checkIsRun.
        if (mActivity.isFinishing() || mButton == null) {
            return;
        }
        long left = sEndTime - System.currentTimeMillis();
        if (left <= 0) {
            isRuning = false;
            mButton.setText(mButtonText);
            mButton.setEnabled(true);
            mButton.setSelected(true);
            return;
        }
        // Rounds up: 59001 ms left shows 60s and 1 ms shows 1s, so 0s never appears.
        mButton.setText((left + 999) / 1000 + "s");
        mButton.setEnabled(false);
        mButton.setSelected(false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        }, 1000);
    }
}
