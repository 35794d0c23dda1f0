/*
 * Settings screen that turns UBT and APM devkit actions into DynamicActionView rows grouped by
 * category. buildActionMap sorts each action into a type by the suffix of its class name and
 * collects the actions in a map from category to list. onResume builds that map on the short IO
 * pool, sorts it with EntryKeyComparator and, on the main thread, fills the mDynamicView
 * LinearLayout with one row per category. The container is cleared on resume, again before each
 * fill and on destroy, so rows do not pile up across resumes.
 */
package com.lorvodex.smarttracking.config

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.threads.ThreadPoolRegistry
import com.lorvodex.devkit.action.DevkitAction
import com.lorvodex.devkit.action.ViewAction
import com.lorvodex.devkit.entities.ACTIONTYPE
import com.lorvodex.devkit.entities.ActionEntities
import com.lorvodex.devkit.entities.CLASSNAMEENDS
import com.lorvodex.devkit.view.DynamicActionView
import com.lorvodex.smarttracking.R
import com.lorvodex.xhstheme.arch.BaseActivity
import devkit.actions.DevkitActions
import devkit.actions.EntryKeyComparator
import java.util.LinkedList
import io.reactivex.functions.Consumer

class TrackSettingActivity : BaseActivity() {

    companion object {
        /**
         * Returns lists in action order, with UBT actions ahead of APM ones. Actions whose
         * category is null are dropped.
         */
        fun buildActionMap(): HashMap<String, LinkedList<ActionEntities>> {
            val map = HashMap<String, LinkedList<ActionEntities>>()

            val levelActionList = DevkitActions.LOG_LEVELS
            val actionBuilder = DevkitActions.actionBuilder
            val apmActions = actionBuilder.buildApmActions()

            val list = ArrayList<DevkitAction>()
            list.addAll(actionBuilder.buildUbtActions())
            list.addAll(apmActions)

            list.forEach {
                var type: String? = null
                var view: View? = null
                val className = it.className
                // The first matching suffix wins. A class name matching no suffix leaves type
                // null. Only VIEW actions carry a view, taken by casting the action to ViewAction.
                when {
                    className.endsWith(CLASSNAMEENDS.EDIT_ACTION) -> type = ACTIONTYPE.EDIT
                    className.endsWith(CLASSNAMEENDS.SWITCH_ACTION) -> type = ACTIONTYPE.SWITCH
                    className.endsWith(CLASSNAMEENDS.CLICK_ACTION) -> type = ACTIONTYPE.CLICK
                    className.endsWith(CLASSNAMEENDS.INFO_ACTION) -> type = ACTIONTYPE.INFO
                    className.endsWith(CLASSNAMEENDS.VIEW_ACTION) -> {
                        type = ACTIONTYPE.VIEW
                        view = (it as ViewAction).view
                    }
                }

                val category = it.actionCategory
                val name = it.actionTextString
                val value = it.actionDefaultValue
                val listener = it.actionListener

                if (category != null) {
                    val actionList = map[category]
                    val entities = ActionEntities(category, name, value, type, listener, view)
                    // The first entry of a category creates that category's list. For example,
                    // actions a1 and a2 in category A and b1 in category B give A→[a1, a2] and
                    // B→[b1].
                    if (actionList == null) {
                        val newList = LinkedList<ActionEntities>()
                        newList.add(entities)
                        map[category] = newList
                    } else {
                        actionList.add(entities)
                    }
                }
            }
            return map
        }
    }

    /**
     * Caches findViewById results by id. A null result is stored as well, but getCachedView only
     * skips the lookup for non-null values, so a missing view is searched for again on every call.
     */
    private val viewCache = HashMap<Int, View?>()

    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_config)
        setupToolBar("打点设置")
    }

    /**
     * The cast throws if mDynamicView is absent or is not a LinearLayout.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getCachedView(R.id.mDynamicView) as LinearLayout).removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        (getCachedView(R.id.mDynamicView) as LinearLayout).removeAllViews()

        // Builds the map off the main thread on ThreadPoolRegistry.shortIoPool and delivers it on
        // the main thread, where views may be changed.
        io.reactivex.Observable.just(this)
            .map {
                // associateBy returns a LinkedHashMap, which keeps the EntryKeyComparator order
                // when the rows are added.
                buildActionMap().entries.sortedWith(EntryKeyComparator())
                    .associateBy({ entry -> entry.key }, { entry -> entry.value })
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.from(ThreadPoolRegistry.shortIoPool))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .`as`(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.ScopeProvider.UNBOUND))
            .subscribe(object : Consumer<Map<String, LinkedList<ActionEntities>>> {
                // Clears the container again before filling it, because onResume can start more
                // than one build before a result arrives. Each category then adds one
                // DynamicActionView, in sorted key order.
                override fun accept(item: Map<String, LinkedList<ActionEntities>>) {
                    (getCachedView(R.id.mDynamicView) as LinearLayout).removeAllViews()
                    for (entry in item) {
                        val key = entry.key
                        val value = entry.value
                        (getCachedView(R.id.mDynamicView) as LinearLayout)
                            .addView(DynamicActionView(this@TrackSettingActivity, key, value))
                    }
                }
            })
    }
}
