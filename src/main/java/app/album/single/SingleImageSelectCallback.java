/*
 * Connects a material selection page to a single-image preview. open records the current activity
 * and the confirm listener. It then subscribes to SingleImageResultEvent posts, delivered on the
 * main thread and tied to the host's lifetime. showPreview reads the first selected item. When
 * that item has a non-empty path and a dateAdded value, showPreview calls the listener's onConfirm
 * and then starts SingleImagePreviewActivity. open must run before showPreview for the listener to
 * be set.
 */
package app.album.single;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.album.media.FunctionConsumer;
import app.callback2.ActionDispatcher;

import album.ui.MaterialSelectContract;

import bus.EventBus;

import kotlin.collections.CollectionsKt;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;
import com.soltarex.album.uidepend.single.SingleImagePreviewActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;

import log.Logger2;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import listener.SelectionClearListener;

public final class SingleImageSelectCallback implements MaterialSelectContract {

    /**
     * Set by open; showPreview calls onConfirm on it only when it is non-null.
     */
    public MaterialSelectContract.OnConfirmListener listener;
    /**
     * The current context cast to FragmentActivity, or null when the current context is not one.
     */
    public FragmentActivity activity;
    /**
     * Kept so that a later open can dispose the previous subscription.
     */
    private Disposable resultSubscription;

    public void open(MaterialSelectPageCfg materialSelectPageCfg, SelectionClearListener callback) {
        Context context = XYUtilsCenter.getCurrentContext();
        Object foundActivity;
        if (context instanceof FragmentActivity) {
            foundActivity = (FragmentActivity) context;
        } else {
            foundActivity = null;
        }

        this.activity = (FragmentActivity) foundActivity;

        this.listener = callback;

        // observeOn moves delivery of each event to the Android main thread.
        Observable events = EventBus.observe(SingleImageResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread());

        FragmentActivity hostActivity = this.activity;
        ScopeProvider scopeProvider;

        // An activity that is itself a ScopeProvider supplies its own scope.
        if (hostActivity instanceof ScopeProvider) {
            scopeProvider = (ScopeProvider) hostActivity;
        } else {
            scopeProvider = (ScopeProvider) null;
        }

        // Without a scoped host the subscription ends when the host activity is destroyed, and
        // uses UNBOUND only when there is no host activity.
        if (scopeProvider == null) {
            scopeProvider = hostActivity != null
                    ? AndroidLifecycleScopeProvider.from(hostActivity, Lifecycle.Event.ON_DESTROY)
                    : ScopeProvider.UNBOUND;
        }

        // The subscription is bound to the hosting activity's scope when it has one
        if (resultSubscription != null) {
            // Disposing first keeps a repeated open from leaving two live subscriptions that would
            // both react to the same event.
            resultSubscription.dispose();
        }
        // AutoDispose ends the subscription when the chosen scope ends; the Disposable it returns
        // is stored for manual disposal as well.
        resultSubscription = ((ObservableSubscribeProxy) events.as(AutoDispose.autoDisposable((ScopeProvider) scopeProvider))).subscribe(new FunctionConsumer(16,
                new ActionDispatcher(this, 6))
        );
        Logger2.debug("SinglePicSelectStateChangeCallback",
                "setPageConfig() called with: materialSelectPageCfg = " + materialSelectPageCfg + ", interactCallback = " + callback);
    }

    public void refresh() {
    }

    /**
     * Only the first element of selectedItemList is used; item, selected and reachedMaxCount
     * appear only in the log.
     */
    public void showPreview(Item item, boolean selected,
                            List<? extends Item> selectedItemList, boolean reachedMaxCount) {
        Logger2.debug("SinglePicSelectStateChangeCallback",
                "onSelectStateChange() called with: item = " + item + ", selected = " + selected + ", selectedItemList = " + selectedItemList + ", reachedMaxCount = " + reachedMaxCount);
        // getOrNull returns null for an empty list, so an empty selection ends in the logging else
        // branch.
        Item firstItem = (Item) CollectionsKt.getOrNull(selectedItemList, 0);
        String imagePath = null;
        boolean pathEmpty;
        Long mediaId;
        if (firstItem != null) {
            imagePath = firstItem.getFilePath();
        }

        firstItem = (Item) CollectionsKt.getOrNull(selectedItemList, 0);
        if (firstItem != null) {
            // dateAdded is what gets sent to the preview as the media id extra.
            mediaId = firstItem.dateAdded;
        } else {
            mediaId = null;
        }

        // A null path counts as empty, just like a zero-length one.
        if (imagePath != null) {
            pathEmpty = imagePath.length() == 0;
        } else {
            pathEmpty = true;
        }

        // Example: a first item with path /a.jpg and dateAdded 5 confirms the listener, then
        // starts the preview with extra_image_path /a.jpg and extra_media_id 5.
        if (!pathEmpty && mediaId != null) {

            MaterialSelectContract.OnConfirmListener callback = this.listener;
            if (callback != null) {
                callback.onConfirm();
            }

            int defaultValue = SingleImagePreviewActivity.DEFAULT_VALUE;
            Context context = XYUtilsCenter.getCurrentContext();
            // mediaId is non-null in this branch, so unboxing it cannot throw.
            long mediaIdValue = mediaId;

            Intent intent = new Intent(context, SingleImagePreviewActivity.class);
            intent.putExtra("extra_image_path", imagePath);
            intent.putExtra("extra_media_id", mediaIdValue);
            context.startActivity(intent);

        } else {
            Logger2.debug("SinglePicSelectStateChangeCallback",
                    "onSelectStateChange(), imagePath is null or empty");
        }
    }

    @Override
    public void dismiss() {
    }
}
