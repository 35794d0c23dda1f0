package app.image.codec;

import com.bumptech.glide.load.engine.Resource;

/**
 * An encoder for decoded resources that also picks a PercentUtils for each set of options.
 */
public interface EncoderProvider<T> extends FileEncoder<Resource<T>> {
    /**
     * Returns the {@link PercentUtils} to use for the given options.
     */
    PercentUtils getEncoder(Options options);
}
