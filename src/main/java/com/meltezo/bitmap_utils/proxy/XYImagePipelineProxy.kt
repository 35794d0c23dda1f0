/*
 * Wraps an existing Fresco ImagePipeline and hands each overridden operation to it, so this object
 * can stand wherever an ImagePipeline is expected while the wrapped instance does the work. The
 * base class is still constructed from whatever arguments the caller passes, but the overrides
 * read no base state: fetches, prefetches, cache checks, evictions, pause and resume and the
 * getters all end in a call on delegate. Overloads that only add default arguments first call a
 * fuller overload of this class, so the fullest overload is the single place where the wrapped
 * pipeline is reached for that family of calls.
 */
package com.meltezo.bitmap_utils.proxy

import android.net.Uri
import com.facebook.cache.common.CacheKey
import com.facebook.callercontext.CallerContextVerifier
import com.facebook.common.internal.Supplier
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ProducerSequenceFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.listener.RequestListener2
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.SettableProducerContext
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue
import com.facebook.imagepipeline.request.ImageRequest

/**
 * Subclasses ImagePipeline rather than implementing an interface, so each constructor must supply
 * the base constructor's full argument list even though the overrides route their work to
 * delegate.
 */
public class XYImagePipelineProxy : ImagePipeline {
    /**
     * Set only by the first constructor. Because it is lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException, so every forwarding method depends on that
     * constructor having run.
     */
    private lateinit var delegate: ImagePipeline

    /**
     * Passes all base arguments through unchanged and keeps delegate. XYImagePipelineFactory uses
     * this form with null caches and empty listener sets, which the overridden methods do not
     * read.
     */
    constructor(
        delegate: ImagePipeline,
        producerSequenceFactory: ProducerSequenceFactory?,
        requestListeners: Set<RequestListener?>?,
        requestListener2s: Set<RequestListener2?>?,
        isPrefetchEnabledSupplier: Supplier<Boolean?>?,
        bitmapMemoryCache: MemoryCache<CacheKey?, CloseableImage?>?,
        encodedMemoryCache: MemoryCache<CacheKey?, PooledByteBuffer?>?,
        mainBufferedDiskCache: BufferedDiskCache?,
        smallImageBufferedDiskCache: BufferedDiskCache?,
        cacheKeyFactory: CacheKeyFactory?,
        threadHandoffProducerQueue: ThreadHandoffProducerQueue?,
        suppressBitmapPrefetchingSupplier: Supplier<Boolean?>?,
        lazyDataSource: Supplier<Boolean?>?,
        callerContextVerifier: CallerContextVerifier?,
        config: ImagePipelineConfig?
    ):super(
        producerSequenceFactory,
        requestListeners,
        requestListener2s,
        isPrefetchEnabledSupplier,
        bitmapMemoryCache,
        encodedMemoryCache,
        mainBufferedDiskCache,
        smallImageBufferedDiskCache,
        cacheKeyFactory,
        threadHandoffProducerQueue,
        suppressBitmapPrefetchingSupplier,
        lazyDataSource,
        callerContextVerifier,
        config) {
        this.delegate = delegate
    }

    /**
     * Passes its arguments to the base constructor and assigns no delegate.
     */
    constructor(
        producerSequenceFactory: ProducerSequenceFactory?,
        requestListeners: Set<RequestListener?>?,
        requestListener2s: Set<RequestListener2?>?,
        isPrefetchEnabledSupplier: Supplier<Boolean?>?,
        bitmapMemoryCache: MemoryCache<CacheKey?, CloseableImage?>?,
        encodedMemoryCache: MemoryCache<CacheKey?, PooledByteBuffer?>?,
        mainBufferedDiskCache: BufferedDiskCache?,
        smallImageBufferedDiskCache: BufferedDiskCache?,
        cacheKeyFactory: CacheKeyFactory?,
        threadHandoffProducerQueue: ThreadHandoffProducerQueue?,
        suppressBitmapPrefetchingSupplier: Supplier<Boolean?>?,
        lazyDataSource: Supplier<Boolean?>?,
        callerContextVerifier: CallerContextVerifier?,
        config: ImagePipelineConfig?
    ):super(
        producerSequenceFactory,
        requestListeners,
        requestListener2s,
        isPrefetchEnabledSupplier,
        bitmapMemoryCache,
        encodedMemoryCache,
        mainBufferedDiskCache,
        smallImageBufferedDiskCache,
        cacheKeyFactory,
        threadHandoffProducerQueue,
        suppressBitmapPrefetchingSupplier,
        lazyDataSource,
        callerContextVerifier,
        config)

    override fun evictFromDiskCache(uri: Uri) {
        delegate.evictFromDiskCache(uri)
    }

    /**
     * Fills in FULL_FETCH and goes through this class's three-, four- and five-argument overloads
     * in turn, reaching delegate only at the five-argument version, with a null listener and a
     * null uiComponentId.
     */
    override fun fetchDecodedImage(
        imageRequest: ImageRequest?,
        callerContext: Any?
    ): DataSource<CloseableReference<CloseableImage>>? {
        return fetchDecodedImage(
            imageRequest,
            callerContext,
            ImageRequest.RequestLevel.FULL_FETCH
        )
    }

    /**
     * Calls the three-argument overload below with a null listener, and that overload forwards to
     * delegate.
     */
    override fun fetchEncodedImage(
        imageRequest: ImageRequest?,
        callerContext: Any?
    ): DataSource<CloseableReference<PooledByteBuffer>>? {
        return fetchEncodedImage(imageRequest, callerContext, null)
    }

    /**
     * Forwards this three-argument form straight to delegate. The four-argument overload instead
     * goes through this class's five-argument one.
     */
    override fun getDataSourceSupplier(
        imageRequest: ImageRequest,
        callerContext: Any?,
        requestLevel: ImageRequest.RequestLevel
    ): Supplier<DataSource<CloseableReference<CloseableImage>>>? {
        return delegate.getDataSourceSupplier(imageRequest, callerContext, requestLevel)
    }

    /**
     * Answers from delegate's caches, not from the bitmapMemoryCache passed to the base
     * constructor.
     */
    override fun isInBitmapMemoryCache(uri: Uri): Boolean {
        return delegate.isInBitmapMemoryCache(uri)
    }

    override fun isInDiskCache(uri: Uri): DataSource<Boolean> {
        return delegate.isInDiskCache(uri)
    }

    override fun isInDiskCacheSync(uri: Uri): Boolean {
        return delegate.isInDiskCacheSync(uri)
    }

    /**
     * Defaults priority to Priority.MEDIUM and passes through the three-argument overload to
     * delegate.
     */
    override fun prefetchToDiskCache(
        imageRequest: ImageRequest?,
        callerContext: Any?
    ): DataSource<Void>? {
        return prefetchToDiskCache(imageRequest, callerContext, Priority.MEDIUM)
    }

    /**
     * Uses the same MEDIUM default as prefetchToDiskCache, here for the encoded cache.
     */
    override fun prefetchToEncodedCache(
        imageRequest: ImageRequest?,
        callerContext: Any?
    ): DataSource<Void>? {
        return prefetchToEncodedCache(imageRequest, callerContext, Priority.MEDIUM)
    }

    override fun evictFromDiskCache(request: ImageRequest) {
        delegate.evictFromDiskCache(request)
    }

    /**
     * Defaults the request level to FULL_FETCH and keeps the caller's listener. The chain then
     * continues through the four-argument overload, which adds a null uiComponentId.
     */
    override fun fetchDecodedImage(
        imageRequest: ImageRequest,
        callerContext: Any,
        requestListener: RequestListener?
    ): DataSource<CloseableReference<CloseableImage>>? {
        return fetchDecodedImage(
                imageRequest,
                callerContext,
                ImageRequest.RequestLevel.FULL_FETCH,
                requestListener
        )
    }

    /**
     * Keeps the listener and forwards directly. The two-argument overload arrives here with a null
     * listener.
     */
    override fun fetchEncodedImage(
        imageRequest: ImageRequest?,
        callerContext: Any?,
        requestListener: RequestListener?
    ): DataSource<CloseableReference<PooledByteBuffer>>? {
        return delegate.fetchEncodedImage(imageRequest, callerContext, requestListener)
    }

    /**
     * The fullest supplier overload. Apart from the three-argument form, this is the only supplier
     * overload that reaches delegate.
     */
    override fun getDataSourceSupplier(
        imageRequest: ImageRequest,
        callerContext: Any?,
        requestLevel: ImageRequest.RequestLevel,
        requestListener: RequestListener?,
        uiComponentId: String?
    ): Supplier<DataSource<CloseableReference<CloseableImage>>>? {
        return delegate.getDataSourceSupplier(
            imageRequest,
            callerContext,
            requestLevel,
            requestListener,
            uiComponentId
        )
    }

    override fun isInBitmapMemoryCache(imageRequest: ImageRequest): Boolean {
        return delegate.isInBitmapMemoryCache(imageRequest)
    }

    override fun isInDiskCache(imageRequest: ImageRequest): DataSource<Boolean> {
        return delegate.isInDiskCache(imageRequest)
    }

    /**
     * Checks the disk cache named by cacheChoice. The single-argument Uri and ImageRequest
     * versions leave that choice to delegate.
     */
    override fun isInDiskCacheSync(uri: Uri, cacheChoice: ImageRequest.CacheChoice): Boolean {
        return delegate.isInDiskCacheSync(uri, cacheChoice)
    }

    /**
     * Every prefetchToDiskCache call ends here, including the two-argument one with its MEDIUM
     * default.
     */
    override fun prefetchToDiskCache(
        imageRequest: ImageRequest?,
        callerContext: Any?,
        priority: Priority
    ): DataSource<Void>? {
        return delegate.prefetchToDiskCache(imageRequest, callerContext, priority)
    }

    /**
     * Every prefetchToEncodedCache call ends here, including the two-argument one with its MEDIUM
     * default.
     */
    override fun prefetchToEncodedCache(
        imageRequest: ImageRequest?,
        callerContext: Any?,
        priority: Priority
    ): DataSource<Void>? {
        return delegate.prefetchToEncodedCache(imageRequest, callerContext, priority)
    }

    /**
     * Reached directly by callers, from the two-argument overload and from
     * fetchImageFromBitmapCache. It adds a null listener before moving to the four-argument form.
     */
    override fun fetchDecodedImage(
        imageRequest: ImageRequest?,
        callerContext: Any?,
        lowestPermittedRequestLevelOnSubmit: ImageRequest.RequestLevel
    ): DataSource<CloseableReference<CloseableImage>>? {
        return fetchDecodedImage(imageRequest, callerContext, lowestPermittedRequestLevelOnSubmit, null)
    }

    /**
     * Adds a null uiComponentId. For example, a call with listener L reaches delegate as (request,
     * context, level, L, null).
     */
    override fun getDataSourceSupplier(
        imageRequest: ImageRequest,
        callerContext: Any?,
        requestLevel: ImageRequest.RequestLevel,
        requestListener: RequestListener?
    ): Supplier<DataSource<CloseableReference<CloseableImage>>>? {
        return getDataSourceSupplier(imageRequest, callerContext, requestLevel, requestListener, null)
    }

    override fun isInDiskCacheSync(imageRequest: ImageRequest): Boolean {
        return delegate.isInDiskCacheSync(imageRequest)
    }

    /**
     * Adds a null uiComponentId before handing off to the five-argument overload.
     */
    override fun fetchDecodedImage(
        imageRequest: ImageRequest?,
        callerContext: Any?,
        lowestPermittedRequestLevelOnSubmit: ImageRequest.RequestLevel,
        requestListener: RequestListener?
    ): DataSource<CloseableReference<CloseableImage>>? {
        return fetchDecodedImage(
            imageRequest,
            callerContext,
            lowestPermittedRequestLevelOnSubmit,
            requestListener,
            null
        )
    }

    /**
     * The single exit point for every decoded fetch in this class, so an override here sees all
     * fetchDecodedImage and fetchImageFromBitmapCache calls. For example, fetchDecodedImage(r, c)
     * arrives here as (r, c, FULL_FETCH, null, null).
     */
    override fun fetchDecodedImage(
        imageRequest: ImageRequest?,
        callerContext: Any?,
        lowestPermittedRequestLevelOnSubmit: ImageRequest.RequestLevel,
        requestListener: RequestListener?,
        uiComponentId: String?
    ): DataSource<CloseableReference<CloseableImage>>? {
        return delegate.fetchDecodedImage(
            imageRequest,
            callerContext,
            lowestPermittedRequestLevelOnSubmit,
            requestListener,
            uiComponentId
        )
    }

    /**
     * Clearing and eviction act on delegate's caches, not on any cache given to the base
     * constructor.
     */
    override fun clearCaches() {
        delegate.clearCaches()
    }

    override fun clearDiskCaches() {
        delegate.clearDiskCaches()
    }

    override fun clearMemoryCaches() {
        delegate.clearMemoryCaches()
    }

    override fun evictFromCache(uri: Uri) {
        delegate.evictFromCache(uri)
    }

    override fun evictFromMemoryCache(uri: Uri) {
        delegate.evictFromMemoryCache(uri)
    }

    /**
     * Asks for BITMAP_MEMORY_CACHE as the lowest permitted level and routes through this class's
     * fetchDecodedImage chain. It therefore reaches delegate as the five-argument fetch with a
     * null listener and null uiComponentId, not as delegate.fetchImageFromBitmapCache.
     */
    override fun fetchImageFromBitmapCache(
        imageRequest: ImageRequest,
        callerContext: Any
    ): DataSource<CloseableReference<CloseableImage>>? {
        return fetchDecodedImage(imageRequest, callerContext, ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE)
    }

    /**
     * Ids come from delegate, so ids made through the proxy and through delegate share one source.
     */
    override fun generateUniqueFutureId(): String? {
        return delegate.generateUniqueFutureId()
    }

    /**
     * The getters return delegate's objects, not the values the base constructor received; through
     * XYImagePipelineFactory those base values are null.
     */
    override fun getBitmapMemoryCache(): MemoryCache<CacheKey, CloseableImage>? {
        return delegate.bitmapMemoryCache
    }

    override fun getCacheKey(imageRequest: ImageRequest, callerContext: Any): CacheKey? {
        return delegate.getCacheKey(imageRequest, callerContext)
    }

    override fun getCacheKeyFactory(): CacheKeyFactory? {
        return delegate.cacheKeyFactory
    }

    override fun getCachedImage(cacheKey: CacheKey): CloseableReference<CloseableImage>? {
        return delegate.getCachedImage(cacheKey)
    }

    override fun getConfig(): ImagePipelineConfig? {
        return delegate.getConfig()
    }

    override fun getEncodedImageDataSourceSupplier(
        imageRequest: ImageRequest,
        callerContext: Any
    ): Supplier<DataSource<CloseableReference<PooledByteBuffer>>>? {
        return delegate.getEncodedImageDataSourceSupplier(imageRequest, callerContext)
    }

    override fun getProducerSequenceFactory(): ProducerSequenceFactory? {
        return delegate.producerSequenceFactory
    }

    /**
     * The listener for the request is built by delegate from its own listeners. The empty sets
     * given to the base constructor play no part.
     */
    override fun getRequestListenerForRequest(
        imageRequest: ImageRequest,
        requestListener: RequestListener?
    ): RequestListener? {
        return delegate.getRequestListenerForRequest(imageRequest, requestListener)
    }

    override fun getUsedDiskCacheSize(): Long {
        return delegate.usedDiskCacheSize
    }

    override fun hasCachedImage(cacheKey: CacheKey): Boolean {
        return delegate.hasCachedImage(cacheKey)
    }

    override fun isLazyDataSource(): Supplier<Boolean>? {
        return delegate.isLazyDataSource()
    }

    /**
     * Pause state lives in delegate, so pause and resume made through either object show up in
     * isPaused on both.
     */
    override fun isPaused(): Boolean {
        return delegate.isPaused()
    }

    override fun pause() {
        delegate.pause()
    }

    /**
     * Both bitmap-cache prefetches forward unchanged and leave priority handling to delegate.
     */
    override fun prefetchToBitmapCache(
        imageRequest: ImageRequest,
        callerContext: Any
    ): DataSource<Void>? {
        return delegate.prefetchToBitmapCache(imageRequest, callerContext)
    }

    override fun prefetchToBitmapCacheWithHighPriority(
        imageRequest: ImageRequest,
        callerContext: Any
    ): DataSource<Void>? {
        return delegate.prefetchToBitmapCacheWithHighPriority(imageRequest, callerContext)
    }

    override fun resume() {
        delegate.resume()
    }

    /**
     * Runs an already built producer sequence on delegate. The type T passes through unchanged.
     */
    override fun <T> submitFetchRequest(
        producerSequence: Producer<CloseableReference<T>>,
        settableProducerContext: SettableProducerContext,
        requestListener: RequestListener?
    ): DataSource<CloseableReference<T>>? {
        return delegate.submitFetchRequest(producerSequence, settableProducerContext, requestListener)
    }


    /**
     * Contract for mapping a request Uri, given its caller context, to a non-null Uri.
     */
    interface InterceptRequest {
        fun intercept(uri: Uri, callerContext: Any?): Uri
    }
}
