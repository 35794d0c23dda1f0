/*
 * Declares a hook that registers encoders on a given EncoderRegistry.
 */
package codec.config;

public interface EncoderConfigurer {
    void configure(EncoderRegistry<?> registry);
}
