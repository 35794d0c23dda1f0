/*
 * Wraps the bitmap memory-cache stage that both reads and fills the cache: produceResults passes
 * each request to the wrapped BitmapMemoryCacheProducer, giving it a ConsumerProxy around the
 * caller's consumer, and the proxy relays results, cancellation, failure and progress one to one.
 */
package com.meltezo.bitmap_utils.proxy.producer

import com.facebook.cache.common.CacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.producers.BitmapMemoryCacheProducer
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.ProducerContext

/**
 * Only delegate does the caching work for calls to produceResults; the memoryCache,
 * cacheKeyFactory and inputProducer given here configure the superclass instance alone.
 */
class XYBitmapMemoryProducer(
    private val delegate: BitmapMemoryCacheProducer,
    memoryCache: MemoryCache<CacheKey?, CloseableImage?>,
    cacheKeyFactory: CacheKeyFactory,
    inputProducer: Producer<CloseableReference<CloseableImage?>?>
) : BitmapMemoryCacheProducer(memoryCache, cacheKeyFactory, inputProducer) {

    override fun produceResults(
        consumer: Consumer<CloseableReference<CloseableImage?>?>,
        context: ProducerContext
    ) {
        // context passes through as the same object, so delegate sees the same request and its
        // listeners as this stage.
        delegate.produceResults(ConsumerProxy(consumer), context)
    }

    class ConsumerProxy(val delegate: Consumer<CloseableReference<CloseableImage?>?>) :
        Consumer<CloseableReference<CloseableImage?>?> {
        override fun onNewResult(newResult: CloseableReference<CloseableImage?>?, status: Int) {
            delegate.onNewResult(newResult, status)
        }

        override fun onCancellation() {
            delegate.onCancellation()
        }

        override fun onFailure(throwable: Throwable) {
            delegate.onFailure(throwable)
        }

        override fun onProgressUpdate(progress: Float) {
            delegate.onProgressUpdate(progress)
        }
    }
}
