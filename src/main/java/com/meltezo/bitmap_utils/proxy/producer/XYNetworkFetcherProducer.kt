/*
 * Wraps the network fetch stage: produceResults hands each request to delegate, a
 * NetworkFetchProducer, with the caller's consumer wrapped in ConsumerProxy, which forwards
 * fetched images, progress, failure and cancellation unchanged.
 */
package com.meltezo.bitmap_utils.proxy.producer

import com.facebook.common.memory.ByteArrayPool
import com.facebook.common.memory.PooledByteBufferFactory
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.NetworkFetchProducer
import com.facebook.imagepipeline.producers.NetworkFetcher
import com.facebook.imagepipeline.producers.ProducerContext

/**
 * The fetcher, buffer factory and pool passed here configure only the superclass instance; the
 * fetch itself runs in delegate with its own NetworkFetcher.
 */
class XYNetworkFetcherProducer(val delegate: NetworkFetchProducer, pooledByteBufferFactory: PooledByteBufferFactory, byteArrayPool: ByteArrayPool, networkFetcher: NetworkFetcher<*>) : NetworkFetchProducer(pooledByteBufferFactory, byteArrayPool, networkFetcher) {

        override fun produceResults(consumer: Consumer<EncodedImage?>, context: ProducerContext) {
        delegate.produceResults(ConsumerProxy(consumer), context)
    }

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
            // Progress values from delegate reach the caller unchanged.
            delegate.onProgressUpdate(progress)
        }
    }
}
