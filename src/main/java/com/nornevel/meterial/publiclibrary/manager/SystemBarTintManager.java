/*
 * Adds to an activity's decor view a top-gravity view as tall as the system status bar and pads
 * the content frame down by the same height, so the view sits above the content instead of over
 * it. The view starts hidden; setStatusBarTintEnabled shows or hides it and
 * setStatusBarTintResource sets its background.
 */
package com.nornevel.meterial.publiclibrary.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar with a view of the bar's height at the top of
 * the window, one per window, above the content.
 */
public class SystemBarTintManager {
    private static final String TAG = "status_bar_tint";
    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimen, and the height then falls
        // back to 0, so neither the view nor the padding takes space.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // A manager made again for the same window finds the earlier view by its tag and reuses
        // it, so no second view is added and the content is not padded twice.
        View tintView = decorView.findViewWithTag(TAG);
        if (tintView == null) {
            tintView = new View(activity);
            tintView.setTag(TAG);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.TOP;
            tintView.setLayoutParams(params);
            tintView.setVisibility(View.GONE);
            decorView.addView(tintView);
            // The content starts below the tint view instead of under it.
            decorView.findViewById(android.R.id.content).setPadding(0, height, 0, 0);
        }
        mStatusBarTintView = tintView;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }
}
