package util;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Small shared helpers: colour strings, view visibility, aspect fitting, file joining, thread-lib preferences. */
public final class StringUtils {

    /** The thread library's preferences ("thread_lib"), set by the application at start. */
    public static SharedPreferences preferences;

    /** Names of outside libraries' pool tasks, registered by the thread library. */
    public static final Set<String> registeredNames = ConcurrentHashMap.newKeySet();

    private StringUtils() {
    }

    public static void registerNames(String[] names) {
        Collections.addAll(registeredNames, names);
    }

    public static void setThreadPrefs(SharedPreferences prefs) {
        preferences = prefs;
    }

    /** The colour the string names (#RRGGBB, #AARRGGBB or a colour name), or the fallback when it names none. */
    public static int parseColor(int fallback, String color) {
        if (color == null) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The still frame of a music sticker: full size, in place, upright and opaque. */
    public static final app.sticker.MusicStickerMotionFrame identityFrame = new app.sticker.MusicStickerMotionFrame();

    /**
     * A music sticker's live-photo motion at progressSec seconds: a bob of one cycle a second
     * (up to 6% of its height up, 4% larger at the top, a 3 degree sway), its phase set by the
     * sticker's motion seed so that stickers don't move in step. reverse runs it backwards.
     */
    public static app.sticker.MusicStickerMotionFrame frameFor(app.headphone.PlacedSticker sticker, Float progressSec, boolean reverse) {
        double phase = (Math.floorMod(sticker.motionSeed, 1000L) / 1000.0 + (reverse ? -progressSec : progressSec)) * 2 * Math.PI;
        float lift = (float) ((1 - Math.cos(phase)) / 2);
        return new app.sticker.MusicStickerMotionFrame(1f + 0.04f * lift, -0.06f * lift, 3f * (float) Math.sin(phase), 255);
    }

    /** The largest rect of the content's aspect ratio that fits in bounds, centred in it. */
    public static RectF fitInside(RectF bounds, int contentWidth, int contentHeight) {
        if (contentWidth <= 0 || contentHeight <= 0) {
            return new RectF(bounds);
        }
        float scale = Math.min(bounds.width() / contentWidth, bounds.height() / contentHeight);
        float w = contentWidth * scale;
        float h = contentHeight * scale;
        float left = bounds.left + (bounds.width() - w) / 2f;
        float top = bounds.top + (bounds.height() - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    /**
     * The crop that puts crop's centre at the centre of a shape's content box (the frame minus
     * the shape's insets, as fractions of the frame) instead of the frame's centre, for a bitmap
     * drawn into a frame of the given aspect (width / height). The zoom is kept.
     */
    public static app.collage4.CollageCrop applyInsets(app.collage4.CollageCrop crop, int bitmapWidth, int bitmapHeight,
            float dstAspect, app.collage4.CollageContentInsets insets) {
        if (bitmapWidth <= 0 || bitmapHeight <= 0 || dstAspect <= 0f) {
            return crop;
        }
        float zoom = Math.max(crop.getScale(), 1f);
        // The part of the bitmap the frame shows, as computeBitmapRect sizes it.
        float srcWidth = (bitmapWidth / (float) bitmapHeight > dstAspect ? dstAspect * bitmapHeight : bitmapWidth) / zoom;
        srcWidth = Math.min(srcWidth, bitmapWidth);
        float srcHeight = srcWidth / dstAspect;
        float shiftX = (insets.left - insets.right) / 2f * srcWidth / bitmapWidth;
        float shiftY = (insets.top - insets.bottom) / 2f * srcHeight / bitmapHeight;
        return new app.collage4.CollageCrop(crop.getCenterX() - shiftX, crop.getCenterY() - shiftY, crop.getScale());
    }

    /** Writes first then second into the file, replacing what it held. */
    public static void mergeToFile(byte[] first, byte[] second, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(first);
            out.write(second);
        }
    }
}
