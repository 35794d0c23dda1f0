/*
 * Holds the folders recorded as visited, together with the date string they belong to.
 */
package com.elvatix.disk_manager.low_disk

import androidx.annotation.Keep

import mg.TrackedSet

@Keep
class TodayVisitedFolderInfo {
    /**
     * 当天曾经访问过的文件夹
     */
    var todayVisitedFolderSet: TrackedSet<String> = TrackedSet()

    /**
     * 当前的日期
     */
    var todayDateStr = ""
}
