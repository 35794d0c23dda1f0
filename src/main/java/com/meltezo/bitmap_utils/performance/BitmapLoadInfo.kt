/*
 * Collects everything known about one image load: event timeline, per-stage durations, bitmap
 * attributes and Fresco memory cache state, and renders it as a readable report. Callers on
 * different threads fill the fields as the load progresses, which is why they are @Volatile and
 * the timeline is a concurrent deque. addTimeNode records each event, and its finish call closes
 * the load by computing totalTime and the encoded size. setTime sorts producer durations into
 * stage fields, setBitmapInfo fills image attributes, and toString formats it all.
 */
package com.meltezo.bitmap_utils.performance

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImageInfo
import com.meltezo.bitmap_utils.FasterFresco
import com.meltezo.bitmap_utils.model.RequiredParams
import com.meltezo.bitmap_utils.utils.FrescoCacheUtils
import com.meltezo.bitmap_utils.utils.size
import com.meltezo.bitmap_utils.utils.toReadableStr
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * 一次图片加载的信息：各阶段的时间节点和耗时、Bitmap信息以及Fresco内存缓存信息。
 *
 * @param originUriStr 原始Uri
 * @param realUriStr 实际请求的Uri
 * */
class BitmapLoadInfo(
    val startTimePoint: Long,
    val controllerId: String,
    val originUriStr: String,
    val realUriStr: String,
    val requiredParams: RequiredParams
) {

    @Volatile
    var requestId: String? = null

    @Volatile
    var encodedCacheKey: CacheKey? = null

    @Volatile
    var bitmapCacheKey: CacheKey? = null

    /**
     * -1 means not yet known; setEncodedImageSize only queries the cache while this is not
     * positive.
     */
    @Volatile
    var encodedImageSize: Int = -1

    @Volatile
    var bitmapSize: Int = -1

    @Volatile
    var bitmapWith: Int = -1

    @Volatile
    var bitmapHeight: Int = -1

    @Volatile
    var rotationAngle: Int = -1

    @Volatile
    var bitmapConfig: String = "Unknown"

    @Volatile
    var exifOrientation: Int = -1

    @Volatile
    var imgSrc: String = "Unknown"

    @Volatile
    var extraInfoMapList: List<String> = ArrayList()

    /**
     * Events kept in arrival order, so threads can append while toString iterates.
     */
    val timeNodeList: ConcurrentLinkedDeque<TimeNode> = ConcurrentLinkedDeque()

    /**
     * Starts at startTimePoint, so the first node's gap equals its offset from the start.
     */
    @Volatile
    var lastEventTimePoint = startTimePoint

    @Volatile
    var lastEventName = ""

    /**
     * Baseline for totalTime; it must be set before the finishing addTimeNode call.
     */
    @Volatile
    var loadImageStartTimePoint: Long = 0

    /** 图片请求完成时间，大于0时用于计算threadSwitchTime2
     * */
    @Volatile
    var onRequestFinishTimePoint: Long = 0

    /** 图片加载总耗时*/
    @Volatile
    var totalTime: Long = -1//-1表示还没获取到数据

    /** 图片请求加载耗时*/
    @Volatile
    var networkTime: Long = -1

    /** 磁盘IO耗时
     * */
    @Volatile
    var diskIOTime: Long = -1

    /** 解码耗时*/
    @Volatile
    var decodeTime: Long = -1

    /** Exif本地缩略图耗时
     * */
    @Volatile
    var exifThumbnailTime: Long = -1

    /** 排队时间*/
    @Volatile
    var queuedTime: Long = -1

    /** 线程切换时间1
     * BackgroundThreadHandoffProducer的耗时。
     * */
    @Volatile
    var threadSwitchTime1: Long = -1

    /** 线程切换时间2
     * 从图片请求完成到加载结束的时间节点。
     * */
    var threadSwitchTime2: Long = -1

    @Volatile
    var callStack: String = ""

    /** 图片请求开始时的相关方法调用记录
     * */
    @Volatile
    var onRequestStartCallList: List<String> = mutableListOf()

    @Volatile
    var hasFinish: Boolean = false

    @Volatile
    var age: Int = 0

    /**
     * The key is copied to a local because a mutable property cannot be smart-cast to non-null;
     * the size check means later calls skip the cache lookup once a size is stored.
     */
    fun setEncodedImageSize() {
        val key = encodedCacheKey
        if (key != null && encodedImageSize <= 0) {
            encodedImageSize = FrescoCacheUtils.getEncodedCacheSize(key)
        }
    }

    /**
     * Each node stores whole milliseconds since startTimePoint and since the previous event; e.g.
     * start 1000, previous event 1200, now 1250 gives offsets 250 and 50.
     */
    fun addTimeNode(eventName: String, finish: Boolean = false) {
        val nowTs = System.currentTimeMillis()
        timeNodeList.add(
            TimeNode(
                eventName,
                (nowTs - startTimePoint).toInt(),
                (nowTs - lastEventTimePoint).toInt()
            )
        )
        lastEventTimePoint = nowTs
        lastEventName = eventName

        if (finish) {
            // Queue wait is excluded: load start 2000, now 2600 and queuedTime 100 give 500.
            totalTime = nowTs - loadImageStartTimePoint - queuedTime
            // Left at -1 when no request finish time was recorded.
            if (onRequestFinishTimePoint > 0) {
                threadSwitchTime2 = nowTs - onRequestFinishTimePoint
            }
            hasFinish = true
            setEncodedImageSize()
        }

    }

    /**
     * True only when the latest event is a terminal callback, onFinalImageSet or onFailure; an
     * empty timeline gives false.
     */
    fun hasCompleteStack() = timeNodeList.isNotEmpty() && when (timeNodeList.last.eventName) {
        "onFinalImageSet" -> true
        "onFailure" -> true
        else -> false
    }

    /**
     * Fills values from ImageInfo first (-1 when it is null), then overwrites them with the real
     * decoded bitmap from the cache when a bitmap key is set. Images that are not
     * CloseableStaticBitmap keep the ImageInfo values and the default config and rotation.
     */
    fun setBitmapInfo(imageInfo: ImageInfo?) {
        bitmapSize = imageInfo?.size() ?: -1
        bitmapWith = imageInfo?.width ?: -1
        bitmapHeight = imageInfo?.height ?: -1

        bitmapCacheKey.takeIf { it != null }?.let {
            // 从Bitmap内存缓存中读取实际的Bitmap信息
            val bitmapRef = FrescoCacheUtils.bitmapMemoryCache.get(it)
            // use closes the cache reference after reading, so this method holds no reference to
            // the entry.
            bitmapRef?.use { bmpRef ->
                val bitmap = bmpRef.get()
                if (bitmap is CloseableStaticBitmap) {
                    bitmapConfig = bitmap.underlyingBitmap.config.toString()
                    bitmapSize = bitmap.sizeInBytes
                    bitmapWith = bitmap.underlyingBitmap.width
                    bitmapHeight = bitmap.underlyingBitmap.height
                    exifOrientation = bitmap.exifOrientation
                    rotationAngle = bitmap.rotationAngle
                }
            }
        }
    }

    /**
     * A null start time records nothing, and names that match no branch are ignored. Branch order
     * matters: NetworkFetchProducer is tested before the endsWith("FetchProducer") case, so
     * network fetches land in networkTime while other fetch producers count as disk IO. A repeated
     * producer overwrites its earlier value.
     */
    fun setTime(startTime: Long?, producerName: String) {
        startTime ?: return
        val timeSpan = System.currentTimeMillis() - startTime
        when {
            producerName.startsWith("NetworkFetchProducer") -> networkTime = timeSpan
            producerName.endsWith("FetchProducer") -> diskIOTime = timeSpan
            producerName.startsWith("DiskCacheProducer") -> diskIOTime = timeSpan
            producerName.startsWith("ThrottlingProducer") -> queuedTime = timeSpan
            producerName.startsWith("DecodeProducer") -> decodeTime = timeSpan
            producerName.startsWith("BackgroundThreadHandoffProducer") -> threadSwitchTime1 = timeSpan
            producerName.startsWith("LocalExifThumbnailProducer") -> exifThumbnailTime = timeSpan
        }
    }

    /**
     * Sections are image, cache, request, timing and extra info; cache figures are read live at
     * call time, not stored with the load.
     */
    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("\n\n------------------------------------------ 图片加载信息，controllerId = ")
            .append(controllerId).append(", ").append("requestId = ").append(requestId)
            .append(" ------------------------------------------")
        sb.append("\n图片信息: \n\t")
        sb.append("bitmapSize = ${bitmapSize.toReadableStr()}")
        sb.append("\n\t")
        sb.append("encodedImageSize = ${encodedImageSize.toReadableStr()}")
        sb.append("\n\t")
        sb.append("图片来源: $imgSrc")
        sb.append("\n\t")
        sb.append("bitmapWith = $bitmapWith")
        sb.append("\n\t")
        sb.append("bitmapHeight = $bitmapHeight")
        sb.append("\n\t")
        sb.append("bitmapConfig = $bitmapConfig")
        sb.append("\n\t")
        sb.append("rotationAngle = $rotationAngle")
        sb.append("\n\t")
        sb.append("exifOrientation = $exifOrientation")
        sb.append("\n\t")
        sb.append("origin_uri = $originUriStr")
        sb.append("\n\t")
        sb.append("real_uri = $realUriStr")

        //bitmapMemoryCache信息
        sb.append("\n\n缓存信息: \n\t")
        // apply lets the cache members be read unqualified; each bracket lists total size, entry
        // count, eviction queue size and eviction queue count.
        FrescoCacheUtils.apply {
            sb.append(
                "bitmap缓存信息：[ ${bitmapMemoryCache.sizeInBytes.toReadableStr()}, ${bitmapMemoryCache.count}, " +
                        "${bitmapMemoryCache.evictionQueueSizeInBytes.toReadableStr()}, ${bitmapMemoryCache.evictionQueueCount} ]"
            )
            sb.append("\n\t")
            sb.append("bitmap缓存配置: ${bitmapMemoryCacheParams}")

            sb.append("\n\t")
            sb.append(
                "encoded缓存信息：[ ${encodedMemoryCache.sizeInBytes.toReadableStr()}, ${encodedMemoryCache.count}, " +
                        "${encodedMemoryCache.evictionQueueSizeInBytes.toReadableStr()}, ${encodedMemoryCache.evictionQueueCount} ]"
            )


            sb.append("\n\t")
            sb.append("encoded缓存配置:  ${encodedMemoryCacheParams}")
        }



        sb.append("\n\n请求信息: \n\t")
        sb.append("requiredWidth = ${requiredParams.requiredWidth}")
        sb.append("\n\t")
        sb.append("requiredHeight = ${requiredParams.requiredHeight}")
        sb.append("\n\t")
        sb.append("scaleType = ${requiredParams.scaleType}")
        sb.append("\n\t")
        sb.append("bitmapConfig = ${requiredParams.bitmapConfig}")

        sb.append("\n\n主要耗时信息: \n\t")
        sb.append("totalTime = ${totalTime}")
        sb.append("\n\t")

        sb.append("networkTime = ${networkTime}")
        sb.append("\n\t")
        sb.append("diskIOTime = ${diskIOTime}")
        sb.append("\n\t")
        sb.append("decodeTime = ${decodeTime}")
        sb.append("\n\t")
        sb.append("exifThumbnailTime = ${exifThumbnailTime}")
        sb.append("\n\t")
        sb.append("queuedTime = ${queuedTime}")
        sb.append("\n\t")
        sb.append("threadSwitchTime1 = ${threadSwitchTime1}")
        sb.append("\n\t")
        sb.append("threadSwitchTime2 = ${threadSwitchTime2}")

        sb.append("\n\n\n其它信息: \n")
        // Lines recorded at request start come first, then the extra info lines, each
        // tab-indented.
        onRequestStartCallList.forEach {
            sb.append("\t").append(it).append("\n")
        }

        extraInfoMapList.forEach {
            sb.append("\t").append(it).append("\n")
        }
        sb.append("\n")

        // The timeline and call stack are printed only at DETAIL level or above, since they are
        // the longest parts.
        if (FasterFresco.infoLevel >= FasterFresco.InfoLevel.DETAIL) {
            sb.append("图片加载流程和耗时分布如下：\n")
            timeNodeList.forEach {
                sb.append(it.toString()).append("\n")
            }
            sb.append("\n")

            // The header is skipped when no stack was captured.
            if (!callStack.isNullOrEmpty()) {
                sb.append("调用栈：\n")
                sb.append(callStack).append("\n\n")
            }


        }

        // Two trailing newlines keep consecutive reports apart in the log.
        return sb.append("\n\n").toString()
    }
}
