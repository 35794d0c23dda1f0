/*
 * Runs one of many unrelated small actions, chosen by taskType, on a single target object, so one
 * Runnable class can be posted for all of them. Each case casts target to the type it expects, so
 * a target of the wrong type throws ClassCastException when the task runs. Most cases make one
 * call on the target. The larger cases lay out a music canvas, request media permissions, show an
 * update dialog built from JSON, and advance a task graph. A taskType without its own case, such
 * as 0, 1, 6 or 7, falls to the crop-start default.
 */
package app.ui.task2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.util.Size;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.utils.Utils;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.soltarex.album.R;
import com.soltarex.album.api.ui.NoSlotBottomGoNextView;
import com.soltarex.album.preview.view.CapaLocalVideoPlayView;
import com.soltarex.album.preview.view.ChatImagePreviewBottomBar;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.ui.recyclerview.MaterialLoadMoreRecyclerView;
import com.soltarex.album.select.ui.tab.MaterialFormTabViewHolder;
import com.soltarex.album.select.widget.CommonListPopWindow;
import com.soltarex.collage.ui.panel.CollageStyledEditText;
import com.soltarex.dooo0t.home.DotHomeActivity;
import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog;
import com.soltarex.music2.MusicActivity;
import com.soltarex.music.state.MusicState;
import com.soltarex.music.state.MusicViewModel;
import com.lorvodex.spi.service.SPIUtil;
import com.lorvodex.spi.service.data.ServiceErrorResult;
import com.lorvodex.tiny.walify.internal.layout.BaseCaptchaLayout;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.crop.CropInitTask;

import app.album.decode.DeferredAction;
import app.callback2.RecyclerScrollHelper;
import app.cache.CachedResource;
import app.cache.ResourceCache;
import app.headphone.LayoutUpdateReducer;
import app.headphone.PlacedSticker;
import app.task.PoolTask;
import app.ui2.PermissionHelper;
import app.ui2.ViewAnimUtil;
import app.update.AppUpdateDialog;
import app.update.UpdateDialogHolder;
import app.update.UpdateInfo;

import kotlin.collections.CollectionsKt;

import disposable.MainThreadDisposable;

import log.Logger2;

import listener.PermissionStateHandler;
import listener.TabAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import tasks.TaskRegistry;
import flow.FlowTask;

import util.StringUtils;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the case in run; it is fixed at construction, so an instance does the same thing
     * every time it runs.
     */
    public final int taskType;
    /**
     * Object the selected case acts on; the constructor takes it untyped and each case casts it.
     */
    public final Object target;


    public TaskRunnable(Object runnable, int taskType) {
        this.taskType = taskType;
        this.target = runnable;
    }

    @Override
    public final void run() {
        // Never assigned; it exists only as the null fallback read in case 14.
        MaterialLoadMoreRecyclerView view = null;
        switch (taskType) {
            case 2:
                ((ContentLoadingProgressBar) target).hide();
                return;
            // Pause is dispatched before stop, the order in which lifecycle events are delivered.
            case 3:
                ((ProcessLifecycleOwner) target).dispatchPauseIfNeeded$lifecycle_process_release();
                ((ProcessLifecycleOwner) target).dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 4:
                InputStream input = (InputStream) target;
                // Closes the stream through Lottie's quiet-close helper.
                Utils.closeQuietly(input);
                return;
            case 5:
                LottieDrawable drawable = (LottieDrawable) target;
                drawable.setProgress(drawable.getProgress());
                return;

            case 8:
                MaterialBackOrchestrator orchestrator = (MaterialBackOrchestrator) target;
                orchestrator.startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 9:
                // findViewById returns null when the view has no child with that id, and then
                // nothing scrolls.
                RecyclerView list = ((NoSlotBottomGoNextView) target).findViewById(R.id.itemSelectedRv);
                if (list != null) {
                    RecyclerScrollHelper.smoothScrollToEnd(list, new AccelerateInterpolator());
                }
                return;
            case 10:
                // Does nothing when no playback listener is set.
                CapaLocalVideoPlayView.PlayBackListener listener = ((CapaLocalVideoPlayView) target).playBackListener;
                if (listener != null) {
                    listener.onPlayPause();
                }
                return;
            case 11:
                MaterialPreviewActivity knowledge = (MaterialPreviewActivity) target;
                // Acts only while the controls are visible and clears the flag first, so a second
                // run does nothing. The fade-outs happen only when sourceStr is "chat"; for any
                // other source only the flag changes.
                if (knowledge.controlsVisible) {
                    Logger2.debug("MaterialPreviewActivity", "hideControlBars: \u81ea\u52a8\u9690\u85cf\u63a7\u5236\u680f");
                    knowledge.controlsVisible = false;
                    if (Intrinsics.areEqual(knowledge.sourceStr, "chat")) {
                        RelativeLayout titleLayout = knowledge.titleLayout;
                        if (titleLayout != null) {
                            ViewAnimUtil.fadeOut(titleLayout);
                        }

                        ChatImagePreviewBottomBar bottomBar = knowledge.chatBottomBar;
                        if (bottomBar != null) {
                            ViewAnimUtil.fadeOut(bottomBar);
                        }
                    }
                }
                return;
            case 12:
                // Same scroll-to-end as case 9, applied to the preview bottom bar's selected list.
                RecyclerView bottomList = ((MaterialPreviewBottomView) target).getSelectedRecyclerView();
                if (bottomList != null) {
                    RecyclerScrollHelper.smoothScrollToEnd(bottomList, new AccelerateInterpolator());
                }
                return;
            case 13:
                MaterialSelectFragment chat = (MaterialSelectFragment) target;
                int permissionRequestCode = MaterialSelectFragment.PERMISSION_REQUEST_CODE;
                // Requests nothing while the fragment is not visible. The permission set depends
                // on the SDK: level 34 and up asks for images, video and user-selected visual
                // media; exactly 33 asks for images and video; anything lower asks for
                // external-storage write access.
                if (chat.isVisible()) {
                    Collection permissions;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        String[] names = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
                        permissions = CollectionsKt.listOf(names);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        String[] names = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                        permissions = CollectionsKt.listOf(names);
                    } else {
                        String[] names = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                        permissions = CollectionsKt.listOf(names);
                    }

                    PermissionHelper helper = PermissionHelper.INSTANCE;
                    // The list becomes an array, and Arrays.copyOf passes a copy of it as the
                    // varargs.
                    String[] array = (String[]) permissions.toArray(new String[0]);
                    helper.requestPermissions(chat, Arrays.copyOf(array, array.length), new TabAdapterFactory(chat, 1), new PermissionStateHandler(chat, 1));
                    // Set once the request is issued, not once it is answered.
                    chat.hasRequestedPermission = true;
                }
                return;
            case 14:
                MaterialFormTabViewHolder images = (MaterialFormTabViewHolder) target;

                MaterialLoadMoreRecyclerView materialLoadMoreRecyclerView = images.getRecyclerView();
                // Fails with a NullPointerException when the recycler view is not set yet.
                (materialLoadMoreRecyclerView != null ? materialLoadMoreRecyclerView : view).checkLoadMore();
                return;
            case 15:
                View name = (View) target;
                StringUtils.makeVisible(name);
                return;
            case 16:
                CommonListPopWindow popup = (CommonListPopWindow) target;
                // The popup's content view is made visible before the list animation starts.
                StringUtils.makeVisible(popup.getContentView());
                View listView = popup.getListView();
                if (listView != null) {
                    // An invisible list starts one height above
                    // and slides to 0 over 300 ms, while a visible list animates from its current
                    // offset.
                    if (listView.getVisibility() == View.INVISIBLE) {
                        listView.setTranslationY(-listView.getHeight());
                        StringUtils.makeVisible(listView);
                    }

                    // clearAnimation cancels a running view animation, and setListener(null) drops
                    // any listener an earlier run left on the view's shared ViewPropertyAnimator.
                    listView.clearAnimation();
                    listView.animate().setDuration(300L).translationY(0.0F).setListener(null).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                }
                return;
            case 17:
                CollageStyledEditText text = (CollageStyledEditText) target;
                text.fitToText();
                return;
            case 18:
                DotHomeActivity home = (DotHomeActivity) target;
                boolean shown = DotHomeActivity.splashShown;
                home.dismissSplash();
                return;
            case 19:
                PrivacyAgreementDialog dialog = (PrivacyAgreementDialog) target;
                dialog.callSuperDismiss();
                return;
            case 20:
                // Recomputes the canvas layout from the canvas's current size; nothing happens
                // while the state has no photo.
                MusicActivity music = (MusicActivity) target;
                MusicViewModel viewModel = music.getViewModel();
                int width = music.getBinding().canvasView.getWidth();
                int height = music.getBinding().canvasView.getHeight();
                float value = music.getResources().getDisplayMetrics().density;
                MusicState state = viewModel.getState();
                Bitmap bitmap = state.photo;
                if (bitmap != null) {
                    Size size = new Size(width, height);
                    // The photo's pixel size is fitted into a rect the size of the canvas, and
                    // that fitted rect feeds the player scale.
                    RectF rect = StringUtils.fitInside(new RectF(0.0F, 0.0F, (float) width, (float) height), bitmap.getWidth(), bitmap.getHeight());
                    // The scale is computed from the player style, size percent, fitted size and
                    // screen density only when a player is shown without a custom bitmap;
                    // otherwise the current player transform width is kept.
                    float scale = state.hasPlayer && state.customPlayerBitmap == null
                            ? MusicViewModel.computeScaleWidth(state.playerStyle, state.playerSizePercent, rect.width(), rect.height(), value)
                            : state.playerTransform.width;
                    RectF cropRect = state.photoRect;
                    Iterable<PlacedSticker> stickers = (Iterable) state.stickers;
                    // collectionSizeOrDefault sizes the new list to the sticker count when the
                    // stickers form a Collection, and to 10 otherwise.
                    ArrayList copiedStickers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stickers, 10));
                    for (PlacedSticker sticker : stickers) {
                        // The new list holds one copyWith result per sticker, each given that
                        // sticker's own transform.
                        copiedStickers.add(PlacedSticker.copyWith(sticker, 0, sticker.transform, null, 111));
                    }

                    // All the layout values reach the view model as one reducer, built from the
                    // state read above.
                    viewModel.updateState(new LayoutUpdateReducer(cropRect, rect, size, scale, copiedStickers));
                }
                return;
            case 21:
                JSONObject content = (JSONObject) target;
                ContextWrapper wrapper = XYUtilsCenter.getCurrentContext();
                // The dialog needs an Activity; when the current context is anything else,
                // including null, the case does nothing.
                Activity activity = wrapper instanceof Activity ? (Activity) wrapper : null;
                if (activity != null) {

                    String option;
                    try {
                        // org.json's optString returns an empty string, not null, for a missing
                        // key, so this default and the later ones apply only when content is null.
                        option = content != null ? content.optString("type") : null;
                        if (option == null) {
                            option = "soft";
                        }


                        // Only a type of exactly "hard" makes the flag passed to UpdateInfo true;
                        // "soft", an empty type and any other value leave it false.
                        boolean temp = Intrinsics.areEqual(option, "hard");
                        option = content != null ? content.optString("title") : null;
                        if (option == null) {
                            option = "\u5347\u7ea7\u65b0\u7248\u672c";
                        }

                        String title = option;
                        String value0 = content != null ? content.optString("content") : null;
                        if (value0 == null) {
                            value0 = "\u6b64\u6d3b\u52a8\u4ec5\u652f\u6301\u6700\u65b0\u7248\u672c\uff0c\u5347\u7ea7\u540e\u5373\u53ef\u53c2\u4e0e";
                        }

                        UpdateInfo info = new UpdateInfo(value0, title, temp);
                        // Any dialog shown earlier is dismissed and the holder is cleared before
                        // the new one is created, so the holder tracks at most one dialog.
                        Dialog currentDialog = UpdateDialogHolder.currentDialog;
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                        }
                        UpdateDialogHolder.currentDialog = null;
                        WeakReference reference = new WeakReference(activity);
                        AppUpdateDialog updateDialog = new AppUpdateDialog(activity, info, new DeferredAction((kotlin.jvm.functions.Function0) null, activity, info), null);
                        updateDialog.show();
                        // Stored only after show returns; an exception from show leaves the holder
                        // null and is logged below.
                        UpdateDialogHolder.currentDialog = updateDialog;

                    } catch (Exception e) {
                        Logger2.error("showUpdateDialog", "error: " + e.getMessage());
                    }

                }

                return;
            case 22:
                String name2 = (String) target;
                // Looks the task up by name in the shared graph and starts it.
                TaskRegistry.graph.findTask(name2).start();
                return;
            case 23:
                FlowTask registrar = (FlowTask) target;
                // Runs the task's action if it has one, then sets state to 2 before calling
                // checkCompleted, so the graph sees this task's new state.
                Runnable action = registrar.action;
                if (action != null) {
                    action.run();
                }

                registrar.state = 2;
                TaskRegistry.graph.checkCompleted();
                return;
            case 24:
                CachedResource mediaModel = (CachedResource) target;
                // The key is the counter's value before the increment: with cleanupCount at 0, the
                // resource is stored under "0" and the counter becomes 1.
                String str = String.valueOf(ResourceCache.cleanupCount++);
                ResourceCache.registry.put(str, mediaModel);
                return;
            case 25:
                ((MainThreadDisposable) target).onDispose();
                return;
            case 26:
                SPIUtil.errorCallback((ServiceErrorResult) target);
                return;
            case 27:
                // Only reads PoolTask.EMPTY_VALUE, which runs PoolTask's static initialization if
                // it has not run yet; nothing else happens.
                Unit empty = PoolTask.EMPTY_VALUE;
                return;
            case 28:
                ((BaseCaptchaLayout) target).release();
                return;
            // Default case: target must be a CropInitTask.
            default:
                CropInitTask.startCrop((CropInitTask) target);
                return;
        }
    }

}
