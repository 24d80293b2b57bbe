/*
 * Holds the list of message categories in one data field, which stays null until set or filled by
 * deserialization.
 */
package com.velneria.activity.main.home.message;

import java.util.List;

/**
 * Description:  消息中心大类列表
 */

public class MsgTypeBeanList {

    private List<MsgTypeBean> data;

    public List<MsgTypeBean> getData() {
        return data;
    }

    public void setData(List<MsgTypeBean> data) {
        this.data = data;
    }

}
