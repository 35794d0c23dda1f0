/*
 * Tracks visited folders: today's set is kept under todayDateStr, and earlier days' sets sit in a
 * map keyed by formatted date. On a new day, tryProcessObsoleteData archives today's set, starts a
 * fresh one and prunes the map to the seven days before today. It then stores the date in
 * XhsDiskManager.xhsDiskSp so later calls that day skip the work.
 */
package com.elvatix.disk_manager.usage_rate

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.elvatix.disk_manager.XhsDiskManager

import utils.CacheKeyUtils

import java.util.Calendar

@Keep
class VisitedFolderInfo {
    @Expose
    @JvmField
    var visitedFolderSetForPriviousDays = HashMap<String, Set<String>>()

    @Expose
    @JvmField
    var todayDateStr = ""

    @Expose
    @JvmField
    var todayVisitedFolderSet = HashSet<String>()

    fun tryProcessObsoleteData() {
        val lastProcessDateStr =
            XhsDiskManager.xhsDiskSp.getString("key_last_process_date_str", "") ?: ""
        // Processed at most once per day
        if (lastProcessDateStr.isEmpty() || lastProcessDateStr != CacheKeyUtils.todayDateStr) {
            // Archiving happens only when the stored day differs from the current one; an empty
            // date or an empty set is dropped instead of becoming a history entry.
            if (CacheKeyUtils.todayDateStr != todayDateStr) {
                if (!todayDateStr.isNullOrEmpty() && todayVisitedFolderSet.isNotEmpty()) {
                    visitedFolderSetForPriviousDays[todayDateStr] = todayVisitedFolderSet
                }
                todayDateStr = CacheKeyUtils.todayDateStr
                todayVisitedFolderSet = HashSet()
            }
            // Keep only the records of the previous 7 days
            val newVisitedFolderSetForPriviousDays = HashMap<String, Set<String>>()
            val calendar = Calendar.getInstance()
            // Each pass steps back one day. With today the 10th, it looks up the 9th through the
            // 3rd, so today's key and anything older are left out of the new map.
            for (i in 0..6) {
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val dateStr = CacheKeyUtils.dateFormat.format(calendar.time)
                visitedFolderSetForPriviousDays[dateStr]?.apply {
                    newVisitedFolderSetForPriviousDays[dateStr] = this
                }
            }
            visitedFolderSetForPriviousDays = newVisitedFolderSetForPriviousDays
            // commit writes synchronously, so the marker is saved before this method returns.
            XhsDiskManager.xhsDiskSp.edit().putString("key_last_process_date_str", CacheKeyUtils.todayDateStr)
                .commit()
        }
    }
}
