/*
 * Self-typed registry mapping a value class to its encoder; returning T lets registrations chain.
 */
package codec.config;

import encoding.c_2;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    <U> T registerEncoder(Class<U> valueClass, c_2<? super U> encoder);
}
