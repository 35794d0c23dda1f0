/*
 * Wraps one InfraJsError in RnDataType; @Keep stops shrinkers removing or renaming it.
 */
package com.lorvodex.xhsreactnative.view

import androidx.annotation.Keep

@Keep
data class RnFrontApmTrackerInfo(val InfraJsError: RnDataType<InfraJsError>)
