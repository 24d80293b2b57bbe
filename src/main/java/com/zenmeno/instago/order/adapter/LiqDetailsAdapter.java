/*
 * Maps each TopListBean to a row by its type text and amt value, exactly as TopEntityAdapter does
 * with the same bean type; only the class tells the two lists apart.
 */
package com.zenmeno.instago.order.adapter;

import android.content.Context;

import com.zenmeno.instago.net.result.ChargeDeatilData;

import java.util.List;

/**
 * 违约金明细：名称和金额。
 */
public class LiqDetailsAdapter extends NameMoneyAdapter<ChargeDeatilData.TopListBean> {

    public LiqDetailsAdapter(List<ChargeDeatilData.TopListBean> list, Context context) {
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
