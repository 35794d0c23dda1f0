/*
 * Bundles eleven unrelated callback bodies into one Function1, chosen by kind: values 0 to 9 each
 * have a case, and any other value goes to the default branch. Each instance carries two captured
 * values, first and second, and invoke casts them, together with its single argument, to the types
 * its case expects. The case therefore decides what the argument must be and what is returned:
 * Unit for the side-effect cases, or a new state or document for the copy cases. A mismatch
 * between kind and captured objects fails with a ClassCastException at invoke time.
 */
package app.editor.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.sticker.IndexedItemMapper;
import app.sticker.NullResultFunction;
import app.sticker.StickerGridItemContent;

import app.knit2.KnitEditorState;
import app.knit2.LayoutMode;

import jsbridge.JsBridge;
import app.jsbridge.handlers.OpenAlbumPickerHandler;

import app.dots.DotState;

import app.collage4.CollageDocument;
import app.collage4.CollageElement;

import app.grid.KeyFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;
import com.soltarex.dooo0t.editor.panel.LayoutControlPanel;
import com.soltarex.dooo0t.knit.screen.KnitEditorViewModel;
import com.soltarex.webview.jsbridge.handlers.NavigateHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import log.Logger2;

import motion.BitmapImageSource;
import motion.VideoFrameSource;

import routes.RouteRequest;

import kotlin.Unit;

import kotlin.collections.EmptyList;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The argument order is swapped compared with the other constructor: obj is stored in second
     * and obj2 in first.
     */
    public DispatchFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit outcome;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Function0 hasShownBitmap = (Function0) this.first;
                Function1 setBitmap = (Function1) this.second;
                Bitmap it = (Bitmap) obj;
                // The bitmap is forwarded only while nothing has been shown yet; a later delivery
                // is just logged.
                if (((Boolean) hasShownBitmap.invoke()).booleanValue()) {
                    Logger2.debug("AnimateScaleUtil", "hasShownBitmap true when callback");
                    outcome = unit;
                } else {
                    Logger2.debug("AnimateScaleUtil", "setBitmapCallback");
                    setBitmap.invoke(it);
                    outcome = unit;
                }
                return outcome;
            case 1:
                CollageEditorActivity collageEditorActivity = (CollageEditorActivity) this.second;
                Function0 onChanged = (Function0) this.first;
                // The received string is stored on the activity before onChanged runs, so the
                // listener sees the new value.
                collageEditorActivity.applyPanelState = (String) obj;
                onChanged.invoke();
                return unit;
            case 2:
                List<CollageElement> elements = (List) this.first;
                Map livePhotoSources = (Map) this.second;
                CollageDocument copy = (CollageDocument) obj;
                Collection<CollageElement> result = (Collection) copy.getElements();
                // The captured elements come before the document's own elements in the merged
                // list.
                List merged = kotlin.collections.CollectionsKt.plus((Iterable) elements, (Iterable) result);
                Map map = copy.getLivePhotoSources();
                LinkedHashMap sources = new LinkedHashMap(map);
                // The captured sources are written last, so on a duplicate key they replace the
                // document's entry.
                sources.putAll(livePhotoSources);
                return CollageDocument.copy(copy, null, merged, null, sources, null, 227);
            case 3:
                BitmapImageSource bitmap = (BitmapImageSource) this.first;
                String value = (String) this.second;
                DotState editorState = (DotState) obj;
                // Sets the image and its file name, clears the manual dots and edit layers, keeps the rest.
                return DotState.copy(editorState, bitmap, value, 0, 0, 0, null, null, null, EmptyList.INSTANCE, 0L, 0L, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, EmptyList.INSTANCE, 134217468);
            case 4:
                Function1 colorCallback = (Function1) this.second;
                BackgroundControlPanel backgroundControlPanel = (BackgroundControlPanel) this.first;
                int color = ((Integer) obj).intValue();
                // The colour is reported first, and then the picker opens at that colour with the
                // same callback.
                colorCallback.invoke(Integer.valueOf(color));
                backgroundControlPanel.showColorPicker(color, colorCallback);
                return unit;
            case 5:
                List items = (List) this.first;
                LayoutControlPanel panel = (LayoutControlPanel) this.second;
                int position = ((Integer) obj).intValue();
                // Uses reference comparison between the item at the position and the panel's
                // current ratio. A position out of range throws.
                return items.get(position) == panel.aspectRatio ? (Object) true : false;
            case 6:
                KnitEditorViewModel this$0 = (KnitEditorViewModel) this.first;
                LayoutMode mode = (LayoutMode) this.second;
                KnitEditorState state = (KnitEditorState) obj;
                return this$0.bitmapKey.applyAction(state, mode);
            case 7:
                VideoFrameSource videoSource = (VideoFrameSource) this.first;
                Function3 composableContent = (Function3) this.second;
                MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) obj;
                long durationMs = videoSource.durationMs;
                int totalSamples = videoSource.frameCount;
                // A missing or non-positive duration is read from the retriever's metadata. If
                // that is absent or not a number, it is estimated from frame count and rate, with
                // the rate clamped to at least 1. For example, 30 frames at 15 fps gives 2000 ms.
                if (durationMs <= 0) {
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                    Long parsed;
                    if (extractMetadata == null || (parsed = kotlin.text.StringsKt.toLongOrNull(extractMetadata)) == null) {
                        int frameRate = videoSource.frameRate;
                        durationMs = (totalSamples * 1000L) / (frameRate >= 1 ? frameRate : 1);
                    } else {
                        durationMs = parsed;
                    }
                }
                for (int frame = 0; frame < totalSamples; frame++) {
                    // The sample time is in microseconds, as getFrameAtTime expects. For example,
                    // frame 15 of 30 over 2000 ms gives 15·2000·1000/30 = 1,000,000 µs.
                    Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(((long) frame) * durationMs * 1000 / totalSamples, 3);
                    if (frameAtTime != null) {
                        composableContent.invoke(Integer.valueOf(frame), frameAtTime, Integer.valueOf(totalSamples));
                        // Each frame is recycled right after the callback returns, so the callback
                        // must not keep the bitmap.
                        frameAtTime.recycle();
                    }
                }
                return unit;
            case 8:
                List items2 = (List) this.first;
                Function1 isDarkTheme = (Function1) this.second;
                LazyGridScope lazyGrid = (LazyGridScope) obj;
                KeyFunction keyExtractor = new KeyFunction(3);
                NullResultFunction getContentType = NullResultFunction.INSTANCE;
                // Registers one grid cell per item, with keys from KeyFunction and no content
                // type.
                lazyGrid.items(items2.size(), new IndexedItemMapper(items2, keyExtractor), null, new IndexedItemMapper(items2, getContentType), (Function4) ComposableLambdaKt.composableLambdaInstance(699646206, true, new StickerGridItemContent(items2, isDarkTheme)));
                return unit;
            case 9:
                String navigateUrl = (String) this.first;
                NavigateHandler this$02 = (NavigateHandler) this.second;
                Context context = (Context) obj;
                // Navigation uses the handler's own context.
                RouteRequest.navigate(new RouteRequest(navigateUrl), this$02.context, 2);
                return unit;
            default:
                JsBridge.Callback pickerCallback = (JsBridge.Callback) this.first;
                OpenAlbumPickerHandler handler = (OpenAlbumPickerHandler) this.second;
                Throwable throwable = (Throwable) obj;
                Logger2.error("OpenAlbumPickerHandler", "openAlbumPicker failed: " + throwable.getMessage());
                // The JS caller is told of the failure with code -1 and the exception message.
                pickerCallback.onError(-1, "\u9009\u62e9\u56fe\u7247\u5931\u8d25: " + throwable.getMessage());
                io.reactivex.disposables.Disposable disposable = handler.subscription;
                // Any pending picker subscription is disposed so it cannot deliver after the
                // error.
                if (disposable != null) {
                    disposable.dispose();
                }
                return unit;
        }
    }
}
