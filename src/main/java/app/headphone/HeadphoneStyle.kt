package app.headphone

import android.graphics.RectF

/**
 * Headphone styles. Each draws SVG assets under assets/headphones; a split pair has one asset per
 * ear (left first). Sizes are in the design space of the style picker preview.
 */
enum class HeadphoneStyle(
    val family: HeadphoneFamily,
    val assetPaths: List<String>,
    val designSizeW: Float,
    val designSizeH: Float,
) {
    OVER_EAR_1(HeadphoneFamily.OVER_EAR, listOf("over_ear_1.svg"), 300f, 260f),
    OVER_EAR_2(HeadphoneFamily.OVER_EAR, listOf("over_ear_2.svg"), 300f, 280f),
    SPLIT_PAIR_1(HeadphoneFamily.SPLIT, listOf("split_pair_1_left.svg", "split_pair_1_right.svg"), 300f, 200f),
    SPLIT_1(HeadphoneFamily.SPLIT, listOf("split_1.svg"), 300f, 200f);

    /** Width over height of one drawn piece. */
    val aspectRatio: Float
        get() = if (family == HeadphoneFamily.SPLIT) designSizeW / 2f / designSizeH else designSizeW / designSizeH

    /** Width range of the size slider as a fraction of the photo width, times 1000. */
    val scaleWidthRange: ClosedFloatingPointRange<Float> get() = 50f..950f

    /** Default drawn width on a photo of the given width: 40 % (a split piece 18 %). */
    fun defaultWidth(photoW: Float): Float = photoW * if (family == HeadphoneFamily.SPLIT) 0.18f else 0.4f

    /** Where each asset sits in the design space: a pair side by side, one asset over all of it. */
    val assetPlacements: List<MusicHeadphonesAssetPlacement>
        get() = if (assetPaths.size == 2) listOf(
            MusicHeadphonesAssetPlacement(assetPaths[0], designSizeW / 2f, designSizeH, RectF(0f, 0f, designSizeW / 2f, designSizeH), HeadphonePiece.LEFT),
            MusicHeadphonesAssetPlacement(assetPaths[1], designSizeW / 2f, designSizeH, RectF(designSizeW / 2f, 0f, designSizeW, designSizeH), HeadphonePiece.RIGHT),
        ) else listOf(MusicHeadphonesAssetPlacement(assetPaths[0], designSizeW, designSizeH, RectF(0f, 0f, designSizeW, designSizeH), HeadphonePiece.FULL))
}
