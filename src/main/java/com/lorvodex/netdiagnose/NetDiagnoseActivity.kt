/*
 * Builds a network diagnosis screen: it binds four vertical RecyclerViews and a log panel, then
 * starts a diagnosis off the main thread. Two host names, each paired with a handler, go into a
 * map that is given to NetDiagnoseRunner together with a log listener. The runner is wrapped in
 * RenderResult with the user id and submitted to a shared executor, so onCreate returns without
 * waiting. Text given to the listener comes back through ActivityLogListener, which reaches the
 * activity only weakly and appends on the UI thread. The log panel's visibility is the one piece
 * of state shared by the tap toggle and the back handling.
 */
package com.lorvodex.netdiagnose

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.concurrent.ExceptionHandlers
import app.concurrent.FunctionCallable
import app.concurrent.GenericHolder
import app.concurrent.SafeRunnable
import app.concurrent.ScheduledExecutor
import ec.EdithNetHandlerImpl
import ec.LogListener
import ec.RenderResult
import ec.WebPageNetHandlerImpl
import java.lang.ref.WeakReference

class NetDiagnoseActivity : AppCompatActivity() {

    lateinit var logScrollView: ScrollView
    lateinit var logTextView: TextView
    lateinit var watchLogTextView: TextView
    lateinit var wwwRecyclerView: RecyclerView
    lateinit var edithRecyclerView: RecyclerView
    lateinit var baseInfoRecyclerView: RecyclerView
    lateinit var netInfoRecyclerView: RecyclerView

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.netdiagnose_act_diagnose)

        // Each cast throws ClassCastException if the layout holds a different view type; every
        // lateinit field is assigned here, so none may be read before onCreate.
        logScrollView = findViewById<View>(R.id.scroll_view_log) as ScrollView
        logTextView = findViewById<View>(R.id.tv_log) as TextView
        watchLogTextView = findViewById<View>(R.id.tv_watch_log) as TextView
        wwwRecyclerView = findViewById<View>(R.id.www_recycler_view) as RecyclerView
        edithRecyclerView = findViewById<View>(R.id.edith_recycler_view) as RecyclerView
        baseInfoRecyclerView = findViewById<View>(R.id.base_info_recycler_view) as RecyclerView
        netInfoRecyclerView = findViewById<View>(R.id.net_info_recycler_view) as RecyclerView

        wwwRecyclerView.layoutManager = LinearLayoutManager(this)
        edithRecyclerView.layoutManager = LinearLayoutManager(this)
        baseInfoRecyclerView.layoutManager = LinearLayoutManager(this)
        netInfoRecyclerView.layoutManager = LinearLayoutManager(this)

        wwwRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        edithRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        baseInfoRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        netInfoRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // With nested scrolling off, the lists do not take part in nested scrolling with a
        // scrolling parent.
        wwwRecyclerView.isNestedScrollingEnabled = false
        edithRecyclerView.isNestedScrollingEnabled = false
        baseInfoRecyclerView.isNestedScrollingEnabled = false
        netInfoRecyclerView.isNestedScrollingEnabled = false


        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE
        // on tap.
        watchLogTextView.setOnClickListener {
            if (logScrollView.visibility == View.VISIBLE) {
                logScrollView.visibility = View.GONE
            }
            else {
                logScrollView.visibility = View.VISIBLE
            }
        }

        // A missing extra falls back to an empty string, so RenderResult always receives a
        // non-null id.
        val userId = intent.getStringExtra("USER_ID_INTENT_KEY") ?: ""

        // hashMapOf keys each handler by its host; a repeated host would keep only the last pair.
        val arrayOfPair = arrayOf(Pair("www.diagnose.example", WebPageNetHandlerImpl(this)),
            Pair("api.diagnose.example", EdithNetHandlerImpl(this)))
        val probeDimensionMap = hashMapOf(*arrayOfPair)

        // The runner gets the application context, not the activity; the listener reaches the
        // activity only through a WeakReference.
        val app = applicationContext
        val logListener = ActivityLogListener(WeakReference(this))
        val diagnoseRunner = NetDiagnoseRunner(app, probeDimensionMap, logListener)

        val userInfoRunnable = RenderResult(this, userId, diagnoseRunner)

        val errorAction = ExceptionHandlers.printErrorAction
        WeakReference(this)
        val task = FunctionCallable(userInfoRunnable, GenericHolder(), errorAction)
        ScheduledExecutor.executor.submit(SafeRunnable(task))
    }

    /**
     * Back first closes an open log panel; the default back handling runs only when the panel is
     * already hidden.
     */
    final override fun onBackPressed() {
        if (logScrollView.visibility == View.VISIBLE) {
            logScrollView.visibility = View.GONE
        }
        else {
            super.onBackPressed()
        }
    }


    class ActivityLogListener(val activityRef: WeakReference<NetDiagnoseActivity>) : LogListener {
        override fun appendLog(message: String?) {
            val activity = activityRef.get ()

            // appendLog may be called from any thread, so the append is posted to the main thread.
            // The reference is read again inside the Runnable because the activity can be
            // collected between posting and running. A null message appends an empty string.
            activity?.runOnUiThread(object : Runnable {
                override fun run() {
                    activityRef.get()?.logTextView?.append(message ?: "")
                }
            })
        }
    }
}
