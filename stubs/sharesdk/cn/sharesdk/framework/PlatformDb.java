// Stand-in for ShareSDK/MobSDK (a device/service SDK that can't run here): only the members this app calls.
package cn.sharesdk.framework;

/** What a platform's sign-in stored. Nothing is ever signed in here. */
public class PlatformDb {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
