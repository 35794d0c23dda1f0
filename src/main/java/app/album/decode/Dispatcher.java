/*
 * Runs one of four jobs picked by kind, with target and payload cast to the types that job needs.
 * Kind 1 hands a bitmap to a callback. Kind 2 widens the crop screen's confirm button touch area
 * through a TouchDelegate. Kind 3 passes one Bundle along the holders registered under an action's
 * key. Any other kind checks a PriorityTask against a LightThreadPoolExecutor. The caller must
 * pair kind with matching objects, or the casts in run throw ClassCastException.
 */
package app.album.decode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.LruCache;
import android.view.TouchDelegate;
import android.view.View;

import app.bundle.BundleHolder;
import app.cache.CachedResource;
import app.cache.EmptyCacheResourceA;
import app.cache.ResourceCache;
import app.cover.RatioChip;
import app.task.PriorityTask;
import app.task.TaskState;
import app.threads.LightThreadPoolExecutor;
import app.threads.ThreadPoolRegistry;
import app.ui.task2.TaskRunnable;
import threadlib.CollectionUtils;
import actiontrace.ActionRegistry;
import function.Function1;
import routes.TrackedAction;
import sticker.StickerImageLoader;

import com.soltarex.music.player.MusicPlayerCropActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 按 kind 分派到不同任务的 Runnable。
 */
public final class Dispatcher implements Runnable {
    /**
     * Values 1, 2 and 3 select their own branch; every other value, including 0 and negatives,
     * selects the priority-task branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * No checks are made here, so a wrong kind and object pairing only fails later, when run casts
     * the fields.
     */
    public Dispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The arguments are stored crosswise: the callback goes into payload and the bitmap into
     * target, which is the layout the kind 1 branch reads.
     */
    public Dispatcher(Function1 callback, Bitmap bitmap) {
        this.kind = 1;
        this.payload = callback;
        this.target = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // In this branch target must be a PriorityTask and payload a LightThreadPoolExecutor.
        if (kind != 1 && kind != 2 && kind != 3) {
            PriorityTask priorityTask = (PriorityTask) this.target;
            LightThreadPoolExecutor lightThreadPoolExecutor = (LightThreadPoolExecutor) this.payload;
            AtomicLong atomicLong = PriorityTask.SEQUENCE;
            // Only a task whose state compares below RUNNING is examined; a running or later task
            // is left alone.
            if (priorityTask.state.compareTo(TaskState.RUNNING) < 0) {
                if (CollectionUtils.debugEnabled) {
                    Objects.toString(priorityTask.state);
                }
                if (lightThreadPoolExecutor.getCorePoolSize() < 0) {
                    lightThreadPoolExecutor.shrinkCorePool();
                    if (CollectionUtils.debugEnabled) {
                        Objects.toString(priorityTask.state);
                        lightThreadPoolExecutor.getCorePoolSize();
                    }
                }
            }
        } else if (kind == 1) {
            Function1 function1 = (Function1) this.payload;
            Bitmap bitmap = (Bitmap) this.target;
            LruCache lruCache = StickerImageLoader.bitmapCache;
            // The callback runs on whatever thread executes this Runnable.
            function1.invoke(bitmap);
        } else if (kind == 2) {
            MusicPlayerCropActivity musicPlayerCropActivity = (MusicPlayerCropActivity) this.target;
            View view = (View) this.payload;
            Rect rect = new Rect();
            View confirmButton = musicPlayerCropActivity.confirmButton;
            if (confirmButton == null) {
                confirmButton = null;
            }
            confirmButton.getHitRect(rect);
            // The margin is 18 dp converted to pixels and truncated; at density 2.625 it is 47.25,
            // which becomes 47 px.
            int extraPx = (int) (musicPlayerCropActivity.getDensity() * 18.0f);
            // Only the left and right edges grow; top and bottom stay at the button's own bounds.
            rect.left -= extraPx;
            rect.right += extraPx;
            View delegateView = musicPlayerCropActivity.confirmButton;
            // getHitRect gives coordinates in the button's parent, and a TouchDelegate reads its
            // rect in the coordinates of the view it is set on, so payload is expected to be that
            // parent.
            view.setTouchDelegate(new TouchDelegate(rect, delegateView != null ? delegateView : null));
        } else if (kind == 3) {
            // 依次把同一个 Bundle 交给该键下的各回调，最后让所有回调都持有最终的 Bundle。
            TrackedAction trackedAction = (TrackedAction) this.target;
            ConcurrentHashMap<String, List<BundleHolder>> callbacksByKey = ActionRegistry.callbacksByKey;
            ArrayList arrayList = new ArrayList();
            // A key with no registered list yields null, which leaves the loop skipped and the
            // fresh Bundle unused.
            List<BundleHolder> callbacks = ActionRegistry.callbacksByKey.get(trackedAction.getKey());
            CopyOnWriteArrayList copyOnWriteArrayList = null;
            if (callbacks != null) {
                // Iterating a copy means holders added to or removed from the registry during this
                // pass do not affect it.
                copyOnWriteArrayList = new CopyOnWriteArrayList((Collection) callbacks);
            }
            Bundle bundle = new Bundle();
            if (copyOnWriteArrayList != null) {
                Iterator it = copyOnWriteArrayList.iterator();
                while (it.hasNext()) {
                    BundleHolder callback = (BundleHolder) it.next();
                    // Null entries are skipped and are not collected, so the final pass does not
                    // reach them.
                    if (callback != null) {
                        callback.bundle = bundle;
                        trackedAction.beforeCallback();
                        EmptyCacheResourceA emptyResource = new EmptyCacheResourceA();
                        // Each non-null holder queues one background task; it runs asynchronously
                        // and is not awaited here.
                        ThreadPoolRegistry.BG_POOL.execute(new TaskRunnable(emptyResource, 24));
                        // Reading the bundle back from the holder carries any replacement made in
                        // the meantime on to the next holder.
                        bundle = callback.bundle;
                        arrayList.add(callback);
                    }
                }
            }
            // After the loop, every collected holder is pointed at the last bundle seen, so
            // earlier holders end up sharing it.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ((BundleHolder) it2.next()).bundle = bundle;
            }
        }
    }
}
