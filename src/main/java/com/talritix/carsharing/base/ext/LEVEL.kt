/*
 * Declares five log levels, V, D, I, W and E, in that order.
 */
package com.talritix.carsharing.base.ext

/**
 * Desction:日志等级
 */
enum class LEVEL {
    V,
    D,
    I,
    W,
    E
}
