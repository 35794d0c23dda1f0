/*
 * Routes clicks from many unrelated screens through one listener: the int kind, fixed at
 * construction, selects the switch branch, and the Object target is cast to that branch's type, so
 * a kind paired with a target of another type throws ClassCastException on the first click. Most
 * branches forward to the target by finishing, dismissing, opening a popup or invoking a stored
 * callback. The larger branches request media permissions before a save, build a save-choice
 * overlay, or turn a crop box into normalized or source-pixel coordinates and hand them back as an
 * Activity result or to a coroutine. Any kind outside 0 to 16 falls to the default branch, which
 * treats the target as a retry view.
 */
package app.album.decode;

import app.ascii.sticker.ComposeOverlayHolder;
import app.ascii.sticker.DismissReference;
import app.ascii.sticker.AsciiEditorState;
import app.ascii.sticker.SaveChoicesOverlay;
import app.ascii.sticker.FinishReEditCoroutine;
import app.ascii.sticker.SaveStickerAction;
import app.ascii.sticker.DownloadImageAction;
import app.editor.coroutines.PanelActionHandler;
import app.editor.action.EditorAction;
import app.album.media.IndexedAction;
import material.select.SelectState;
import app.callback.PanelDispatchFunction;
import app.editor.dispatch.DispatchFunction;
import app.media3.ItemCache;
import app.media3.BackgroundTask;
import app.media3.EyedropperClickListener;
import controls.PopupHelper;
import app.toast.ToastHelper;
import app.ui.UiTask;
import app.ui2.PermissionHelper;
import app.util.AppUtils;
import app.dots.AspectRatio;
import app.dots.BackgroundType;
import app.cover.CropState;
import app.cover.MusicCropOutputSize;
import kotlin.collections.CollectionsKt;
import com.lorvodex.utils.XYUtilsCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.LifecycleOwnerKt;

import function.Function1;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.preview.view.ChatImagePreviewBottomBar;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.album.select.widget.AlbumPopLayout;
import com.soltarex.album.select.widget.CapaPermissionDeniedLayout;
import com.soltarex.album.uidepend.avatar.AvatarImagePreviewActivity;
import com.soltarex.album.uidepend.imagesegment.ImageSegmentPreviewActivity;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;
import com.soltarex.collage.ui.panel.ColorEffectMode;
import com.soltarex.collage.ui.panel.ShapeEditPanel;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.databinding.ActivityMainImageCropBinding;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.editor.crop.MainImageCropActivity;
import com.soltarex.dooo0t.editor.crop.MainImageCropView;
import com.soltarex.dooo0t.editor.panel.LayoutControlPanel;
import com.soltarex.dooo0t.home.DotHomeActivity;
import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog;
import com.soltarex.music2.R;
import com.soltarex.music.player.CropAndReturnContinuation;
import com.soltarex.music.player.MusicPlayerCropActivity;
import com.soltarex.webview.activity.WebViewActivity;
import com.soltarex.widgets.view.StateErrorView;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state beyond the two final fields, so one instance can serve repeated clicks; the View
 * passed to onClick is never read.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * kind picks the branch in onClick; target is what that branch casts and acts on, and its
     * runtime type must match the branch.
     */
    public final int kind; public final Object target;

    /**
     * Arguments come as (target, kind), the reverse of the field order, so callers must pass them
     * in this order.
     */
    public ClickHandler(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final ChatImagePreviewBottomBar self = (ChatImagePreviewBottomBar) target;
                // A null URL short-circuits to a toast without asking for any permission.
                final String imageUrl = self.currentImageUrl;
                if (imageUrl != null) {
                    // 检查权限
                    List<String> permissions;
                    // Picks the permission set by platform level: API 34 and up adds the
                    // user-selected visual media permission to the image and video ones, API 33
                    // asks for image and video only, and anything below 33 falls back to external
                    // storage write access.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Android 14 (API 34)
                        permissions = CollectionsKt.mutableListOf(new String[]{
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                        });
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                        // Android 13 (API 33)
                        permissions = CollectionsKt.mutableListOf(new String[]{
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VIDEO"
                        });
                    } else {
                        // Android 12 及以下
                        permissions = CollectionsKt.mutableListOf(new String[]{
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                        });
                    }

                    // The request uses the application context from XYUtilsCenter, and the list is
                    // copied to a String[] for the helper; the first callback carries both the URL
                    // and this bar, so the step it runs can reach each of them.
                    PermissionHelper.INSTANCE.requestPermissions(XYUtilsCenter.application,
                            permissions.toArray(new String[0]),
                            new BackgroundTask(1, imageUrl, self),
                            new IndexedAction(2));
                } else {
                    ToastHelper.showText("图片地址为空");
                }
                break;
            }
            case 1: {
                final MaterialPreviewActivity self = (MaterialPreviewActivity) target;
                final int position = self.getCurrentPosition();
                // -1 means there is no current page; the range check also drops an index past the
                // list, e.g. 5 when the adapter holds 5 items.
                if (position != -1) {
                    boolean inRange = position >= 0 && position < self.adapter.getItems().size();
                    if (inRange) {
                        // SelectState.callback is read from the class, not the activity; when it
                        // is null, nothing is toggled.
                        final ItemCache selection = SelectState.callback;
                        if (selection != null) {
                            // 切换前该项是否已被选中
                            boolean wasSelected = selection.getPosition((Item) self.adapter.getItems().get(position)) >= 1;
                            // The same index selects the item for the lookup above and the entry
                            // that toggleSelection flips, so both refer to one adapter entry.
                            self.toggleSelection(selection, position);
                        }
                    }
                }
                break;
            }
            case 2: {
                final MaterialPreviewBottomView self = (MaterialPreviewBottomView) target;
                // The listener is optional; with none set, the click is ignored.
                final MaterialPreviewBottomView.ItemActionListener listener = self.getListener();
                if (listener != null) {
                    listener.onGoNext();
                }
                break;
            }
            case 3: {
                final AlbumPopLayout self = (AlbumPopLayout) target;
                // Called as a static helper that is given the layout, not as an instance method.
                AlbumPopLayout.showPopupWindow(self);
                break;
            }
            case 4: {
                final CapaPermissionDeniedLayout self = (CapaPermissionDeniedLayout) target;
                // Only records that the jump was clicked; anything further is left to the setter.
                self.setClickedJump(true);
                break;
            }
            case 5: {
                final AvatarImagePreviewActivity self = (AvatarImagePreviewActivity) target;
                self.finish();
                break;
            }
            case 6: {
                final ImageSegmentPreviewActivity self = (ImageSegmentPreviewActivity) target;
                try {
                    // Posting to the photo view's queue runs UiTask later on the UI thread instead
                    // of inside this click.
                    self.photoView.post(new UiTask(self, 7));
                } catch (Exception e) {
                        e.printStackTrace();
                    Toast.makeText(self, "图片裁切出错：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            }
            case 7: {
                final CollageCanvasPanelController.ColorChoiceAdapter self = (CollageCanvasPanelController.ColorChoiceAdapter) target;
                // onCustomClick is invoked directly, so the adapter needs it set before any click
                // arrives.
                self.onCustomClick.invoke();
                break;
            }
            case 8: {
                final ShapeEditPanel self = (ShapeEditPanel) target;
                // Acting only when the mode differs keeps a repeat tap on the effect tab from
                // refreshing the tabs or firing the callback again.
                if (self.editMode != ColorEffectMode.EFFECT) {
                    self.editMode = ColorEffectMode.EFFECT;
                    self.updateModeTabs();
                    final Function1 callback = self.onEditModeChanged;
                    // The callback receives the new mode, which is EFFECT in this branch.
                    if (callback != null) callback.invoke(self.editMode);
                }
                break;
            }
            case 9: {
                final AsciiActivity self = (AsciiActivity) target;
                // Reads the view model's current state snapshot at the moment of the click.
                final AsciiEditorState state = (AsciiEditorState) self.getViewModel().state.getValue();
                // The tap is ignored while there is no source image or while a render or save is
                // in progress, so a save flow starts only from a settled state.
                if (state.sourceBitmap != null && !state.isRendering && !state.isSaving) {
                    if (self.hasSourceBitmap()) {
                        // The coroutine runs on the activity's lifecycle scope, so it is cancelled
                        // if the activity is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(self), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new FinishReEditCoroutine(self));
                    } else {
                        final ComposeOverlayHolder holder = (ComposeOverlayHolder) self.sessionHolder.getValue();
                        final SaveStickerAction saveStickerAction = new SaveStickerAction(self);
                        final DownloadImageAction downloadImageAction = new DownloadImageAction(self);
                        final AppCompatActivity activity2 = holder.activity;
                        // The overlay is added only to a live activity and only once: a non-null
                        // composeView in the holder means one is already showing, so repeat taps
                        // do not stack overlays.
                        boolean createLayout = !activity2.isFinishing() && !activity2.isDestroyed() && holder.composeView == null;
                        if (createLayout) {
                            // android.R.id.content is the activity's content frame, so the overlay
                            // sits on top of the whole screen content.
                            final ViewGroup viewGroup = (ViewGroup) activity2.findViewById(android.R.id.content);
                            if (viewGroup != null) {
                                final DismissReference requestDismiss = new DismissReference(holder);
                                // Each save action is wrapped together with the holder, so a
                                // choice in the overlay can reach both the holder and its action.
                                BackgroundTask onSaveEmoji = new BackgroundTask(5, holder, saveStickerAction);
                                EyedropperClickListener onSaveImage = new EyedropperClickListener(5, holder, downloadImageAction);

                                ComposeView composeView = new ComposeView(holder.activity);
                                // Disposing on detach releases the composition once the view
                                // leaves the window.
                                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow.INSTANCE);
                                // The content is a composable lambda wrapping SaveChoicesOverlay,
                                // which gets the holder, the dismiss handle and both save choices.
                                composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(
                                        -1802309921,
                                        true,
                                        new SaveChoicesOverlay(holder, requestDismiss, onSaveEmoji, onSaveImage)
                                ));

                                // Stored before addView so the holder check above sees it on the
                                // next tap.
                                holder.composeView = composeView;

                                // MATCH_PARENT in both directions makes the overlay fill the
                                // content frame.
                                viewGroup.addView(composeView, new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                ));
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                final DotEditorActivity self = (DotEditorActivity) target;
                // Routes the pick through the shared panel action handler with the PickImage
                // action instead of starting a picker here.
                PanelActionHandler.handlePanelAction(self, EditorAction.PickImage.INSTANCE);
                break;
            }
            case 11: {
                final MainImageCropActivity self = (MainImageCropActivity) target;
                final ActivityMainImageCropBinding view = self.binding;
                final MainImageCropView viewF = (view == null ? null : view).cropView;
                // A null crop rect, or a view with no image, leaves normalized null, which cancels
                // the result below.
                final RectF cropRectRelativeToView = viewF.getCropRect();
                RectF normalized = null;
                if (cropRectRelativeToView != null && viewF.hasImage) {
                    // View 坐标中的裁剪框
                    RectF imageRect = viewF.imageRect;
                    // 确保都是有限值
                    if (!AppUtils.isRectFinite(cropRectRelativeToView)) {
                        // 非有限值，无法计算
                    } else {
                        // 计算裁剪框相对于图片的归一化坐标
                        // 1. 计算交集（确保裁剪框不超过图片范围）
                        RectF clampedCropRect = new RectF();
                        // setIntersect writes the overlap into clampedCropRect and returns false
                        // when the two rects do not meet, which again leaves normalized null.
                        if (!clampedCropRect.setIntersect(imageRect, cropRectRelativeToView)) {
                            // 无交集，裁剪框完全在图片外
                        } else if (imageRect.width() <= 0 || imageRect.height() <= 0) {
                            // 图片区域无效
                        } else {
                            // 2. 计算相对于图片区域的归一化坐标
                            // 公式：(交集坐标 - 图片起点) / 图片宽高
                            float normalizedLeft = (clampedCropRect.left - imageRect.left) / imageRect.width();
                            // Example: imageRect (100,200)-(500,600) and crop (150,250)-(600,400)
                            // intersect at (150,250)-(500,400), giving left 0.125, top 0.125,
                            // right 1.0 and bottom 0.5.
                            float normalizedTop = (clampedCropRect.top - imageRect.top) / imageRect.height();
                            float normalizedRight = (clampedCropRect.right - imageRect.left) / imageRect.width();
                            float normalizedBottom = (clampedCropRect.bottom - imageRect.top) / imageRect.height();

                            // 3. 创建归一化后的裁剪框（限制在0-1范围内）
                            RectF normalizedCropRect = new RectF(
                                    normalizedLeft,
                                    normalizedTop,
                                    normalizedRight,
                                    normalizedBottom
                            );
                            // The 0 to 1 limiting is done by clampRectToUnit, whose result becomes
                            // the returned rect.
                            normalized = AppUtils.clampRectToUnit(normalizedCropRect);
                        }
                    }
                }
                // Every failed step above, from a missing rect to an empty intersection, ends
                // here: the activity finishes with RESULT_CANCELED and no data.
                if (normalized == null) {
                    self.setResult(Activity.RESULT_CANCELED);
                    self.finish();
                } else {
                    final Intent data = new Intent();
                    // The four fractions go back as separate float extras; the receiving screen
                    // must read these same keys.
                    data.putExtra("extra_normalized_left", normalized.left);
                    data.putExtra("extra_normalized_top", normalized.top);
                    data.putExtra("extra_normalized_right", normalized.right);
                    data.putExtra("extra_normalized_bottom", normalized.bottom);
                    self.setResult(Activity.RESULT_OK, data);
                    self.finish();
                }
                break;
            }
            case 12: {
                final LayoutControlPanel self = (LayoutControlPanel) target;
                // 获取支持的长宽比列表
                List<AspectRatio> supportedRatios = CollectionsKt.mutableListOf(new AspectRatio[]{
                        AspectRatio.ORIGINAL,
                        AspectRatio.THREE_TWO,
                        AspectRatio.ONE_ONE,
                        AspectRatio.FOUR_FIVE,
                        AspectRatio.SIXTEEN_NINE
                });
                // 如果是照片背景且开启了分割，添加背景原图比例
                if (self.backgroundFill == BackgroundType.PHOTO && self.splitEnabled) {
                    // The background-original ratio is offered only with a photo background and
                    // split turned on, and it is appended after the five fixed ratios.
                    supportedRatios.add(AspectRatio.BACKGROUND_ORIGINAL);
                }

                LinearLayout target = self.binding.ratioAnchor;

                // 构建菜单项（使用 String 作为标题）
                ArrayList<String> menuItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(supportedRatios, 10));
                for (AspectRatio ar : supportedRatios) {
                    // Labels follow the order of supportedRatios, so menu position n matches ratio
                    // n.
                    menuItems.add(self.getAspectRatioLabel(ar));
                }

                // The popup is anchored to ratioAnchor, and both dispatch callbacks hold the same
                // ratio list the labels were built from.
                PopupHelper.showPopup(self, target, menuItems, new DispatchFunction(5, supportedRatios, self), new PanelDispatchFunction(5, self, supportedRatios));
                break;
            }
            case 13: {
                final DotHomeActivity self = (DotHomeActivity) target;
                final DotHomeActivity activity = self;
                // The click only dismisses the splash.
                activity.dismissSplash();
                break;
            }
            case 14: {
                final PrivacyAgreementDialog self = (PrivacyAgreementDialog) target;
                self.dismiss();
                break;
            }
            case 15: {
                final MusicPlayerCropActivity self = (MusicPlayerCropActivity) target;
                final MusicPlayerCropActivity activity = self;
                // 如果按钮已禁用（已锁定），则不响应点击
                if (activity.aspectLocked) break;
                    MusicPlayerCropActivity.CropParams cropParams = null;
                    Drawable drawable = activity.photoView.getDrawable();
                    // With no drawable, cropParams stays null and the toast branch below runs.
                    if (drawable != null) {
                        // 1. 获取裁剪区域
                        RectF cropArea = activity.cropOverlay.getCropRect();
                        // A box under one pixel wide or high is rejected before any matrix work.
                        if (!cropArea.isEmpty() && cropArea.width() >= 1f && cropArea.height() >= 1f) {
                            // 2. 获取当前变换矩阵的逆矩阵（view→原图坐标）
                            Matrix photoMatrix = new Matrix();
                            photoMatrix.set(activity.photoView.attacher.getDrawMatrix());
                            // 3. 图片原始尺寸
                            float imgW = drawable.getIntrinsicWidth();
                            float imgH = drawable.getIntrinsicHeight();
                            // 4. 将裁剪区域从屏幕坐标系转换到原图坐标系
                            Matrix invertMatrix = new Matrix();
                            // invert returns false for a non-invertible draw matrix, such as one
                            // scaled to zero; then no crop is built.
                            if (photoMatrix.invert(invertMatrix)) {
                                RectF srcRect = new RectF(cropArea);
                                // mapRect turns the on-screen box into drawable pixel coordinates,
                                // giving the axis-aligned bounding box of the mapped corners.
                                invertMatrix.mapRect(srcRect);
                                // 约束到图片范围内
                                srcRect.left = kotlin.ranges.RangesKt.coerceIn(srcRect.left, 0f, imgW);
                                srcRect.top = kotlin.ranges.RangesKt.coerceIn(srcRect.top, 0f, imgH);
                                srcRect.right = kotlin.ranges.RangesKt.coerceIn(srcRect.right, 0f, imgW);
                                srcRect.bottom = kotlin.ranges.RangesKt.coerceIn(srcRect.bottom, 0f, imgH);
                                if (!srcRect.isEmpty()) {
                                    // The casts truncate to whole pixels, so a rect 0.6 pixels
                                    // wide gives 0 and fails the check below.
                                    int srcW = (int) srcRect.width();
                                    int srcH = (int) srcRect.height();
                                    if (srcW > 0 && srcH > 0) {
                                        // 5. 计算输出尺寸（保持宽高比，最大不超过 1536px）
                                        if (!(srcW > 0 && srcH > 0)) {
                                            throw new IllegalArgumentException("Crop output size must be positive.");
                                        }
                                        // The longer side sets the scale, so the aspect ratio
                                        // holds. Example: 3000x2000 gives a scale of 1536/3000 =
                                        // 0.512 and an output of 1536x1024, while 1200x800 stays
                                        // as it is.
                                        int maxSide = Math.max(srcW, srcH);
                                        MusicCropOutputSize outSize;
                                        if (maxSide <= 1536) {
                                            outSize = new MusicCropOutputSize(srcW, srcH);
                                        } else {
                                            float scale = 1536f / maxSide;
                                            // Math.max(1, ...) keeps a thin side from rounding to
                                            // zero: 4000x1 scales the short side to 0.384, which
                                            // rounds to 0 and is raised to 1.
                                            outSize = new MusicCropOutputSize(Math.max(1, kotlin.math.MathKt.roundToInt(srcW * scale)),
                                                    Math.max(1, kotlin.math.MathKt.roundToInt(srcH * scale)));
                                        }
                                        // 6. 获取源 Bitmap
                                        Bitmap sourceBitmap;
                                        boolean recycleSource = false;
                                        // A BitmapDrawable's own bitmap is used directly with
                                        // recycleSource false; any other drawable is drawn into a
                                        // new ARGB_8888 bitmap at its intrinsic size, and only
                                        // that new bitmap is flagged for recycling.
                                        if (drawable instanceof BitmapDrawable) {
                                            sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
                                        } else {
                                            sourceBitmap = Bitmap.createBitmap((int) imgW, (int) imgH,
                                                    Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(sourceBitmap);
                                            drawable.setBounds(0, 0, (int) imgW, (int) imgH);
                                            drawable.draw(canvas);
                                            recycleSource = true;
                                        }
                                        // 7. 组装裁剪参数
                                        cropParams = new MusicPlayerCropActivity.CropParams(sourceBitmap, srcRect, outSize.width,
                                                outSize.height, recycleSource);
                                    }
                                }
                            }
                        }
                    }
                    // This click yields only two states: StartCrop when parameters were built,
                    // ShowUnavailable otherwise.
                    CropState cropState = (cropParams != null) ? CropState.StartCrop : CropState.ShowUnavailable;
                    switch (cropState) {
                        case Ignore: {
                            break;
                        } case StartCrop: {
                            if (cropParams == null) break;
                            // Locks before launching: the flag makes further taps hit the early
                            // return, and the button is disabled and dimmed to 45% opacity while
                            // the crop runs.
                            activity.aspectLocked = true;
                            activity.confirmButton.setEnabled(false);
                            activity.confirmButton.setAlpha(0.45f);
                            // The crop runs in a coroutine on the activity's lifecycle scope and
                            // receives the built parameters.
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CropAndReturnContinuation(activity, cropParams, null));
                            break;
                        } case ShowUnavailable: {
                            // Every failure above ends in this toast, whether from no drawable, a
                            // non-invertible matrix or an empty clamped rect.
                            Toast.makeText(activity, R.string.music_save_failed, Toast.LENGTH_SHORT).show();
                            break;
                        } default:
                            throw new NoWhenBranchMatchedException();
                    }
                break;
            }
            case 16: {
                final WebViewActivity self = (WebViewActivity) target;
                // Goes through the activity's back handling instead of finishing it directly.
                self.onBackPressed();
                break;
            }
            default: {
                // Every unlisted kind lands here and casts the target to StateErrorView; a null
                // retry listener makes the click a no-op.
                final StateErrorView self = (StateErrorView) target;
                final Function0<kotlin.Unit> function = self.onRetryListener;
                if (function != null) {
                    function.invoke();
                }
                break;
            }
        }
    }
}
