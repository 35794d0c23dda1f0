/*
 * Hands control to the home route and then closes; a copy launched on top of an existing task
 * finishes at once, so only the task's root instance opens home.
 */
package com.soltarex.dooo0t

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import app.task.TaskRegistry
import routes.RouteRequest

/** Forwards to the home route and closes itself without a transition. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (!isTaskRoot) {
            finish()
            return
        }

        val pendingTasks = TaskRegistry.pendingQueue
        val home = RouteRequest("dooo0t://home")
        home.prepare()
        home.open()
        finish()
        overridePendingTransition(0, 0)
    }
}
