/*
 * Supplies the image pipeline with fixed-size thread pools sized from the processor count, all
 * created once when the object is first used. Disk reads, disk writes and thumbnail work share one
 * pool, and decoding has its own pool of the same size. General background work gets one thread
 * per core, and lightweight background work runs on a single thread. Every thread comes from
 * PriorityThreadFactory at background priority, with a name prefix for each pool.
 */
package com.meltezo.bitmap_utils.executor

import android.os.Process
import com.facebook.imagepipeline.core.ExecutorSupplier
import com.facebook.imagepipeline.core.PriorityThreadFactory
import com.meltezo.bitmap_utils.log.BitmapLog
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * 根据cpu核数自定义线程池
 */
object XhsExecutorSupplier : ExecutorSupplier {
    val CPU_NUM = Runtime.getRuntime().availableProcessors() // 可用核数

    // thread pool executor for disk IO
    private val mIoBoundExecutor: Executor
    // thread pool executor for images' decoding
    private val mDecodeExecutor: Executor
    // thread pool executor for background tasks
    private val mBackgroundExecutor: Executor
    // thread pool executor for light-weight background tasks
    private val mLightWeightBackgroundExecutor: Executor

    init {
        BitmapLog.d("CustomExecutorSupplier.init(), CPU_NUM = $CPU_NUM")
        // Pool size is two plus half the cores, and never below four. With 8 cores that is 2 + 4 =
        // 6 threads; with 2 cores it is 3, which is raised to 4. The constant is declared further
        // down, but as a const it is inlined, so init already sees its value.
        mIoBoundExecutor = Executors.newFixedThreadPool(
            Math.max(NUM_IO_BOUND_THREADS + CPU_NUM / 2, 4),
            PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoIoBoundExecutor", true)
        )
        mDecodeExecutor = Executors.newFixedThreadPool(
            Math.max(NUM_IO_BOUND_THREADS + CPU_NUM / 2, 4),
            PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoDecodeExecutor", true)
        )
        mBackgroundExecutor = Executors.newFixedThreadPool(
            CPU_NUM,
            PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoBackgroundExecutor", true))
        mLightWeightBackgroundExecutor = Executors.newFixedThreadPool(
            1,
            PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, "FrescoLightWeightBackgroundExecutor", true)
        )
    }

    // region override method
    override fun forBackgroundTasks(): Executor {
        return mBackgroundExecutor
    }

    override fun forDecode(): Executor {
        return mDecodeExecutor
    }

    override fun forLightweightBackgroundTasks(): Executor {
        return mLightWeightBackgroundExecutor
    }

    /**
     * Reads, writes and thumbnail tasks all get the same pool, so they compete for its threads.
     */
    override fun forLocalStorageRead(): Executor {
        return mIoBoundExecutor
    }

    override fun forLocalStorageWrite(): Executor {
        return mIoBoundExecutor
    }

    override fun forThumbnailProducer(): Executor {
        return mIoBoundExecutor
    }

    // No scheduled pool here; Fresco accepts null.
    override fun scheduledExecutorServiceForBackgroundTasks(): ScheduledExecutorService? = null
    // endregion override method

    private const val NUM_IO_BOUND_THREADS = 2
    private const val NUM_LIGHTWEIGHT_BACKGROUND_THREADS = 1
}
