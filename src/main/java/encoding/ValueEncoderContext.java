package encoding;

import java.io.IOException;

/**
 * The context a single value is encoded to.
 */
public interface ValueEncoderContext {
  /** Encodes the given value */
  ValueEncoderContext add(String value) throws IOException;

  /**
   * Encodes the given value.
   *
   * <p>Variant of {@link #add(String)} for "boolean" values.
   */
  ValueEncoderContext add(boolean value) throws IOException;
}
