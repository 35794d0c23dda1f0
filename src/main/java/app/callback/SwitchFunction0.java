/*
 * Kotlin Function0 that holds several unrelated callbacks in one class. The kind passed to the
 * constructor picks a case in invoke(), and target is cast to the type that case expects, so a
 * mismatched pair throws ClassCastException on the first call. Some cases build and return a new
 * object, some return a computed value, and the rest run a side effect and return Unit.INSTANCE.
 * Both fields are final, so one instance always runs the same case.
 */
package app.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.album.preview.view.NestedAppCompatSeekBar;
import com.soltarex.album.select.ui.tab.MaterialFormTabAdapter;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;
import com.soltarex.dooo0t.DotApplication;
import com.soltarex.dooo0t.knit.canvas.KnitCanvasView;
import com.soltarex.webview.activity.WebViewActivity;

import app.album.decode.NestedTouchHelper;
import app.collage.render.CollageRenderer;
import app.cover.StylePickerUi;
import app.headphone.ActionItem;
import app.ui.UiTask;

import album.thumbnail.PreviewSession;
import analytics.UmengAnalytics;
import log.Logger2;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchFunction0 implements Function0 {

    public final int kind;
    public final Object target;

    public SwitchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        boolean z2 = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                ImageView imageView = (ImageView) target;
                // True only when the image view currently holds a drawable, returned boxed as a
                // Boolean.
                return Boolean.valueOf(imageView.getDrawable() != null ? z2 : false);
            case 1:
                // Qualified new creates the inner adapter bound to this particular bottom view.
                return ((MaterialPreviewBottomView) target).new BottomHolderAdapter();
            case 2:
                NestedAppCompatSeekBar seekBar = (NestedAppCompatSeekBar) target;
                return new NestedTouchHelper(seekBar);
            case 3:
                // The adapter is held weakly; once it has been collected this case does nothing
                // and still returns Unit.INSTANCE.
                MaterialFormTabAdapter adapter = (MaterialFormTabAdapter) ((WeakReference) target).get();
                if (adapter != null) {
                    // The data-changed callback fires only while the adapter's loading flag is
                    // true, and only if a callback is set.
                    if (adapter.loading == z2) {
                        Function0<Unit> function0 = adapter.onDataChanged;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                View itemLayout = (MaterialSelectItemLayout) target;
                AppCompatActivity context = (AppCompatActivity) itemLayout.getContext();
                return new PreviewSession();
            case 5:
                Function0<Unit> onRedraw = ((CollageRenderer) target).onRedraw;
                // Does nothing when no redraw callback is set.
                if (onRedraw != null) {
                    onRedraw.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                DotApplication application = (DotApplication) target;
                Logger2.debug("DotApplication", "用户已同意隐私，开始初始化隐私敏感组件");
                // compareAndSet lets exactly one caller, on any thread, run the analytics setup;
                // the flag is already set before the attempt, so a thrown exception is logged and
                // the setup is not retried on later calls.
                if (DotApplication.initialized.compareAndSet(false, true)) {
                    try {
                        Logger2.debug("DotApplication", "初始化友盟统计");
                        UmengAnalytics.initIfAllowed(application);
                    } catch (Exception e2) {
                        Logger2.errorThrowable("DotApplication", "友盟统计初始化失败", e2);
                    }
                    Logger2.debug("DotApplication", "隐私敏感组件初始化完成");
                } else {
                    Logger2.debug("DotApplication", "隐私敏感组件已初始化，跳过重复初始化");
                }
                return Unit.INSTANCE;
            case 7:
                return KnitCanvasView.callSuperPerformClickAlt((KnitCanvasView) target);
            case 8:
                ActionItem actionItem = (ActionItem) target;
                Bitmap bitmap;
                try {
                    // Any Exception from rendering is swallowed and null is returned, so callers
                    // must handle a null Bitmap.
                    bitmap = StylePickerUi.renderCardBitmap(actionItem);
                } catch (Exception unused) {
                    bitmap = null;
                }
                return bitmap;
            default:
                Activity activity = (WebViewActivity) target;
                // Every kind not matched above, including negative ones, lands here and posts
                // UiTask kind 14 to the activity's UI thread instead of running it inline.
                activity.runOnUiThread(new UiTask(activity, 14));
                return Unit.INSTANCE;
        }
    }
}
