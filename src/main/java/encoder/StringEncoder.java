/*
 * Writes a String as a JSON string by casting it and handing it to the value context.
 */
package encoder;

import java.io.IOException;

public final class StringEncoder implements s3.e_2 {

    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void encode(Object obj, Object valueEncoderContext) throws IOException {
        ((s3.f_2) valueEncoderContext).add((String) obj);
    }
}
