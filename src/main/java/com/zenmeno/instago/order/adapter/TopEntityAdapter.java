/*
 * Builds fee item rows: each TopListBean is named by its type and priced by its amt, using the yen
 * formatting and null handling of NameMoneyAdapter.
 */
package com.zenmeno.instago.order.adapter;

import android.content.Context;

import com.zenmeno.instago.net.result.ChargeDeatilData;

import java.util.List;

/**
 * 费用项目：名称和金额。
 */
public class TopEntityAdapter extends NameMoneyAdapter<ChargeDeatilData.TopListBean> {

    public TopEntityAdapter(List<ChargeDeatilData.TopListBean> list, Context context) {
        super(list, context);
    }

    @Override
    String name(ChargeDeatilData.TopListBean item) {
        return item.getType();
    }

    @Override
    String amount(ChargeDeatilData.TopListBean item) {
        return item.getAmt();
    }
}
