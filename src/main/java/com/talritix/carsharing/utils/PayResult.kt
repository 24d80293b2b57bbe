/*
 * Copies the resultStatus, result and memo entries of a payment result map into read-only
 * properties; other keys are ignored.
 */
package com.talritix.carsharing.utils

/**
 * 支付宝支付结果，resultStatus为"9000"表示支付成功
 */
class PayResult(rawResult: Map<out String?, String?>?) {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        // A null map, or a missing key, leaves the matching property null.
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
