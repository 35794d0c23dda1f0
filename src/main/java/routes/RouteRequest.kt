package routes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import navigation.Navigator

/**
 * A request to open a dooo0t:// route: the route's url, the extras the screen receives and the
 * Intent flags it is started with. open() and navigate() hand it to the Navigator, which starts
 * the route's Activity or, for a route with no target, runs the lost-route task.
 */
class RouteRequest(@JvmField val url: String) {
    @JvmField
    val extras = Bundle()

    @JvmField
    var flags = 0

    /** Opens the route as a new task, clearing whatever the task held. */
    fun clearTask(): RouteRequest {
        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return this
    }

    /** Editors open without a transition, and an editor already open comes to the front. */
    fun withEditorFlags(): RouteRequest {
        flags = flags or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        return this
    }

    /** The request as built: no flag beyond those set already. */
    fun applyDefaults(): RouteRequest = this

    fun prepare(): RouteRequest = applyDefaults()

    @JvmOverloads
    fun open(context: Context? = null, requestCode: Int = -1) {
        Navigator.navigate(this, context, requestCode)
    }

    @JvmOverloads
    fun navigate(context: Context? = null, requestCode: Int = -1) {
        Navigator.navigate(this, context, requestCode)
    }

    companion object {
        /** Java's form of open() with defaults: mask 3 leaves both the context and request code unset. */
        @JvmStatic
        fun open(request: RouteRequest, context: Context?, mask: Int) {
            request.open(if (mask and 1 != 0) null else context)
        }

        @JvmStatic
        fun navigate(request: RouteRequest, context: Context?, mask: Int) {
            request.navigate(if (mask and 1 != 0) null else context)
        }
    }
}
