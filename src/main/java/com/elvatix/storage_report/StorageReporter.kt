/*
 * Nests a report configuration that clamps each numeric setting into a fixed range when it is
 * built and prints itself as pretty JSON.
 */
package com.elvatix.storage_report

import androidx.annotation.Keep

import com.google.gson.reflect.TypeToken

import app.threads2.GsonHolder

class StorageReporter {

    @Keep
    class StorageReportConfig(
        minFolderSizeForReportInM: Int,
        minFileSizeForReportInM: Int,
        startTimeInSec: Int,
        maxNum: Int,
        reportRatio: Int,
        reportAllFileRatio: Int,
        minTotalSizeForReport: Int,
        vipUserIdSet: Set<String>
    ) {

        val minFolderSizeForReportInM = minFolderSizeForReportInM.coerceAtLeast(1)

        val minFileSizeForReportInM = minFileSizeForReportInM.coerceAtLeast(1)

        /**
         * Clamped to the range 15 to 60, so 5 becomes 15, 90 becomes 60 and 30 stays 30.
         */
        val startTimeSec: Int = startTimeInSec.coerceAtMost(60).coerceAtLeast(15)

        val maxNum: Int = maxNum.coerceAtLeast(5)

        val reportRatio: Int = reportRatio.coerceAtLeast(0)

        val reportAllFileRatio: Int = reportAllFileRatio.coerceAtLeast(0)

        /**
         * Floors the total-size threshold at 2000, so 500 becomes 2000 while 3000 is kept.
         */
        val minTotalSizeForReport: Int = minTotalSizeForReport.coerceAtLeast(2000)

        var vipUserIdSet: Set<String> = vipUserIdSet

        /**
         * Starts empty on every instance and can only be filled by assignment after construction.
         */
        var blackFilePathSet: Set<String> = emptySet()

        override fun toString(): String {
            // Serializes through the shared pretty Gson, with an explicit type token for this
            // class.
            return GsonHolder.getPrettyGson().toJson(this, object : TypeToken<StorageReportConfig>() {}.type)
        }
    }

}
