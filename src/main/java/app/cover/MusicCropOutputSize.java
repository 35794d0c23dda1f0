package app.cover;

/**
 * Pixel size of a cropped player image.
 */
public final class MusicCropOutputSize {
    public final int width;
    public final int height;

    public MusicCropOutputSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
