/*
 * Wraps the disk-cache read stage: produceResults forwards each request to delegate, a
 * DiskCacheReadProducer, with the caller's consumer inside ConsumerProxy, which relays each
 * encoded image and callback unchanged.
 */
package com.meltezo.bitmap_utils.proxy.producer

import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DiskCacheReadProducer
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.ProducerContext

/**
 * The constructor parameters are kept as public properties and also passed to the superclass, but
 * requests are served by delegate with its own caches.
 */
class XYDiskCacheReadProducer(
    val delegate: DiskCacheReadProducer,
    val defaultBufferedDiskCache: BufferedDiskCache,
    val smallImageBufferedDiskCache: BufferedDiskCache,
    val cacheKeyFactory: CacheKeyFactory,
    val inputProducer: Producer<EncodedImage>
) : DiskCacheReadProducer(
    defaultBufferedDiskCache,
    smallImageBufferedDiskCache,
    cacheKeyFactory,
    inputProducer
) {
    override fun produceResults(consumer: Consumer<EncodedImage?>, context: ProducerContext) {
        delegate.produceResults(ConsumerProxy(consumer), context)
    }

    class ConsumerProxy(val delegate: Consumer<EncodedImage?>) : Consumer<EncodedImage?> {
        override fun onNewResult(newResult: EncodedImage?, status: Int) {
            // The EncodedImage reference is passed on as is; this proxy neither copies nor closes
            // it.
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
