/*
 * Reads metadata stored as JSON under an "AIGC" key and maps that object to AigcMetadata with
 * Gson. The JSON comes either from an image's XMP property, fetched through XavEngine, or from its
 * EXIF UserComment tag. Both readers fetch a string, parse it, take the "AIGC" child, and log and
 * swallow any parse error.
 */
package com.lorvodex.library.videoedit.utils

import androidx.exifinterface.media.ExifInterface
import aigc.metadata.AigcMetadata
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorvodex.library.videoedit.engine.XavEngine
import log.Logger2
import sticker.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object XavImageAIGCMetadataUtils {

    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory(2))

    const val AIGC_NAMESPACE: String = "http://www.tc260.org.cn/ns/AIGC/1.0/"

    /**
     * Runs once, on first access to the object. Each load sits in its own try so that one missing
     * library does not stop the rest. Throwable is caught because UnsatisfiedLinkError is an
     * Error, not an Exception.
     */
    init {
        // 加载失败时忽略
        try {
            System.loadLibrary("c++_shared")
        } catch (e: Throwable) {
        }
        try {
            System.loadLibrary("InsightWrapper")
        } catch (e: Throwable) {
        }
        try {
            System.loadLibrary("zeusEngine")
        } catch (e: Throwable) {
        }
        try {
            System.loadLibrary("ares")
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns null when the property is absent, when the JSON has no "AIGC" object, or when
     * parsing throws. Text that is not a JSON object, or an "AIGC" value that is not an object,
     * also ends in the catch.
     */
    @JvmStatic
    fun readAigcMetadataFromXmp(imagePath: String): AigcMetadata? {
        val xmpProperty = nativeReadXmpProperty(imagePath, AIGC_NAMESPACE, "AIGC")
        if (xmpProperty != null) {
            Logger2.debug("XavImageAIGCMetadataUtils", "readAIGCMetadataInExif xmpProperty: $xmpProperty")

            try {
                val gson = Gson()
                val jsonObject = gson.fromJson(xmpProperty, JsonObject::class.java)
                jsonObject.getAsJsonObject("AIGC")?.let {
                    return gson.fromJson(it, AigcMetadata::class.java)
                }
            } catch (e: Exception) {
                Logger2.errorThrowable("XavAIGCMetadata", "Failed to parse JSON with AIGC key", e)
            }
        }
        return null
    }

    @JvmStatic
    fun readAigcMetadataFromExif(exifInterface: ExifInterface): AigcMetadata? {
        val userComment = exifInterface.getAttribute(ExifInterface.TAG_USER_COMMENT)
        // A null or empty comment skips parsing and returns null.
        if (!userComment.isNullOrEmpty()) {
            try {
                val gson = Gson()
                val jsonObject = gson.fromJson(userComment, JsonObject::class.java)
                // 从根节点下读取名为 "AIGC" 的子节点
                jsonObject.getAsJsonObject("AIGC")?.let {
                    return gson.fromJson(it, AigcMetadata::class.java)
                }
            } catch (e: Exception) {
                Logger2.errorThrowable("XavAIGCMetadata", "Failed to parse JSON with AIGC key", e)
            }
        }
        return null
    }

    @JvmStatic
    private external fun nativeWriteXmpProperty(
        imagePath: String,
        namespaceUri: String,
        propertyName: String,
        propertyValue: String,
    ): Int

    @JvmStatic
    private fun nativeReadXmpProperty(
        imagePath: String,
        namespaceUri: String,
        propertyName: String,
    ): String? = XavEngine.readXmpProperty(imagePath, namespaceUri, propertyName)
}
