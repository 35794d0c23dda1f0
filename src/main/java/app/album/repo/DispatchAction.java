/*
 * Zero-argument Kotlin callback that bundles many unrelated lazy values and UI actions behind one
 * class. The kind fixed at construction chooses the case, and arg is cast to the type that case
 * expects, so a mismatched pair throws ClassCastException. Some cases build a value (a video album
 * collection, a cache file path, a view model), some read one (a drawable check, a deep-link URI,
 * a back buffer), and some perform an action and return Unit.
 */
package app.album.repo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.soltarex.album.dataloader.collection.VideoAlbumCollection;
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.select.widget.AlbumGuideTip;
import com.soltarex.dooo0t.DeepLinkActivity;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;
import com.soltarex.dooo0t.editor.DotCanvasView;
import com.soltarex.dooo0t.knit.canvas.KnitCanvasView;
import com.soltarex.webview.activity.WebViewActivity;

import kotlin.Unit;

import app.ascii.sticker.ComposerAction;
import app.ascii.sticker.DownloadCompositionCoroutine;

import export.StaticExportFlow;

import app.livephoto5.ResCacheLivePhotoDecoder;

import app.ascii.RenderPreset;

import app.hash.HashUtils;

import viewutils.ViewExt;

import gson.typetoken.WebViewUiUpdater;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object arg;

    public DispatchAction(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        boolean hasFlag = true;
        int i = this.kind;
        Object obj = this.arg;
        switch (i) {
            case 0:
                LocalAlbumRepository localAlbumRepository = (LocalAlbumRepository) obj;
                return new VideoAlbumCollection(localAlbumRepository.context);
            case 1:
                ((ResCacheLivePhotoDecoder) obj).getClass();
                // Uses a new random UUID on each call, so repeated calls give distinct files in
                // practice; the result is the cache dir, the platform separator and the name, e.g.
                // <cacheDir>/<uuid>.jpg.
                String fileName = UUID.randomUUID() + ".jpg";
                return HashUtils.concat(ResCacheLivePhotoDecoder.getResCacheDir(), File.separator, fileName);
            case 2:
                ImageView imageView = (ImageView) obj;
                // Answers true once the image view holds a drawable and false while it is empty.
                return imageView.getDrawable() == null ? false : hasFlag;
            case 3:
                AlbumGuideTip albumGuideTip = (AlbumGuideTip) obj;
                ViewExt.hide(albumGuideTip);
                return Unit.INSTANCE;
            case 4:
                return (Bitmap) obj;
            case 5:
                Activity deepLinkActivity = (DeepLinkActivity) obj;
                return deepLinkActivity.getIntent().getData();
            case 6:
                AsciiActivity asciiActivity = (AsciiActivity) obj;
                List<RenderPreset> charsetTypes = AsciiActivity.charsetTypes;
                // A ViewModelProvider scoped to the activity hands back the same
                // AsciiEditorViewModel on repeated calls during that activity's lifetime instead
                // of creating a new one.
                return (AsciiEditorViewModel) new ViewModelProvider(asciiActivity).get(AsciiEditorViewModel.class);
            case 7:
                AsciiComposerActivity asciiComposerActivity = (AsciiComposerActivity) obj;
                // Prefers the rendered background and falls back to the raw background bitmap;
                // when both are null nothing is exported and only Unit is returned.
                Bitmap bitmap = asciiComposerActivity.renderedBackground;
                if (bitmap == null) {
                    bitmap = asciiComposerActivity.backgroundBitmap;
                }
                if (bitmap != null) {
                    ((StaticExportFlow) asciiComposerActivity.disposable.getValue()).start(new ComposerAction(asciiComposerActivity, 3), new DownloadCompositionCoroutine(bitmap, asciiComposerActivity));
                }
                return Unit.INSTANCE;
            case 8:
                return ((DotCanvasView) obj).backBuffer;
            case 9:
                return KnitCanvasView.composeResult((KnitCanvasView) obj);
            default:
                WebViewActivity webViewActivity = (WebViewActivity) obj;
                webViewActivity.getClass();
                // runOnUiThread runs the updater at once when already on the main thread and
                // queues it there from any other thread.
                webViewActivity.runOnUiThread(new WebViewUiUpdater(webViewActivity, 1));
                return Unit.INSTANCE;
        }
    }
}
