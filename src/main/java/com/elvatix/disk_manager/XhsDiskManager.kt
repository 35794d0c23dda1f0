/*
 * Sets up native disk-access monitoring once, in the main process only, and answers whether free
 * storage is low. init stores the reporting callback, reports any missing storage base path,
 * parses a device blacklist from JSON, and initializes ByteHook unless this device matches the
 * blacklist. After a successful ByteHook init, the native library is loaded, the storage roots are
 * handed to FileHook, and queued listeners run. init also records the first-use time, which is
 * read from and written to SharedPreferences. Because xhsDiskCommonCallback is lateinit, it must
 * be set through init before anything invokes it.
 */
package com.elvatix.disk_manager

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.annotation.Keep
import app.fresco.ApmManager
import com.bytedance.android.bytehook.ByteHook
import com.lorvodex.utils.XYUtilsCenter
import com.elvatix.disk_manager.bytehook.FileHook
import com.elvatix.disk_manager.config.DiskCleanConfig
import com.elvatix.disk_manager.usage_rate.XhsDiskCommonInfo
import device.BlackDevice
import diskhelper.ActivityTracker
import tokens.ItemListTypeToken
import diskinfo.DiskCommonMessage
import diskpath.CacheKeyUtils
import app.threads2.GsonHolder
import lowdisk.LowDiskHolder
import app.process.ProcessHolder
import java.util.concurrent.ConcurrentLinkedQueue

@Keep
object XhsDiskManager {

    // 是否开启插桩监控
    var isOpenPlugin = true

    // 底层硬盘监控的回调
    lateinit var xhsDiskCommonCallback: (DiskCommonMessage) -> Unit


    // 默认SP
    val xhsDiskSp: SharedPreferences by lazy {
        // Created lazily on first access, so the application context is only needed once the
        // SharedPreferences are actually read or written.
        XYUtilsCenter.getApplication().getSharedPreferences(SP_XHS_DISK, Context.MODE_PRIVATE)
    }

    /**
     * Both strategy fields start out pointing at this same default instance.
     */
    val defaultCleanConfig = DiskCleanConfig()
    // 清理策略
    var diskCleanConfig: DiskCleanConfig? = defaultCleanConfig
    // 实验的清理策略
    var diskCleanConfigForExp: DiskCleanConfig? = defaultCleanConfig

    // 第一次使用 app 的时间
    var firstUseTimeInMs = 0L


    var pkgName = XYUtilsCenter.getApplication().packageName
    /**
     * Evaluated once, when the object is first initialized; init relies on it to skip setup in
     * other processes.
     */
    var isMainProcess = ProcessHolder.Singleton.currentProcess == ProcessHolder.ProcessType.MainProcess


    const val SP_XHS_DISK = "sp_xhs_disk_manager"
    // 第一次使用的时间
    const val KEY_FIRST_USE_APP_TIME_IN_MS = "key_first_use_app_time_in_ms"


    const val TAG = "XhsDiskManager"

    @Volatile
    var byteHookInitFinish = false

    @Volatile
    var hasInit = false

    fun init(
        isOpenPlugin: Boolean,
        configText: String?,
        byteHookBlackDeviceListText: String?,
        callback: (DiskCommonMessage) -> Unit
    ) {
        // Assigned on every call, even repeated ones or calls from other processes, so the most
        // recent callback is the one used.
        xhsDiskCommonCallback = callback
        if (!hasInit && isMainProcess) {
            val externalBasePath = CacheKeyUtils.externalBasePath
            // 任一存储路径缺失时上报
            if (externalBasePath.isNullOrEmpty() || CacheKeyUtils.internalBasePath.isNullOrEmpty()) {
                xhsDiskCommonCallback(
                    DiskCommonMessage("externalBasePath = $externalBasePath, internalBasePath = ${CacheKeyUtils.internalBasePath}")
                )
            }

            ApmManager.runTimed("initByteHook") {
                // 初始化黑名单列表
                byteHookBlackDeviceListText?.run {
                    if (this.isNotEmpty()) {
                        // An empty string leaves the current list unchanged; malformed JSON yields
                        // an empty list, so no device counts as blacklisted.
                        byteHookBlackDeviceList = try {
                            GsonHolder.gson.fromJson<MutableList<BlackDevice>>(this, ItemListTypeToken().type)
                        } catch (e: Throwable) {
                            mutableListOf()
                        }

                    }
                }

                if (!isDeviceInBlackList()) {
                    initByteHook()
                }
            }
            // Set only after the ByteHook step finishes, so later init calls skip the whole block.
            hasInit = true
            this.isOpenPlugin = isOpenPlugin
            if (isMainProcess) {
                XYUtilsCenter.getApplication().registerActivityLifecycleCallbacks(ActivityTracker)
            }
            ApmManager.runTimed("initFirstUseAppTime") {
                initFirstUseAppTime()
            }
        }
    }

    // 初始化byte hook
    fun initByteHook() {
        val mode = ByteHook.Mode.AUTOMATIC
        val config = ByteHook.ConfigBuilder()
            .setMode(mode)
            .setDebug(false)
            .build()
        val initResult = ByteHook.init(config)
        // A non-zero result returns early, leaving byteHookInitFinish false and the listener queue
        // untouched.
        if (initResult != 0) {
            return
        }

        // Loaded only after ByteHook succeeds and before the flag is set, so native setup and
        // listeners can rely on it.
        System.loadLibrary("open_hook")
        // bytehook 初始化成功
        byteHookInitFinish = true
        // 执行底层的初始化
        doNativeInit()

        // Listeners run on the thread that called initByteHook and are then removed, so each runs
        // at most once from here.
        byteHookInitCompleteListenerList.forEach {
            it()
        }
        byteHookInitCompleteListenerList.clear()
    }

    // bytehook 初始化完之后的回调，此时才能实现native的能力
    var byteHookInitCompleteListenerList = ConcurrentLinkedQueue<() -> Unit>()


    private var byteHookBlackDeviceList: MutableList<BlackDevice>? = mutableListOf()

    /**
     * An entry matches when each field is either a wildcard (sdk 0, empty model or brand) or
     * matches the device, and sdk acts as an inclusive upper bound. For example, sdk=28 with brand
     * "X" and an empty model matches every brand-X device on API 28 or lower. A null list means no
     * match.
     */
    private fun isDeviceInBlackList(): Boolean = byteHookBlackDeviceList?.any { blackDevice ->
        (blackDevice.sdk == 0 || Build.VERSION.SDK_INT <= blackDevice.sdk) &&
                (blackDevice.model.isEmpty() || blackDevice.model == Build.MODEL) &&
                (blackDevice.brand.isEmpty() || blackDevice.brand == Build.BRAND)
    } ?: false

    // 监听bytehook初始化完成事件
    fun registerByteHookInitCompleteListener(function: () -> Unit) {
        // 1. 如果已经初始化完成了，那么立刻执行
        if (byteHookInitFinish) {
            function()
            return
        }
        byteHookInitCompleteListenerList.add(function)
        // 防止在还没添加的时候就初始化完成了的情况
        if (byteHookInitFinish) {
            function()
        }
    }


    private fun doNativeInit() {
        // 将外部/内部存储的根路径传递给 native 底层
        val xhsDiskCommonInfo = XhsDiskCommonInfo(
            CacheKeyUtils.externalBasePath,
            CacheKeyUtils.internalBasePath
        )
        FileHook.setXhsDiskCommonInfo(xhsDiskCommonInfo)
        FileHook.hookOpen()
    }

    fun initFirstUseAppTime() {
        // Once the value is set in memory, later calls do no storage I/O.
        if (firstUseTimeInMs > 0) {
            return
        }
        firstUseTimeInMs = xhsDiskSp.getLong(KEY_FIRST_USE_APP_TIME_IN_MS, 0L)
        // A stored 0 means the time was never recorded, so the current time becomes the first-use
        // time and is persisted asynchronously.
        if (firstUseTimeInMs == 0L) {
            firstUseTimeInMs = System.currentTimeMillis()
            xhsDiskSp.edit().putLong(KEY_FIRST_USE_APP_TIME_IN_MS, firstUseTimeInMs).apply()
        }
    }

    fun isLowDiskState(): Boolean {
        val defaultConfig = LowDiskHolder.defaultConfig
        val config = LowDiskHolder.config
        // The check applies only when a config other than the default is in use and its threshold
        // is positive; otherwise the state is never low.
        if (config != defaultConfig && config.low_disk_threshhold_in_m > 0) {
            val freeSpace = try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    val stat = StatFs(Environment.getExternalStorageDirectory().path)
                    val blockSize = stat.blockSizeLong
                    val availableBlocks = stat.availableBlocksLong
                    blockSize * availableBlocks
                } else {
                    // Unmounted storage counts as 0 free bytes and a StatFs failure as -1, so both
                    // are reported as low.
                    0L
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                -1L
            }
            // 可用空间低于阈值（MB）的 4/3 即视为低磁盘
            if (freeSpace < LowDiskHolder.config.low_disk_threshhold_in_m * 1048576L * 4 / 3) {
                return true
            }
        }
        return false
    }
}
