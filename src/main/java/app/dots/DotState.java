/*
 * Holds the full editor configuration of the dot effect as an immutable value of 28 final fields.
 * Changes are made by building a new instance, for example through the static copy, whose bit mask
 * chooses which fields keep their current values. equals, hashCode and toString cover every field
 * in declaration order. The layout code shown reads seed, dotShape, livePhotoMode and
 * sentenceWords from it.
 */
package app.dots;

import android.graphics.Bitmap;
import android.graphics.Color;
import app.hash.HashUtils;

import motion.ImageSource;


import java.util.List;

public final class DotState {
    public final ImageSource imageSource;
    public final String fileName;
    public final int dotSize;
    public final int dotVariance;
    public final int dotCount;
    /**
     * NUMBER makes the sequential live frames reveal dots in sequenceIndex order.
     */
    public final DotShape dotShape;
    public final String dotChar;
    public final SelectionMode dotDistributionMode;
    public final List<DotPoint> manualDots;
    /**
     * Base seed for layouts. Shuffle steps add step·100003 to it, and randomScales mixes it into
     * each step's generator.
     */
    public final long seed;
    public final long varianceSeed;
    public final int shuffleCount;
    public final LayoutDirection layoutDirection;
    public final float splitRatio;
    public final AspectRatio centerBackgroundAspectRatio;
    public final BackgroundType backgroundSource;
    public final int backgroundColor;
    public final int stripeColor1;
    public final int stripeColor2;
    public final int stripeWidth;
    public final Bitmap backgroundBitmap;
    public final boolean livePhotoEnabled;
    /**
     * Selects the frame builder in DotFrameRenderer and in DotLayouts.framesFor. A null mode makes
     * those switches throw NullPointerException.
     */
    public final LivePhotoMode livePhotoMode;
    public final int liveIntervalMs;
    public final boolean originalLiveEnabled;
    public final boolean sentenceModeEnabled;
    /**
     * Holds the words shown as dot labels in sentence mode, paired with dots by their sorted
     * position. When there are more words than dots, the word count also sets the sentence
     * timeline length.
     */
    public final List<String> sentenceWords;
    public final List<EditLayer> editLayers;

    /**
     * Stores every argument as given without checks. Lists and the bitmap are kept by reference.
     */
    public DotState(ImageSource imageSource, String fileName, int dotSize, int dotVariance, int dotCount, DotShape dotShape, String dotChar, SelectionMode dotDistributionMode, List<DotPoint> manualDots, long seed, long varianceSeed, int shuffleCount, LayoutDirection layoutDirection, float splitRatio, AspectRatio centerBackgroundAspectRatio, BackgroundType backgroundSource, int backgroundColor, int stripeColor1, int stripeColor2, int stripeWidth, Bitmap backgroundBitmap, boolean livePhotoEnabled, LivePhotoMode livePhotoMode, int liveIntervalMs, boolean originalLiveEnabled, boolean sentenceModeEnabled, List<String> sentenceWords, List<? extends EditLayer> editLayers) {
        this.imageSource = imageSource;
        this.fileName = fileName;
        this.dotSize = dotSize;
        this.dotVariance = dotVariance;
        this.dotCount = dotCount;
        this.dotShape = dotShape;
        this.dotChar = dotChar;
        this.dotDistributionMode = dotDistributionMode;
        this.manualDots = manualDots;
        this.seed = seed;
        this.varianceSeed = varianceSeed;
        this.shuffleCount = shuffleCount;
        this.layoutDirection = layoutDirection;
        this.splitRatio = splitRatio;
        this.centerBackgroundAspectRatio = centerBackgroundAspectRatio;
        this.backgroundSource = backgroundSource;
        this.backgroundColor = backgroundColor;
        this.stripeColor1 = stripeColor1;
        this.stripeColor2 = stripeColor2;
        this.stripeWidth = stripeWidth;
        this.backgroundBitmap = backgroundBitmap;
        this.livePhotoEnabled = livePhotoEnabled;
        this.livePhotoMode = livePhotoMode;
        this.liveIntervalMs = liveIntervalMs;
        this.originalLiveEnabled = originalLiveEnabled;
        this.sentenceModeEnabled = sentenceModeEnabled;
        this.sentenceWords = sentenceWords;
        // Unchecked cast to the invariant list type. The stored list is the caller's own list.
        this.editLayers = (List<EditLayer>) editLayers;
    }

    /**
     * The int argument is unused. Every field gets a fixed default except the two seeds, which are
     * read from the clock with varianceSeed one above seed, so defaults built at different moments
     * are unequal. The defaults start in sequential live mode with 20 dots of size 30.
     */
    public DotState(int i) {
        this(null, "", 30, 20, 20, DotShape.CIRCLE, "喵", SelectionMode.RANDOM, kotlin.collections.CollectionsKt.emptyList(), System.currentTimeMillis(), System.currentTimeMillis() + 1, 0, LayoutDirection.TOP_BOTTOM, 0.5f, AspectRatio.ONE_ONE, BackgroundType.SOLID_COLOR, Color.parseColor("#BEF3FF"), Color.parseColor("#59C7FF"), Color.parseColor("#E9FFBE"), 60, null, false, LivePhotoMode.SEQUENTIAL, 400, false, false, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
    }

    public DotState() {
        // Gives the same defaults as DotState(int).
        this(0);
    }

    // Each set bit in mask keeps the current value of the matching field instead of the argument.
    public static DotState copy(DotState dotState, ImageSource imageSource, String fileName, int dotSize, int dotVariance, int dotCount, DotShape dotShape, String dotChar, SelectionMode dotDistributionMode, List manualDots, long seed, long varianceSeed, int shuffleCount, LayoutDirection layoutDirection, float splitRatio, AspectRatio centerBackgroundAspectRatio, BackgroundType backgroundSource, int backgroundColor, int stripeColor1, int stripeColor2, int stripeWidth, Bitmap backgroundBitmap, boolean livePhotoEnabled, LivePhotoMode livePhotoMode, int liveIntervalMs, boolean originalLiveEnabled, boolean sentenceModeEnabled, List sentenceWords, List editLayers, int mask) {
        // Mask bits follow constructor order, from bit 0 for imageSource to bit 27 for editLayers.
        // A masked argument is ignored, so callers pass null, 0 or false in its place. For
        // example, 268434943 is 2^28 − 1 without bit 9 (512), so only seed takes the argument and
        // every other field is kept.
        ImageSource imageSource2 = (mask & 1) != 0 ? dotState.imageSource : imageSource;
        String fileName2 = (mask & 2) != 0 ? dotState.fileName : fileName;
        int dotSize2 = (mask & 4) != 0 ? dotState.dotSize : dotSize;
        int dotVariance2 = (mask & 8) != 0 ? dotState.dotVariance : dotVariance;
        int dotCount2 = (mask & 16) != 0 ? dotState.dotCount : dotCount;
        DotShape dotShape2 = (mask & 32) != 0 ? dotState.dotShape : dotShape;
        String dotChar2 = (mask & 64) != 0 ? dotState.dotChar : dotChar;
        SelectionMode dotDistributionMode2 = (mask & 128) != 0 ? dotState.dotDistributionMode : dotDistributionMode;
        List manualDots2 = (mask & 256) != 0 ? dotState.manualDots : manualDots;
        long seed2 = (mask & 512) != 0 ? dotState.seed : seed;
        long varianceSeed2 = (mask & 1024) != 0 ? dotState.varianceSeed : varianceSeed;
        int shuffleCount2 = (mask & 2048) != 0 ? dotState.shuffleCount : shuffleCount;
        LayoutDirection layoutDirection2 = (mask & 4096) != 0 ? dotState.layoutDirection : layoutDirection;
        float splitRatio2 = (mask & 8192) != 0 ? dotState.splitRatio : splitRatio;
        AspectRatio centerBackgroundAspectRatio2 = (mask & 16384) != 0 ? dotState.centerBackgroundAspectRatio : centerBackgroundAspectRatio;
        BackgroundType backgroundSource2 = (mask & 32768) != 0 ? dotState.backgroundSource : backgroundSource;
        int backgroundColor2 = (mask & 65536) != 0 ? dotState.backgroundColor : backgroundColor;
        int stripeColor12 = (mask & 131072) != 0 ? dotState.stripeColor1 : stripeColor1;
        int stripeColor22 = (mask & 262144) != 0 ? dotState.stripeColor2 : stripeColor2;
        int stripeWidth2 = (mask & 524288) != 0 ? dotState.stripeWidth : stripeWidth;
        Bitmap backgroundBitmap2 = (mask & 1048576) != 0 ? dotState.backgroundBitmap : backgroundBitmap;
        boolean livePhotoEnabled2 = (mask & 2097152) != 0 ? dotState.livePhotoEnabled : livePhotoEnabled;
        LivePhotoMode livePhotoMode2 = (mask & 4194304) != 0 ? dotState.livePhotoMode : livePhotoMode;
        int liveIntervalMs2 = (mask & 8388608) != 0 ? dotState.liveIntervalMs : liveIntervalMs;
        boolean originalLiveEnabled2 = (mask & 16777216) != 0 ? dotState.originalLiveEnabled : originalLiveEnabled;
        boolean sentenceModeEnabled2 = (mask & 33554432) != 0 ? dotState.sentenceModeEnabled : sentenceModeEnabled;
        List sentenceWords2 = (mask & 67108864) != 0 ? dotState.sentenceWords : sentenceWords;
        List editLayers2 = (mask & 134217728) != 0 ? dotState.editLayers : editLayers;
        // Builds a fresh instance. Kept references such as lists and bitmaps are shared with the
        // source state.
        return new DotState(imageSource2, fileName2, dotSize2, dotVariance2, dotCount2, dotShape2, dotChar2, dotDistributionMode2, manualDots2, seed2, varianceSeed2, shuffleCount2, layoutDirection2, splitRatio2, centerBackgroundAspectRatio2, backgroundSource2, backgroundColor2, stripeColor12, stripeColor22, stripeWidth2, backgroundBitmap2, livePhotoEnabled2, livePhotoMode2, liveIntervalMs2, originalLiveEnabled2, sentenceModeEnabled2, sentenceWords2, editLayers2);
    }

    /**
     * Compares every field in declaration order and stops at the first difference. Strings, lists,
     * the image source and the bitmap go through Intrinsics.areEqual, which accepts null on both
     * sides, and enums are compared by identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a DotState, including null, is unequal.
        if (!(obj instanceof DotState)) {
            return false;
        }
        DotState dotState = (DotState) obj;
        ImageSource imageSource = dotState.imageSource;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.imageSource, imageSource)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileName, dotState.fileName)) {
            return false;
        }
        if (this.dotSize != dotState.dotSize) {
            return false;
        }
        if (this.dotVariance != dotState.dotVariance) {
            return false;
        }
        if (this.dotCount != dotState.dotCount) {
            return false;
        }
        if (this.dotShape != dotState.dotShape) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dotChar, dotState.dotChar)) {
            return false;
        }
        if (this.dotDistributionMode != dotState.dotDistributionMode) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.manualDots, dotState.manualDots)) {
            return false;
        }
        if (this.seed != dotState.seed) {
            return false;
        }
        if (this.varianceSeed != dotState.varianceSeed) {
            return false;
        }
        if (this.shuffleCount != dotState.shuffleCount) {
            return false;
        }
        if (this.layoutDirection != dotState.layoutDirection) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0 apart from -0.0.
        if (Float.compare(this.splitRatio, dotState.splitRatio) != 0) {
            return false;
        }
        if (this.centerBackgroundAspectRatio != dotState.centerBackgroundAspectRatio) {
            return false;
        }
        if (this.backgroundSource != dotState.backgroundSource) {
            return false;
        }
        if (this.backgroundColor != dotState.backgroundColor) {
            return false;
        }
        if (this.stripeColor1 != dotState.stripeColor1) {
            return false;
        }
        if (this.stripeColor2 != dotState.stripeColor2) {
            return false;
        }
        if (this.stripeWidth != dotState.stripeWidth) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.backgroundBitmap, dotState.backgroundBitmap)) {
            return false;
        }
        if (this.livePhotoEnabled != dotState.livePhotoEnabled) {
            return false;
        }
        if (this.livePhotoMode != dotState.livePhotoMode) {
            return false;
        }
        if (this.liveIntervalMs != dotState.liveIntervalMs) {
            return false;
        }
        if (this.originalLiveEnabled != dotState.originalLiveEnabled) {
            return false;
        }
        if (this.sentenceModeEnabled != dotState.sentenceModeEnabled) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sentenceWords, dotState.sentenceWords)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.editLayers, dotState.editLayers)) {
            return false;
        }
        return true;
    }

    /**
     * Visits the fields in the same order as equals. The inline steps add a field's hash to the
     * running result and multiply by 31, and the other fields go through HashUtils helpers. The
     * enum fields and editLayers are dereferenced directly, so a null in any of them throws here,
     * while imageSource and backgroundBitmap may be null.
     */
    @Override
    public final int hashCode() {
        ImageSource imageSource = this.imageSource;
        int result = (imageSource == null ? 0 : imageSource.hashCode()) * 31;
        result = HashUtils.g(this.fileName, result, 31);
        result = HashUtils.combine(this.dotSize, result, 31);
        result = HashUtils.combine(this.dotVariance, result, 31);
        result = HashUtils.combine(this.dotCount, result, 31);
        result = (this.dotShape.hashCode() + result) * 31;
        result = HashUtils.g(this.dotChar, result, 31);
        result = (this.dotDistributionMode.hashCode() + result) * 31;
        result = HashUtils.combine(this.manualDots, result, 31);
        result = HashUtils.hashLong(this.seed, result, 31);
        result = HashUtils.hashLong(this.varianceSeed, result, 31);
        result = HashUtils.combine(this.shuffleCount, result, 31);
        result = (this.layoutDirection.hashCode() + result) * 31;
        result = HashUtils.b(this.splitRatio, result, 31);
        result = (this.centerBackgroundAspectRatio.hashCode() + result) * 31;
        result = (this.backgroundSource.hashCode() + result) * 31;
        result = HashUtils.combine(this.backgroundColor, result, 31);
        result = HashUtils.combine(this.stripeColor1, result, 31);
        result = HashUtils.combine(this.stripeColor2, result, 31);
        result = HashUtils.combine(this.stripeWidth, result, 31);
        Bitmap bitmap = this.backgroundBitmap;
        result = (result + (bitmap != null ? bitmap.hashCode() : 0)) * 31;
        result = HashUtils.combine(this.livePhotoEnabled, result, 31);
        result = (this.livePhotoMode.hashCode() + result) * 31;
        result = HashUtils.combine(this.liveIntervalMs, result, 31);
        result = HashUtils.combine(this.originalLiveEnabled, result, 31);
        result = HashUtils.combine(this.sentenceModeEnabled, result, 31);
        result = HashUtils.combine(this.sentenceWords, result, 31);
        // The last field is added without a further multiply by 31.
        return this.editLayers.hashCode() + result;
    }

    /**
     * Writes every field as name=value in declaration order. Lists and the bitmap use their own
     * toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DotState(imageSource=");
        sb.append(this.imageSource);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", dotSize=");
        sb.append(this.dotSize);
        sb.append(", dotVariance=");
        sb.append(this.dotVariance);
        sb.append(", dotCount=");
        sb.append(this.dotCount);
        sb.append(", dotShape=");
        sb.append(this.dotShape);
        sb.append(", dotChar=");
        sb.append(this.dotChar);
        sb.append(", dotDistributionMode=");
        sb.append(this.dotDistributionMode);
        sb.append(", manualDots=");
        sb.append(this.manualDots);
        sb.append(", seed=");
        sb.append(this.seed);
        sb.append(", varianceSeed=");
        sb.append(this.varianceSeed);
        sb.append(", shuffleCount=");
        sb.append(this.shuffleCount);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", splitRatio=");
        sb.append(this.splitRatio);
        sb.append(", centerBackgroundAspectRatio=");
        sb.append(this.centerBackgroundAspectRatio);
        sb.append(", backgroundSource=");
        sb.append(this.backgroundSource);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", stripeColor1=");
        sb.append(this.stripeColor1);
        sb.append(", stripeColor2=");
        sb.append(this.stripeColor2);
        sb.append(", stripeWidth=");
        sb.append(this.stripeWidth);
        sb.append(", backgroundBitmap=");
        sb.append(this.backgroundBitmap);
        sb.append(", livePhotoEnabled=");
        sb.append(this.livePhotoEnabled);
        sb.append(", livePhotoMode=");
        sb.append(this.livePhotoMode);
        sb.append(", liveIntervalMs=");
        sb.append(this.liveIntervalMs);
        sb.append(", originalLiveEnabled=");
        sb.append(this.originalLiveEnabled);
        sb.append(", sentenceModeEnabled=");
        sb.append(this.sentenceModeEnabled);
        sb.append(", sentenceWords=");
        sb.append(this.sentenceWords);
        sb.append(", editLayers=");
        sb.append(this.editLayers);
        sb.append(")");
        return sb.toString();
    }
}
