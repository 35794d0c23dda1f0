/*
 * Connects the material picker to the image-segmentation preview screen. open must run first: it
 * captures the top activity and the listener and subscribes to SelectEvent on the main thread,
 * which showPreview then relies on. showPreview builds a display path for the tapped item and
 * notifies the listener. It then starts ImageSegmentPreviewActivity with the first selected item's
 * file path and dateAdded, or shows a toast when either is missing. dismiss and refresh do
 * nothing.
 */
package imagesegment;

import album.ui.MaterialSelectContract;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.album.repo.ConsumerAdapter;
import app.album.repo.DispatchFunction;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;
import com.soltarex.album.uidepend.imagesegment.ImageSegmentPreviewActivity;
import com.soltarex.utils.view.ToastHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.utils.XYUtilsCenter;

import bus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import log.Logger2;

import listener.SelectionClearListener;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class SelectStateCallback implements MaterialSelectContract {
    /**
     * Set only by open; null when the top activity is not a FragmentActivity, and then showPreview
     * stops right after notifying the listener.
     */
    public FragmentActivity activity;
    public MaterialSelectContract.OnConfirmListener onInteractListener;
    /**
     * Holds the live event subscription so that a repeated open can dispose it before replacing
     * it.
     */
    private Disposable selectSubscription;

    @Override
    public final void dismiss() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void showPreview(Item item, boolean selected,
                                  List<? extends Item> selectedItemList, boolean reachedMaxCount) {
        Logger2.debug("ImageSegmentSelectStateChangeCallback",
                "onSelectStateChange() called with: item = " + item + ", selected = " + selected
                        + ", selectedItemList = " + selectedItemList + ", reachedMaxCount = "
                        + reachedMaxCount);

        // 构建图片路径和相关信息
        String imagePath = null;

        String path = item != null ? item.getPath() : null;

        if (path == null || path.length() == 0) {
            if (!Intrinsics.areEqual(item != null ? item.getUri() : null, Uri.EMPTY)) {
                imagePath = String.valueOf(item != null ? item.getUri() : null);
            }
        } else {
            imagePath = "file://" + item.getPath();
        }

        // The path is still null only when the URI was Uri.EMPTY; the empty string then triggers
        // the early return below.
        if (imagePath == null) {
            imagePath = "";
        }

        // 获取被选中的图片文件路径
        String filePath = null;
        // getOrNull returns null for an empty selection, which leaves filePath null and leads to
        // the error toast.
        Item firstItem = (Item) CollectionsKt.getOrNull(selectedItemList, 0);
        if (firstItem != null) {
            filePath = firstItem.getFilePath();
        }

        Long mediaId = null;
        Item firstItem2 = (Item) CollectionsKt.getOrNull(selectedItemList, 0);
        if (firstItem2 != null) {
            // The media id sent to the preview is the first selected item's dateAdded; a null
            // value also leads to the error toast.
            mediaId = firstItem2.dateAdded;
        }

        // 检查图片路径是否有效
        if (imagePath.length() == 0) {
            Logger2.debug("ImageSegmentSelectStateChangeCallback", "onSelectStateChange, imagePath is null or empty");
            return;
        }

        // 调用选择确认回调
        MaterialSelectContract.OnConfirmListener onInteractListener = this.onInteractListener;
        // The listener fires before the activity check, so it is notified even when no preview can
        // be launched.
        if (onInteractListener != null) {
            onInteractListener.onConfirm();
        }

        // 获取当前Activity上下文
        Context currentActivity = activity;
        if (currentActivity == null) {
            return;
        }

        // Launching needs both a non-empty file path and a media id; when either is missing, a
        // toast shows for 2000 ms instead.
        if (filePath == null || filePath.length() == 0 || mediaId == null) {
            // 文件路径无效或媒体ID无效，显示错误提示
            String errorMessage = "图片处理失败，请重新选择图片";
            ToastHelper.show(
                    currentActivity,
                    errorMessage,
                    2000L);
        } else {
            // 启动图片预览Activity
            Context context = currentActivity;
            long finalMediaId = mediaId;
            int ignored = ImageSegmentPreviewActivity.ZERO;
            // The preview activity reads the file path under "extra_image_path" and the unboxed
            // media id under "extra_media_id".
            Intent intent = new Intent(context, ImageSegmentPreviewActivity.class);
            intent.putExtra("extra_image_path", filePath);
            intent.putExtra("extra_media_id", finalMediaId);
            context.startActivity(intent);
        }
    }

    @Override
    public final void open(MaterialSelectPageCfg materialSelectPageCfg, SelectionClearListener onInteractListener) {
        ObservableSubscribeProxy autoDisposable;

        // The activity is taken at open time, not when showPreview runs.
        ContextWrapper pageActivity = XYUtilsCenter.getTopActivity();
        activity = pageActivity instanceof FragmentActivity ? (FragmentActivity) pageActivity : null;
        this.onInteractListener = onInteractListener;

        Observable combined = EventBus.observe(SelectEvent.class)
                .observeOn(AndroidSchedulers.mainThread());
        FragmentActivity fragmentActivity = activity;
        // When the activity implements ScopeProvider, the subscription ends with its scope.
        // Otherwise it is UNBOUND and lives until the next open disposes it.
        ScopeProvider lifecycleOwner = fragmentActivity instanceof ScopeProvider ? (ScopeProvider) fragmentActivity : null;
        if (lifecycleOwner == null) {
            lifecycleOwner = ScopeProvider.UNBOUND;
        }
        autoDisposable = (ObservableSubscribeProxy) combined.as(AutoDispose.autoDisposable(lifecycleOwner));
        // Disposing the prior subscription keeps repeated open calls from stacking handlers that
        // would each react to one SelectEvent.
        if (selectSubscription != null) {
            selectSubscription.dispose();
        }
        selectSubscription = autoDisposable.subscribe(new ConsumerAdapter(16, new DispatchFunction(this, 6)));

        Logger2.debug("ImageSegmentSelectStateChangeCallback",
                "setPageConfig() called with: materialSelectPageCfg = " + materialSelectPageCfg + ", interactCallback = " + onInteractListener);
    }
}
