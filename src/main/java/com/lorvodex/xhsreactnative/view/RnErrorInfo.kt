/*
 * Body of a JS error report, with each section wrapped in RnDataType; RnErrorReportService sends
 * it as the POST body.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class RnErrorInfo(
    val app: RnDataType<RnAppValueInfo>,
    val mob: RnDataType<RnMobValueInfo>,
    val dvc: RnDataType<RnDvcValueInfo>,
    val network: RnDataType<RnNetworkValueInfo>,
    val browser: RnDataType<RnBrowserInfo>,
    val user: RnDataType<RnUserInfo>,
    val frontApmTracker: RnDataType<RnFrontApmTrackerInfo>
)
