/*
 * Fills NameMoneyAdapter rows from vehicle deposit deductions, naming each row by its profit type
 * name and pricing it by the deducted amount.
 */
package com.zenmeno.instago.order.adapter;

import android.content.Context;

import com.zenmeno.instago.net.result.ChargeDeatilData;

import java.util.List;

/**
 * 车辆押金扣款明细：扣款项目和金额。
 */
public class VehicleDepositDetailsAdapter extends NameMoneyAdapter<ChargeDeatilData.VehicleDepositBean.VehicleDepositListBean> {

    public VehicleDepositDetailsAdapter(List<ChargeDeatilData.VehicleDepositBean.VehicleDepositListBean> list, Context context) {
        super(list, context);
    }

    @Override
    String name(ChargeDeatilData.VehicleDepositBean.VehicleDepositListBean item) {
        return item.getProfitTypeName();
    }

    @Override
    String amount(ChargeDeatilData.VehicleDepositBean.VehicleDepositListBean item) {
        // A null amount leaves the money cell blank, as handled in NameMoneyAdapter.getView.
        return item.getDeductionAmount();
    }
}
