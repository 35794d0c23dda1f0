/*
 * Finds AIGC metadata on media in an edit timeline and copies it into a compile config as JSON.
 * The timeline method delegates to the main track, and that track's clips are scanned in order.
 * Image clips are read from EXIF, or from XMP under a timeout when a config flag allows it. Video
 * clips parse an "AIGC" file-metadata entry with Gson. Read and parse failures are logged and
 * become null.
 */
package com.lorvodex.library.videoedit.internal

import localconfig.LocalConfigHolder

import aigc.metadata.AigcMetadata
import aigc.metadata.StringTypeToken
import aigc.metadata.StringTypeTokenAlt

import androidx.exifinterface.media.ExifInterface

import com.google.gson.Gson
import com.lorvodex.library.videoedit.XavEditClip
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditTrack
import com.lorvodex.library.videoedit.define.XavCompileConfig
import com.lorvodex.library.videoedit.media.XavAVFileInfo
import com.lorvodex.library.videoedit.utils.XavAVFileInfoUtil
import com.lorvodex.library.videoedit.utils.XavImageAIGCMetadataUtils

import log.Logger2

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object XavAIGCMetadataUtils {
    private const val TAG = "XavAIGCMetadataUtils"

    /**
     * Returns null for a null or invalid timeline; otherwise only the main track is searched.
     */
    fun tryFindFirstAIGCMetadata(timeline: XavEditTimeline?): AigcMetadata? {
        timeline ?: return null
        if (timeline.invalidObject()) return null
        return tryFindFirstAIGCMetadata(timeline.mainTrack)
    }

    fun tryFindFirstAIGCMetadata(track: XavEditTrack?): AigcMetadata? {
        track ?: return null
        if (track.invalidObject()) return null
        // The first clip with metadata wins, so an earlier clip's metadata masks any on later
        // clips; invalid clips are skipped.
        val videoClipsCount = track.clipCount
        for (i in 0 until videoClipsCount) {
            val clip: XavEditClip = track.getClipByIndex(i)
            if (clip.invalidObject()) continue
            if (!isVideoClip(clip)) {
                if (isImageClip(clip)) {
                    val imagePath = clip.filePath
                    val imageMetadata: AigcMetadata? = try {
                        // Both settings are reread for every image clip; the flag defaults to "0"
                        // and the limit to "2000".
                        val configProvider = LocalConfigHolder.config
                        val enableXmp: String =
                            configProvider.getValue("ves_c_andr_enable_xmp", StringTypeToken().type, "0")
                        val limit: String = configProvider.getValue(
                            "lattice_andr_write_image_aigc_limit",
                            StringTypeTokenAlt().type,
                            "2000"
                        )
                        // The configured value may be wrapped in quotes
                        val timeoutMs = limit.trim('"').toLongOrNull() ?: 1000L
                        Logger2.debug(
                            "XavImageAIGCMetadataUtils",
                            "readAIGCMetadataInExif enableXmp: " + enableXmp + ", imagePath: " + imagePath +
                                    ", isDebug: false, timeoutMs: " + timeoutMs
                        )
                        // Only "true" or "1" selects XMP; any other value, including the "0"
                        // default, reads EXIF on this thread with no timeout.
                        if (enableXmp != "true" && enableXmp != "1") {
                            XavImageAIGCMetadataUtils.readAigcMetadataFromExif(ExifInterface(imagePath))
                        } else {
                            // XMP parsing runs on an executor so it can be bounded by the timeout
                            try {
                                // get blocks the caller for up to timeoutMs; a timeout yields null
                                // here without cancelling the submitted task.
                                XavImageAIGCMetadataUtils.executor
                                    .submit(Callable { XavImageAIGCMetadataUtils.readAigcMetadataFromXmp(imagePath) })
                                    .get(timeoutMs, TimeUnit.MILLISECONDS)
                            } catch (e: TimeoutException) {
                                Logger2.errorThrowable(
                                    "XavImageAIGCMetadataUtils",
                                    "Read AIGC metadata timeout after " + timeoutMs + "ms, imagePath: " + imagePath,
                                    e
                                )
                                null
                            } catch (e: Exception) {
                                Logger2.errorThrowable(
                                    "XavImageAIGCMetadataUtils",
                                    "Failed to read AIGC metadata via XMP",
                                    e
                                )
                                null
                            }
                        }
                    } catch (e: Exception) {
                        // Catches exceptions outside the XMP branch, such as config reads or
                        // opening the image for EXIF, so the scan goes on to the next clip.
                        Logger2.errorThrowable(
                            "XavImageAIGCMetadataUtils",
                            "Failed to read AIGC metadata from EXIF, imagePath: " + imagePath,
                            e
                        )
                        null
                    }
                    // A null result moves on to the next clip instead of ending the search.
                    if (imageMetadata != null) return imageMetadata
                }
                continue
            }
            // A missing file info, metadata map or AIGC key skips to the next clip.
            val avFileInfo: XavAVFileInfo? =
                XavAVFileInfoUtil.getAVFileInfoFromFile(clip.filePath, XavAVFileInfo.IoDirection.IN_Unknown)
            val value = avFileInfo?.metadataMap?.get("AIGC") ?: continue
            // Unlike the image path, the first video clip with an AIGC entry ends the search: bad
            // JSON returns null without checking later clips.
            return try {
               Gson().fromJson(value, AigcMetadata::class.java)
            } catch (e: Exception) {
                Logger2.errorThrowable("XavAIGCMetadata", "Failed to parse JSON", e)
                null
            }
        }
        return null
    }

    private fun isImageClip(clip: XavEditClip): Boolean {
        return clip.clipType == 3
    }

    /**
     * Types 0 and 1 take the file-metadata path; this check runs before the image check.
     */
    private fun isVideoClip(clip: XavEditClip): Boolean {
        return clip.clipType == 1 ||
                clip.clipType == 0
    }

    /**
     * Same lookup and Gson parse as the video branch, for a single path; a missing key or bad JSON
     * yields null.
     */
    fun getAIGCMetadataFromVideoFile(path: String): AigcMetadata? {
        val avFileInfo = XavAVFileInfoUtil.getAVFileInfoFromFile(path, XavAVFileInfo.IoDirection.IN_Unknown)
        val value = avFileInfo?.metadataMap?.get("AIGC")
        return if (value == null) null else try {
           Gson().fromJson(value, AigcMetadata::class.java)
        } catch (e: Exception) {
            Logger2.errorThrowable("XavAIGCMetadata", "Failed to parse JSON", e)
            null
        }

    }

    /**
     * A config that already has aigc is returned untouched, so an existing value wins over track
     * metadata.
     */
    fun updateCompileConfigAIGCField(config: XavCompileConfig?, track: XavEditTrack?): XavCompileConfig? {
        var config = config
        if (config?.aigc != null) return config

        var metadata: AigcMetadata? = tryFindFirstAIGCMetadata(track)
        // With no metadata, the input comes back as is, possibly null; a new config is created
        // only when there is metadata to store.
        if (metadata == null) return config

        metadata = AigcMetadata.withFixedProducer(metadata)
        if (config == null) {
            config = XavCompileConfig()
        }
        config.aigc = Gson().toJson(metadata)
        Logger2.info(TAG, "videoedit, update config AIGC field: " + config.aigc)
        return config
    }
}
