/*
 * Keeps one process-wide FrescoLoadParams read from a JSON file, and writes that file with
 * defaults when it is missing or parses to null. Loading runs in the object's init block, so it
 * happens on the first access to the object. The two getters turn the stored limits into
 * byte-based MemoryCacheParams through transferCacheParams, because the file keeps sizes in
 * megabytes.
 */
package com.meltezo.bitmap_utils.performance.cache

import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.utils.FilePathManager
import com.lorvodex.utils.core.FileIOUtils
import app.json2.GsonHolder
import java.io.File

object FrescoLoadParamsManager {
    lateinit var frescoCacheParams: FrescoLoadParams

    @JvmStatic
    fun getBitmapCacheParams(): MemoryCacheParams {
        if (!isInitialized()) {
            throw RuntimeException("frescoCacheParams没有初始化")
        }
        // Returns a new copy scaled to bytes and leaves the stored megabyte values unchanged.
        return transferCacheParams(frescoCacheParams.bitmapCacheParams)
    }

    @JvmStatic
    fun getEncodedImageCacheParams(): MemoryCacheParams {
        if (!isInitialized()) {
            throw RuntimeException("frescoCacheParams没有初始化")
        }
        return transferCacheParams(frescoCacheParams.encodedImageCacheParams)
    }

    fun createFrescoCacheParamsFile() {
        // The size fields are in megabytes and the entry fields are counts; transferCacheParams
        // later multiplies the sizes by M.
        val bitmapCacheParams = MemoryCacheParams(
            150, // 最大缓存可用内存，最大150M(excluding in-use images）
            150, // 最大缓存的图片数量
            150,  // 最大换出去队列中可用内存，最大150M
            150, //  换出去队列最大可存放的图片数量
            10 // 缓存中单张图片最大大小
        )
        val encodedImageCacheParams = MemoryCacheParams(
            150, // 最大缓存可用内存，最大150M(excluding in-use images）
            150, // 最大缓存的图片数量
            150,  // 最大换出去队列中可用内存，最大150M
            150, //  换出去队列最大可存放的图片数量
            10 // 缓存中单张图片最大大小
        )
        // The field is assigned before serializing, so callers get the defaults even if the file
        // write fails; useOriginConfig is true here, while the other flags keep their constructor
        // defaults.
        frescoCacheParams = FrescoLoadParams(bitmapCacheParams, encodedImageCacheParams, true)
        val fileStr: String = (GsonHolder.prettyGson.value as Gson).toJson(frescoCacheParams, object : TypeToken<FrescoLoadParams>() {}.type)
        val cacheParameterFilePath = FilePathManager.cacheParameterFilePath
        // 路径为空白时传入null
        val result: Boolean = FileIOUtils.writeFileFromString(
            if (cacheParameterFilePath.all { Character.isWhitespace(it) }) null else File(cacheParameterFilePath),
            fileStr
        )
        BitmapLog.d("DemoApp.createFrescoCacheParamsFile(), FileIOUtils.writeFileFromString() result = $result, cacheParameterFilePath = " + FilePathManager.cacheParameterFilePath)
    }

    fun isInitialized(): Boolean {
        return ::frescoCacheParams.isInitialized
    }

    /**
     * Multiplies the three size fields by M and copies the two entry counts unchanged, e.g. 150
     * becomes 157286400 bytes; a stored size of 2048 or more goes past the Int range in the
     * product.
     */
    fun transferCacheParams(originCacheParams: MemoryCacheParams): MemoryCacheParams {
        return MemoryCacheParams(
            originCacheParams.maxCacheSize * M, // 最大缓存可用内存，最大150M(excluding in-use images）
            originCacheParams.maxCacheEntries,  // 最大缓存的图片数量
            originCacheParams.maxEvictionQueueSize * M, // 最大换出去队列中可用内存，最大150M
            originCacheParams.maxEvictionQueueEntries, //  换出去队列最大可存放的图片数量
            originCacheParams.maxCacheEntrySize * M // 缓存中单张图片最大大小
        )
    }

    const val M = 1048576

    init {
        loadFrescoCacheParams()
    }

    fun loadFrescoCacheParams(): FrescoLoadParams {
        var isLoadSuccess = true
        // An empty path also gives a File that does not exist, so it takes this branch too.
        if (!File(FilePathManager.cacheParameterFilePath).exists()) {
            BitmapLog.d("${FilePathManager.cacheParameterFilePath} not exist")
            createFrescoCacheParamsFile()
            // Skips reading back the file it just wrote, since createFrescoCacheParamsFile already
            // set the field; the parameter logging below is skipped as well.
            isLoadSuccess = false
        }
        if (isLoadSuccess) {
            val cacheParameterFilePath = FilePathManager.cacheParameterFilePath
            // 路径为空白时传入null
            val fileStr = FileIOUtils.readFile2String(
                if (cacheParameterFilePath.all { Character.isWhitespace(it) }) null else File(cacheParameterFilePath)
            )
            // Gson returns null for empty input, and the else branch handles that by writing the
            // defaults again.
            val loadedParams: FrescoLoadParams? = (GsonHolder.prettyGson.value as Gson).fromJson(fileStr, object : TypeToken<FrescoLoadParams>() {}.type)
            if (loadedParams != null) {
                frescoCacheParams = loadedParams
            } else {
                createFrescoCacheParamsFile()
            }
            BitmapLog.d("DemoApp.loadFrescoCacheParams(), frescoCacheParams = " + (GsonHolder.compactGson.value as Gson).toJson(frescoCacheParams, object : TypeToken<FrescoLoadParams>() {}.type))
            BitmapLog.d("DemoApp.loadFrescoCacheParams(), useOriginConfig = " + frescoCacheParams.useOriginConfig)
            BitmapLog.d("DemoApp.loadFrescoCacheParams(), useOriginRequestMethod = " + frescoCacheParams.useOriginRequestMethod)
            BitmapLog.d("DemoApp.loadFrescoCacheParams(), logLevel = " + frescoCacheParams.logLevel)
        }
        // On a normal return one of the branches above has assigned the field.
        return frescoCacheParams
    }
}
