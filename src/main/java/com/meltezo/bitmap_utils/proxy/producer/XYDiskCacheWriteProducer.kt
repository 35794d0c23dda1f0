/*
 * Wraps the disk-cache write stage: produceResults hands each request to delegate, a
 * DiskCacheWriteProducer, passing the caller's consumer directly rather than through a proxy, so
 * delegate's callbacks reach the caller with nothing in between.
 */
package com.meltezo.bitmap_utils.proxy.producer

import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DiskCacheWriteProducer
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.ProducerContext

/**
 * Parameters become public properties and configure the superclass, while writes for requests
 * routed here happen in delegate.
 */
class XYDiskCacheWriteProducer(
    val delegate: DiskCacheWriteProducer,
    val defaultBufferedDiskCache: BufferedDiskCache,
    val smallImageBufferedDiskCache: BufferedDiskCache,
    val cacheKeyFactory: CacheKeyFactory,
    val inputProducer: Producer<EncodedImage>
) : DiskCacheWriteProducer(
    defaultBufferedDiskCache,
    smallImageBufferedDiskCache,
    cacheKeyFactory,
    inputProducer
) {
    override fun produceResults(consumer: Consumer<EncodedImage?>, context: ProducerContext) {
        delegate.produceResults(consumer, context)
    }

    /**
     * Relays each EncodedImage callback to delegate one to one, with the same arguments.
     */
    class ConsumerProxy(val delegate: Consumer<EncodedImage?>) : Consumer<EncodedImage?> {
        override fun onNewResult(newResult: EncodedImage?, status: Int) {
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
