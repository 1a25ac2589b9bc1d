package com.hyphenate.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Stand-in for the chat SDK's EasyUtils (com.hyphenate.util): what the system reports of the app's
 * front task.
 */
public class EasyUtils {

    /** The class name of the activity on top of the app's front task, or null if none is known. */
    public static String getTopActivityName(Context context) {
        ActivityManager.RunningTaskInfo task = frontTask(context);
        return task == null || task.topActivity == null ? null : task.topActivity.getClassName();
    }

    /** True when the app's front task holds one activity only. */
    public static boolean isSingleActivity(Context context) {
        ActivityManager.RunningTaskInfo task = frontTask(context);
        return task != null && task.numActivities == 1;
    }

    private static ActivityManager.RunningTaskInfo frontTask(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0);
    }
}
