// Stand-in for JPush/JCore push SDK (a device/service SDK that can't run here): only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int status, String alias, Set<String> tags);
}
