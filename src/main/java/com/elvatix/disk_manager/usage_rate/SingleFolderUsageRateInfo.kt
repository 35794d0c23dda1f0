/*
 * Measures how much of one folder's direct contents is still in use. Construction resolves the
 * real path and records child counts and total size. calculateUsageRate later fills usageRateMap
 * for each offset in reportDaySet, with the share of direct children modified within that offset
 * scaled so that 10000 means all of them. Per-path settings decide whether the full child list,
 * recently modified children and the report itself are included.
 */
package com.elvatix.disk_manager.usage_rate

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.lorvodex.utils.core.FileSizeCalculator

import java.io.File
import java.io.FileFilter
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet

import pg.DiskManagerConfig

import sg.CacheKeyUtils

/**
 * 文件夹的使用率
 * 只会获取其一级子文件，不会递归获取
 */
@Keep
open class SingleFolderUsageRateInfo(
    /**
     * 文件夹原始地址
     */
    @Expose
    val normalizedFilePath: String
) {
    /**
     * 指定天数之前的使用率，使用率是相较于该文件夹总文件数量
     * 0 代表今天
     * 该值为 10000 时，代表该文件夹下所有文件都是今天使用的，值趋近可以认为闲置文件越多
     */
    @Expose
    var usageRateMap : HashMap<Int, Int> = HashMap()

    /**
     * 最近几天，会上报文件使用率
     */
    @Expose
    var reportDaySet : HashSet<Int> = HashSet()

    /**
     * 文件夹中全部的文件列表基础信息
     */
    @Expose
    var allChildFileInfoSet : MutableSet<ChildFileBaseInfo> = LinkedHashSet()

    /**
     * 指定时间内，一直到现在已经被访问使用的的文件列表基础信息
     */
    @Expose
    var visitedChildFileInfoSet : MutableSet<ChildFileBaseInfo> = LinkedHashSet()

    /**
     * 文件夹的一级子文件的总数量
     */
    @Expose
    var childFileCount : Int = 0

    /**
     * 文件夹下的文件夹的数量
     */
    @Expose
    var childFolderCount : Int = 0

    /**
     * 文件夹占用的磁盘大小
     */
    @Expose
    var fileSize : Long = 0L

    /**
     * 重定向后，文件夹的实际地址
     */
    @Expose
    var realFilePath : String = ""


    /**
     * 判断该文件存在的原因
     */
    var exitReason = 0

    /**
     * A null lookup leaves this null. Any entry found is cast, so an entry of another type throws.
     */
    val singleFolderUsageRateStatConfig : SingleFolderUsageRateStatConfig? = DiskManagerConfig.statConfigs[normalizedFilePath]?.run {
        this as SingleFolderUsageRateStatConfig
    }

    /**
     * Drawn once per instance: a ratio of 10000 or more always reports, while 100 reports on
     * roughly 1 in 100 instances.
     */
    val needReport : Boolean by lazy {
        (singleFolderUsageRateStatConfig?.reportRatio ?: DiskManagerConfig.config.default_single_folder_report_ratio).run {
            // ratio == 10000 表示都需要上报
            this >= 10000 || Math.random() * 10000 <= this
        }
    }

    /**
     * Because init runs from this constructor block, an override runs before the subclass's own
     * property initializers.
     */
    init {
        init()
    }

    /**
     * Counts and size stay 0 when the path resolves to empty, is missing, or is not a folder.
     */
    internal open fun init() {
        realFilePath = CacheKeyUtils.resolvePath(normalizedFilePath)
        if (realFilePath.isEmpty()) {
            return
        }
        with(File(realFilePath)) {
            if(!exists()) return
            if(!isDirectory) return
            childFileCount = listFiles()?.size ?: 0
            childFolderCount = listFiles(FileFilter { it.isDirectory })?.size ?: 0
            fileSize = FileSizeCalculator.calculateSize(this)

            // The per-child list is built only when enabled and the folder has fewer children than
            // the configured maximum.
            if(singleFolderUsageRateStatConfig?.reportAllChildFileSet == true &&
                childFileCount < DiskManagerConfig.config.max_report_child_file_count) {
                listFiles()?.forEach {
                    ChildFileBaseInfo.create(it)?.run {
                        allChildFileInfoSet.add(this)
                    }
                }
            }
        }

    }

    open fun calculateUsageRate() {
        if(reportDaySet.isEmpty()) return
        if(childFileCount == 0) return
        with(File(realFilePath)) {
            if(!exists()) return
            val normalizedChildFile = listFiles()
            if(normalizedChildFile == null) return

            // 604800000 ms is 7 days, so only children modified within the last week are listed,
            // independent of reportDaySet.
            if(singleFolderUsageRateStatConfig?.reportVisitedChildFileSet == true) {
                normalizedChildFile.filter {
                    val closeSessionStampReal = it.lastModified()
                    closeSessionStampReal + 604800000L > CacheKeyUtils.now()
                }.run {
                    if(size > 0) {
                        forEach {
                            ChildFileBaseInfo.create(it)?.run {
                                visitedChildFileInfoSet.add(this)
                            }
                        }
                    }
                }
            }
            
            val todayStamp = CacheKeyUtils.now()

            reportDaySet.forEach { dayDiff ->
                val normalizedFileList = normalizedChildFile.filter {
                    val closeSessionStampReal = it.lastModified() + dayDiff * 86400000L
                    closeSessionStampReal > todayStamp
                }

                // For example, dayDiff 3 with 40 of 200 children modified in the last 3 days gives
                // 40 * 10000 / 200 = 2000.
                val usageRate = normalizedFileList.size * 10000 / childFileCount
                usageRateMap[dayDiff] = Math.min(usageRate, 10000)
            }
        }
    }

}
