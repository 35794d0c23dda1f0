/*
 * Registers cache directories and trims each one to its newest children on a background
 * HandlerThread. The thread starts when handler is built during object initialization, through the
 * lazy looper. This relies on handlerThread being declared above both of them.
 */
package diskcache

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReentrantLock

/**
 * DiskCacheManager is the global handle for DiskCache
 */
object DiskCacheManager {

    private val counterRegistrar: CopyOnWriteArrayList<String> = CopyOnWriteArrayList<String>()
    private val collectCounter: ConcurrentHashMap<String, Long> = ConcurrentHashMap<String, Long>()
    private val filesFolder: CopyOnWriteArraySet<File> = CopyOnWriteArraySet<File>()

    private val collectLock = ReentrantLock()

    private val fileBlockQueue = ConcurrentLinkedQueue<File>()

    val handlerThread = HandlerThread("diskcache_manage_handler_thread", Process.THREAD_PRIORITY_BACKGROUND)

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    val cacheMaxAgeMs: Long = 24 * 60 * 60 * 1000L

    val thresholdRatio: Float = 0.2f

    private val handlerLooper: Looper by lazy {
        handlerThread.start()
        handlerThread.looper
    }
    val handler: Handler = Handler(handlerLooper)

    val timeoutMs: Long = (10 * 1000).toLong()

    /**
     * Manages [dirPath]: keeps its [maxCacheNum] newest children and deletes the older ones.
     */
    fun addDiskCacheEntry(dirPath: String, maxCacheNum: Int) {
        val dir = File(dirPath)
        filesFolder.add(dir)
        // Trimming runs once per call, on the handler thread. Example: with five children and
        // maxCacheNum 3, the two least recently modified are deleted. A missing directory lists
        // null and nothing is deleted, while a negative maxCacheNum makes drop throw.
        handler.post {
            dir.listFiles()?.sortedByDescending { it.lastModified() }?.drop(maxCacheNum)?.forEach { it.deleteRecursively() }
        }
    }
}
