/*
 * Fills NameMoneyAdapter rows from violation deposit deductions, naming each row by its profit
 * type name and pricing it by the deducted amount.
 */
package com.zenmeno.instago.order.adapter;

import android.content.Context;

import com.zenmeno.instago.net.result.ChargeDeatilData;

import java.util.List;

/**
 * 违章押金扣款明细：扣款项目和金额。
 */
public class IllegalDepositsAdapter extends NameMoneyAdapter<ChargeDeatilData.ViolationDepositBean.ViolationDepositListBean> {

    public IllegalDepositsAdapter(List<ChargeDeatilData.ViolationDepositBean.ViolationDepositListBean> list, Context context) {
        super(list, context);
    }

    @Override
    String name(ChargeDeatilData.ViolationDepositBean.ViolationDepositListBean item) {
        return item.getProfitTypeName();
    }

    @Override
    String amount(ChargeDeatilData.ViolationDepositBean.ViolationDepositListBean item) {
        // A null amount leaves the money cell blank, as handled in NameMoneyAdapter.getView.
        return item.getDeductionAmount();
    }
}
