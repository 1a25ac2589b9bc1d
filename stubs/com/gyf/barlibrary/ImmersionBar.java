package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for the ImmersionBar library (com.gyf.barlibrary), which no registry serves: colours the
 * status bar of an activity and darkens its icons, with the calls the app makes.
 */
public class ImmersionBar {
    private final Activity mActivity;
    private boolean mDarkFont;
    private int mColor;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param alpha how far the colour is darkened where dark icons are not possible (unused here)
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        mDarkFont = darkFont;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public void init() {
        // Below Lollipop this stub leaves the status bar untouched, while ImmersionBar also tints
        // it on KitKat through a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            window.setStatusBarColor(mColor);
            if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    public void destroy() {
    }
}
