/*
 * Wraps the Fresco image pipeline in static helpers that load bitmaps asynchronously, decode local
 * files synchronously, prefetch into the disk, encoded or bitmap caches, and inspect or trim the
 * two disk caches. Most asynchronous overloads turn their arguments into a RequiredParams and end
 * in loadImageAsync(params, needRetry, callback). That method runs tryReplaceUri to check the
 * bitmap memory cache or to point realUri at a locally cached file, then builds the request with
 * getRequest, which reads realUri. A memory hit goes to the callback as a copy. Otherwise
 * BitmapSubscriber or CloseableBitmapSubscriber observes the decoded-image data source on the UI
 * thread executor, saves the result through LocalImageCache, and retries once when the delivered
 * bitmap turns out to be recycled. The synchronous path decodes with DecodeUtils, rescales with
 * ScaleBitmapUtils and falls back to decodeFileNormal on any throwable.
 */
package com.meltezo.bitmap_utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.cache.common.CacheEventListener
import com.facebook.cache.disk.DiskStorageCache
import com.facebook.cache.disk.FileCache
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imageformat.ImageFormat
import com.facebook.imageformat.ImageFormatChecker
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.meltezo.bitmap_utils.callbck.PrefetchToDiskCallback
import com.meltezo.bitmap_utils.decoder.CustomDecoder
import com.meltezo.bitmap_utils.decoder.DecodeUtils
import com.meltezo.bitmap_utils.decoder.XhsImageDecodeOptions
import com.meltezo.bitmap_utils.listener_wrapper.ImageResultInfo
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.model.CloseableBitmap
import com.meltezo.bitmap_utils.model.ImageExtensionInfo
import com.meltezo.bitmap_utils.model.ImageSize
import com.meltezo.bitmap_utils.model.RequiredParams
import com.meltezo.bitmap_utils.model.ScaleType
import com.meltezo.bitmap_utils.performance.RequestInfo
import com.meltezo.bitmap_utils.prefetch.DiskPrefetchManager
import com.meltezo.bitmap_utils.prefetch.UnknownImageFormatException
import com.meltezo.bitmap_utils.processor.MultiPostprocessor
import com.meltezo.bitmap_utils.utils.ImageTypeUtils
import com.meltezo.bitmap_utils.utils.ScaleBitmapUtils
import com.meltezo.bitmap_utils.utils.printStack
import com.meltezo.bitmap_utils.utils.toUri
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.FileSizeCalculator
import com.lorvodex.xhs.xyreif.fresco.decoder.utils.XYBitmapFactoryExtensionV2
import app.hash.HashUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Holds no fields of its own; the shared state it touches lives in Fresco's pipeline singletons,
 * LocalImageCache and DiskPrefetchManager.
 */
object XhsBitmapUtils {

    /**
     * Callback for the FrescoCallback overloads. onSuccess always receives a mutable copy that the
     * caller owns, and onFailure carries no cause.
     */
    interface FrescoCallback {
        fun onFailure()
        fun onSuccess(bitmap: Bitmap)
    }

    interface ControllerCallback {
        fun onSuccess(imageResultInfo: ImageResultInfo)
        fun onFailure(url: String, throwable: Throwable?)
    }

    /**
     * Width and height of 0 make getRequest fall back to a plain ImageRequest.fromUri, so the
     * image loads at its decoded size and CENTER_CROP does not shape the request.
     */
    @JvmStatic
    fun loadImageAsync(
        imageUrl: String,
        callback: (Bitmap?) -> Unit,
        callerContext: Any? = null
    ) {
        loadImageAsync(Uri.parse(imageUrl), 0, 0, ScaleType.CENTER_CROP, false, callback, callerContext)
    }

    /**
     * Same as the lambda variant, but the result is reported through FrescoCallback, which also
     * hears about failures.
     */
    @JvmStatic
    fun loadImageAsync(
        imageUrl: String,
        callback: FrescoCallback,
        callerContext: Any? = null
    ) {
        loadImageAsync(Uri.parse(imageUrl), 0, 0, ScaleType.CENTER_CROP, false, callback, callerContext)
    }

    /**
     * Uri form of the full-size load; it skips Uri.parse and otherwise behaves like the String
     * overload.
     */
    @JvmStatic
    fun loadImageAsync(
        originUri: Uri,
        callback: (Bitmap?) -> Unit,
        callerContext: Any? = null
    ) {
        loadImageAsync(originUri, 0, 0, ScaleType.CENTER_CROP, false, callback, callerContext)
    }

    @JvmStatic
    fun loadImageAsync(
        originUri: Uri,
        callback: FrescoCallback,
        callerContext: Any? = null
    ) {
        loadImageAsync(originUri, 0, 0, ScaleType.CENTER_CROP, false, callback, callerContext)
    }

    /**
     * Fire-and-forget: no listener is attached, so completion is never reported. The request is
     * built the same way getDiskCacheFilePathByUrl builds its lookup key.
     */
    fun prefetchToDiskCache(url: String, callerContext: Any? = null) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), callerContext)
    }

    /**
     * Registers the url with DiskPrefetchManager, then starts the prefetch. The listener reports
     * the outcome and removes the url on cancellation, on failure, and on success when a cached
     * file is found.
     */
    fun prefetchToDiskCacheWithCallback(url: String, callerContext: Any?, callback: PrefetchToDiskCallback) {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setRequestListener(object : BaseRequestListener() {
                override fun onProducerFinishWithSuccess(
                    requestId: String,
                    producerName: String,
                    extraMap: MutableMap<String, String>?
                ) {
                    super.onProducerFinishWithSuccess(requestId, producerName, extraMap)
                    // When the disk write step's extras carry an UNKNOWN format, this reports a
                    // failure. The url is not removed here; removal happens only in the terminal
                    // callbacks below.
                    if (producerName == "DiskCacheWriteProducer") {
                        if (extraMap != null) {
                            val imageFormat = extraMap["xhs_image_format"]
                            if (imageFormat == ImageFormat.UNKNOWN.name) {
                                callback.onRequestFailure(
                                    url, UnknownImageFormatException("imageformat unknown")
                                )
                            }
                        }
                    }
                }

                // The url is removed after notifying, so the callback still runs while the url is
                // registered.
                override fun onRequestCancellation(requestId: String) {
                    callback.onRequestCancellation(url)
                    DiskPrefetchManager.removeUrl(url)
                }

                override fun onRequestFailure(
                    request: ImageRequest,
                    requestId: String,
                    throwable: Throwable,
                    isPrefetch: Boolean
                ) {
                    callback.onRequestFailure(url, throwable)
                    DiskPrefetchManager.removeUrl(url)
                }

                @Throws(FileNotFoundException::class)
                override fun onRequestSuccess(
                    request: ImageRequest,
                    requestId: String,
                    isPrefetch: Boolean
                ) {
                    // On success the file is looked up in the main disk cache and then in the
                    // small one. If neither has it, the path is empty, the callback is not called
                    // and the url stays registered.
                    val filePath = getDiskCacheFilePathByUrl(url)
                    if (filePath.isNotEmpty()) {
                        // getImageFormat returns UNKNOWN if the file has disappeared, and the
                        // checker's own errors also map to UNKNOWN.
                        callback.onRequestSuccess(url, filePath, getImageFormat(filePath))
                        DiskPrefetchManager.removeUrl(url)
                    }
                }
            }).build()
        // Registering before the fetch starts means a result reported right away still finds an
        // entry to remove.
        DiskPrefetchManager.addUrl(url, callback)
        Fresco.getImagePipeline().prefetchToDiskCache(request, callerContext)
    }

    /**
     * Default request with no listener; it only warms the encoded memory cache and reports
     * nothing.
     */
    fun prefetchToEncodedCache(url: String, callerContext: Any? = null) {
        Fresco.getImagePipeline().prefetchToEncodedCache(ImageRequest.fromUri(url), callerContext)
    }

    /**
     * Negative sizes drop the prefetch silently. Zero passes through, so (0, 0) gets a plain
     * request from getRequest without resize or custom decoding.
     */
    fun prefetchToBitmapCache(
        url: String,
        requiredWidth: Int,
        requiredHeight: Int,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        extensionInfo: ImageExtensionInfo = ImageExtensionInfo(canEnlarge = false),
        callerContext: Any? = null,
        cacheChoice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT
    ) {
        if (requiredWidth < 0 || requiredHeight < 0) return
        val originUri = Uri.parse(url)
        val params = RequiredParams(
            originUri = originUri,
            requiredWidth = requiredWidth,
            requiredHeight = requiredHeight,
            scaleType = scaleType,
            bitmapConfig = bitmapConfig,
            extensionInfo = extensionInfo
        )
        // The values are packed into RequiredParams so that the same getRequest logic a later load
        // uses also builds the prefetch request.
        prefetchToBitmapCache(params, callerContext, cacheChoice)
    }

    /**
     * tryReplaceUri is not called first, so the request uses realUri exactly as params currently
     * hold it.
     */
    fun prefetchToBitmapCache(
        params: RequiredParams,
        callerContext: Any? = null,
        cacheChoice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT
    ) {
        Fresco.getImagePipeline().prefetchToBitmapCache(getRequest(params, cacheChoice), callerContext)
    }

    //加载图片，非异步，会阻塞当前线程，建议在非主线程调用
    @JvmOverloads
    @JvmStatic
    fun loadLocalImageSync(
        imageFilePath: String?,
        requiredWidth: Int,
        requiredHeight: Int,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        needCache: Boolean = true,
        canEnlarge: Boolean = false,
        inPremultiplied: Boolean = true
    ): Bitmap? {
        BitmapLog.d("loadLocalImageSync()")
        // A null, empty or whitespace-only path returns null before any file access.
        if (imageFilePath == null || imageFilePath.trim().isEmpty()) return null
        if (!HashUtils.fileExists(imageFilePath)) {
            BitmapLog.w("XhsBitmapUtils.loadLocalImageSync(), $imageFilePath not exist")
            return null
        }
        // A size that is not positive, e.g. (0, 300), takes a full-size decode with no rotation,
        // no rescale and no caching.
        if (requiredWidth <= 0 || requiredHeight <= 0) {
            return XYBitmapFactoryExtensionV2.decodeFile(imageFilePath)
        }
        val uri = imageFilePath.toUri()
        val params = RequiredParams(
            originUri = uri,
            requiredWidth = requiredWidth,
            requiredHeight = requiredHeight,
            scaleType = scaleType,
            bitmapConfig = bitmapConfig,
            extensionInfo = ImageExtensionInfo(canEnlarge = canEnlarge)
        )
        // The returned uri is discarded; the decoding below always reads imageFilePath.
        LocalImageCache.tryReplaceUri(params)
        return try {
            // The rotation read from the file is stored on params before trySaveBitmap receives
            // them, and it is also passed to the decoder.
            val angle = DecodeUtils.readPictureDegree(imageFilePath)
            params.rotationAngle = angle
            val inputStream = FileInputStream(imageFilePath)
            // use closes the stream even when decoding throws. The pair's second element is the
            // bitmap, and its first is handed on to trySaveBitmap.
            val decodeResult = inputStream.use { DecodeUtils.decodeInputStream(
                inputStream,
                requiredWidth,
                requiredHeight,
                ImageTypeUtils.getImageType(imageFilePath),
                scaleType,
                angle,
                bitmapConfig,
                inPremultiplied
            ) }
            var outBitmap: Bitmap? = decodeResult?.second
            if (outBitmap == null || outBitmap.width <= 0 || outBitmap.height <= 0) return null
            // Rescale when the aspect ratio differs, compared by cross-multiplying to avoid
            // division, or when the ratio matches and the bitmap is wider than required, or when
            // it is narrower and canEnlarge is set. With required 300x200: a 600x400 bitmap gives
            // 400*300 = 600*200 = 120000 and width 600 > 300, so it is scaled. A 300x300 bitmap
            // gives 90000 vs 60000, so it is scaled. A 150x100 bitmap without canEnlarge is
            // returned as is.
            if (outBitmap.height * requiredWidth != outBitmap.width * requiredHeight || (outBitmap.height * requiredWidth == outBitmap.width * requiredHeight && outBitmap.width > requiredWidth) || (outBitmap.height * requiredWidth == outBitmap.width * requiredHeight && outBitmap.width < requiredWidth && canEnlarge)) {
                outBitmap = ScaleBitmapUtils.scaleBitmap(
                    outBitmap, requiredWidth, requiredHeight, canEnlarge = canEnlarge
                )
            }
            // The cache receives the possibly rescaled bitmap, not the raw decode.
            if (needCache) LocalImageCache.trySaveBitmap(
                params,
                decodeResult?.first,
                outBitmap
            )
            outBitmap
        } catch (throwable: Throwable) {
            printStack(throwable)
            BitmapLog.e("XhsBitmapUtils.loadLocalImageSync()", throwable)
            decodeFileNormal(imageFilePath, requiredWidth, requiredHeight, inPremultiplied)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loadLocalImageSync(
        localImageUri: Uri?,
        requiredWidth: Int,
        requiredHeight: Int,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        needCache: Boolean = true,
        canEnlarge: Boolean = false,
        inPremultiplied: Boolean = true
    ): Bitmap? {
        if (localImageUri == null) return null
        val localImagePath = localImageUri.toString()
        if (localImagePath.startsWith("file://")) {
            return loadLocalImageSync(
                imageFilePath = localImagePath.substring(7),
                requiredWidth = requiredWidth,
                requiredHeight = requiredHeight,
                scaleType = scaleType,
                bitmapConfig = bitmapConfig,
                needCache = needCache,
                canEnlarge = canEnlarge,
                inPremultiplied = inPremultiplied
            )
        }
        return null
    }

    /**
     * Decodes with whatever options DecodeUtils.getDecodeOptions picks for the requested size. No
     * rotation, rescale or cache is involved.
     */
    @JvmStatic
    fun decodeFileNormal(
        filePath: String,
        requiredWidth: Int,
        requiredHeight: Int,
        inPremultiplied: Boolean = true
    ): Bitmap? {
        val options = DecodeUtils.getDecodeOptions(filePath, requiredWidth, requiredHeight)
        // The options may be null. decodeFile then gets null options, and inPremultiplied is
        // applied only to the resulting bitmap.
        options?.inPremultiplied = inPremultiplied
        return XYBitmapFactoryExtensionV2.decodeFile(
            filePath, options
        )?.apply {
            isPremultiplied = inPremultiplied
        }
    }

    // Invokes DiskStorageCache's private index update and eviction by reflection; the size is given in MB
    private fun evictAboveSize(fileCache: FileCache, bSize: Long) {
        try {
            System.currentTimeMillis()
            // Refreshing the size and index first lets the eviction below work from the cache's
            // current on-disk size. If fileCache is not a DiskStorageCache, invoke throws and the
            // catch below absorbs it.
            val declaredMethod = DiskStorageCache::class.java.getDeclaredMethod("maybeUpdateFileCacheSizeAndIndex")
            declaredMethod.isAccessible = true
            declaredMethod.invoke(fileCache)

            val declaredMethod2 = DiskStorageCache::class.java.getDeclaredMethod(
                "evictAboveSize",
                Long::class.javaPrimitiveType!!,
                CacheEventListener.EvictionReason::class.java
            )
            declaredMethod2.isAccessible = true
            // Megabytes are converted to bytes, e.g. 100 becomes 104857600, and Fresco trims the
            // cache toward that target with reason USER_FORCED.
            declaredMethod2.invoke(fileCache, bSize * (1024 * 1024), CacheEventListener.EvictionReason.USER_FORCED)
            XYUtilsCenter.app
        } catch (t: Throwable) {
            t.printStackTrace()
            XYUtilsCenter.app
        }
    }

    /**
     * Trims the main image disk cache to bSize megabytes.
     */
    fun evictAboveSizeForMainDiskCache(bSize: Long) {
        evictAboveSize(ImagePipelineFactory.getInstance().mainFileCache, bSize)
    }

    /**
     * Trims the small-image disk cache to bSize megabytes.
     */
    fun evictAboveSizeForSmallImageDiskCache(bSize: Long) {
        evictAboveSize(ImagePipelineFactory.getInstance().smallImageFileCache, bSize)
    }

    /**
     * Measures a fixed directory under the external cache dir. It returns 0 when that dir is null,
     * which the !! turns into an exception that is caught, or when measuring throws.
     */
    fun getCacheSizeForMainDiskCache(): Long {
        return try {
            FileSizeCalculator.getSize(
                XYUtilsCenter.getApplication().externalCacheDir!!.absolutePath + "/image_manager_disk_cache/v2.ols100.1"
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            0L
        }
    }

    /**
     * Same measurement for the small-image cache directory, with the same fallback to 0.
     */
    fun getCacheSizeForSmallImageDiskCache(): Long {
        return try {
            FileSizeCalculator.getSize(
                XYUtilsCenter.getApplication().externalCacheDir!!.absolutePath + "/image_manager_disk_cache_small/v2.ols100.1"
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            0L
        }
    }

    // Looks up the cached file in the main disk cache first, then in the small image disk cache
    fun getDiskCacheFilePathByUrl(url: String): String {
        // The key comes from a default request for the url with a null caller context, matching
        // the request that prefetchToDiskCache sends.
        val cacheKeyFactory = Fresco.getImagePipeline().cacheKeyFactory
        val request = ImageRequest.fromUri(url)
        var file: File? = null
        val encodedCacheKey = cacheKeyFactory.getEncodedCacheKey(request, null)
        val resource = ImagePipelineFactory.getInstance().mainFileCache.getResource(encodedCacheKey)
        if (resource is FileBinaryResource) {
            file = resource.file
        }
        if (file == null) {
            val smallResource = ImagePipelineFactory.getInstance().smallImageFileCache.getResource(encodedCacheKey)
            if (smallResource is FileBinaryResource) {
                file = smallResource.file
            }
        }
        // An empty string means neither cache holds a file-backed entry for this key.
        return file?.absolutePath ?: ""
    }

    @Throws(FileNotFoundException::class)
    fun getImageFormat(imgFilePath: String): ImageFormat {
        val file = File(imgFilePath)
        if (!file.exists()) return ImageFormat.UNKNOWN
        var format = ImageFormat.UNKNOWN
        FileInputStream(file).use { inputStream ->
            try {
                format = ImageFormatChecker.getImageFormat(inputStream)
            } catch (t: Throwable) {
                printStack(t)
            }
        }
        return format
    }

    /**
     * Reads only the bounds, so no pixels are allocated. If the decode fails, BitmapFactory leaves
     * outWidth and outHeight at -1.
     */
    fun getImageSize(imageFilePath: String, processRotate: Boolean = true): ImageSize {
        // startsWith makes indexOf return 0, so this drops the 7-character prefix.
        val realPath = if (imageFilePath.startsWith("file://")) {
            imageFilePath.substring(imageFilePath.indexOf("file://") + 7)
        } else {
            imageFilePath
        }
        var width = 0
        var height = 0
        //读尺寸
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        XYBitmapFactoryExtensionV2.decodeFile(realPath, options)
        // Without rotation handling, the stored dimensions are returned with angle 0.
        if (!processRotate) return ImageSize(options.outWidth, options.outHeight, 0)

        val angle = DecodeUtils.readPictureDegree(realPath)
        // A 90 or 270 degree rotation swaps the axes. A file stored as 4000x3000 with angle 90
        // yields ImageSize(3000, 4000, 90).
        val isInversion = angle == 90 || angle == 270
        width = if (isInversion) options.outHeight else options.outWidth
        height = if (isInversion) options.outWidth else options.outHeight
        return ImageSize(width, height, angle)
    }

    fun getRequest(
        requiredParams: RequiredParams,
        cacheChoice: ImageRequest.CacheChoice = ImageRequest.CacheChoice.DEFAULT
    ): ImageRequest? {
        // A prebuilt imageRequest on params wins over everything below.
        return requiredParams.imageRequest ?: let {
            // The custom decode path needs both sizes positive and a uri that does not end with
            // "gif". The check is a case-sensitive suffix match on the whole uri string.
            if (requiredParams.requiredWidth > 0 && requiredParams.requiredHeight > 0 && !requiredParams.originUri.toString().endsWith("gif")) {
                // An empty or null postprocessor list is passed to MultiPostprocessor.from
                // unchanged.
                val postprocessor = MultiPostprocessor.from(requiredParams.extensionInfo?.postProcessorList)
                val decodeOptions = ImageDecodeOptions.newBuilder()
                    .setCustomImageDecoder(CustomDecoder(requiredParams))
                    .setBitmapConfig(requiredParams.bitmapConfig)
                    .run {
                        // The builder is handed to XhsImageDecodeOptions instead of calling
                        // build().
                        XhsImageDecodeOptions(this)
                    }
                // The request targets realUri rather than originUri, so it reads the local cached
                // file when tryReplaceUri swapped it in.
                ImageRequestBuilder.newBuilderWithSource(requiredParams.realUri)
                    .setCacheChoice(cacheChoice)
                    .setRotationOptions(RotationOptions.autoRotateAtRenderTime())
                    .setImageDecodeOptions(decodeOptions)
                    .setPostprocessor(postprocessor)
                    .setRequestListener(
                        FasterFrescoHelper.createRequestListener(requiredParams)
                    )
                    .setResizeOptions(ResizeOptions(requiredParams.requiredWidth, requiredParams.requiredHeight))
                    .build()
            } else {
                // The plain request carries no resize, custom decoder or listener.
                ImageRequest.fromUri(requiredParams.realUri)
            }
        }
    }

    fun getBitmapFromMemeoryCache(request: ImageRequest): Bitmap? {
        // The lookup uses the exact bitmap cache key for this request with a null caller context.
        val cacheKeyFactory = Fresco.getImagePipeline().cacheKeyFactory
        var bitmap: Bitmap? = null
        val bitmapCacheKey = cacheKeyFactory.getBitmapCacheKey(request, null)
        val reference = Fresco.getImagePipeline().bitmapMemoryCache.get(bitmapCacheKey) ?: return null
        // An image that is not a Fresco CloseableBitmap yields null, but the reference is still
        // closed below.
        val image = reference.get()
        if (image is com.facebook.imagepipeline.image.CloseableBitmap) {
            val underlyingBitmap = image.underlyingBitmap
            // A recycled bitmap is dropped from the memory cache instead of being returned
            if (underlyingBitmap != null && underlyingBitmap.isRecycled) {
                Fresco.getImagePipeline().bitmapMemoryCache.removeAll { it == bitmapCacheKey }
            } else if (underlyingBitmap != null) {
                // A copy is returned because the reference is closed below, after which the cache
                // may evict and release the original.
                bitmap = underlyingBitmap.copy(underlyingBitmap.config ?: Bitmap.Config.ARGB_8888, true)
            }
        }
        // Closing releases this lookup's hold on the entry; the returned copy is independent of
        // it.
        reference.close()
        return bitmap
    }

    fun removeBitmapFromMemoryCache(request: ImageRequest) {
        // Removes only the entry whose key equals this request's bitmap key; other sizes of the
        // same uri stay cached.
        val bitmapCacheKey = Fresco.getImagePipeline().cacheKeyFactory.getBitmapCacheKey(request, null)
        Fresco.getImagePipeline().bitmapMemoryCache.removeAll { it == bitmapCacheKey }
    }

    // Returns whether the origin uri is already in the bitmap memory cache; otherwise may point realUri at a locally cached file
    fun tryReplaceUri(requiredParams: RequiredParams): Boolean {
        var inMemoryCache = false
        // When params do not support caching, only the memory check on originUri runs and realUri
        // is left untouched.
        if (!requiredParams.supportCache()) {
            val originUri = requiredParams.originUri
            // A true result here does not guarantee the exact request key is present. Callers
            // still look that key up and fetch when the lookup returns null.
            return if (originUri != null) Fresco.getImagePipeline().isInBitmapMemoryCache(originUri) else inMemoryCache
        }
        // realUri still equals originUri, so no replacement has been made yet. A memory hit keeps
        // originUri; otherwise LocalImageCache decides which uri to load.
        if (requiredParams.originUri == requiredParams.realUri) {
            val originUri = requiredParams.originUri
            val uri = if (originUri == null || !Fresco.getImagePipeline().isInBitmapMemoryCache(originUri)) {
                LocalImageCache.tryReplaceUri(requiredParams)
            } else {
                inMemoryCache = true
                requiredParams.originUri
            }
            requiredParams.realUri = uri
        } else {
            val originUri = requiredParams.originUri
            if (originUri != null && Fresco.getImagePipeline().isInBitmapMemoryCache(originUri)) {
                inMemoryCache = true
            }
        }
        return inMemoryCache
    }

    //加载图片，异步
    @JvmStatic
    fun loadImageAsync(
        imageFilePath: String?,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        needCanEnlarge: Boolean = false,
        callback: (Bitmap?) -> Unit,
        callerContext: Any? = null
    ) {
        // A null path returns without ever invoking the callback.
        if (imageFilePath == null) return
        loadImageAsync(
            Uri.parse(imageFilePath),
            requiredWidth,
            requiredHeight,
            scaleType,
            needCanEnlarge,
            callback,
            callerContext
        )
    }

    @JvmStatic
    @JvmOverloads
    fun loadImageAsync(
        imageFilePath: String?,
        requiredWidth: Int,
        requiredHeight: Int,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        callback: (Bitmap?) -> Unit,
        callerContext: Any? = null
    ) {
        // A null path returns without invoking the callback.
        imageFilePath ?: return
        loadImageAsync(
            Uri.parse(imageFilePath),
            requiredWidth,
            requiredHeight,
            scaleType,
            false,
            callback,
            callerContext
        )
    }

    @JvmStatic
    fun loadImageAsync(
        originUri: Uri,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        needCanEnlarge: Boolean = false,
        callback: (Bitmap?) -> Unit,
        callerContext: Any? = null
    ) {
        // bitmapConfig is not set here, so RequiredParams' own default applies.
        val params = RequiredParams(originUri = originUri,
            requiredWidth = requiredWidth,
            requiredHeight = requiredHeight,
            scaleType = scaleType,
            extensionInfo = ImageExtensionInfo(
                canEnlarge = needCanEnlarge
            )
        )
        loadImageAsync(params = params, callback = callback, callerContext = callerContext)
    }

    /**
     * The callback comes last so Kotlin callers can use trailing-lambda syntax. This variant also
     * carries bitmapConfig.
     */
    @JvmStatic
    fun loadImageAsync(
        originUri: Uri,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        needCanEnlarge: Boolean = false,
        callerContext: Any? = null,
        callback: (Bitmap?) -> Unit
    ) {
        val params = RequiredParams(
            originUri = originUri,
            requiredWidth = requiredWidth,
            requiredHeight = requiredHeight,
            scaleType = scaleType,
            bitmapConfig = bitmapConfig,
            extensionInfo = ImageExtensionInfo(
                canEnlarge = needCanEnlarge
            )
        )
        loadImageAsync(params = params, callback = callback, callerContext = callerContext)
    }

    @JvmStatic
    fun loadImageAsync(
        params: RequiredParams,
        callback: (Bitmap?) -> Unit,
        callerContext: Any? = null
    ) {
        // A public load gets one retry if the delivered bitmap is recycled.
        loadImageAsync(
            params = params,
            needRetry = true,
            callback = callback,
            callerContext = callerContext
        )
    }

    @JvmStatic
    fun loadImageAsync(
        params: RequiredParams,
        needRetry: Boolean,
        callback: (Bitmap?) -> Unit,
        callerContext: Any? = null
    ) {
        // This must run before getRequest, because getRequest reads the realUri that it may
        // replace. The flag means a memory-cache hit, despite its name.
        val replaceByCachedFile = tryReplaceUri(params)
        // Since getRequest builds a request in every branch, this early return guards only its
        // nullable type.
        val request = getRequest(params) ?: return
        XYUtilsCenter.app
        // A memory hit is passed to the callback synchronously on the calling thread, as a copy,
        // like the subscriber path below.
        if (replaceByCachedFile) {
            val memoryBitmap = getBitmapFromMemeoryCache(request)
            if (memoryBitmap != null) {
                callback.invoke(memoryBitmap)
                return
            }
        }
        // The UI thread immediate executor runs the subscriber's callbacks on the main thread, and
        // inline when the result arrives there.
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, callerContext)
        dataSource.subscribe(
            BitmapSubscriber(
                request,
                params,
                dataSource,
                needRetry,
                null,
                callback,
                callerContext
            ),
            UiThreadImmediateExecutorService.getInstance()
        )
    }

    @JvmStatic
    fun loadImageAsync(
        imageFilePath: String?,
        requiredWidth: Int,
        requiredHeight: Int,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        callerContext: Any? = null,
        callback: FrescoCallback
    ) {
        // A null path returns without calling onFailure.
        imageFilePath ?: return
        loadImageAsync(Uri.parse(imageFilePath), requiredWidth, requiredHeight, scaleType, false, callback, callerContext)
    }

    @JvmStatic
    fun loadImageAsync(
        imageFilePath: String?,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        needCanEnlarge: Boolean = false,
        callback: FrescoCallback,
        callerContext: Any? = null
    ) {
        // A null path returns without calling onFailure.
        imageFilePath ?: return
        loadImageAsync(
            Uri.parse(imageFilePath),
            requiredWidth,
            requiredHeight,
            scaleType,
            needCanEnlarge,
            callback,
            callerContext
        )
    }

    @JvmStatic
    fun loadImageAsync(
        originUri: Uri,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
        needCanEnlarge: Boolean = false,
        callback: FrescoCallback,
        callerContext: Any? = null
    ) {
        // bitmapConfig is left at RequiredParams' default, as in the lambda variant.
        val params = RequiredParams(
            originUri = originUri,
            requiredWidth = requiredWidth,
            requiredHeight = requiredHeight,
            scaleType = scaleType,
            extensionInfo = ImageExtensionInfo(
                canEnlarge = needCanEnlarge
            )
        )
        loadImageAsync(params = params, callback = callback, callerContext = callerContext)
    }

    @JvmStatic
    fun loadImageAsync(
        params: RequiredParams,
        callback: FrescoCallback,
        callerContext: Any? = null
    ) {
        // A public load gets one retry if the delivered bitmap is recycled.
        loadImageAsync(params, true, callback, callerContext)
    }

    @JvmStatic
    fun loadImageAsync(
        params: RequiredParams,
        needRetry: Boolean,
        callback: FrescoCallback,
        callerContext: Any? = null
    ) {
        // Same ordering as the lambda path: tryReplaceUri must run before getRequest reads
        // realUri.
        val replaceByCachedFile = tryReplaceUri(params)
        val request = getRequest(params) ?: return
        XYUtilsCenter.app
        if (replaceByCachedFile) {
            val memoryBitmap = getBitmapFromMemeoryCache(request)
            if (memoryBitmap != null) {
                callback.onSuccess(memoryBitmap)
                return
            }
        }
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, callerContext)
        // callerContext is not passed to the subscriber here, so a retry started from it runs with
        // a null caller context.
        dataSource.subscribe(
            BitmapSubscriber(
                request,
                params,
                dataSource,
                needRetry,
                null,
                callback
            ),
            UiThreadImmediateExecutorService.getInstance()
        )
    }

    @JvmStatic
    fun loadImageAsyncReturnCloseableBitmap(
        imageUrl: String,
        callback: (CloseableBitmap?) -> Unit
    ) {
        // Retries once when the delivered bitmap has been recycled.
        loadImageAsyncReturnCloseableBitmap(imageUrl, true, callback)
    }

    @JvmStatic
    fun loadImageAsyncReturnCloseableBitmap(
        imageUrl: String,
        needRetry: Boolean,
        callback: (CloseableBitmap?) -> Unit
    ) {
        val originUri = Uri.parse(imageUrl)
        // Zero sizes give a plain full-size request.
        val params = RequiredParams(
            originUri = originUri,
            requiredWidth = 0,
            requiredHeight = 0,
            scaleType = ScaleType.CENTER_CROP,
            extensionInfo = ImageExtensionInfo(canEnlarge = false)
        )
        loadImageAsyncReturnCloseableBitmap(params, needRetry, callback)
    }

    @JvmStatic
    fun loadImageAsyncReturnCloseableBitmap(
        params: RequiredParams,
        needRetry: Boolean,
        callback: (CloseableBitmap?) -> Unit
    ) {
        // Here the request is built before tryReplaceUri, so a realUri replacement made by that
        // call does not reach this request.
        val request = getRequest(params) ?: return
        val replaceByCachedFile = tryReplaceUri(params)
        XYUtilsCenter.app
        if (replaceByCachedFile) { //内存获取成功
            val memoryBitmap = getBitmapFromMemeoryCache(request)
            if (memoryBitmap != null) {
                // A memory hit is a copy, wrapped with a null data source because no fetch is held
                // open.
                callback.invoke(CloseableBitmap(memoryBitmap, request, null))
                return
            }
        }
        // The fetch uses a null caller context.
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null)
        dataSource.subscribe(
            CloseableBitmapSubscriber(
                request,
                params,
                dataSource,
                needRetry,
                null,
                callback
            ),
            UiThreadImmediateExecutorService.getInstance()
        )
    }

    /**
     * One subscriber per fetch. Each constructor sets only one of lambdaCallback and
     * frescoCallback, and needRetry limits recycled-bitmap retries to one.
     */
    class BitmapSubscriber(
        val request: ImageRequest,
        val requiredParams: RequiredParams,
        val dataSource: DataSource<CloseableReference<CloseableImage>>,
        var needRetry: Boolean,
        var requestInfo: RequestInfo?,
        var lambdaCallback: ((Bitmap?) -> Unit)?,
        var callerContext: Any? = null
    ) : BaseBitmapDataSubscriber() {
        var frescoCallback: FrescoCallback? = null

        /**
         * FrescoCallback form; it delegates with a null lambda and then stores the callback.
         */
        constructor(
            request: ImageRequest,
            requiredParams: RequiredParams,
            dataSource: DataSource<CloseableReference<CloseableImage>>,
            needRetry: Boolean,
            requestInfo: RequestInfo?,
            frescoCallback: FrescoCallback?,
            callerContext: Any? = null
        ) : this(
            request,
            requiredParams,
            dataSource,
            needRetry,
            requestInfo,
            lambdaCallback = null,
            callerContext = callerContext
        ) {
            this.frescoCallback = frescoCallback
        }

        override fun onNewResultImpl(bitmap: Bitmap?) {
            XYUtilsCenter.app
            // A null result reports failure through frescoCallback only; the lambda is not called.
            if (bitmap == null) {
                frescoCallback?.onFailure()
                return
            }
            // With no callback, there is nothing to deliver to.
            if (lambdaCallback == null && frescoCallback == null) {
                return
            }
            //如果bitmap被回收 则去重新走request，重新加载
            if (bitmap.isRecycled) {
                // The stale entry is evicted before retrying, so the retry cannot be served the
                // same recycled bitmap from memory.
                removeBitmapFromMemoryCache(request)
                // The retry passes needRetry = false, so a second recycled result ends in failure.
                // With retry disabled, only frescoCallback hears about it.
                if (needRetry)
                    if (this.frescoCallback != null) {
                        loadImageAsync(
                            params = requiredParams,
                            needRetry = false,
                            callback = frescoCallback!!,
                            callerContext = callerContext
                        )
                    } else {
                        if (lambdaCallback != null) {
                            loadImageAsync(
                                params = requiredParams,
                                needRetry = false,
                                callback = lambdaCallback!!,
                                callerContext = callerContext
                            )
                        } else {
                            frescoCallback?.onFailure()
                        }
                    }
                else
                    frescoCallback?.onFailure()
                return
            }
            // The pipeline's bitmap is saved to the local cache before the copy is made.
            LocalImageCache.trySaveBitmap(requiredParams, bitmap)
            // A mutable copy is handed out because the data source is closed and the memory entry
            // is removed right after. After that the pipeline may release the original, while the
            // caller keeps its own copy.
            val newBitmap = bitmap.copy(bitmap.config!!, true)
            lambdaCallback?.invoke(newBitmap)
            frescoCallback?.onSuccess(newBitmap)
            dataSource.close()
            // The decoded entry leaves the bitmap memory cache after delivery. Later loads of the
            // same request go through LocalImageCache or a fresh decode.
            removeBitmapFromMemoryCache(request)
        }

        override fun onFailureImpl(source: DataSource<CloseableReference<CloseableImage>>) {
            XYUtilsCenter.app
            BitmapLog.w("XhsBitmapUtils.onFailureImpl(), originUri = ${requiredParams.originUri}, realUri = ${requiredParams.realUri}")
            // Closing the failed source releases its resources; a lambda callback gets no failure
            // signal.
            source.close()
            frescoCallback?.onFailure()
        }
    }

    /**
     * Hands out the pipeline's bitmap without copying, together with the open data source inside
     * CloseableBitmap. This subscriber never closes that source itself.
     */
    class CloseableBitmapSubscriber(
        val request: ImageRequest,
        val requiredParams: RequiredParams,
        val dataSource: DataSource<CloseableReference<CloseableImage>>,
        var needRetry: Boolean,
        var requestInfo: RequestInfo?,
        var lambdaCallback: ((CloseableBitmap?) -> Unit)?
    ) : BaseBitmapDataSubscriber() {

        override fun onNewResultImpl(bitmap: Bitmap?) {
            XYUtilsCenter.app
            if (bitmap == null || lambdaCallback == null) return
            // trySaveBitmap runs before the recycled check below.
            LocalImageCache.trySaveBitmap(requiredParams, bitmap)
            //如果bitmap被回收 则去重新走request，重新加载
            if (bitmap.isRecycled) {
                removeBitmapFromMemoryCache(request)
                if (needRetry)
                    // The retry runs with needRetry = false. Without retry, a recycled result
                    // produces no callback.
                    lambdaCallback?.let { loadImageAsyncReturnCloseableBitmap(requiredParams, false, it) }
            } else {
                lambdaCallback?.invoke(CloseableBitmap(bitmap, request, dataSource))
            }
        }

        /**
         * Failure is only logged. The callback is not invoked and the source is not closed here.
         */
        override fun onFailureImpl(source: DataSource<CloseableReference<CloseableImage>>) {
            BitmapLog.w("CloseableBitmapSubscriber.onFailureImpl(), originUri = ${requiredParams.originUri}, realUri = ${requiredParams.realUri}")
            XYUtilsCenter.app
        }
    }

    enum class ImageSource {
        ORIGIN_FILE,
        CACHED_FILE,
        MEMORY
    }
}
