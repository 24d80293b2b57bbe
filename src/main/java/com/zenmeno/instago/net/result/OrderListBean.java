/*
 * Order list reply that pairs a string error code with the list of owner orders.
 */
package com.zenmeno.instago.net.result;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean {
    private String errcode;
    private List<OrderForOwnerBean> data;

    public String getErrcode() {
        return errcode;
    }

    public List<OrderForOwnerBean> getData() {
        return data;
    }
}
