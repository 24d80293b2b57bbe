/*
 * Keeps revenue entries in a field named list, unlike the data field that most wrappers here use.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 收益流水
 */
public class RevenueStreanListBean {
    private List<RevenueStreanBean> list;

    public List<RevenueStreanBean> getList() {
        return list;
    }
}
