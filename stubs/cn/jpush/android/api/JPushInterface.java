package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Stand-in for the JPush push SDK, which no registry serves at the version the app calls. There is
 * no push server here: the SDK's state (started or stopped) is kept, and
 * setting an alias and tags answers success, as the push server would.
 */
public class JPushInterface {
    private static boolean sStopped;

    /**
     * Only clears the stopped flag; the JPush SDK's init also starts its service and registers
     * with the push server.
     */
    public static void init(Context context) {
        sStopped = false;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }
}
