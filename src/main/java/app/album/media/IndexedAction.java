/*
 * Groups unrelated no-argument callbacks in one Function0 class; the index given at construction
 * picks which branch invoke runs, and each branch is independent of the others. Results differ by
 * index: Unit for side-effect branches such as toasts and routing, a storage path String, a new
 * empty list, Boolean ROM checks, a DST_OUT xfermode, a list of editor options, or an ML Kit
 * subject segmenter, so callers must cast the Object to the type their index returns.
 */
package app.album.media;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions;
import com.soltarex.album.preview.view.ChatImagePreviewBottomBar;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.home.DotHomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.media.StorageUtils;
import app.toast.ToastHelper;
import app.imagecache.BitmapLruCache;
import app.ui2.RomUtil;
import app.editor.EditorOption;
import log.Logger2;
import routes.RouteRequest;

/**
 * Each index selects one self-contained action. Index 0, 12, 14 to 17 and any unlisted index
 * return Unit.INSTANCE and do nothing else.
 */
public final class IndexedAction implements Function0 {
    
    /**
     * Fixed for the object's life, so each call to invoke runs the same branch.
     */
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Builds the path from StorageUtils.filesDir with "/common" appended.
                return StorageUtils.filesDir + "/common";
            case 2:
                // Called after storage permission is refused. It shows a toast and logs a warning,
                // then returns Unit.INSTANCE.
                ToastHelper.showText("需要存储权限才能下载图片");
                Logger2.warn("ChatImagePreviewBottomBar", "存储权限被拒绝");
                return Unit.INSTANCE;
            case 3:
                WeakReference<BitmapLruCache> reference = MaterialPreviewActivity.sharedPreviewRef;
                return Unit.INSTANCE;
            // A new empty ArrayList per call, so callers never share one instance.
            case 4:
                return new ArrayList();
            case 5:
                int i2 = MaterialSelectFragment.itemSpacing;
                // Shown after camera permission is denied: a toast, then a warning log, then
                // Unit.INSTANCE.
                ToastHelper.showText("请在系统相机中开启相机权限");
                Logger2.warn("MaterialSelectFragment", "onRequestPermissionsResult: Camera permission denied by user.");
                return Unit.INSTANCE;
            case 6:
                // Boxed Boolean, true only when RomUtil reports a VIVO ROM.
                return Boolean.valueOf(RomUtil.isRomType("VIVO"));
            case 7:
                // True when either ROM check matches, for example a QIKU ROM alone is enough; z
                // stays false otherwise.
                if (RomUtil.isRomType("QIKU") || RomUtil.isRomType("360")) {
                    z = true;
                }
                return z;
            case 8:
                // DST_OUT keeps the destination only where the source is transparent, so drawing
                // with this mode erases destination pixels under opaque source pixels; a new
                // instance is made on each call.
                return new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            case 9:
                // Four slots are all set to EditorOption.DEFAULT, giving a four-element list of
                // the same value.
                EditorOption[] options = new EditorOption[4];
                EditorOption option = EditorOption.DEFAULT;
                options[0] = option;
                options[1] = option;
                options[2] = option;
                options[3] = option;
                return kotlin.collections.CollectionsKt.listOf(options);
            case 10:
                boolean shown = DotHomeActivity.splashShown;
                // Opens the webview route with the page address in the "url" extra, then returns
                // Unit.INSTANCE.
                RouteRequest request = new RouteRequest("dooo0t://webview");
                request.extras.putString("url", "https://static.example/app/html/terms.html");
                RouteRequest.open(request, null, 3);
                return Unit.INSTANCE;
            case 11:
                // Constant Boolean.TRUE with no other work.
                return Boolean.TRUE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Every call builds new options and a new segmenter. Nothing is cached here.
                return SubjectSegmentation.getClient(new SubjectSegmenterOptions.Builder().enableForegroundBitmap().build());
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
