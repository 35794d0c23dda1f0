/*
 * Turns a list of TabType items into RecyclerView rows, choosing for each row the factory
 * registered under the item's type string. A factory's position in the list is its view type, so
 * getItemViewType and onCreateViewHolder both depend on the map built in init. Each new holder is
 * bound once to shared state (bitmap cache, selection, config, filter type, a lazy task and an
 * internal listener) and tracked in activeHolders until it is recycled. Holders report back
 * through that listener, which routes item changes to notifyItemAndRelated and resets to
 * notifyDataSetChanged. The callbacks object is held only weakly.
 */
package com.soltarex.album.select.ui.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import album.select.IndexCallback
import app.select.callback.SelectCallbacks
import com.soltarex.album.api.data.Item
import config3.MaterialSelectConfig
import config3.SelectListener
import config3.TabType
import config3.TabViewFactory
import app.imagecache.BitmapLruCache
import app.media3.ItemCache
import app.media3.LazyTask
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger

/**
 * 素材选择基础适配器
 */
class MaterialSelectBaseAdapter(
    factories: List<TabViewFactory>,
    callbacks : SelectCallbacks,
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Passed to each holder only when it is created.
     */
    var filterType = "all"
    @JvmField var onDataChanged: Function0<Unit>? = null
    private val factories: List<TabViewFactory> = factories
    private val nextId = AtomicInteger(0)
    /**
     * Held weakly, so bind may give a holder null once the callbacks' owner has been collected.
     */
    private val listenerRef: WeakReference<SelectCallbacks>

    @JvmField
    val items: ArrayList<TabType> = ArrayList<TabType>()
    var maxSize = 0
    /** Runs when a page gets an empty list. */
    var onDataEmpty: (() -> Unit)? = null
    /**
     * Maps each factory's type string to its index in factories; that index serves as the view
     * type and as the lookup key in onCreateViewHolder.
     */
    private val typeIndexMap: MutableMap<String, Int?> = LinkedHashMap<String, Int?>()
    @JvmField var pageListener: BitmapLruCache? = null
    @JvmField var selection: ItemCache? = null
    @JvmField var viewConfig: MaterialSelectConfig = MaterialSelectConfig()
    private var callback: LazyTask? = null
    /** Thumbnails loaded so far; onAllLoaded runs once when this reaches totalCount. */
    @JvmField val loadedCount = java.util.concurrent.atomic.AtomicInteger()
    @JvmField var totalCount = 0
    @JvmField var onAllLoaded: (() -> Unit)? = null
    /**
     * Holders created and not yet recycled, in creation order; a holder is removed in
     * onViewRecycled.
     */
    val activeHolders: MutableSet<BaseViewHolder?> = LinkedHashSet<BaseViewHolder?>()
    private val listener: SelectListener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        var item: TabType = this.items.get(position)

        // Throws NullPointerException for an item whose type has no factory, such as a "capture"
        // item when only a "material" factory is registered.
        return typeIndexMap.get(item.type)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // An out-of-range view type raises IndexOutOfBoundsException from the list, which is
        // rethrown with the type in the message.
        val factory: TabViewFactory = try {
            factories.get(viewType)
        } catch (ex: Exception) {
            throw RuntimeException("No factory found with type equals $viewType")
        }

        var holder = factory.createViewHolder(parent)
        // bind runs once per holder, at creation, with the adapter's current values. Reassigning
        // pageListener, selection, viewConfig or filterType later does not reach holders that
        // already exist.
        holder.bind(this.pageListener, this.listener, this.listenerRef.get(), this.selection, this.viewConfig, this.filterType, this.callback)
        activeHolders.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        var item: TabType = this.items.get(position)
        holder.bindItem(item)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Non-empty payloads mean a partial update through bindPayloads; an empty list goes
        // through super, which calls the full onBindViewHolder.
        if (!payloads.isEmpty()) {
            var item: TabType = this.items.get(position)
            holder.bindPayloads(item, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        activeHolders.remove(holder)

        super.onViewRecycled(holder)
    }

    /**
     * Redraws the item's row. When related is set, it also redraws every other item in the current
     * selection. It passes object as the payload so holders can do a partial bind, and finds
     * positions by equals on a copy of items.
     */
    fun notifyItemAndRelated(item: Item, related: Boolean = false, `object`: Any? = null) {
        notifyItemChanged(this.items.toMutableList<Any>().indexOf(item), `object`)

        if (related) {
            if (this.selection != null) {
                var items = this.selection!!.items

                if (items != null) {
                    for (i in items) {
                        if (item != i) {
                            notifyItemChanged(this.items.toMutableList<Any>().indexOf(i), `object`)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the factories in list order: [capture, material] gives capture→0 and material→1. A
     * later factory whose type is already present throws.
     */
    init {
        val size = factories.size

        for (i in 0..<size) {
            if (this.typeIndexMap.get(factories.get(i).type) != null) {
                throw RuntimeException("Same type found: " + factories.get(i).type)
            }

            val map = this.typeIndexMap
            map.put(factories.get(i).type, i)
        }

        this.listenerRef = WeakReference<SelectCallbacks>(callbacks)
        // Listener handed to every holder. Position changes go to onPositionListener when it is
        // set, item changes go to notifyItemAndRelated, and a reset redraws all rows.
        this.listener = object : SelectListener {
            override fun onPositionChanged(i: Int) {
                if (this@MaterialSelectBaseAdapter.onPositionListener != null) {
                    this@MaterialSelectBaseAdapter.onPositionListener!!.onIndexChanged(i)
                }
            }

            override fun onItemChanged(item: Item, related: Boolean, `object`: Any?) {
                this@MaterialSelectBaseAdapter.notifyItemAndRelated(item, related, `object`)
            }

            override fun onReset() {
                this@MaterialSelectBaseAdapter.notifyDataSetChanged()
            }
        }

        val reference = WeakReference<MaterialSelectBaseAdapter>(this)
        this.callback = LazyTask(2, reference, this)
    }

    /** 位置变化监听器 */
    @JvmField var onPositionListener: IndexCallback? = null
}
