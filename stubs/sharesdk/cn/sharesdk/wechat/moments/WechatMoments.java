// Stand-in for ShareSDK/MobSDK (a device/service SDK that can't run here): only the members this app calls.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    /** There is no WeChat client here. */
    @Override
    protected Throwable failure() {
        return new WechatClientNotExistException();
    }
}
