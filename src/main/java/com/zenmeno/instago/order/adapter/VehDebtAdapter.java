/*
 * Feeds NameMoneyAdapter the paid vehicle deposit debts, one row per VehDebtListBean, priced by
 * its debt amount.
 */
package com.zenmeno.instago.order.adapter;

import android.content.Context;

import com.zenmeno.instago.net.result.ChargeDeatilData;

import java.util.List;

/**
 * 车辆押金已付欠款：支付来源、时间和金额。
 */
public class VehDebtAdapter extends NameMoneyAdapter<ChargeDeatilData.PayedDebtBean.VehDebtListBean> {

    public VehDebtAdapter(List<ChargeDeatilData.PayedDebtBean.VehDebtListBean> list, Context context) {
        super(list, context);
    }

    @Override
    String name(ChargeDeatilData.PayedDebtBean.VehDebtListBean item) {
        // Source and time are joined by one space, so "X" and "T" give "X T"; a null part shows as
        // the text "null".
        return item.getPaySource() + " " + item.getPayTime();
    }

    @Override
    String amount(ChargeDeatilData.PayedDebtBean.VehDebtListBean item) {
        return item.getDebtAmount();
    }
}
