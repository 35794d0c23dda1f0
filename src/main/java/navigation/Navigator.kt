package navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.startup.RouteMapInitializer
import routes.PacketWriter
import routes.RouteRegistry
import routes.RouteRequest
import java.lang.ref.WeakReference

/**
 * Opens routes. init loads the route table (RouteMapInitializer reads assets/therouter/routeMap.json)
 * and follows the top Activity, so a request made without a context starts from it. A route with
 * no entry in the table goes to RouteRegistry.upgradeToastTask.
 */
object Navigator {
    private var application: Application? = null
    private var topActivity: WeakReference<Activity>? = null
    private val pending = ArrayList<Pair<RouteRequest, Int>>()

    @JvmStatic
    fun init(app: Application) {
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (topActivity?.get() === activity) topActivity = null
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
        RouteMapInitializer(app, 1).run()
    }

    /** Opens the requests that came before the route table was loaded. */
    @JvmStatic
    fun replayPending() {
        val waiting = synchronized(pending) { pending.toList().also { pending.clear() } }
        waiting.forEach { (request, code) -> navigate(request, null, code) }
    }

    @JvmStatic
    fun navigate(request: RouteRequest, context: Context?, requestCode: Int) {
        if (!PacketWriter.routeMapInitialized) {
            synchronized(pending) { pending.add(request to requestCode) }
            return
        }
        val uri = Uri.parse(request.url)
        val item = PacketWriter.routeMap[request.url.substringBefore('?')]
        val from = context ?: topActivity?.get() ?: application
        // A route whose screen is not part of this build has no target either.
        val target = item?.let { runCatching { Class.forName(it.className) }.getOrNull() }
        if (item == null || target == null || from == null) {
            RouteRegistry.upgradeToastTask?.onDestroyed()
            return
        }
        val intent = Intent().setClassName(from, item.className)
        item.params.forEach { (key, value) -> intent.putExtra(key, value) }
        uri.queryParameterNames.forEach { key -> intent.putExtra(key, uri.getQueryParameter(key)) }
        intent.putExtras(request.extras)
        intent.addFlags(request.flags)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (from is Activity && requestCode >= 0) {
            from.startActivityForResult(intent, requestCode)
        } else {
            from.startActivity(intent)
        }
    }
}
