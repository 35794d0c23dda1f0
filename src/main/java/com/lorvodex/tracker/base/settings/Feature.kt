/*
 * Mutable settings holder for the tracker. Every switch defaults to true, expiredDataDays defaults
 * to 3, and the monitor and retry sub-configs start as fresh defaults. @Keep stops code shrinking
 * from removing or renaming its members.
 */
package com.lorvodex.tracker.base.settings

import androidx.annotation.Keep

@Keep
class Feature {
    var uploadDbException: Boolean = true
    //新xst打开
    var xstThirdEmit: Boolean = true
    //xyTracker监控
    var trackerMonitor: TrackerMonitorConfig = TrackerMonitorConfig()
    //是否清除过久本地缓存
    var dropOldData: Boolean = true
    var expiredDataDays: Int = 3
    var paramPriorityReversed: Boolean = true
    var xstSwitch: Boolean = true //新xst流程
    //是否开启network拦截元素监控
    var networkMonitor: Boolean = true
    var retryConfig: RetryConfig = RetryConfig()
    var IPOpt: Boolean = true
    var isReorderEnable: Boolean = true
    var enablePrintState: Boolean = true
    var printCurrentStateNow: Boolean = true


}
