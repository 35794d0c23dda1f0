/*
 * Handles the actions of the bottom strip of selected items by editing the shared selection cache,
 * SelectState.callback, and then bringing the activity in line with it. A move or a delete does
 * nothing when that cache is null. Each one edits the cache first, then refreshes the activity's
 * selection count for the current page, then updates the strip, so the views read the changed
 * cache. A click posts the item's adapter position to the activity and shows its selection number,
 * and going next hands over to the activity's cached-items step.
 */
package com.soltarex.album.preview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltarex.album.R;
import com.soltarex.album.api.data.Item;

import bus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.Subject;
import app.imagecache.BitmapLruCache;
import log.Logger2;
import app.media3.ItemCache;
import app.media3.ItemState;
import material.select.SelectState;
import app.toast.ToastHelper;
import app.ui2.ViewAnimUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class MaterialPreviewBottomListener implements MaterialPreviewBottomView.ItemActionListener {
    public final MaterialPreviewActivity activity;

    public MaterialPreviewBottomListener(MaterialPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemMoved(int fromIndex, int toIndex) {
        // The cache is static and shared; with no selection cache the move is ignored and the
        // strip is left as it is.
        ItemCache itemCache = SelectState.callback;
        if (itemCache != null) {
            LinkedList<Item> list = itemCache.items;
            // remove(Object) drops the first element equal to the item, then add inserts at
            // toIndex in the shortened list: for [A, B, C] with from 0 and to 2, removing A gives
            // [B, C] and adding at 2 gives [B, C, A].
            Item item = list.get(fromIndex);
            list.remove(item);
            list.add(toIndex, item);
            WeakReference<BitmapLruCache> weakReference = MaterialPreviewActivity.sharedPreviewRef;
            MaterialPreviewActivity previewActivity = this.activity;
            // Recounted from the current page after the reorder, so the shown selection number
            // follows the new order.
            previewActivity.updateSelectionCount(previewActivity.getCurrentPosition());
            MaterialPreviewBottomView materialPreviewBottomView = previewActivity.bottomView;
            if (materialPreviewBottomView != null) {
                materialPreviewBottomView.moveItem(fromIndex, toIndex);
            }
        }
    }

    @Override
    public void onItemDeleted(Item item) {
        ItemCache itemCache = SelectState.callback;
        if (itemCache != null) {
            WeakReference<BitmapLruCache> weakReference = MaterialPreviewActivity.sharedPreviewRef;
            MaterialPreviewActivity previewActivity = this.activity;
            // Read before removal, so the posted ItemState carries the full state from before the
            // removal as its enabled (fullness changed) flag: then the grid redraws every tile.
            boolean wasFull = itemCache.isFull();
            // The item leaves both the item list and the cache's index before the count and the
            // strip are refreshed.
            itemCache.removeItem(item);
            itemCache.removeFromIndex(item);
            previewActivity.updateSelectionCount(previewActivity.getCurrentPosition());
            previewActivity.refreshBottomView(itemCache);
            Subject<Object> eventSubscriber = EventBus.subscriber;
            // Posted last, after the cache and the views have been updated.
            EventBus.post(new ItemState(item, false, wasFull));
        }
    }

    @Override
    public void onItemClicked(Item item) {
        MaterialPreviewActivity previewActivity = this.activity;
        MaterialPreviewAdapterV2 materialPreviewAdapterV2 = previewActivity.adapter;
        // Looked up in the adapter's own list, not in the selection cache; an item the preview
        // pages don't hold gives -1.
        int indexOf = materialPreviewAdapterV2.getItems().indexOf(item);
        if (indexOf >= 0) {
            // Deferred through the recycler view's message queue; with a null recycler view
            // nothing is posted, yet the label below still updates.
            Runnable runnable = () -> MaterialPreviewActivity.notifyPositionChanged(indexOf);
            View view = previewActivity.recyclerView;
            if (view != null) {
                view.post(runnable);
            }
            ItemCache itemCache = SelectState.callback;
            if (itemCache != null) {
                // The shown number is the item's position in the selection cache, which can differ
                // from its index in the adapter.
                int position = itemCache.getPosition(item);
                Logger2.info("MaterialPreviewActivity", "clickIndex is " + position);
                TextView textView = previewActivity.itemIndexView;
                if (textView != null) {
                    textView.setText(String.valueOf(position));
                }
                TextView textView2 = previewActivity.itemIndexView;
                if (textView2 != null) {
                    ViewAnimUtil.showDefault(textView2);
                }
                ImageView imageView = previewActivity.selectIcon;
                if (imageView != null) {
                    ViewAnimUtil.hide(imageView, false, 0L, 7);
                }
            }
        } else if (indexOf == -1) {
            // indexOf returns only -1 on a miss, so this branch covers every item absent from the
            // adapter; a toast shows only for the data types video and photo.
            if (Intrinsics.areEqual(previewActivity.dataType, "video")) {
                ToastHelper.showResId(R.string.capa_only_support_preview_video);
            } else if (Intrinsics.areEqual(previewActivity.dataType, "photo")) {
                ToastHelper.showResId(R.string.capa_only_support_preview_photo);
            }
        }
    }

    @Override
    public void onGoNext() {
        WeakReference<BitmapLruCache> weakReference = MaterialPreviewActivity.sharedPreviewRef;
        MaterialPreviewActivity previewActivity = this.activity;
        Intrinsics.areEqual(previewActivity.getSelectPageCfg().albumSource, "comment");
        // Going next runs only the activity's cached-items step.
        MaterialPreviewActivity.prepareCachedItems(previewActivity);
    }
}
