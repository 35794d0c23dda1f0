/*
 * Specialises folder usage-rate statistics for image cache folders. init picks the sub-folders to
 * sample and totals their direct children. calculateUsageRate then counts, for each requested day
 * offset, how many of those children were modified recently enough. The superclass constructor
 * calls init, so subFolderSet is assigned there rather than by an initializer. A path containing
 * "small" samples every sub-folder; any other path samples only numbered folders whose last digit
 * is 1 or 5.
 */
package com.elvatix.disk_manager.usage_rate

import androidx.annotation.Keep

import com.lorvodex.utils.core.FileSizeCalculator

import java.io.File
import java.util.LinkedHashSet

import sg.CacheKeyUtils

@Keep
class FrescoFolderUsageRateInfo(normalizedFilePath: String) : SingleFolderUsageRateInfo(normalizedFilePath) {

    lateinit var subFolderSet : MutableSet<String>

    override fun init() {
        subFolderSet = LinkedHashSet()
        realFilePath = CacheKeyUtils.resolvePath(normalizedFilePath)
        if (realFilePath.isEmpty()) {
            return
        }
        File(realFilePath).run {
            if(!exists()) return
            if(!isDirectory) return
            val normalizedSubFolderSet = listFiles()
            if((normalizedSubFolderSet == null || normalizedSubFolderSet.isEmpty())) return

            try {
                for(subFolder in normalizedSubFolderSet) {
                    if(subFolder.isDirectory) {
                        // main cache 只检测 main 文件夹下编号个位为 1 或 5 的文件夹
                        if(!normalizedFilePath.contains("small")) {
                            // A folder name that is not a number throws here. The catch below then
                            // ends the whole scan and skips the counting that follows.
                            val subFolderName = subFolder.name.toInt()
                            val virtual_index = subFolderName % 10
                            // For example, folder 21 gives 1 and is kept, while 13 gives 3 and is
                            // skipped.
                            if(virtual_index == 0x1 || virtual_index == 0x5) {
                                subFolderSet.add(subFolder.absolutePath)
                            }
                        } else {
                            // small cache 会直接检测其文件夹下面的文件列表
                            subFolderSet.add(subFolder.absolutePath)
                        }
                    }
                }
                subFolderSet.forEach {
                    val fileCount = File(it).listFiles()?.size ?: 0
                    // Sums the direct children of all sampled folders; this sum is the denominator
                    // for every rate.
                    childFileCount += fileCount
                }
                childFolderCount = subFolderSet.size

                subFolderSet.forEach {
                    fileSize = FileSizeCalculator.calculateSize(this)
                }
            } catch (e: Throwable) { e.printStackTrace() }
        }
    }

    override fun calculateUsageRate() {
        if(reportDaySet.isEmpty()) return
        if(childFileCount == 0) return
        if(subFolderSet.size == 0) return

        reportDaySet.forEach { dayDiff ->
            var totalFileCount = 0
            subFolderSet.forEach { fileSetFolderPath->
                val normalizedFileList = File(fileSetFolderPath).run {
                    // A sampled folder that has vanished or cannot be listed adds nothing for this
                    // day offset.
                    if(!exists()) return@forEach
                    val normalizedChildFile = listFiles()
                    if(normalizedChildFile == null) return@forEach

                    normalizedChildFile.filter { file->
                        val closeSessionStampReal = file.lastModified() + dayDiff * 86400000L
                        closeSessionStampReal > CacheKeyUtils.now()
                    }

                }
                totalFileCount += normalizedFileList.size
            }

            // For example, 30 recent files out of 120 gives 30 * 10000 / 120 = 2500, meaning 25%.
            // Unlike the superclass, no cap at 10000 is applied here.
            val usageRate = totalFileCount * 10000 / childFileCount
            usageRateMap[dayDiff] = usageRate
        }
    }

}
