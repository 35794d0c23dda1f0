/*
 * Routes bitmap memory-cache lookups through a pass-through layer: produceResults hands each
 * request to the wrapped BitmapMemoryCacheGetProducer with the caller's consumer wrapped in
 * ConsumerProxy, which forwards every callback unchanged, so the caller sees exactly what the
 * delegate emits.
 */
package com.meltezo.bitmap_utils.proxy.producer

import com.facebook.cache.common.CacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.ProducerContext

/**
 * Requests run in delegate, so the cache and key factory that count are the ones delegate was
 * built with, not the ones given to the superclass here.
 */
class XYBitmapMemoryCacheGetProducer(
    private val delegate: BitmapMemoryCacheGetProducer,
    memoryCache: MemoryCache<CacheKey?, CloseableImage?>,
    cacheKeyFactory: CacheKeyFactory,
    inputProducer: Producer<CloseableReference<CloseableImage?>?>
) : BitmapMemoryCacheGetProducer(memoryCache, cacheKeyFactory, inputProducer) {

    override fun produceResults(
        consumer: Consumer<CloseableReference<CloseableImage?>?>,
        context: ProducerContext
    ) {
        delegate.produceResults(ConsumerProxy(consumer), context)
    }

    class ConsumerProxy(val delegate: Consumer<CloseableReference<CloseableImage?>?>) :
        Consumer<CloseableReference<CloseableImage?>?> {
        override fun onNewResult(newResult: CloseableReference<CloseableImage?>?, status: Int) {
            // Null results and the status bitmask, including its last-result flag, reach the
            // downstream consumer untouched.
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
