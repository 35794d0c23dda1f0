package app.image.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Turns source data T into a Resource of Z. handles lets a decoder decline data before decode is
 * called, and both methods may read the source and throw IOException.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns true if the data can be handled by this resource decoder.
     *
     * @param source  The data to decode
     * @param options The options to apply when decoding
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Decodes the given data into a {@link Resource}.
     *
     * @param source  The data to decode
     * @param width   The ideal width in pixels of the decoded resource
     * @param height  The ideal height in pixels of the decoded resource
     * @param options The options to apply when decoding
     * @see #handles(Object, Options)
     */
    Resource<Z> decode(T source, int width, int height, Options options)
            throws IOException;
}
