/*
 * Wraps one time value t as a nullable BigDecimal with no default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

@Suppress("unused", "ClassName")
data class SyscoreSystemTime(
    val t: BigDecimal?
)
