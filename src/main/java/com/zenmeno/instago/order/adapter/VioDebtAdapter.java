/*
 * Feeds NameMoneyAdapter the paid violation deposit debts, one row per VioDebtListBean, priced by
 * its debt amount.
 */
package com.zenmeno.instago.order.adapter;

import android.content.Context;

import com.zenmeno.instago.net.result.ChargeDeatilData;

import java.util.List;

/**
 * 违章押金已付欠款：支付来源、时间和金额。
 */
public class VioDebtAdapter extends NameMoneyAdapter<ChargeDeatilData.PayedDebtBean.VioDebtListBean> {

    public VioDebtAdapter(List<ChargeDeatilData.PayedDebtBean.VioDebtListBean> list, Context context) {
        super(list, context);
    }

    @Override
    String name(ChargeDeatilData.PayedDebtBean.VioDebtListBean item) {
        // Source and time are joined by one space, so "X" and "T" give "X T"; a null part shows as
        // the text "null".
        return item.getPaySource() + " " + item.getPayTime();
    }

    @Override
    String amount(ChargeDeatilData.PayedDebtBean.VioDebtListBean item) {
        return item.getDebtAmount();
    }
}
