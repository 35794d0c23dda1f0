/*
 * Describes one file or folder for serialized reports: its path, whether it is a folder, its
 * direct child count, a formatted size and a formatted modification time.
 */
package com.elvatix.disk_manager.usage_rate

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.lorvodex.utils.core.FileSizeCalculator

import java.io.File

import sg.CacheKeyUtils

@Keep
class ChildFileBaseInfo(
    @Expose
    val realFilePath: String,
) {

    @Expose
    var isFolder = false
    @Expose
    var childFileCount = -1
    @Expose
    var fileSize = ""
    @Expose
    var lastModifiedTime = ""

    companion object {
        /**
         * Returns null for a missing file; otherwise fills every field from the file in one pass.
         */
        fun create(file: File) : ChildFileBaseInfo? {
            if(!file.exists()) return null

            return ChildFileBaseInfo(file.absolutePath).apply {
                isFolder = file.isDirectory 
                if(file.isDirectory) {
                    // Counts only direct children. A folder that cannot be listed gives 0, and a
                    // plain file keeps -1.
                    childFileCount = file.listFiles()?.size ?: 0
                }
                fileSize = if(file.isDirectory)
                    CacheKeyUtils.formatSize(FileSizeCalculator.calculateSize(file), "")
                else CacheKeyUtils.formatSize(file.length(), "")
                lastModifiedTime = CacheKeyUtils.dateFormat.format(file.lastModified())
            }
        }
    }
}
