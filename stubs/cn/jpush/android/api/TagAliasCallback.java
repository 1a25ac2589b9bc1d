package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush push SDK, which no registry serves at the version the app calls: the
 * answer to setting an alias and tags (0 is success).
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
