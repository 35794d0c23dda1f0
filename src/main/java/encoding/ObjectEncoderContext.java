package encoding;

import java.io.IOException;

/** The context an {@link ObjectEncoder} adds the fields of an object to. */
public interface ObjectEncoderContext {
  /** Adds the given property and its value to this structure. */
  ObjectEncoderContext add(FieldDescriptor field, Object value)
      throws IOException;

  /** Variant of {@link #add(FieldDescriptor, Object)} for "long" values. */
  ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
}
