/*
 * Builds, on each invoke, a new MaterialSelectBaseAdapter over the given item list and selection
 * callbacks. It wires the stored item cache, bitmap cache, tab view holder and header function
 * into the adapter's fields. The tab holder serves as the adapter's position listener and also
 * supplies its view configuration through pageConfig.
 */
package album.select;

import app.callback.SwitchFunction0;
import app.imagecache.BitmapLruCache;
import app.media3.ItemCache;
import app.select.callback.SelectCallbacks;

import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter;
import com.soltarex.album.select.ui.tab.MaterialFormTabViewHolder;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AdapterFactory implements Function0 {
    public final List items;
    public final SelectCallbacks selector;
    public final ItemCache listener;
    public final BitmapLruCache clickHandler;
    public final MaterialFormTabViewHolder tabHolder;
    public final Function0 headerFactory;

    public AdapterFactory(List items, SelectCallbacks selector, ItemCache listener, BitmapLruCache clickHandler, MaterialFormTabViewHolder tabHolder, SwitchFunction0 headerFactory) {
        this.items = items;
        this.selector = selector;
        this.listener = listener;
        this.clickHandler = clickHandler;
        this.tabHolder = tabHolder;
        this.headerFactory = headerFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = MaterialFormTabViewHolder.ITEM_SPACING;
        // Each call makes a new adapter, but the six stored references are shared, so every
        // adapter from one factory uses the same list and collaborators.
        MaterialSelectBaseAdapter adapter = new MaterialSelectBaseAdapter(this.items, this.selector);
        adapter.selection = this.listener;
        adapter.pageListener = this.clickHandler;
        MaterialFormTabViewHolder materialFormTabViewHolder = this.tabHolder;
        adapter.onPositionListener = materialFormTabViewHolder;
        adapter.viewConfig = materialFormTabViewHolder.pageConfig;
        adapter.onDataChanged = this.headerFactory;
        return adapter;
    }
}
