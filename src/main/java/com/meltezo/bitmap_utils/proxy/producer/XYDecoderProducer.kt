/*
 * Adds a pass-through consumer to image decoding. Unlike the cache wrappers, this class runs the
 * request itself: produceResults calls DecodeProducer's own implementation, built from the
 * constructor arguments forwarded unchanged, and only swaps in a ConsumerProxy that relays each
 * decoded result and callback to the caller.
 */
package com.meltezo.bitmap_utils.proxy.producer

import com.facebook.common.memory.ByteArrayPool
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.core.CloseableReferenceFactory
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DecodeProducer
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.ProducerContext

import java.util.concurrent.Executor

/**
 * Every argument goes to DecodeProducer in the same order, so downsampling, cancellation and
 * maxBitmapSize behave as configured by the caller of this constructor.
 */
class XYDecoderProducer(
    byteArrayPool: ByteArrayPool,
    executor: Executor,
    imageDecoder: ImageDecoder,
    progressiveJpegConfig: ProgressiveJpegConfig,
    downsampleEnabled: Boolean,
    downsampleEnabledForNetwork: Boolean,
    decodeCancellationEnabled: Boolean,
    inputProducer: Producer<EncodedImage>,
    maxBitmapSize: Int,
    closeableReferenceFactory: CloseableReferenceFactory
) : DecodeProducer(
    byteArrayPool, executor, imageDecoder, progressiveJpegConfig, downsampleEnabled,
    downsampleEnabledForNetwork, decodeCancellationEnabled, inputProducer,
    maxBitmapSize, closeableReferenceFactory
) {

    override fun produceResults(
        consumer: Consumer<CloseableReference<CloseableImage?>?>,
        context: ProducerContext
    ) {
        // super rather than a delegate: decoding reads EncodedImage from inputProducer and
        // delivers CloseableImage references to the proxy.
        super.produceResults(ConsumerProxy(consumer), context)
    }

    class ConsumerProxy(val delegate: Consumer<CloseableReference<CloseableImage?>?>) :
        Consumer<CloseableReference<CloseableImage?>?> {
        override fun onNewResult(newResult: CloseableReference<CloseableImage?>?, status: Int) {
            delegate.onNewResult(newResult, status)
        }

        override fun onCancellation() {
            delegate.onCancellation()
        }

        /**
         * The parameter is nullable here, unlike in the other wrappers, so a null throwable is
         * forwarded as is.
         */
        override fun onFailure(throwable: Throwable?) {
            delegate.onFailure(throwable)
        }

        override fun onProgressUpdate(progress: Float) {
            delegate.onProgressUpdate(progress)
        }
    }
}
