/*
 * Immutable payment details: amount, order number, price type and countdown.
 */
package com.talritix.carsharing.ui.viewmodel.bean

data class PayData(
        val money: String,
        val orderNo: String,
        val payPriceType: String,
        val countDownTime: Long)
