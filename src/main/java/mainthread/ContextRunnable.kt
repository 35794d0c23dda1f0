package mainthread

import android.content.Context

/**
 * Runs [action] with [context] when posted, e.g. to the main thread's Handler.
 */
class ContextRunnable(private val context: Context, private val action: (Context) -> Any?) : Runnable {
    override fun run() {
        action(context)
    }
}
