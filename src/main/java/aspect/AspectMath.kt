package aspect

/** Sizes of a centred crop. */
object AspectMath {
    /**
     * The largest width × height inside a [width] × [height] image with the aspect [targetRatio]
     * (width / height); the whole image when the ratio is null or not positive.
     */
    fun croppedSize(width: Int, height: Int, targetRatio: Float?): Pair<Float, Float> {
        val w = width.toFloat()
        val h = height.toFloat()
        if (targetRatio == null || !(targetRatio > 0f) || h <= 0f) return w to h
        return if (w / h > targetRatio) (h * targetRatio) to h else w to (w / targetRatio)
    }
}
