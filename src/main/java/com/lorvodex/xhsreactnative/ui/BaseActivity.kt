/*
 * Gives screens a base AppCompat activity that republishes its lifecycle as LifecycleEvent values
 * through an EventSubject, which callers read back through lifecycle() and peekLifecycle().
 * onCreate installs a custom view factory, links an ActivityObserver and attaches a
 * SwipeBackHelper whose layout is the fallback for findViewById. finish() sets a flag and emits
 * every still-missing event up to ON_DESTROY at once. After that, onPause, onStop and onDestroy
 * emit nothing.
 */
package com.lorvodex.xhsreactnative.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.f
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.Lifecycle
import com.lorvodex.xhstheme.R
import com.lorvodex.xhstheme.view.XYToolBar
import com.lorvodex.xhstheme.view.swipeback.SwipeBackHelper
import en.EventSubject
import im.LifecycleSubject
import im.RequestScope
import jl.ActivityObserver
import jl.ObserverFlags
import kl.LifecycleEvent
import ll.LayoutFactory
import y9.EventObservable
import y9.LifecycleProvider
import y9.ScopeFactory

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(), LifecycleProvider, ActivityObserver.Listener {

    private var toolBar: XYToolBar? = null
    private var swipeBackHelper : SwipeBackHelper? = null

    /**
     * Its current value is what peekLifecycle() reports and what finish() uses to pick the events
     * still owed.
     */
    private val lifecycleSubject = EventSubject<LifecycleEvent>()

    private var lifecycleObserver: ActivityObserver? = null
    private var actionMode: ActionMode? = null
    /**
     * Set by finish() so that the system callbacks that follow do not emit ON_PAUSE, ON_STOP or
     * ON_DESTROY a second time.
     */
    private var finishing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val inflater = LayoutInflater.from(this)
        val layoutFactory = LayoutFactory(this)
        val localInflater = inflater
        // Set before super.onCreate, since an inflater takes only one factory and AppCompat adds
        // its own only when none is set yet.
        LayoutInflaterCompat.setFactory2(localInflater, layoutFactory)
        super.onCreate(savedInstanceState)
        val observer = ActivityObserver.of(this)
        lifecycleObserver?.unregister(this)
        lifecycleObserver = observer
        // If the lifecycle already reached STARTED, the new observer is told now, since it was
        // stored after that state began.
        if (observer != null && lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED
            )
        ) {
            observer.dispatchStarted(this)
        }
        swipeBackHelper = SwipeBackHelper(this).apply {
            this.attach()
        }
        lifecycleSubject.onNext(LifecycleEvent.ON_CREATE)
        lifecycleObserver?.register(this)
        if (ObserverFlags.enabled) {
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Uses the findViewById override below, so a toolbar inside the swipe-back layout is found
        // too; a view with this id that is not an XYToolBar leaves toolBar null and the block is
        // skipped.
        toolBar = findViewById<View>(R.id.xhs_theme_actionBar) as? XYToolBar
        toolBar?.run {
            setContentInsetsRelative(0, 0)

            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        title = ""
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(LifecycleEvent.ON_RESUME)
    }

    /**
     * Called by onOptionsItemSelected with the view whose id matches a non-home item; the base
     * version ignores every id.
     */
    open fun rightBtnHandle(view: View) {
        when (view.id) {
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            when (item.itemId) {
                android.R.id.home -> {
                    finish()
                    return true
                }
                else -> findViewById<View>(item.itemId)?.run {
                    rightBtnHandle(this)
                }
            }
        } catch (e: IllegalStateException) {
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        swipeBackHelper?.onPostCreate()
    }
    override fun onPause() {
        super.onPause()
        if (!finishing) {
            lifecycleSubject.onNext(LifecycleEvent.ON_PAUSE)
        }
    }

    override fun onStop() {
        super.onStop()
        if (!finishing) {
            lifecycleSubject.onNext(LifecycleEvent.ON_STOP)
        }
    }

    override fun finish() {
        finishing = true
        // emit the lifecycle events still missing up to ON_DESTROY at once
        peekLifecycle()?.let { lifecycle ->
            when (lifecycle) {
                // Example: after ON_RESUME this emits ON_PAUSE, ON_STOP and ON_DESTROY in order;
                // when the value is already ON_DESTROY the else branch sends nothing.
                LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME, LifecycleEvent.ON_CREATE -> {
                    lifecycleSubject.onNext(LifecycleEvent.ON_PAUSE)
                    lifecycleSubject.onNext(LifecycleEvent.ON_STOP)
                    lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY)
                }
                LifecycleEvent.ON_PAUSE -> {
                    lifecycleSubject.onNext(LifecycleEvent.ON_STOP)
                    lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY)
                }
                LifecycleEvent.ON_STOP -> {
                    lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY)
                }
                else -> {}
            }
        }
        super.finish()
    }

    override fun lifecycle(): LifecycleSubject<LifecycleEvent> {
        return lifecycleSubject
    }

    override fun correspondingEvents(): EventObservable<LifecycleEvent> {
        return f()
    }

    override fun peekLifecycle(): LifecycleEvent? {
        return lifecycleSubject.currentValue()
    }

    override fun requestScope(): RequestScope {
        return ScopeFactory.resolveScope(this)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(LifecycleEvent.ON_START)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!finishing) {
            lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY)
        }
        // Ends the action mode saved in onActionModeStarted, then reports destruction to the
        // observer before unregistering from it.
        actionMode?.finish()
        lifecycleObserver?.dispatchDestroyed(this)
        lifecycleObserver?.unregister(this)
        toolBar = null
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        toolBar?.refreshMenu()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.xhs_theme_main, menu)
        return true
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }

    override fun <T : View?> findViewById(id: Int): T? {
        // Falls back to the swipe-back layout; before onCreate creates the helper, only the normal
        // lookup runs.
        return (super.findViewById<T>(id) ?: swipeBackHelper?.swipeBackLayout?.findViewById<T>(id))
    }
}
