/*
 * Holds usage-rate statistics settings: size and child-file thresholds, report ratios and day
 * lists, a folder name length limit, and blacklisted, direct-child and depth-limited folder
 * collections, with per-folder settings in a set. toUsageRateStatConfigForNative passes a subset
 * of these to a UsageRateStatConfigForNative object.
 */
package com.elvatix.disk_manager.usage_rate

import androidx.annotation.Keep

import com.google.gson.annotations.Expose

@Keep
class UsageRateStatConfig {
    var min_folder_size_in_m = 0

    @Expose
    var record_write_action = false

    var min_child_file_num = 0

    @Expose
    var report_ratio = 0;

    @Expose
    var today_diff = 0

    @Expose
    var max_report_child_file_count = 100

    @Expose
    var max_folder_name_length = 25

    @Expose
    var black_folder_set: MutableSet<String> = LinkedHashSet()

    @Expose
    var direct_child_file_folder_set: MutableSet<String> = LinkedHashSet()

    @Expose
    var limited_depth_folder_map: MutableMap<String, Int> = LinkedHashMap()

    @Expose
    var usage_rate_stat_config_set: MutableSet<SingleFolderUsageRateStatConfig> = LinkedHashSet()

    /**
     * Each new instance starts from whatever defaultReportDayList holds when it is constructed,
     * because the companion value is a mutable var.
     */
    @Expose
    var reportDayList = defaultReportDayList

    @Expose
    var default_single_folder_report_ratio = 1000

    /**
     * Carries over only the name-length limit, the write-recording flag and the three folder
     * collections; thresholds, ratios, day lists and per-folder settings are not passed.
     */
    fun toUsageRateStatConfigForNative(): UsageRateStatConfigForNative {
        val config = UsageRateStatConfigForNative()
        config.max_folder_name_length = max_folder_name_length
        config.record_write_action = record_write_action
        config.black_folder_set = black_folder_set
        config.direct_child_file_folder_set = direct_child_file_folder_set
        config.limited_depth_folder_map = limited_depth_folder_map
        return config
    }

    companion object {
        var defaultReportDayList: Set<Int> = setOf(1, 3, 7)
    }
}
