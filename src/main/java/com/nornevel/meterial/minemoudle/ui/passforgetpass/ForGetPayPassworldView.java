/*
 * View contract that gives the presenter the countdown helper and the send-code button, so it can
 * start the countdown after a code is sent.
 */
package com.nornevel.meterial.minemoudle.ui.passforgetpass;

import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.TimerUtil;

public interface ForGetPayPassworldView extends MvpView {
    TimerUtil getDaojiShi();
    TextView getTv_yzm();
}
