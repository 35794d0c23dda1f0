/*
 * Links a material picker to the avatar crop screen. open stores the listener and subscribes to
 * AvatarCropResultEvent on the main thread, passing each result to an ActionDispatcher bound to
 * this callback. showPreview takes the first selected item. If that item has a non-empty file path
 * and a dateAdded value, showPreview calls the listener's onConfirm and starts
 * AvatarImagePreviewActivity with both values as extras.
 */
package avatar;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.album.media.FunctionConsumer;
import app.callback2.ActionDispatcher;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;
import com.soltarex.album.uidepend.avatar.AvatarImagePreviewActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.lorvodex.utils.XYUtilsCenter;

import album.ui.MaterialSelectContract;

import bus.EventBus;

import java.util.List;

import log.Logger2;

import listener.SelectionClearListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class AvatarPicSelectCallback implements MaterialSelectContract{

    /**
     * Set by open. showPreview calls its onConfirm before launching the crop screen, and skips the
     * call while it is null.
     */
    public MaterialSelectContract.OnConfirmListener callback;

    /**
     * The current context from open if it is a FragmentActivity, else null. It also selects the
     * subscription scope.
     */
    public FragmentActivity activity;

    /**
     * Kept so the next open can dispose it first. Null until open has run once.
     */
    private Disposable cropResultSubscription;

    public AvatarPicSelectCallback() { }

    @Override
    public final void open( MaterialSelectPageCfg uiconfig , SelectionClearListener callback) {

        // getCurrentContext may return any context wrapper, and only a FragmentActivity is kept.
        ContextWrapper unwrap = XYUtilsCenter.getCurrentContext();
        activity  = ( unwrap  instanceof FragmentActivity) ? (FragmentActivity)unwrap : null  ;
        // The subscription below uses the activity as scope when it is an m_2, else it ends when the
        // activity is destroyed (UNBOUND without an activity). Each open call replaces the previous one.
        this.callback = callback;

        if (cropResultSubscription != null) {
            cropResultSubscription.dispose();
        }
        // Events are moved to the main thread before they reach the consumer built from a
        // dispatcher bound to this callback.
        cropResultSubscription = ((ObservableSubscribeProxy) EventBus.observe( AvatarCropResultEvent.class )
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable( ( activity  instanceof ScopeProvider) ? (ScopeProvider) activity
                        : activity != null ? AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY) : ScopeProvider.UNBOUND )))
        .subscribe( new FunctionConsumer(15, new ActionDispatcher(this, 5)::invoke) );
        Logger2.debug(  "AvatarPicSelectStateChangeCallback",  "setPageConfig() called with: materialSelectPageCfg = " + uiconfig + ", interactCallback = " + callback);
}
    /**
     * Does nothing, so the subscription lasts until its scope ends or open runs again.
     */
    @Override
    public final void dismiss() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void showPreview( Item primaryitem  , boolean originalselected, List<? extends Item> selectedlist , boolean featurelimitreached) {
        Logger2.debug(  "AvatarPicSelectStateChangeCallback", "onSelectStateChange() called with: item = " + primaryitem + ", selected = " + originalselected + ", selectedItemList = " + selectedlist + ", reachedMaxCount = " + featurelimitreached);
        // getOrNull returns null for an empty list, so an empty selection takes the else branch.
        final Item item = (Item) kotlin.collections.CollectionsKt.getOrNull(selectedlist, 0);
        final String imagePath = item != null ? item.getFilePath() : null;
        Item  item3 = (Item) kotlin.collections.CollectionsKt.getOrNull(selectedlist, 0);
        // dateAdded is sent as the media id extra, and a null value also stops the launch.
        Long mediaId = item3==null ?  null :item3.dateAdded;
        if ( !(imagePath == null || imagePath.length() == 0 ) && mediaId != null) {
            final MaterialSelectContract.OnConfirmListener c = callback;
            if (c != null) {
               c.onConfirm();
            }
            // Reads the current context at launch time, which need not be the activity captured in
            // open.
            Context context = XYUtilsCenter.getCurrentContext();
            long longValue = mediaId;
            Intent intent = new Intent(context, AvatarImagePreviewActivity.class);
            // The preview screen gets the path and the media id under these two keys.
            intent.putExtra("extra_image_path", imagePath);
            intent.putExtra("extra_media_id", longValue);
            context.startActivity(intent);
        }
        else
        {
            Logger2.debug(  "AvatarPicSelectStateChangeCallback", "onSelectStateChange(), imagePath is null or empty");
        }
    }

}
