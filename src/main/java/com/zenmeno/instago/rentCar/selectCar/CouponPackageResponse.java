/*
 * Serializable response wrapper for a coupon package query: retcode, errcode and message carry the
 * outcome of the call, and data carries the list of CouponPackageBean items. Every field is
 * reached through a plain getter and setter.
 */
package com.zenmeno.instago.rentCar.selectCar;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：券包响应数据
 */
public class CouponPackageResponse implements Serializable {
    private int retcode;
    private int errcode;
    private String message;
    /**
     * Null until setData is called; the list is stored and returned by reference, so changes made
     * through getData show up in this response.
     */
    private List<CouponPackageBean> data;

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<CouponPackageBean> data) {
        this.data = data;
    }

    public List<CouponPackageBean> getData() {
        return data;
    }
}
