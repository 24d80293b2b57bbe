// Stand-in for ShareSDK/MobSDK (a device/service SDK that can't run here): only the members this app calls.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";
}
