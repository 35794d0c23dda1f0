/*
 * Process start-up for the app: onCreate initialises analytics, the config centre, the thread and
 * task libraries, image loading and routing in a fixed order, then runs the privacy callback now
 * or queues it until consent. The config stores and their initialized flag are set together while
 * holding the shared store's lock. CounterStore is initialised inside that config block, before
 * the lifecycle observer and the privacy check read it. Leftover editor drafts and the preview
 * image are wiped on every launch. onTerminate cancels the shared coroutine scope.
 */
package com.soltarex.dooo0t

import analytics.UmengAnalytics
import app.apm.SaveTaskExeTimeAction
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import app.account.AccountGlobals
import app.callback.SwitchFunction0
import app.config.EnvironmentStoreFactory
import app.device.DeviceUtils
import app.device.ThreadCallbacks
import app.fresco.ApmManager
import app.fresco.SaveTaskExeTimeTask
import app.lifecycle.AppForegroundTracker
import app.lifecycle.ListenerQueues
import app.permission.PermissionUtils
import app.process.DrawableLoader
import app.task.PoolType
import app.task.TaskHolder
import app.task.TaskRegistry
import app.upgrade.UpgradeToastTask
import com.facebook.drawee.backends.pipeline.Fresco
import com.umeng.commonsdk.UMConfigure
import com.lorvodex.configcenter.nativeapi.ConfigNativeApiWrapper
import com.lorvodex.spi.service.ServiceLoader
import com.lorvodex.utils.XYUtilsCenter
import config.ConfigCenter
import config.ConfigEnvironment
import config.ConfigOptions
import configtrace.ConfigTimer
import draft.DraftStorage
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel
import log.LogLevel
import log.LogModule
import log.Logger2
import navigation.Navigator
import routes.RouteRegistry
import settings.AppScope
import storage.CounterStore
import task.cache.TaskInfoCache
import naming.NamedTask
import skin.core.NightMode
import threadlib.CollectionUtils
import ui.dialog.ShowDialogAction
import util.StringUtils

class DotApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first because later steps read it back, such as the preview-file path below.
        DeviceUtils.application = this
        //友盟预初始化
        if (!UmengAnalytics.crashInitialized) {
            val appCtx = applicationContext ?: this
            // Failures are only logged; the flag is set after preInit returns, so a throwing
            // preInit leaves it false.
            runCatching {
                UMConfigure.preInit(
                    appCtx,
                    "YOUR_UMENG_APP_KEY",
                    "release"
                )
                UmengAnalytics.crashInitialized = true
            }.onFailure {
                Logger2.errorThrowable("UmengAnalytics", "preInit 失败", it)
            }
        }
        // 配置中心初始化
        val environmentProvider = ConfigEnvironment.PRODUCTION
        val configOptions = ConfigOptions(this, environmentProvider)
        configOptions.enabled = true
        val configStore = ConfigCenter.store
        // The timer binding, store creation, key removal and initialized flag all happen while
        // holding the store's lock.
        synchronized(configStore) {
            ConfigTimer.bindOptions(configOptions)
            val startTime = System.currentTimeMillis()
            // A negative value marks an unset start time, so an earlier recorded start is kept.
            if (ConfigTimer.startTime < 0L) {
                ConfigTimer.startTime = startTime
            }
            CounterStore.init(this)
            configStore.environmentProvider = environmentProvider
            // Falls back to an environment-based factory only when none was supplied; the factory
            // then creates the three stores.
            if (configOptions.storeFactory == null) {
                configOptions.storeFactory = EnvironmentStoreFactory(configOptions)
            }
            // The non-null assertion holds because the factory was filled in just above when it
            // was missing.
            configStore.productionStore = configOptions.storeFactory!!.createStore(ConfigEnvironment.PRODUCTION)
            configStore.developmentStore = configOptions.storeFactory!!.createStore(ConfigEnvironment.DEVELOPMENT)
            configStore.versionStore = configOptions.storeFactory!!.createStore(ConfigEnvironment.VERSION)
            // Removing keys also resets the version store, and both edits are committed before the
            // native side is initialised.
            if (configOptions.removedKeys.isNotEmpty()) {
                // 删除指定的配置项，并清空版本存储
                val editor = configStore.productionStore.edit()
                for (key in configOptions.removedKeys) {
                    editor.remove(key)
                }
                editor.commit()
                configStore.versionStore.edit().resetVersion().commit()
            }
            ConfigNativeApiWrapper.getInstance().init(configOptions.nativeParams)
            configStore.initialized = true
            val endTime = System.currentTimeMillis()
            // Records the end time and logs the cost only once; for example, a start of 1000 and
            // an end of 1042 log "init cost 42ms".
            if (ConfigTimer.endTime < 0L) {
                ConfigTimer.endTime = endTime
                Logger2.log(
                    LogModule.COMMON_LOG,
                    "ConfigLog >>> ",
                    "init cost ${ConfigTimer.endTime - ConfigTimer.startTime}ms",
                    null,
                    LogLevel.DEBUG
                )
            }
        }
        // 线程库初始化
        CollectionUtils.appContext = this
        CollectionUtils.traceEnabled = false
        CollectionUtils.debugEnabled = false
        ApmManager.callback = ThreadCallbacks.DEFAULT
        Looper.myQueue()
        ApmManager.lastProcessingTime = 0
        ApmManager.queueCount = 0
        // queueCount was just set to 0, so this evaluates to false.
        ApmManager.hasFinished = ApmManager.queueCount > 0
        CollectionUtils.appContext = this
        registerActivityLifecycleCallbacks(AppForegroundTracker.INSTANCE)
        CollectionUtils.monitorEnabled = false
        val sharedPref = getSharedPreferences("thread_lib", MODE_PRIVATE)
        StringUtils.setThreadPrefs(sharedPref)
        ApmManager.startUptime = SystemClock.uptimeMillis()
        // poolType is fixed to SHORT_IO, so the else branch adds the listener to the secondary
        // queue.
        val poolType = PoolType.SHORT_IO
        if (poolType == PoolType.MAIN_THREAD) {
            ListenerQueues.primaryQueue.add(DeviceUtils())
        } else {
            ListenerQueues.secondaryQueue.add(DeviceUtils())
        }
        val taskStore = TaskInfoCache
        if (ApmManager.verboseLogging) {
            ApmManager.submit(NamedTask(SaveTaskExeTimeAction(taskStore), "saveTaskExeTimeInfo"), PoolType.IMMEDIATE)
        }
        // Queued under the registry's lock so access to pendingQueue is serialised.
        val saveTask = SaveTaskExeTimeTask(PoolType.IMMEDIATE, SaveTaskExeTimeAction(taskStore))
        synchronized(TaskRegistry.INSTANCE) {
            TaskRegistry.pendingQueue.add(TaskHolder(saveTask))
        }

        Fresco.initialize(this)
        //初始化缓存库
        CounterStore.init(this)
        // 1. 清理 Knit 编辑器快照和预览缓存
        CounterStore.getInstance().putString("_knit_last_image_uri", "")
        CounterStore.getInstance().putString("_knit_editor_snapshot", "")
        // Deleting the cached preview alongside blanking the stored image URI and snapshot above
        // drops any unfinished Knit edit on each launch; delete just returns false if the file is
        // absent.
        File(DeviceUtils.application!!.filesDir, "knit_preview_cache.jpg").delete()

        // 2. 清理编辑器草稿
        DraftStorage.getDraftFile(this, "editor")?.delete()

        // 3. 清理卧室草稿
        DraftStorage.getDraftFile(this, "bedroom")?.delete()

        // 4. 清理 ascii 草稿
        DraftStorage.getDraftFile(this, "ascii")?.delete()

        // 5. 清理音乐草稿
        DraftStorage.getDraftFile(this, "music")?.delete()
        // Registered after CounterStore is initialised, since its callbacks write timestamps
        // there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

        val appContext = applicationContext
        NightMode.enabled = false
        NightMode.appContext = appContext
        // Lets the utility library load drawables through the nested loader below.
        XYUtilsCenter.drawableLoader = DrawableCallback()

        PermissionUtils.showDialogAction = ShowDialogAction()
        // Collections.singleton gives an immutable one-item set holding ACCESS_NETWORK_STATE.
        PermissionUtils.requiredPermissions = Collections.singleton(android.Manifest.permission.ACCESS_NETWORK_STATE)

        Navigator.init(this)
        RouteRegistry.upgradeToastTask = UpgradeToastTask()
        // 初始化 SPI 服务
        ServiceLoader.init(this)

        // 隐私同意检测，未同意则加入等待队列，同意后执行回调
        val privacyCallback: () -> Unit = { SwitchFunction0(this, 6).invoke() }
        // Stored consent runs the callback immediately; exceptions from it are logged rather than
        // rethrown.
        if (CounterStore.withId("_app_privacy_key").getBoolean("_app_privacy_agree_info")) {
            Logger2.debug("PrivacyChecker", "用户已同意隐私，直接执行回调")
            try {
                privacyCallback()
            } catch (e: Exception) {
                Logger2.errorThrowable("PrivacyChecker", "执行隐私同意回调时发生异常", e)
            }
        } else {
            var hasExecutedTask = false

            // The flag test and the queue insert happen as one step under AccountGlobals.lock; if
            // the flag is already set, the callback is marked to run below instead of being
            // queued.
            synchronized(AccountGlobals.lock) {
                // 检查隐私是否已同意（通过initialized标记）
                if (AccountGlobals.initialized.get()) {
                    // 已同意，稍后在本线程执行回调
                    hasExecutedTask = true
                } else {
                    // 未同意，将回调加入等待队列
                    AccountGlobals.pendingTasks.add(privacyCallback)
                    Logger2.debug("PrivacyChecker", "用户未同意隐私，回调已加入等待队列（size=${AccountGlobals.pendingTasks.size}）")
                }
            }

            // 用户已同意隐私，直接同步执行回调
            if (hasExecutedTask) {
                // Runs outside the lock, so the callback never executes while holding
                // AccountGlobals.lock.
                Logger2.warn("PrivacyChecker", "隐私已同意但回调加入过晚，本线程补偿执行")
                try {
                    privacyCallback()
                } catch (e: Exception) {
                    Logger2.errorThrowable("PrivacyChecker", "执行隐私同意回调时发生异常", e)
                }
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancels every coroutine launched in the shared AppScope.
        AppScope.scope.cancel(null)
    }


    /**
     * Resolves drawables straight from resources through the context; it keeps nothing, which is
     * why clearCache has nothing to release.
     */
    class DrawableCallback : DrawableLoader {
        /**
         * Gets an image from the drawable folder from a resource id.
         */
        override fun loadDrawable(context: Context, drawableResourceId: Int): Drawable? {
            return context.getDrawable(drawableResourceId)
        }

        override fun clearCache() {
        }
    }

    companion object {
        // 初始化状态标识
        @JvmField
        val initialized = AtomicBoolean(false)
    }

}
