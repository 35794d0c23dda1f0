/*
 * Base activity that feeds its lifecycle into a BehaviorSubject so AutoDispose can bind work to
 * it, registers with ThemeManager to skin its views, and wraps the window content in a
 * SwipeBackLayout. onCreate installs the layout factory, applies the current skin, builds the
 * swipe-back helper and emits ON_CREATE. onPostCreate then moves the decor's content child into
 * that layout. The `finished` flag, set in finish(), lets finish() emit the remaining events
 * itself. onPause, onStop and onDestroy then skip emitting them again. The toolbar is looked up
 * again whenever content changes, and its right menu item is refreshed in onPrepareOptionsMenu.
 */
package com.lorvodex.xhstheme.arch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.Lifecycle
import com.lorvodex.xhstheme.R
import com.lorvodex.xhstheme.view.XYToolBar
import com.lorvodex.xhstheme.view.swipeback.SwipeBackHelper
import com.lorvodex.xhstheme.view.swipeback.SwipeBackLayout
import com.lorvodex.xhstheme.view.swipeback.SwipeBackListener
import app.ascii.sticker.EditorHelpers
import events.ActivityLifecycleEvent
import inflater.LayoutFactory
import java.lang.ref.WeakReference
import java.util.ConcurrentModificationException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import skin.core.NightMode
import skin.core.ThemeManager
import toolbar.ToolBarMenuTask
import toolbar.ToolBarTintTask
import io.reactivex.CompletableSource
import io.reactivex.Observable

open class BaseActivity : AppCompatActivity(), LifecycleScopeProvider<ActivityLifecycleEvent>, ThemeManager.SkinObserver {
    val lifecycleSubject: io.reactivex.subjects.BehaviorSubject<ActivityLifecycleEvent> = io.reactivex.subjects.BehaviorSubject.create()
    var mSkinManager: ThemeManager? = null
    /**
     * AutoDispose resolves the scope by reading peekLifecycle(), mapping it through
     * correspondingEvents() to its end event, and completing when lifecycle() emits that event.
     */
    final override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    final override fun lifecycle(): Observable<ActivityLifecycleEvent> {
        return lifecycleSubject
    }

    final override fun peekLifecycle(): ActivityLifecycleEvent? {
        return lifecycleSubject.value
    }

    final override fun correspondingEvents(): CorrespondingEventsFunction<ActivityLifecycleEvent> {
        return EditorHelpers()
    }

    var toolBar: XYToolBar? = null
    var swipeBackHelper: SwipeBackHelper? = null
    var actionMode: ActionMode? = null
    var finished = false

    // Falls back to the swipe-back layout when the view is not found in the window
    public final override fun <T : View?> findViewById(@IdRes id: Int): T {
        var v: View? = super.findViewById<View>(id)
        if (v == null) {
            val helper = swipeBackHelper
            if (helper != null) {
                val layout = helper.swipeBackLayout
                if (layout != null) {
                    v = layout.findViewById<View>(id)
                }
            }
        }
        // Returns null when neither the window nor the swipe-back layout has the id.
        @Suppress("UNCHECKED_CAST")
        return v as T
    }

    public final override fun finish() {
        finished = true
        // Emits whatever events are still missing, so subscribers always reach ON_DESTROY before
        // the activity finishes. For example, a last event of ON_RESUME leads to ON_PAUSE, ON_STOP
        // and ON_DESTROY. If no event has been emitted yet, nothing is sent.
        val event: ActivityLifecycleEvent? = lifecycleSubject.value
        if (event != null) {
            when (event) {
                ActivityLifecycleEvent.ON_CREATE, ActivityLifecycleEvent.ON_START, ActivityLifecycleEvent.ON_RESUME -> {
                    lifecycleSubject.onNext(ActivityLifecycleEvent.ON_PAUSE)
                    lifecycleSubject.onNext(ActivityLifecycleEvent.ON_STOP)
                    lifecycleSubject.onNext(ActivityLifecycleEvent.ON_DESTROY)
                }
                ActivityLifecycleEvent.ON_PAUSE -> {
                    lifecycleSubject.onNext(ActivityLifecycleEvent.ON_STOP)
                    lifecycleSubject.onNext(ActivityLifecycleEvent.ON_DESTROY)
                }
                ActivityLifecycleEvent.ON_STOP -> lifecycleSubject.onNext(ActivityLifecycleEvent.ON_DESTROY)
                else -> {
                }
            }
        }
        super.finish()
    }

    fun setupToolBar(title: String) {
        // Goes through the overridden findViewById, so a toolbar inside the swipe-back layout is
        // also found. A missing or differently typed view leaves toolBar null, and only the title
        // is set.
        toolBar = findViewById<View>(R.id.xhs_theme_actionBar) as? XYToolBar
        if (toolBar != null) {
            toolBar!!.setContentInsetsRelative(0, 0)
            setSupportActionBar(toolBar)
            val actionBar: ActionBar? = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
        setTitle(title)
    }

    public final override fun onActionModeStarted(mode: ActionMode?) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }

    public final override fun onContentChanged() {
        super.onContentChanged()
        // Runs after every setContentView, so the toolbar is rebound to the new content, with an
        // empty title.
        setupToolBar("")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because a LayoutInflater accepts only one factory, and
        // AppCompat installs its own during onCreate when none is present.
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(this),
                LayoutFactory(this))
        super.onCreate(savedInstanceState)
        val newSkinManager: ThemeManager? = ThemeManager.getInstance(this)
        // Drops the observer registration of any earlier manager before the reference is replaced.
        if (mSkinManager != null) {
            mSkinManager?.removeObserver(this)
        }
        mSkinManager = newSkinManager
        // theme apply
        mSkinManager?.let {
            // This is true for every state except DESTROYED. The containsActivity check keeps the
            // activity from being listed twice.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                if (!it.containsActivity(this)) {
                    it.activities.add(WeakReference(this))
                }

                val v = findViewById<View>(android.R.id.content)
                it.applySkin(it.skinInfo.getSkin_index(), v)
            }
        }
        swipeBackHelper = SwipeBackHelper(this)
        // Both window and decor backgrounds are made transparent. onPostCreate later puts the
        // theme's windowBackground onto the content child instead.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            window.decorView.background = ColorDrawable(Color.TRANSPARENT)
        } catch (e: ConcurrentModificationException) {
            e.printStackTrace()
        }
        val mInflater = LayoutInflater.from(this)
        val swipeLayout = mInflater.inflate(R.layout.xhs_theme_swipeback_base, null) as SwipeBackLayout
        swipeBackHelper!!.swipeBackLayout = swipeLayout
        val mListener = SwipeBackListener(swipeBackHelper!!)
        // The listener list is created lazily when the inflated layout has none.
        if (swipeLayout.swipeListeners == null) {
            swipeLayout.swipeListeners = ArrayList()
        }
        swipeLayout.swipeListeners.add(mListener)
        swipeBackHelper!!.swipeBackLayout.setEdgeTrackingEnabled(1)
        // Scale the drag helper's touch slop by the swipe sensitivity
        val sensitivity = 1f
        val dragHelper = swipeBackHelper!!.swipeBackLayout.dragHelper
        // Sensitivity is clamped to at least 1, so the slop never exceeds the system value. With
        // sensitivity 1, touchSlop = 1/1 × scaledTouchSlop, which is just the system slop.
        dragHelper.touchSlop = (1.0f / (if (sensitivity < 1.0f) 1.0f else sensitivity) * ViewConfiguration.get(this).scaledTouchSlop).toInt()
        Log.w("SWIPE DEBUG", "setSensitivity====>mTouchSlop is:" + dragHelper.touchSlop)
        lifecycleSubject.onNext(ActivityLifecycleEvent.ON_CREATE)
        if (mSkinManager != null) {
            // Registered as a weak reference so the manager does not hold the activity alive.
            // onDestroy removes it.
            mSkinManager?.observers?.add(WeakReference(this))
        }
        val nightModeEnabled = NightMode.enabled
    }

    public final override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.xhs_theme_main, menu)
        return true
    }

    public override fun onDestroy() {
        super.onDestroy()
        // When finish() already ran, ON_DESTROY was emitted there, so it is not sent twice.
        if (!finished) {
            lifecycleSubject.onNext(ActivityLifecycleEvent.ON_DESTROY)
        }
        if (actionMode != null) {
            actionMode!!.finish()
        }
        if (mSkinManager != null) {
            mSkinManager?.removeActivity(this)
        }
        if (mSkinManager != null) {
            mSkinManager?.removeObserver(this)
        }
        toolBar = null
    }

    public final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        try {
            // The toolbar's up arrow finishes the activity. Other items are routed to
            // rightBtnHandle through a view that has the same id, if one exists. An
            // IllegalStateException is swallowed, and super still handles the item.
            if (id == android.R.id.home) {
                this.finish()
                return true
            }
            val v: View? = findViewById<View>(id)
            if (v != null) {
                rightBtnHandle(v)
            }
        } catch (ignore: IllegalStateException) {

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing by default. Subclasses override it to react to toolbar item views.
     */
    open fun rightBtnHandle(item: View) {
        when (item.getId()) {
            else -> {
            }
        }
    }

    public final override fun onPause() {
        super.onPause()
        if (!finished) {
            lifecycleSubject.onNext(ActivityLifecycleEvent.ON_PAUSE)
        }
    }

    /**
     * Runs after content is set, so the decor's first child already holds the layout that will be
     * reparented.
     */
    public final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val helper = swipeBackHelper
        if (helper != null) {
            // Move the window's content into the swipe-back layout
            val layout = helper.swipeBackLayout
            val hostActivity = helper.activity
            layout.activity = hostActivity
            val array = hostActivity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
            // The id falls back to 0 when the theme has no windowBackground, and
            // setBackgroundResource(0) then clears the child's background.
            val resourceId = array.getResourceId(0, 0)
            array.recycle()
            val decorView = hostActivity.window.decorView as ViewGroup
            val childAt = decorView.getChildAt(0)
            childAt.setBackgroundResource(resourceId)
            // The child must be detached from the decor before addView, because a view with a
            // parent cannot be added elsewhere. The swipe layout then takes the child's place in
            // the decor.
            decorView.removeView(childAt)
            layout.addView(childAt)
            layout.setContentView(childAt)
            decorView.addView(layout)
        }
    }

    public final override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (toolBar != null) {
            toolBar!!.rightMenuItem = toolBar!!.getMenu().findItem(R.id.right_btn)
            // The tasks are posted so they run after the toolbar's current layout pass.
            toolBar!!.post(ToolBarMenuTask(toolBar!!))
            var currentMenuItem: MenuItem? = toolBar!!.rightMenuItem
            var mMenuItemData: XYToolBar.ToolBarMenuData? = toolBar!!.menuItemData
            if (null != mMenuItemData && currentMenuItem != null) {
                var enabled: Boolean = mMenuItemData.enabled
                toolBar!!.post(ToolBarTintTask(toolBar!!, enabled))
                // A nonzero icon resource is shown as the icon. Otherwise the item is disabled and
                // its title is cleared.
                if (mMenuItemData.iconRes != 0) {
                    currentMenuItem.setIcon(toolBar!!.getResources().getDrawable(mMenuItemData.iconRes))
                } else {
                    if (TextUtils.isEmpty("")) {
                        toolBar!!.rightMenuItem.setEnabled(false)
                    }
                    currentMenuItem.setTitle("")
                }
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    public override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityLifecycleEvent.ON_RESUME)
    }

    public final override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityLifecycleEvent.ON_START)
    }

    public final override fun onStop() {
        super.onStop()
        if (!finished) {
            lifecycleSubject.onNext(ActivityLifecycleEvent.ON_STOP)
        }
    }
}
