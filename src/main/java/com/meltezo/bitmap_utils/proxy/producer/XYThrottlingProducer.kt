/*
 * Inserts a pass-through consumer into ThrottlingProducer, which caps how many requests run
 * through inputProducer at once. produceResults calls the superclass with the caller's consumer
 * wrapped in ConsumerProxy, so queueing still happens in the superclass.
 */
package com.meltezo.bitmap_utils.proxy.producer

import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.imagepipeline.producers.ThrottlingProducer

import java.util.concurrent.Executor

/**
 * mMaxSimultaneousRequests is exposed as a property and also passed on as the cap.
 */
class XYThrottlingProducer<T>(val mMaxSimultaneousRequests: Int, executor: Executor, inputProducer: Producer<T>) : ThrottlingProducer<T>(mMaxSimultaneousRequests, executor, inputProducer) {
    override fun produceResults(consumer: Consumer<T>, context: ProducerContext) {
        super.produceResults(ConsumerProxy(consumer), context)
    }

    /**
     * Generic over T, so the same proxy serves any result type.
     */
    class ConsumerProxy<T>(val delegate: Consumer<T>) : Consumer<T> {

        override fun onCancellation() {
            delegate.onCancellation()
        }

        override fun onFailure(throwable: Throwable) {
            delegate.onFailure(throwable)
        }

        override fun onNewResult(newResult: T?, status: Int) {
            delegate.onNewResult(newResult, status)
        }

        override fun onProgressUpdate(progress: Float) {
            delegate.onProgressUpdate(progress)
        }
    }
}
