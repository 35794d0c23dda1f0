/*
 * Carries the result of one clean: the total bytes removed and every cleaned path, which may
 * repeat. It can join those paths into one comma-separated string.
 */
package com.elvatix.disk_manager.disk_clean

import androidx.annotation.Keep

@Keep
class DiskCleanInfo(
    // 本次总共清理的磁盘大小
    val totalCleanedSize : Long,
    // 每个被清理的文件或者文件夹的路径
    // 注意一个路径可能被多次清理，清理多个文件
    val cleanedFileList : List<String>
) {
    
    fun cleanedFilePath2Str() : String = cleanedFileList.run {
        if(size == 0) "" else {
            val sb = StringBuilder()
            
            for (filePath in this) {
                sb.append(filePath).append(", ")
            }
            // Removes the trailing ", " after the last path.
            if (sb.length >= 2) {
                sb.setLength(sb.length - 2)
            }
            sb.toString()
        }
    }
}
