/*
 * Runnable that performs one UI action on a stored target, chosen by an int kind when run()
 * executes. Each case casts target to the type it expects without checking, so a mismatched pair
 * fails only when the task runs. Most cases are single or null-guarded calls; the image-segment
 * case crops, rounds and saves a bitmap, then posts an event and closes its activity, and the
 * crop-gesture case finishes a pending tap through a fixed order of callbacks. Kind 2 has no case
 * of its own and, like any unknown value, runs the default branch.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import app.collage4.CollageElement;
import app.crop.gesture.CropGestureController;
import app.dots.DotState;
import app.imagecache.BitmapLruCache;
import app.threads.LightThreadPoolExecutor;

import com.soltarex.album.live.view.LivePhotoPlayView;
import com.soltarex.album.preview.view.CapaLocalVideoPlayView;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.preview.view.PhotoView;
import com.soltarex.album.uidepend.imagesegment.ImageSegmentPreviewActivity;
import com.soltarex.collage.ui.panel.TextEditPanel;
import com.soltarex.dooo0t.editor.DotCanvasView;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.knit.canvas.KnitCanvasView;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.utils.view.ToastHelper;
import com.soltarex.webview.activity.WebViewActivity;
import com.soltarex.webview.databinding.ActivityWebViewBinding;
import com.dalvario.custom.PredyView;
import com.lorvodex.smarttracking.autotrack.R;

import navigation.Navigator;
import viewutils.ViewExt;

import bus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import imagesegment.SelectEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

import kotlin.jvm.functions.Function0;

import log.Logger2;



import kotlin.Unit;

/**
 * Holds only two final fields, so one instance can be run again; each run repeats the same action
 * on the same target.
 */
public final class UiTask implements Runnable {

    /**
     * Values 0, 1 and 3 to 16 have their own case; any other value, 2 included, falls to the
     * default branch.
     */
    public final int kind;

    /**
     * Its runtime type must match the case for kind, since each case casts it without an
     * instanceof check.
     */
    public final Object target;

    public UiTask(Object target, int kind) {
        
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void run() {

        int kind = this.kind;

        Object instance = this.target;

        switch (kind) {
            // Kind 0: invalidates the activity's menu so it is rebuilt.
            case 0: {

                ((ComponentActivity) instance).invalidateMenu();

                return;
            }
            // Kind 1: forwards a semantics change to the Compose accessibility delegate.
            case 1: {
                
                ((AndroidComposeViewAccessibilityDelegateCompat) instance).onSemanticsChange$ui_release();
                return;
            }
            // Kind 3: acts only when the play view already holds a video surface.
            case 3: {

                SurfaceView surface = ((LivePhotoPlayView) instance).videoView;

                if (surface != null) {

                    // The surface is hidden but keeps its layout space.
                    surface.setVisibility(View.INVISIBLE);
                }

                return;
            }
            // Kind 4: reports playback completion; nothing happens when no listener is set.
            case 4: {

                CapaLocalVideoPlayView.PlayBackListener listener = ((CapaLocalVideoPlayView) instance).playBackListener;

                if (listener != null) {

                    listener.onPlayComplete();
                }

                return;
            }
            // Kind 5: sets the title's top margin to the status bar height so the title sits below
            // the bar.
            case 5: {

                MaterialPreviewActivity that = (MaterialPreviewActivity) instance;

                WeakReference<BitmapLruCache> sharedPreview = MaterialPreviewActivity.sharedPreviewRef;

                // Stays 0 when the platform dimension is missing, giving a zero margin.
                int statusBarHeight = 0;

                // getIdentifier returns 0 when the resource is not found, hence the test for a
                // positive id.
                int id = that.getResources().getIdentifier("status_bar_height", "dimen", "android");

                if (id > 0) {
                    
                    // The dimension comes back already in pixels, e.g. a 24dp bar at density 3
                    // gives 72.
                    int statusBarDp = that.getResources().getDimensionPixelSize(id);

                    statusBarHeight = statusBarDp;
                }

                View title = that.titleLayout;

                if (title != null) {
                    
                    try {
                        
                        ViewGroup.LayoutParams params = title.getLayoutParams();

                        // When no params are set yet, this falls back to full width and the
                        // themed height.
                        if (params == null) {

                            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, that.getResources().getDimensionPixelSize(R.dimen.xhs_theme_text_24));
                        }

                        // FrameLayout params are changed in place and set again so the view lays
                        // itself out anew; other params types are swapped for new FrameLayout
                        // params.
                        if (params instanceof FrameLayout.LayoutParams) {

                            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) params;

                            frameLayoutParams.topMargin = statusBarHeight;

                            title.setLayoutParams(params);
                        } else {

                            // Only width and height carry over; any margins or gravity of the old
                            // params are dropped.
                            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(params.width, params.height);
                            
                            params2.topMargin = statusBarHeight;

                            title.setLayoutParams(params2);
                        }
                    } catch (Exception e) {

                        // On any exception the title keeps its earlier layout and only a log entry
                        // is written.
                        Logger2.errorThrowable("MaterialPreviewActivity", "adjustTitleLayoutMargin: Failed to adjust title layout margin", e);
                    }
                }

                return;
            }
            // Kind 6: runs a Kotlin no-argument function and discards its return value.
            case 6: {

                Function0 callback = (Function0) instance;

                callback.invoke();

                return;
            }
            // Kind 7: crops a square from the centre of the photo view, rounds it, saves it as PNG
            // in the cache directory, posts a SelectEvent and finishes the activity; a failure at
            // crop or save shows a toast and stops there.
            case 7: {

                ImageSegmentPreviewActivity iact = (ImageSegmentPreviewActivity) instance;

                // Side of the square output bitmap in pixels, taken from the mask view.
                int cropSizePx = iact.maskView.getRectSizePx();

                int centerX = iact.photoView.getWidth() / 2;

                // The crop square is centred on the view, e.g. a 1080x1920 view with a 600 px
                // square gives the view rect 240,660 to 840,1260.
                int centerY = iact.photoView.getHeight() / 2;

                PhotoView photoView = iact.photoView;
            
                Drawable drawable = photoView.getDrawable();

                // Stays null when the view has no drawable or the crop throws; the null check
                // further down then ends the task.
                Bitmap cropped = null;

                if (drawable != null) {
                    try {
                        
                        // ✅ Step 2: 创建裁切后的 Bitmap
                        Bitmap croppedBitmap = Bitmap.createBitmap(cropSizePx, cropSizePx, Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(croppedBitmap);

                        // ✅ Step 3: 计算裁切区域在原图中的位置
                        // 获取 PhotoView 的当前矩阵
                        Matrix viewMatrix = new Matrix();

                        // A copy is taken so that inverting and mapping below leave the view's own
                        // matrix untouched.
                        viewMatrix.set(iact.photoView.attacher.getDisplayMatrix());

                        // 获取图片的原始尺寸
                        Rect drawableBounds = drawable.getBounds();
                        int imgWidth = drawableBounds.width();
                        int imgHeight = drawableBounds.height();

                        // 裁切框在View中的位置（屏幕坐标）
                        RectF maskRectF = new RectF(
                            centerX - cropSizePx / 2f,
                            centerY - cropSizePx / 2f,
                            centerX + cropSizePx / 2f,
                            centerY + cropSizePx / 2f
                        );

                        RectF tempRect = new RectF();
                        viewMatrix.mapRect(tempRect, new RectF(0, 0, imgWidth, imgHeight));

                        // 使用逆矩阵将裁切框从屏幕坐标转换回图片坐标
                        Matrix invertMatrix = new Matrix();
                    
                        // When the matrix cannot be inverted, maskRectF stays in view coordinates
                        // and is only clamped below.
                        if (viewMatrix.invert(invertMatrix)) {

                            // 将裁切区域映射到图片坐标系
                            invertMatrix.mapRect(maskRectF);
                        }

                        // 确保裁切区域在图片范围内
                        float cropLeft = kotlin.ranges.RangesKt.coerceIn(maskRectF.left, 0.0F, imgWidth);
                        // Each edge is clamped to the image, e.g. a mapped left of -35.5 becomes 0
                        // and a right of 1300 on a 1200-wide image becomes 1200.
                        float cropTop = kotlin.ranges.RangesKt.coerceIn(maskRectF.top, 0.0F, imgHeight);
                        float cropRight = kotlin.ranges.RangesKt.coerceIn(maskRectF.right, 0.0F, imgWidth);
                        float cropBottom = kotlin.ranges.RangesKt.coerceIn(maskRectF.bottom, 0.0F, imgHeight);

                        // ✅ 调试日志 - 裁切区域信息
                        Logger2.debug("ImageSegmentPreviewActivity", "=== 裁切调试信息 ===");
                        
                        // PhotoView 尺寸信息
                        int photoViewWidth = iact.photoView.getWidth();
                        int photoViewHeight = iact.photoView.getHeight();
                        Logger2.debug("ImageSegmentPreviewActivity", "PhotoView尺寸: " + photoViewWidth + "x" + photoViewHeight);
                        
                        // 裁切区域相关信息
                        Logger2.debug("ImageSegmentPreviewActivity", "裁切区域大小: " + cropSizePx + "x" + cropSizePx);
                        Logger2.debug("ImageSegmentPreviewActivity", "图片原始尺寸: " + imgWidth + "x" + imgHeight);
                        Logger2.debug("ImageSegmentPreviewActivity", "图片坐标系裁切区域: left=" + (int)cropLeft + ", top=" + (int)cropTop + ", right=" + (int)cropRight + ", bottom=" + (int)cropBottom);

                        // ✅ Step 4: 将裁切区域转换到Canvas坐标系并绘制图片
                        int saveCount = canvas.save();
                        // The finally block restores the canvas to the state saved just before,
                        // even when drawing throws.
                        try {
                            // 创建从图片坐标系到Bitmap坐标系的变换矩阵
                            Matrix drawMatrix = new Matrix();
                            // FILL stretches the clamped source onto the whole square without
                            // keeping its aspect, e.g. a 1200x500 source onto 600x600 scales x by
                            // 0.5 and y by 1.2.
                            drawMatrix.setRectToRect(
                                new RectF(cropLeft, cropTop, cropRight, cropBottom),  // 源区域（图片坐标系）
                                new RectF(0, 0, cropSizePx, cropSizePx),              // 目标区域（Bitmap坐标系）
                                Matrix.ScaleToFit.FILL
                            );
                        
                            // Drawing through drawMatrix maps the chosen image area onto the
                            // bitmap's full square.
                            canvas.setMatrix(drawMatrix);
                            drawable.draw(canvas);
                        } finally {

                            canvas.restoreToCount(saveCount);
                        }

                        // Any exception from the crop steps is caught below, logged, and leaves
                        // cropped null.
                        cropped = iact.roundBitmap(croppedBitmap);
                    } catch (Exception e) {

                        Logger2.error("ImageSegmentPreviewActivity", "裁切失败: " + e.getMessage());

                        e.printStackTrace();
                    }
                }

                // Assigned even when null, replacing any earlier bitmap on the activity.
                iact.bitmap = cropped;
            
                if (cropped == null) {

                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(iact, "图片处理失败", 0).show();

                    return;
                }
                
                // 保存到缓存目录
                File tempFile = new File(iact.getCacheDir(), "cropped_segment_" + System.currentTimeMillis() + ".png");

                // Holds the saved path, or an empty string when saving failed; the length test
                // below relies on that.
                String outputFilePath;

                try {

                    FileOutputStream out = new FileOutputStream(tempFile);

                    try {
                        
                        // PNG is lossless, so quality 50 is ignored; a false return becomes an
                        // IOException so the outer catch treats it as a failed save.
                        if (!cropped.compress(Bitmap.CompressFormat.PNG, 50, out)) {

                            throw new IOException("Bitmap.compress() returned false");
                        }

                        Unit done = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // As with Kotlin's use, the stream is closed with any close failure added
                        // to the first error, and that error is then rethrown.
                        try {
                            
                            throw th;
                        } catch (Throwable th2) {

                            kotlin.io.CloseableKt.closeFinally(out, th);

                            throw th2;
                        }
                    }

                    // Success path: closes the stream with no pending error.
                    kotlin.io.CloseableKt.closeFinally(out, null);

                    outputFilePath = tempFile.getAbsolutePath();

                    // The length is read after the stream is closed, so it reports the full
                    // written size.
                    Logger2.debug("ImageSegmentPreviewActivity", "保存成功: " + outputFilePath + " (" + tempFile.length() + " bytes)");
                } catch (Exception e2) {
                    
                    // Any Exception deletes the partial file and records an empty path; an Error
                    // thrown while writing is not caught here.
                    Logger2.errorThrowable("ImageSegmentPreviewActivity", "保存失败: " + e2.getMessage(), e2);
                    
                    // 清理失败的临时文件
                    tempFile.delete();
                    
                    outputFilePath = "";
                }

                // placeholder gets the path, or the empty string after a failed save.
                iact.placeholder = outputFilePath;

                int saved = outputFilePath.length() > 0 ? 1 : 0;

                if (saved == 0) {

                    Toast.makeText(iact, "图片保存失败", 0).show();

                    return;
                }

                Logger2.debug("ImageSegmentPreviewActivity", "裁切图片已保存到: " + iact.placeholder);

                // 发送选择事件
                SelectEvent event = new SelectEvent();

                // Posted only once the file exists, and the activity closes right after.
                EventBus.post(event);
                
                iact.finish();

                return;
            }
            // Kind 8: completes a pending single tap on a crop element, only while there is no
            // multi-touch, no scaling and no edit context.
            case 8: {

                CropGestureController controller = (CropGestureController) instance;

                if (controller.tapPending) {

                    // Cleared before the checks, so a tap is handled at most once even when a
                    // check below stops early.
                    controller.tapPending = false;

                    String elementId = controller.activeElementId;

                    // The inner value is 1 only when touchState is below 2, isScaled is false and
                    // editContext is null; e.g. touchState 1 passes, touchState 2 does not.
                    if (elementId != null && (controller.touchState >= 2 || controller.isScaled || controller.editContext != null ? 0 : 1) != 0) {

                        int index = -1;

                        int position = 0;

                        // Finds the first element whose id matches elementId by Intrinsics.areEqual. Position
                        // counts from 0.
                        for (CollageElement element : controller.cropStateProvider.invoke().getElements()) {

                            if (Intrinsics.areEqual(element.getId(), elementId)) {

                                index = position;

                                break;
                            }

                            position++;
                        }

                        // An id that is no longer among the current elements ends the tap without
                        // any callback.
                        if (index < 0) {

                            return;
                        }

                        controller.isGestureStarted = true;

                        // Both pointer fields get the element's list position, not a touch pointer
                        // id.
                        controller.activePointerId = index;

                        controller.secondPointerId = index;

                        controller.dismissOnRelease = false;

                        // Callbacks fire in this order: tapped with the id, gesture end with two
                        // false flags and a null third argument, then released with the id.
                        controller.onCropTapped.invoke(elementId);

                        Boolean noFlag = Boolean.FALSE;

                        controller.onGestureEnd.invoke(noFlag, noFlag, null);

                        controller.onCropReleased.invoke(elementId);
                    }
                }

                return;
            }
            case 9: {

                // Kind 9: asks for the soft keyboard on the text field; nothing happens when the
                // service is missing or is not an InputMethodManager.
                TextEditPanel that = (TextEditPanel) instance;

                int[] colors = TextEditPanel.rainbowColors;

                Context context = that.context;

                InputMethodManager inputMethodManager = null;

                Object systemService = context.getSystemService("input_method");

                if (systemService instanceof InputMethodManager) {

                    inputMethodManager = (InputMethodManager) systemService;
                }

                if (inputMethodManager != null) {

                    View editor = that.textContent;

                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(editor, 1);
                }

                return;
            }
            // Kind 10: recycles the bitmap; a later run sees isRecycled and does nothing.
            case 10: {

                Bitmap bitmap = (Bitmap) instance;

                boolean isRecycled = bitmap.isRecycled();

                if (!isRecycled) {
                    
                    bitmap.recycle();
                }

                return;
            }
            case 11: {

                DotEditorActivity activity = (DotEditorActivity) instance;

                DotCanvasView canvas = activity.getBinding().canvasView;

                DotState state = canvas.state;

                // A null state counts as having no image, so no reset happens.
                if ((state != null ? state.imageSource : null) != null) {

                    // Kind 11 resets the dot canvas transform only when an image source is
                    // present.
                    canvas.gestureHandler.resetTransform();
                }

                return;
            }
            case 12: {

                KnitCanvasView canvas2 = ((KnitEditorActivity) instance).getBinding().canvasView;

                // Kind 12: the knit canvas gets the same reset, but only when its bitmap is set.
                if (canvas2.bitmap != null) {
                    
                    canvas2.zoomController.resetTransform();
                }

                return;
            }
            // Kind 13: shows the prepared toast style.
            case 13: {

                ToastHelper.ToastStyle style = (ToastHelper.ToastStyle) instance;

                style.show();

                return;
            }
            // Kind 14: hides the loading container and stops the loading icon's animation.
            case 14: {

                WebViewActivity activity = (WebViewActivity) instance;

                ActivityWebViewBinding binding = activity.binding;

                ViewExt.hide((binding == null ? null : binding).loadingContainer);

                ActivityWebViewBinding binding2 = activity.binding;

                ActivityWebViewBinding binding3 = null;
                if (binding2 != null) {

                    binding3 = binding2;
                }

                binding3.ivLoading.clearAnimation();

                return;
            }
            case 15: {

                // Kind 15: passes the view to PredyView's static refresh.
                PredyView.refresh((PredyView) instance);

                return;
            }
            case 16: {

                Context context = (Context) instance;

                // The router follows the activities and loads its route table; only with a
                // non-null context.
                if (context != null) {

                    // The cast requires the application context to be an Application; any other
                    // type throws here.
                    Application applicationContext = (Application) context.getApplicationContext();

                    Navigator.init(applicationContext);
                }

                return;
            }
            // Default, for kind 2 and any value not listed: clears coreDisabled on the thread pool
            // executor.
            default: {

                LightThreadPoolExecutor that = (LightThreadPoolExecutor) instance;

                that.coreDisabled = false;

                return;
            }
        }
    }
}
