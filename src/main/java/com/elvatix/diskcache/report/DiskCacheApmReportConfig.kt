/*
 * Holds a report ratio and a minimum cleaned size in megabytes.
 */
package com.elvatix.diskcache.report

import androidx.annotation.Keep

@Keep
data class DiskCacheApmReportConfig(
    var reportRatio: Int,
    var minCleanedSizeInMBForApmReport: Long
)
