/*
 * Adds a pass-through consumer to the encoded memory-cache stage. With no separate delegate,
 * produceResults runs EncodedMemoryCacheProducer's own logic on the memory cache, key factory and
 * input producer given to the constructor, passing a ConsumerProxy in place of the caller's
 * consumer.
 */
package com.meltezo.bitmap_utils.proxy.producer

import com.facebook.cache.common.CacheKey
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.EncodedMemoryCacheProducer
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.ProducerContext

class XYEncodedMemoryCacheProducer(memoryCache: MemoryCache<CacheKey?, PooledByteBuffer?>, cacheKeyFactory: CacheKeyFactory, inputProducer: Producer<EncodedImage>) : EncodedMemoryCacheProducer(memoryCache, cacheKeyFactory, inputProducer) {
        override fun produceResults(consumer: Consumer<EncodedImage?>, context: ProducerContext) {
        // Whatever the superclass emits, whether cached bytes or results from the input producer,
        // reaches the caller only through the proxy.
        super.produceResults(ConsumerProxy(consumer), context)
    }

    class ConsumerProxy(val delegate: Consumer<EncodedImage?>) : Consumer<EncodedImage?> {

        override fun onNewResult(newResult: EncodedImage?, status: Int) {
            delegate.onNewResult(newResult, status)
        }

        override fun onCancellation() {
            delegate.onCancellation()
        }

        /**
         * Failures are forwarded with the same Throwable instance.
         */
        override fun onFailure(throwable: Throwable) {
            delegate.onFailure(throwable)
        }

        override fun onProgressUpdate(progress: Float) {
            delegate.onProgressUpdate(progress)
        }
    }
}
