/*
 * Runs one-time entry setup for the preview screen just before its first draw. It takes the shared
 * bitmap cache from MaterialPreviewActivity.sharedPreviewRef. If the intent's options carry
 * coordinate info, it finds the first visible holder's transition callback and the selected item
 * at the start position. With known item dimensions it computes a start scale for the transition
 * and starts a fade through PreviewFadeListener; without them it sets the background black at
 * once. It then unregisters itself and cancels this draw pass.
 */
package app.album.decode;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imagecache.BitmapLruCache;
import material.select.SelectState;
import kotlin.collections.CollectionsKt;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.preview.view.Options;
import com.soltarex.album.preview.view.PreviewAnimationCallback;
import com.soltarex.album.preview.view.SmartTouchLayout;

import java.lang.ref.WeakReference;

public final class PreviewEnterListener implements ViewTreeObserver.OnPreDrawListener {
    public final View layoutView;
    public final ViewTreeObserver observer;
    public final MaterialPreviewActivity activity;

    /**
     * observer is the tree observer this listener was added to; layoutView supplies a current
     * observer if that one is no longer alive.
     */
    public PreviewEnterListener(SmartTouchLayout smartTouchLayout, ViewTreeObserver observer, MaterialPreviewActivity activity) {
        layoutView = smartTouchLayout;
        this.observer = observer;
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        final MaterialPreviewActivity activity = this.activity;
        // Take the shared preview once and clear the reference
        WeakReference<BitmapLruCache> previewRef = MaterialPreviewActivity.sharedPreviewRef;
        BitmapLruCache imgCache = previewRef != null ? previewRef.get() : null;
        // The static reference is cleared whether or not a transition runs, so the cache is taken
        // at most once.
        MaterialPreviewActivity.sharedPreviewRef = null;
        Options options = activity.getIntent().getParcelableExtra("key_options");
        if (options != null && options.coordinateInfo != null) {
            LinearLayoutManager layoutManager = activity.layoutManager;
            if (layoutManager != null) {
                // Only the first visible holder is used, and it must implement
                // PreviewAnimationCallback or the transition and fade are skipped.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                RecyclerView.ViewHolder holder =
                        activity.recyclerView == null ? null : activity.recyclerView.findViewHolderForAdapterPosition(firstPosition);
                PreviewAnimationCallback animCallback =
                        holder instanceof PreviewAnimationCallback ? (PreviewAnimationCallback) holder : null;
                if (animCallback != null) {
                    // getOrNull yields null for an out-of-range start position, which skips the
                    // transition.
                    Item item = CollectionsKt.getOrNull(SelectState.selectedItems, activity.startPosition);
                    if (item != null) {
                        View touchLayout = activity.touchLayout;
                        ViewParent touchParent = touchLayout != null ? touchLayout.getParent() : null;
                        ViewGroup parentView = touchParent instanceof ViewGroup ? ((ViewGroup) touchParent) : null;
                        // 没有尺寸时
                        if (item.width == 0 || item.height == 0) {
                            if (parentView != null) {
                                parentView.setBackgroundColor(Color.BLACK);
                            }
                        } else {
                            // 计算图片在屏幕上的缩放比例
                            int screenWidth = com.lorvodex.utils.core.l.d(activity);
                            // For example, an item of 4000x3000 with screenWidth 1080 gives ratio
                            // 0.75 and imageH 810.
                            float ratio = (float) item.height / item.width;
                            float imageH = ratio * screenWidth;
                            int coordinateWidth = options.coordinateInfo.materialWidth;
                            SmartTouchLayout.ScaleMode scaleType;
                            float scale;
                            // Wider-than-tall items compare against the fitted height:
                            // coordinateWidth 270 over imageH 810 gives 0.333 with
                            // ScaleMode.Height. Other items compare against the screen width: 270
                            // over 1080 gives 0.25 with ScaleMode.Width.
                            if (item.width > item.height) {
                                scale = (float) coordinateWidth / imageH;
                                scaleType = SmartTouchLayout.ScaleMode.Height;
                            } else {
                                scale = (float) coordinateWidth / (float) screenWidth;
                                scaleType = SmartTouchLayout.ScaleMode.Width;
                            }

                            animCallback.onPreviewTransition(activity, options.coordinateInfo, imgCache, scale, scaleType);
                            // 背景淡入动画
                            ValueAnimator valueAnimator = ValueAnimator.ofArgb(0, Color.BLACK);
                            valueAnimator.setDuration(250);
                            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            valueAnimator.addUpdateListener(new PreviewFadeListener(parentView, activity, activity.optPreview));
                            valueAnimator.start();
                        }
                    }
                }
            }
        }

        ViewTreeObserver observer = this.observer;
        // If the captured observer is no longer alive, the listener is removed through the view's
        // current observer instead.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            layoutView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Returning false cancels this draw pass; the listener is already removed, so later passes
        // draw normally.
        return false;
    }
}
