package encoding;

/** A specialized instance of an {@link Encoder} for objects. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
