/*
 * Sets up Fresco caching behaviour for the app. init prepares cache fields under an APM trace and
 * registers a local image disk cache entry. It also queues a DeviceUtils listener and schedules
 * delayed work that clears load-time data and starts local image caching. Last, it registers
 * lifecycle callbacks. While an album-like activity is resumed, these enlarge the bitmap memory
 * cache. When the activity stops, the previous size is restored, and on destroy the memory caches
 * are cleared. useDiskOpt is read only once, when the lazy disk cache size is first computed.
 */
package com.meltezo.bitmap_utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.fresco.ApmManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.meltezo.bitmap_utils.apm_report.LoadTimeManager
import com.meltezo.bitmap_utils.cache.FrescoCacheParamsManager
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.utils.FrescoCacheUtils
import com.lorvodex.utils.XYUtilsCenter
import diskcache.DiskCacheManager
import app.lifecycle.ListenerQueues
import naming.NamedTask
import app.device.DeviceUtils
import app.fresco.FasterFrescoBgTask
import app.task.PoolType
import app.task.TaskRegistry
import taskqueue.TaskPriority
import app.task.TaskHolder
import app.threads.LightThreadPoolExecutor
import app.threads.ThreadPoolRegistry

object FasterFresco {
    enum class InfoLevel {
        SIMPLE, DETAIL
    }

    val use_fresco_threadpool_optimize = false

    @Volatile
    var useDiskOpt = false

    /**
     * The lazy block reads useDiskOpt once, on first access, and init triggers that access. The
     * size is 30 when useDiskOpt is true and 200 otherwise. Changing useDiskOpt after that has no
     * effect on the size.
     */
    private val LOCAL_IMAGE_CACHE_MAX_SIZE by lazy {
        val size = if (useDiskOpt) 30 else 200
        BitmapLog.d("useDiskOpt = [${useDiskOpt}], LOCAL_IMAGE_CACHE_MAX_SIZE = [${size}]")
        size
    }

    // fresco性能分析工具是否开启
    internal var useFrescoPerfTool: Boolean = false

    var infoLevel: InfoLevel = InfoLevel.DETAIL

    fun enableFrescoPerfTool(enabled: Boolean, infoLevel: InfoLevel = InfoLevel.DETAIL) {
        val application: Application? = XYUtilsCenter.sApplication
    }

    fun useFrescoPerfTool(): Boolean {
        return useFrescoPerfTool
    }

    val defaultAlbumActivitySet =
            hashSetOf("XhsAlbumActivity", "CapaEntranceActivity", "HeyEditActivity" , "AlbumActivityV2",)

    /**
     * Holds the same HashSet instance as defaultAlbumActivitySet, so adding a name to either set
     * changes both.
     */
    val albumActivitySet = defaultAlbumActivitySet

    val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            if (isAlbumActivity(activity)) {
                // Raises the bitmap memory cache to the album size while an album activity is in
                // front. onActivityStopped undoes this through restoreLastBitmapMemoryCacheSize.
                FrescoCacheUtils.setBitmapMemoryCacheSize(FrescoCacheParamsManager.albumMaxBitmapCacheSize)
            }
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            if (isAlbumActivity(activity)) {
                FrescoCacheUtils.restoreLastBitmapMemoryCacheSize()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (isAlbumActivity(activity)) {
                // Clears all of Fresco's memory caches, not just the entries loaded by this
                // activity.
                Fresco.getImagePipeline().clearMemoryCaches() //释放缓存
            }
        }
    }

    private fun isAlbumActivity(activity: Activity): Boolean {
        // canonicalName is null for anonymous and local classes, so those never count as album
        // activities.
        val activityName = activity.javaClass.canonicalName ?: return false
        albumActivitySet.forEach {
            // This is a case-sensitive substring test on the full class name. For example,
            // "com.x.AlbumActivityV2Fragment" matches "AlbumActivityV2", but
            // "com.x.albumactivityv2" does not.
            if (activityName.contains(it, false)) {
                return true
            }
        }
        return false
    }

    fun init() {
        ApmManager.trace("FasterFresco.init") {
            FrescoCacheUtils.tryInitCacheField()
        }

        val poolType = PoolType.IMMEDIATE
        val diskCacheTask = {
            DiskCacheManager.addDiskCacheEntry(LocalImageCache.localImageCacheDir, LOCAL_IMAGE_CACHE_MAX_SIZE)
        }
        // Runs at once on the calling thread. This is the first read of
        // LOCAL_IMAGE_CACHE_MAX_SIZE, so useDiskOpt must be set before init.
        diskCacheTask()
        val priority = TaskPriority.EXTRA_LOW
        if (poolType == PoolType.MAIN_THREAD) {
            ListenerQueues.primaryQueue.add(DeviceUtils())
        } else {
            ListenerQueues.secondaryQueue.add(DeviceUtils())
        }

        // 延迟2秒后清理加载耗时数据并开始缓存本地图片
        val bgTask: () -> Unit = {
            ApmManager.mainHandler.postDelayed(Runnable {
                LoadTimeManager.clearData()
                LocalImageCache.startCacheImage()
            }, 2000L)
        }
        // Before ApmManager is initialized the task is parked in pendingQueue, and the lock on
        // TaskRegistry.INSTANCE guards that list.
        if (ApmManager.isInitialized) {
            // The pool thread only posts to the main handler, so clearData and startCacheImage
            // themselves run on the main looper.
            val namedTask = NamedTask(bgTask, "FasterFresco_Bg_Task")
            LightThreadPoolExecutor.executeWithTrace(ThreadPoolRegistry.BG_POOL, namedTask, TaskPriority.NORMAL, true)
        } else {
            // 调度器未就绪时先放入待执行列表
            synchronized(TaskRegistry.INSTANCE) {
                TaskRegistry.pendingQueue.add(TaskHolder(FasterFrescoBgTask(bgTask)))
            }
        }
        // Registered last, so only activity events that happen after init reach the album cache
        // handling.
        XYUtilsCenter.getApp().registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    const val DEBUG_MODE = false
    const val INDENT_STR = "\t"
}
