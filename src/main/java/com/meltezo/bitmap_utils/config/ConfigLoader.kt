/*
 * Loads a LoadConfig from the JSON file at FilePathManager.configFilePath with Gson and keeps it
 * in the public loadConfig field, which later calls return without reading the disk.
 */
package com.meltezo.bitmap_utils.config

import com.google.gson.reflect.TypeToken
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.utils.FilePathManager
import com.lorvodex.utils.core.FileIOUtils
import java.io.File
import app.json2.GsonHolder

object ConfigLoader {

    var loadConfig: LoadConfig? = null

    fun loadConfig(): LoadConfig? {
        BitmapLog.d("1, ConfigLoader.loadConfig(), configFilePath = ${FilePathManager.configFilePath}")
        // Only a non-null result is cached: a missing file, or JSON that parses to null, leaves
        // the field null, so the next call reads the file again.
        if (loadConfig != null) {
            BitmapLog.d("2, ConfigLoader.loadConfig(), loadConfig已加载")
            return loadConfig
        }
        if (File(FilePathManager.configFilePath).exists().not()) {
            return null
        }
        val configStr = FileIOUtils.readFile2String(FilePathManager.configFilePath.takeIf { it.isNullOrBlank().not() }?.let { File(it) })
        loadConfig = GsonHolder.prettyGson.value.fromJson(configStr, object : TypeToken<LoadConfig?>() {}.type)
        BitmapLog.d("3, ConfigLoader.loadFrescoCacheParams(), loadConfig = ${GsonHolder.compactGson.value.toJson(loadConfig, object : TypeToken<LoadConfig?>() {}.type)}")
        return loadConfig
    }
}
