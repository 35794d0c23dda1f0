package com.soltarex.album.preview.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarex.album.R;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import app.album.decode.ClickHandler;
import app.media3.ItemState;
import bus.EventBus;

import app.imagecache.BitmapLruCache;
import app.media3.ItemCache;
import app.ui.TaskDispatcher;
import app.ui.task2.TaskRunnable;
import material.select.SelectState;

/**
 * Full-screen pager over the picked media (extra "start_position" picks the first page). A tap
 * shows or hides the title bar, which hides itself again after a while; dragging the page down
 * closes it.
 */
public class MaterialPreviewActivity extends AppCompatActivity {

    /** Decoded-image cache shared by the preview pages. */
    public static WeakReference<BitmapLruCache> sharedPreviewRef = new WeakReference<>(null);
    private static WeakReference<MaterialPreviewActivity> showing = new WeakReference<>(null);
    private static final long AUTO_HIDE_MS = 3000L;

    public MaterialPreviewAdapterV2 adapter;
    public RelativeLayout titleLayout;
    public TextView pageIndicatorView;
    public MaterialPreviewBottomView bottomView;
    public ChatImagePreviewBottomBar chatBottomBar;
    public boolean optPreview;
    public boolean controlsVisible = true;
    public String sourceStr = "";
    public int startPosition;
    public RecyclerView recyclerView;
    /** The select control: ticks the page shown in the picker's selection (ClickHandler kind 1). */
    public ImageView selectIcon;
    /** The selection index of a page, shown where the select control sits while the page is in the selection. */
    public TextView itemIndexView;
    /** "photo" or "video" when the preview shows only one kind. */
    public String dataType = "";
    private final BitmapLruCache previewCache = new BitmapLruCache();
    private final TaskRunnable hideTask = new TaskRunnable(this, 11);

    /** Moves the showing preview to the given page. */
    public static void notifyPositionChanged(int position) {
        MaterialPreviewActivity activity = showing.get();
        if (activity != null && activity.recyclerView != null && position >= 0 && position < activity.adapter.getItemCount()) {
            activity.recyclerView.scrollToPosition(position);
            activity.updateIndicator(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreviewRef = new WeakReference<>(previewCache);
        showing = new WeakReference<>(this);
        startPosition = getIntent().getIntExtra("start_position", 0);
        String source = getIntent().getStringExtra("source");
        sourceStr = source != null ? source : "";
        optPreview = getIntent().getBooleanExtra("opt_preview", false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SmartTouchLayout touchLayout = new SmartTouchLayout(this);
        touchLayout.listener = new PreviewTouchHandler(this);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new MaterialPreviewAdapterV2(new ArrayList<Item>(SelectState.selectedItems), null);
        recyclerView.setAdapter(adapter);
        touchLayout.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(touchLayout);

        titleLayout = new RelativeLayout(this);
        titleLayout.setBackgroundColor(0x66000000);
        TextView close = new TextView(this);
        close.setText(R.string.capa_close);
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 24, 32, 24);
        close.setOnClickListener(v -> finish());
        titleLayout.addView(close);
        pageIndicatorView = new TextView(this);
        pageIndicatorView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleLayout.addView(pageIndicatorView, indicatorParams);
        selectIcon = new ImageView(this);
        selectIcon.setImageResource(R.drawable.capa_album_item_selector);
        selectIcon.setOnClickListener(new ClickHandler(this, 1));
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams selectParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        selectParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        selectParams.addRule(RelativeLayout.CENTER_VERTICAL);
        selectParams.setMarginEnd(iconSize);
        titleLayout.addView(selectIcon, selectParams);
        itemIndexView = new TextView(this);
        itemIndexView.setTextColor(Color.WHITE);
        itemIndexView.setGravity(Gravity.CENTER);
        // drawn as the grid's ticked box: the index on the selector's ticked disc
        itemIndexView.setBackgroundResource(R.drawable.capa_album_item_selector);
        itemIndexView.setSelected(true);
        itemIndexView.setOnClickListener(new ClickHandler(this, 1));
        titleLayout.addView(itemIndexView, selectParams);
        root.addView(titleLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if ("chat".equals(sourceStr)) {
            chatBottomBar = new ChatImagePreviewBottomBar(this);
            root.addView(chatBottomBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else if (optPreview) {
            bottomView = new MaterialPreviewBottomView(this);
            bottomView.setListener(new MaterialPreviewBottomListener(this));
            root.addView(bottomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            if (SelectState.callback != null) {
                refreshBottomView(SelectState.callback);
            }
        }
        setContentView(root);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateIndicator(getCurrentPosition());
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private final android.view.GestureDetector taps = new android.view.GestureDetector(MaterialPreviewActivity.this,
                    new android.view.GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(android.view.MotionEvent e) {
                            if (controlsVisible) {
                                touchLayout.listener.hideChrome();
                            } else {
                                touchLayout.listener.showChrome();
                            }
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, android.view.MotionEvent e) {
                taps.onTouchEvent(e);
                return false;
            }
        });
        recyclerView.post(new TaskDispatcher(this, 6));
        scheduleAutoHide();
    }

    /** Page shown now, or -1 when there is none. */
    public int getCurrentPosition() {
        RecyclerView.LayoutManager lm = recyclerView != null ? recyclerView.getLayoutManager() : null;
        return lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition() : -1;
    }

    /** Selects or unselects the item of the given page; the picker's grid and strip follow (ItemState). */
    public void toggleSelection(ItemCache selection, int position) {
        Item item = (Item) adapter.getItems().get(position);
        boolean wasFull = selection.isFull();
        if (selection.contains(item)) {
            selection.removeItem(item);
            selection.removeFromIndex(item);
        } else {
            // the grid's rules and toasts (its cell holder's checks): size and video length, a format it picks, then room below the limit
            MaterialItemHolder rules = new MaterialItemHolder(selectIcon);
            rules.selectHelper = SelectState.listener;
            rules.selectManager = selection;
            if (!rules.checkTickable(item) || !(item.isImage() ? rules.checkVideoSupported(item) : rules.checkImageSupported(item))) {
                return;
            }
            if (wasFull) {
                rules.showMaxPhotoTip();
                return;
            }
            // into the list and its index, as the grid's tick does
            selection.items.add(item);
            selection.add(item);
        }
        adapter.notifyItemChanged(position);
        updateSelectionCount(position);
        refreshBottomView(selection);
        EventBus.post(new ItemState(item, selection.contains(item), wasFull || selection.isFull()));
    }

    /** Shows the given page's place in the selection in place of the select control, or the control when it is not in it. */
    public void updateSelectionCount(int position) {
        ItemCache selection = SelectState.callback;
        if (selectIcon != null && selection != null && position >= 0 && position < adapter.getItemCount()) {
            int index = selection.getPosition((Item) adapter.getItems().get(position));
            itemIndexView.setText(String.valueOf(index));
            itemIndexView.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
            selectIcon.setVisibility(index > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** The bottom bar lists the selection and its confirm; it shows while something is selected. */
    public void refreshBottomView(ItemCache selection) {
        if (bottomView != null) {
            MaterialPreviewBottomView.refresh(bottomView, new LinkedList<>(selection.items));
            bottomView.setVisibility(selection.items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** The bottom bar's confirm: the picker that opened this preview returns the selection. */
    public static void prepareCachedItems(MaterialPreviewActivity activity) {
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    public MaterialSelectPageCfg getSelectPageCfg() {
        return SelectState.pageConfig != null ? SelectState.pageConfig : new MaterialSelectPageCfg();
    }

    /** Posts on the (albums') page: the post source shows the page indicator. */
    public boolean isPostSource() {
        return "post".equals(sourceStr);
    }

    /** Hides the control bars after a while (TaskRunnable kind 11). */
    public void scheduleAutoHide() {
        if (titleLayout != null) {
            titleLayout.removeCallbacks(hideTask);
            titleLayout.postDelayed(hideTask, AUTO_HIDE_MS);
        }
    }

    /** The chrome flag the page tap reads (PreviewTouchHandler); shown again, the chrome hides itself after a while. */
    public static void setChromeVisible(MaterialPreviewActivity activity, boolean visible) {
        activity.controlsVisible = visible;
        if (visible) {
            activity.scheduleAutoHide();
        }
    }

    private void updateIndicator(int position) {
        updateSelectionCount(position);
        if (position >= 0) {
            pageIndicatorView.setText((position + 1) + "/" + adapter.getItemCount());
        }
    }

    @Override
    protected void onDestroy() {
        titleLayout.removeCallbacks(hideTask);
        super.onDestroy();
    }
}
