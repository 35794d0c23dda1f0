package app.dots

import android.graphics.Bitmap
import motion.ImageSource

/**
 * Kotlin copy(name = …) for the Java value class DotState, which only offers the static masked
 * copy. Parameters are named after the fields.
 */
fun DotState.copy(
    imageSource: ImageSource? = this.imageSource, fileName: String = this.fileName, dotSize: Int = this.dotSize,
    dotVariance: Int = this.dotVariance, dotCount: Int = this.dotCount, dotShape: DotShape = this.dotShape,
    dotChar: String = this.dotChar, dotDistributionMode: SelectionMode = this.dotDistributionMode,
    manualDots: List<DotPoint> = this.manualDots, seed: Long = this.seed, varianceSeed: Long = this.varianceSeed,
    shuffleCount: Int = this.shuffleCount, layoutDirection: LayoutDirection = this.layoutDirection,
    splitRatio: Float = this.splitRatio, centerBackgroundAspectRatio: AspectRatio = this.centerBackgroundAspectRatio,
    backgroundSource: BackgroundType = this.backgroundSource, backgroundColor: Int = this.backgroundColor,
    stripeColor1: Int = this.stripeColor1, stripeColor2: Int = this.stripeColor2, stripeWidth: Int = this.stripeWidth,
    backgroundBitmap: Bitmap? = this.backgroundBitmap, livePhotoEnabled: Boolean = this.livePhotoEnabled,
    livePhotoMode: LivePhotoMode = this.livePhotoMode, liveIntervalMs: Int = this.liveIntervalMs,
    originalLiveEnabled: Boolean = this.originalLiveEnabled, sentenceModeEnabled: Boolean = this.sentenceModeEnabled,
    sentenceWords: List<String> = this.sentenceWords, editLayers: List<EditLayer> = this.editLayers,
): DotState = DotState(
    imageSource, fileName, dotSize, dotVariance, dotCount, dotShape, dotChar, dotDistributionMode, manualDots, seed,
    varianceSeed, shuffleCount, layoutDirection, splitRatio, centerBackgroundAspectRatio, backgroundSource,
    backgroundColor, stripeColor1, stripeColor2, stripeWidth, backgroundBitmap, livePhotoEnabled, livePhotoMode,
    liveIntervalMs, originalLiveEnabled, sentenceModeEnabled, sentenceWords, editLayers,
)

/** Kotlin copy(name = …) for DotPoint. */
fun DotPoint.copy(
    x: Float = this.x, y: Float = this.y, xRatio: Float = this.xRatio, yRatio: Float = this.yRatio,
    radius: Float = this.radius, rotation: Float = this.rotation, innerRadiusRatio: Float = this.innerRadiusRatio,
    charValue: String = this.charValue, color: Int = this.color, varianceSample: Float = this.varianceSample,
    targetSide: TargetSide = this.targetSide, sequenceIndex: Int? = this.sequenceIndex, displayText: String? = this.displayText,
): DotPoint = DotPoint(x, y, xRatio, yRatio, radius, rotation, innerRadiusRatio, charValue, color, varianceSample, targetSide, sequenceIndex, displayText)
