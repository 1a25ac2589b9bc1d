/*
 * Holds one process-wide stack of Activities: addActivity pushes, currentActivity reads the top,
 * finishActivity removes and finishes, and AppExit empties the stack from the top down. The stack
 * holds strong references, so an Activity stays reachable until it is removed.
 */
package com.nornevel.meterial.publiclibrary.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open screens.
 */
public class AppManager {
    private static final AppManager sInstance = new AppManager();
    private final Stack<Activity> mActivities = new Stack<>();

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked, so adding the same screen twice leaves two entries.
        mActivities.add(activity);
    }

    /**
     * @return the screen opened last, null when none is open
     */
    public Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    /**
     * Takes the screen off the stack and finishes it.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove removes only the first matching entry.
            mActivities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open screen.
     */
    public void AppExit(Context context) {
        // Each pass removes one entry, so the loop ends, and screens finish from the most recent
        // to the oldest.
        while (!mActivities.isEmpty()) {
            finishActivity(mActivities.lastElement());
        }
    }
}
