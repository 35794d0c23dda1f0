package encoding;

import java.io.IOException;

/**
 * TValue is what gets written; TContext is where it goes, such as ObjectEncoderContext.
 */
public interface Encoder<TValue, TContext> {
  /**
   * writes the given instance to the given context
   *
   * @param value The value to write to the context
   * @param context The context to write to
   * @throws IOException when the value couldn't be written to the context
   */
  void encode(TValue value, TContext context) throws IOException;
}
