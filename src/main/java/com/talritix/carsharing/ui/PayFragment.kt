/*
 * Shows an order's amount with a payment countdown and pays it through Alipay. initData reads the
 * order from the fragment arguments and starts the countdown. timeCount renders each tick, and
 * timeOver sets orderTimeout, which then blocks the pay button. A click asks PayViewModel to
 * prepay, and the payState result goes to NewPayUtils.aliPay together with mHandler. The handler's
 * callback reads the outcome, broadcasts a PaySuccessMessage on success and closes the activity.
 */
package com.talritix.carsharing.ui

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import com.talritix.carsharing.R
import com.talritix.carsharing.base.BaseFragment
import com.talritix.carsharing.databinding.FragmentPayBinding
import com.talritix.carsharing.ui.viewmodel.PayViewModel
import com.talritix.carsharing.utils.CoroutineCountdown
import com.talritix.carsharing.utils.LiveDataBus
import com.zenmeno.instago.utils.NewPayUtils
import com.talritix.carsharing.utils.PayResult
import com.talritix.carsharing.utils.StatusBarUtils
import com.talritix.carsharing.utils.setStatusBar
import com.talritix.carsharing.utils.toast
import java.text.MessageFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayFragment : BaseFragment<FragmentPayBinding>(R.layout.fragment_pay) {
    companion object {
        const val MONEY = "money"
        const val ORDER_NO = "orderNo"
        const val PAY_PRICE_TYPE = "payPriceType"
        const val COUNT_DOWN_TIME = "CountDownTime"
    }

    private val vm: PayViewModel by viewModel()
    private var money = ""
    private var orderNo = ""
    private var payPriceType = ""
    private var countDownTime = -1L
    /**
     * Set by timeOver; once it is true, the pay button only shows a toast.
     */
    private var orderTimeout = false
    private val countdown = CoroutineCountdown()

    override fun initView() {
        requireActivity().setStatusBar(true, true, b.root)
        b.vBar.setPadding(0, StatusBarUtils.getHeight(mContext), 0, 0)
        b.btnLeft.setOnClickListener {
            requireActivity().finish()
        }
        b.llAlipay.setOnClickListener {
            if (orderTimeout) {
                toast("订单已经取消")
                return@setOnClickListener
            }
            showLoading()
            // The loading indicator is hidden in the payState observer, whichever result arrives.
            vm.prePay(orderNo, money, "ALPAY2001")
        }
    }

    override fun initData() {

        arguments?.let {
            money = "${it.getString(MONEY)}"
            orderNo = "${it.getString(ORDER_NO)}"
            payPriceType = "${it.getString(PAY_PRICE_TYPE)}"
            // This value is in milliseconds; getLong gives 0 when the key is absent.
            countDownTime = it.getLong(COUNT_DOWN_TIME)
            b.tvMoneyCount.text = "￥$money"

            // The countdown is given whole seconds, so 90500 ms becomes 90. Nothing starts when
            // the fragment has no arguments.
            countdown.start(
                (countDownTime / 1000).toInt(),
                CoroutineScope(Dispatchers.Main),
                timeCount, timeOver, {}
            )
        }


        vm.payState.observe(this) {
            it?.run {
                isSuccess()?.let { m -> NewPayUtils.aliPay(requireActivity() as Activity, m, mHandler) }
                isError()?.let { m -> toast(m) }
                hiddenLoading()
            }
        }
    }

    /**
     * The value is a count of seconds despite its name. 3725 gives minutes 62 and hours 1, shown
     * as 1时2分5秒; 125 gives 2分5秒; 45 gives 45秒. Exactly 3600 gives minutes 60, which is not over
     * 60, so it shows 60分0秒.
     */
    private val timeCount = { millis: Int ->
        val minutes = millis / 60
        val hours = minutes / 60
        if (minutes > 0) {
            if (minutes > 60) {
                b.tvTime.text =
                    MessageFormat.format("{0}时{1}分{2}秒", hours, minutes % 60, millis % 60)
            } else {
                b.tvTime.text = MessageFormat.format("{0}分{1}秒", minutes, millis % 60)
            }
        } else {
            b.tvTime.text = MessageFormat.format("{0}秒", millis % 60)
        }
        Unit
    }

    private val timeOver = {
        b.tvTime.text = "订单已经取消"
        orderTimeout = true
    }

    private val mHandler =
        Handler(Handler.Callback {
            // Only what == 1 is handled, and the callback returns false in every case.
            when (it.what) {
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(it.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // Only status "9000" takes the success path; any other value, including null,
                    // shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        val message = PaySuccessMessage(orderNo, money, payPriceType)
                        // Subscribers to "pay_success" receive the order number, amount and price
                        // type before the activity finishes.
                        LiveDataBus.getInstance().with("pay_success")
                            .postValue(message)
                        requireActivity().finish()
                        toast("支付成功")
                    } else {
                        toast("支付失败")
                    }
                    return@Callback false
                }
                else -> {
                    return@Callback false
                }
            }
        })

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks, which write to the binding, once the view is destroyed.
        countdown.stop()
    }

    /**
     * orderRealCost carries the money argument text that this screen displays.
     */
    data class PaySuccessMessage(
        val orderNo: String,
        val orderRealCost: String,
        val payPriceType: String
    )
}
