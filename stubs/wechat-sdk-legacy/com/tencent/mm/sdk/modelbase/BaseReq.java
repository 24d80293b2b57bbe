// Stand-in for WeChat SDK, legacy com.tencent.mm.sdk (a device/service SDK that can't run here): only the members this app calls.
package com.tencent.mm.sdk.modelbase;

/** A request that the app hands to WeChat. */
public abstract class BaseReq {
}
