package com.elvatix.disk_manager.low_disk

import androidx.annotation.Keep

import java.util.LinkedHashSet

@Keep
class LowDiskConfig {
    /**
     * 与今天相差的天数
     */
    var today_diff = 0

    /**
     * 上报比例 value＝[0-10000]，如果是 10000 表示每次都会上报；如果为 100 表示 1/100 的设备会上报；如果为 0 表示完全不上报
     */
    var report_ratio = 10000

    /**
     * 监控多少天内可用磁盘
     * 举例，会监控磁盘从今天到 7 天之前
     */
    var maxMonitorDays = 7

    /**
     * 检测剩余磁盘阈值，小于该值，会执行深度清理
     */
    var low_disk_threshhold_in_m = 1000

    /**
     * 接管 fresco 带下超过 fresco_main_cache_threshhold_in_m，才走深度清理逻辑
     */
    var fresco_main_cache_threshhold_in_m = 100

    /**
     * 接管 fresco small ，如果 memory cache 占用带下超过 fresco_small_cache_threshhold_in_m 就走老逻辑
     */
    var fresco_small_cache_threshhold_in_m = 5

    /**
     * 总的 disk cache 大小阈值，如果超过这个值，则做清理，删除文件
     */
    var rescache_threshhold_in_m = 80

    /**
     * 两次深度清理触发的最短时间间隔
     * 举例，如果之前清理过，距离上次清理的时间小于 min_clean_interval_in_hour，则不会触发深度清理，直接返回
     */
    var min_clean_interval_in_hour = 24


    /**
     * 需要检查的文件夹路径，低内存的时候会依次遍历这些文件夹，删除文件
     */
    var low_disk_clean_folderpath_set: Set<String> = LinkedHashSet()

    /**
     * Valid only with a non-empty folder set, a threshold of at least 500 MB, and positive day and
     * hour limits. report_ratio is only checked against 0.
     */
    fun isValid(): Boolean {
        return report_ratio >= 0 &&
                maxMonitorDays > 0 &&
                low_disk_clean_folderpath_set.size > 0 &&
                low_disk_threshhold_in_m >= 500 && min_clean_interval_in_hour > 0
    }
}
