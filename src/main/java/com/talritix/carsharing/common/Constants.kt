/*
 * Shared string keys: a partner code, LiveDataBus channel names, and message types received from
 * H5 pages.
 */
package com.talritix.carsharing.common

object Constants {
    /** 合作方编号 */
    const val PARTNER = "2000001"

    /** LiveDataBus：H5发来的消息 */
    const val FROM_WEBVIEW = "FROM_WEBVIEW"

    /** LiveDataBus：登录成功（用户信息JSON）或退出登录（空字符串） */
    const val LOGIN_SUCCESS = "LOGIN_SUCCESS"

    /** LiveDataBus：账号动作，如"logoff" */
    const val ACTION = "ACTION"

    // H5消息类型
    const val SHOW_TAB_BAR = "SHOW_TAB_BAR"
    /**
     * Each message type equals its own name; as const vals they are inlined where used, so a
     * changed value needs those users recompiled.
     */
    const val GO_LOGIN = "GO_LOGIN"
    const val GO_PAGE = "GO_PAGE"
    const val GET_LOCATION = "GET_LOCATION"
    const val VOICE_CAR = "VOICE_CAR"
    const val OPEN_MAP = "OPEN_MAP"
    const val CALL_PHONE = "CALL_PHONE"
    const val DO_PAY = "DO_PAY"
    const val CUTWEB_SAVE_IMAGE = "CUTWEB_SAVE_IMAGE"
}
