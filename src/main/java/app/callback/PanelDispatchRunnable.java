/*
 * Kind-indexed Runnable holding three captured objects, with three bodies. One fits a live photo
 * play view to the item's aspect ratio after allowing for rotation. One decodes a sticker asset,
 * caches it and hands it back through the main handler. The default body adds a bitmap to the
 * ASCII composer canvas under a display title found from the presets, then the user materials,
 * then the id. The decode body does its work on whatever thread calls run and posts only the
 * callback to the main thread.
 */
package app.callback;

import app.ascii.sticker.AsciiStickerItem;
import app.ascii.sticker.StickerPresets;
import sticker.StickerImageLoader;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.live.view.LivePhotoPlayView;
import com.soltarex.album.preview.holder.LivePhotoItemHolder;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.ascii.StickerCanvasView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * kind is fixed at construction; any value other than 0 or 1 selects the sticker-adding body.
 */
public final class PanelDispatchRunnable implements Runnable {
    // Selects which task body runs in run.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PanelDispatchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        StickerCanvasView noCanvas;
        int imageWidth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Fits the play view to the live photo while keeping the picture's proportions.
            case 0:
                LivePhotoItemHolder livePhotoItemHolder = (LivePhotoItemHolder) first;
                LivePhotoPlayView playView = (LivePhotoPlayView) second;
                Item item = (Item) third;
                livePhotoItemHolder.getClass();
                playView.setVideoViewFallback(playView);
                int orientation = item.orientation;
                log.Logger2.info("LivePhotoItemHolder", "changeViewSize called, originItem.width is " + item.getWidth() + ", originItemHeight is " + item.getHeight() + ", originItem orientation is " + orientation);
                // A rotation of 90 or 270 degrees swaps width and height. Example: a 4000 by 3000
                // item at 90 degrees is treated as 3000 wide and 4000 tall.
                if (orientation == 90 || orientation == 270) {
                    imageWidth = item.getHeight();
                } else {
                    imageWidth = item.getWidth();
                }
                int imageHeight = item.getHeight();
                if (orientation == 90 || orientation == 270) {
                    imageHeight = item.getWidth();
                }
                int currentOrientation = item.orientation;
                log.Logger2.debug("LivePhotoItemHolder", "changeViewSize called, imageWidth is " + imageWidth + ", imageHeight is " + imageHeight + ", orientation is " + currentOrientation);
                // A zero dimension would make the ratio meaningless, so the view keeps its size
                // and nothing is resized.
                if (!(imageWidth == 0 || imageHeight == 0)) {
                    int width = playView.getWidth();
                    int height = playView.getHeight();
                    log.Logger2.debug("LivePhotoItemHolder", "viewWidth is " + width + ", viewHeight is " + height);
                    float imageRatio = ((float) imageWidth) / ((float) imageHeight);
                    float viewRatio = ((float) width) / ((float) height);
                    // Letterboxes inside the view. Example: a 3000 by 4000 image (ratio 0.75) in a
                    // 1080 by 1920 view (0.5625): 0.75 is larger, so the height becomes 1080 /
                    // 0.75 = 1440 and the width stays 1080.
                    if (imageRatio > viewRatio) {
                        height = (int) (((float) width) / imageRatio);
                    } else {
                        width = (int) (((float) height) * imageRatio);
                    }
                    log.Logger2.debug("LivePhotoItemHolder", "width: " + width + " height: " + height + "  imageRatio: " + imageRatio + " viewRatio: " + viewRatio);
                    playView.resetViewSize(width, height);
                    return;
                }
                return;
            case 1:
                Context context = (Context) first;
                String assetPath = (String) second;
                Function1 callback = (Function1) third;
                Bitmap decodedBitmap = StickerImageLoader.decodeAsset(context, assetPath);
                // Only successful decodes are cached; a null result is still passed on, so the
                // callback learns that the load failed.
                if (decodedBitmap != null) {
                    StickerImageLoader.bitmapCache.put(assetPath, decodedBitmap);
                }
                // The callback goes through mainHandler, so it may touch views even when run
                // executes on a worker thread.
                StickerImageLoader.mainHandler.post(() -> callback.invoke(decodedBitmap));
                return;
            default:
                AsciiComposerActivity asciiComposerActivity = (AsciiComposerActivity) first;
                String stickerId = (String) second;
                Bitmap bitmap = (Bitmap) third;
                List<Integer> stickerColors = AsciiComposerActivity.STICKER_COLORS;
                // Searches the built-in presets first; the first item whose id equals stickerId
                // wins.
                Iterator iterator = ((Iterable) StickerPresets.PRESETS).iterator();
                Object next;
                do {
                    boolean hasNext = iterator.hasNext();
                    noCanvas = null;
                    if (!hasNext) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!Intrinsics.areEqual(((AsciiStickerItem) next).id, stickerId));
                AsciiStickerItem asciiStickerItem = (AsciiStickerItem) next;
                String string;
                if (asciiStickerItem != null) {
                    int titleResId = asciiStickerItem.titleResId;
                    // A preset with titleResId 0 has no string resource, so its id serves as the
                    // title.
                    string = titleResId != 0 ? asciiComposerActivity.getString(titleResId) : asciiStickerItem.id;
                    if (string != null) {
                        StickerCanvasView stickerCanvasView = asciiComposerActivity.canvasView;
                        if (stickerCanvasView != null) {
                            noCanvas = stickerCanvasView;
                        }
                        noCanvas.addSticker(bitmap, string, stickerId);
                        return;
                    }
                }
                // Falls back to the activity's user materials. When neither list holds the id, or
                // the match has no title, the sticker id itself becomes the title.
                Iterator userIterator = ((Iterable) asciiComposerActivity.userMaterials).iterator();
                Object userItem;
                while (true) {
                    if (userIterator.hasNext()) {
                        userItem = userIterator.next();
                        if (Intrinsics.areEqual(((AsciiStickerItem) userItem).id, stickerId)) {
                            break;
                        }
                    } else {
                        userItem = null;
                        break;
                    }
                }
                AsciiStickerItem userStickerItem = (AsciiStickerItem) userItem;
                String title = userStickerItem != null ? userStickerItem.title : null;
                if (title == null) {
                    title = stickerId;
                }
                StickerCanvasView currentCanvasView = asciiComposerActivity.canvasView;
                if (currentCanvasView != null) {
                    noCanvas = currentCanvasView;
                }
                noCanvas.addSticker(bitmap, title, stickerId);
                return;
        }
    }
}
