package app.cover

/** Pixel size of the player crop's output bitmap. */
data class MusicCropOutputSize(@JvmField val width: Int, @JvmField val height: Int)
