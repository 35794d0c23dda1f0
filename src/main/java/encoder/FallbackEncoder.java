/*
 * Last-resort object encoder: it writes nothing and always throws EncodingException naming the
 * value's canonical class.
 */
package encoder;

import com.google.firebase.encoders.EncodingException;

public final class FallbackEncoder implements s3.c_2 {

    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
