/*
 * Wraps one page of MsgBean items under data and returns that same list from getData.
 */
package com.velneria.activity.main.home.message;

import java.util.List;

/**
 * One page of messages.
 */
public class MsgBeanDataList {

    private List<MsgBean> data;

    public List<MsgBean> getData() {
        return data;
    }
}
