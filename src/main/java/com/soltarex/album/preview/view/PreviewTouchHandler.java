/*
 * Answers SmartTouchLayout callbacks for the preview activity. Hiding and showing follow the same
 * order: animate the views, record the new state with setChromeVisible, then post a
 * BoolToggleEvent carrying that state on the event bus. Gesture start and end do nothing.
 */
package com.soltarex.album.preview.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bus.EventBus;
import io.reactivex.subjects.Subject;
import app.event.BoolToggleEvent;
import app.media3.ItemCache;
import material.select.SelectState;
import app.ui2.ViewAnimUtil;

import java.util.Collection;

/**
 * Hides or shows the preview chrome (title, bottom strip, page indicator) on a tap on the page,
 * and closes the preview when the touch layout is dragged down past its threshold.
 */
public final class PreviewTouchHandler implements SmartTouchLayout.TouchLayoutListener {
    public final MaterialPreviewActivity activity;

    public PreviewTouchHandler(MaterialPreviewActivity materialPreviewActivity) {
        this.activity = materialPreviewActivity;
    }

    @Override
    public final void onDragDismiss() {
        // A drag past the threshold ends the activity outright, without changing any chrome state
        // first.
        this.activity.finish();
    }

    @Override
    public final void onGestureStart() {
    }

    @Override
    public final void onGestureEnd() {
    }

    @Override
    public final void hideChrome() {
        RelativeLayout titleLayout = this.activity.titleLayout;
        if (titleLayout != null) {
            // Each view is hidden only if present, so a missing view doesn't stop the remaining
            // steps.
            ViewAnimUtil.hide(titleLayout, false, 0L, 7);
        }
        MaterialPreviewBottomView bottomView = this.activity.bottomView;
        if (bottomView != null) {
            ViewAnimUtil.hide(bottomView, false, 0L, 7);
        }
        // The page indicator is touched only for post sources, in both hiding and showing.
        if (this.activity.isPostSource()) {
            TextView pageIndicatorView = this.activity.pageIndicatorView;
            if (pageIndicatorView != null) {
                ViewAnimUtil.hide(pageIndicatorView, false, 0L, 7);
            }
        }
        RecyclerView recyclerView = this.activity.recyclerView;
        boolean isLinear = (recyclerView != null ? recyclerView.getLayoutManager() : null) instanceof LinearLayoutManager;
        // The visibility flag is recorded before the event is posted.
        MaterialPreviewActivity.setChromeVisible(this.activity, false);
        Subject<Object> eventSubscriber = EventBus.subscriber;
        EventBus.post(new BoolToggleEvent(false));
    }

    @Override
    public final void showChrome() {
        RelativeLayout titleLayout = this.activity.titleLayout;
        if (titleLayout != null) {
            ViewAnimUtil.showDefault(titleLayout);
        }
        // The bottom strip returns only when optPreview is set and the selection cache holds at
        // least one item; a null cache, null list or empty list leaves it hidden, while hideChrome
        // hides it regardless of these.
        if (this.activity.optPreview) {
            boolean hasItems;
            ItemCache itemCache = SelectState.callback;
            Collection collection;
            if (itemCache != null && (collection = itemCache.items) != null && !collection.isEmpty()) {
                hasItems = true;
            } else {
                hasItems = false;
            }
            if (hasItems) {
                MaterialPreviewBottomView bottomView = this.activity.bottomView;
                if (bottomView != null) {
                    ViewAnimUtil.showDefault(bottomView);
                }
            }
        }
        if (this.activity.isPostSource()) {
            TextView pageIndicatorView = this.activity.pageIndicatorView;
            if (pageIndicatorView != null) {
                ViewAnimUtil.showDefault(pageIndicatorView);
            }
        }
        MaterialPreviewActivity.setChromeVisible(this.activity, true);
        Subject<Object> eventSubscriber = EventBus.subscriber;
        // The true posted here pairs with the false posted by hideChrome.
        EventBus.post(new BoolToggleEvent(true));
    }
}
