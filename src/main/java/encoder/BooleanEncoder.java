/*
 * Writes a Boolean as a bare JSON boolean by unboxing it and handing it to the value context.
 */
package encoder;

import java.io.IOException;

public final class BooleanEncoder implements s3.e_2 {

    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public final void encode(Object obj, Object valueEncoderContext) throws IOException {
        ((s3.f_2) valueEncoderContext).add(((Boolean) obj).booleanValue());
    }
}
