/*
 * App section of an error report: version, artifact name and version, and platform.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class RnAppValueInfo(
    val appVersion: String,
    val artifactName: String,
    val artifactVersion: String,
    val platform: RnDataType<String>
)
