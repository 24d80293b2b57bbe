/*
 * Adapts a Kotlin function to a LiveData Observer; equals and hashCode delegate to the wrapped
 * function, so two adapters around the same function compare equal.
 */
package com.talritix.carsharing.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数适配为 LiveData 的 Observer
 */
internal class WebViewFragmentSamObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Passes each value on to the wrapped function unchanged.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
