/*
 * Summarises one task: the id, type and weight are BigDecimal, alongside a name, link and type
 * name, all nullable and null by default.
 */
package com.lorvodex.net.gen.model

import java.math.BigDecimal

data class JarvisCapaTaskInfoList(
        val taskId: BigDecimal? = null,
        val taskName: String? = null,
        val taskType: BigDecimal? = null,
        val taskLink: String? = null,
        val weight: BigDecimal? = null,
        val taskTypeName: String? = null,
)
