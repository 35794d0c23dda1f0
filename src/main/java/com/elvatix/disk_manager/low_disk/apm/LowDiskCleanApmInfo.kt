/*
 * Collects the measurements of one deep clean for reporting. Every field starts at -1 until it is
 * set.
 */
package com.elvatix.disk_manager.low_disk.apm

import androidx.annotation.Keep

@Keep
class LowDiskCleanApmInfo {
    /**
     * 本次深度清理删除的文件大小
     */
    var totalCleanedSize = -1L

    /**
     * 深度清理耗时
     */
    var deepCleanDuration = -1

    /**
     * 上次清理和再次触发清理的时间间隔
     */
    var cleanInterval = -1

    /**
     * cache 清理前，设备剩余磁盘
     */
    var deviceLeftDiskSizeBeforeClean = -1L

    /**
     * cache 清理后，设备剩余磁盘
     */
    var deviceLeftDiskSizeAfterClean = -1L

    /**
     * fresco 深度清理的大小
     */
    var frescoCleanedSize = -1L


    /**
     * disk cache 深度清理的大小
     */
    var rescacheCleanedSize = -1L

    /**
     * Sets every field except totalCleanedSize back to -1, so a reused instance does not keep
     * durations, disk sizes or cleaned sizes from the previous clean.
     */
    fun reset() {
        deepCleanDuration = -1
        cleanInterval = -1
        deviceLeftDiskSizeBeforeClean = -1
        deviceLeftDiskSizeAfterClean = -1
        frescoCleanedSize = -1
        rescacheCleanedSize = -1
    }
}
