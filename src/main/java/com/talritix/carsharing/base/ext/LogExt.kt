/*
 * Error-level logging helpers, both defaulting to one tag and routed through log, which maps each
 * level to its android.util.Log call.
 */
package com.talritix.carsharing.base.ext

import android.util.Log

private const val DEFAULT_TAG = "carsharing"

fun loge(msg: String, tag: String = DEFAULT_TAG) = log(LEVEL.E, tag, msg)

/**
 * Needed because this extension and loge(msg, tag) share one JVM signature.
 */
@JvmName("logeString")
fun String.loge(tag: String = DEFAULT_TAG) = log(LEVEL.E, tag, this)

private fun log(level: LEVEL, tag: String, msg: String) {
    when (level) {
        LEVEL.V -> Log.v(tag, msg)
        LEVEL.D -> Log.d(tag, msg)
        LEVEL.I -> Log.i(tag, msg)
        LEVEL.W -> Log.w(tag, msg)
        LEVEL.E -> Log.e(tag, msg)
    }
}
