/*
 * Holds many small deferred actions as one Kotlin Function0. The type given at construction picks
 * a branch in invoke, which casts target to that branch's type. Some branches build and return a
 * value: a list position, a new cache file path, an adapter, a preview session or a drawable. The
 * rest perform a UI side effect and return Unit. Nothing is cached, so each invoke repeats the
 * work; for example, it produces a new path or adapter every time.
 */
package app.callback2;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import album.thumbnail.PreviewSession;
import album.ui2.AlbumAdapter;

import app.hash.HashUtils;
import app.knit2.EditorAction2;
import app.livephoto5.ResCacheLivePhotoDecoder;

import function.Function1;

import com.soltarex.album.api.ui.SlotMaterialSelectListAdapter;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;
import com.soltarex.collage.R;
import com.soltarex.collage.ui.panel.CollageCanvasPanelController;
import com.soltarex.dooo0t.knit.canvas.KnitCanvasView;
import com.soltarex.webview.activity.WebViewActivity;
import com.soltarex.webview.databinding.ActivityWebViewBinding;

import gson.typetoken.WebViewUiUpdater;

import java.io.File;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

import panel.PanelHost;

public final class DeferredAction implements Function0 {

    public final int type;
    public final Object target;
    /**
     * The argument order is target first, then type.
     */
    public DeferredAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // The position is read when invoked, so it is the holder's current layout
                // position.
                return ((SlotMaterialSelectListAdapter.ViewHolder) target).getLayoutPosition();
            case 1:
                ((ResCacheLivePhotoDecoder) target).getClass();
                // A random UUID name gives a different path on each call; no file is created here.
                String fileName = UUID.randomUUID() + ".mp4";
                return HashUtils.concat(ResCacheLivePhotoDecoder.getResCacheDir(), File.separator, fileName);
            case 2:
                return new AlbumAdapter(((MaterialSelectFragment) target).albums);
            case 3:
                Context itemContext = ((MaterialSelectItemLayout) target).getContext();
                // The cast requires the item's context to be an AppCompatActivity; otherwise
                // invoke throws ClassCastException.
                AppCompatActivity activity = (AppCompatActivity) itemContext;
                return new PreviewSession();
            case 4:
                Context context = (Context) target;
                return ContextCompat.getDrawable(context, R.drawable.ic_collage_lock);
            case 5:
                Function0<kotlin.Unit> callback = ((PanelHost) target).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                Dialog dialog = (Dialog) target;
                CollageCanvasPanelController.PanelUtils panelUtils = CollageCanvasPanelController.helpers;
                dialog.show();
                return kotlin.Unit.INSTANCE;
            case 7:
                KnitCanvasView knitCanvasView = (KnitCanvasView) target;
                // Layout is recomputed before the invalidate, so the next animation frame draws
                // the updated layout.
                knitCanvasView.updateLayout();
                knitCanvasView.postInvalidateOnAnimation();
                return kotlin.Unit.INSTANCE;
            case 8:
                ((Function1) target).invoke(EditorAction2.DismissRandomLayoutConfirm.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                webViewActivity.getClass();
                // runOnUiThread runs the updater at once on the UI thread and queues it otherwise,
                // so the updater may run after the reload.
                webViewActivity.runOnUiThread(new WebViewUiUpdater(webViewActivity, 2));
                ActivityWebViewBinding activityWebViewBinding = webViewActivity.binding;
                activityWebViewBinding.webView.reload();
                return kotlin.Unit.INSTANCE;
        }
    }
}
