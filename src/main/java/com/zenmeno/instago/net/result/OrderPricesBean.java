package com.zenmeno.instago.net.result;

/**
 * 订单的分时价格项, 与费用明细中的价格项相同
 */
public class OrderPricesBean extends ChargeDeatilData.OrderPricesBean {
}
