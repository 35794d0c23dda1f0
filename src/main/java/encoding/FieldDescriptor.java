package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Describes the fields of objects. */
public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  /**
   * The map is stored as passed, not copied; of and Builder.build always hand in unmodifiable
   * maps.
   */
  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /** Returns a field descriptor builder. */
  public static Builder builder(String name) {
    return new Builder(name);
  }

  /** Returns a field descriptor without properties. */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  /**
   * Returns the annotation stored for the given annotation type.
   *
   * @param propertyType the annotation type to look up.
   * @param <T> the type of the annotation.
   * @return the stored annotation, or {@code null} if none is set on this {@code FieldDescriptor}.
   */
  @SuppressWarnings("unchecked")
  public final <T extends Annotation> T getAnnotation(Class<T> propertyType) {
    // Keys are annotation types, so entries added through addAnnotation always match T; an absent
    // type returns null.
    return (T) properties.get(propertyType);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof FieldDescriptor)) {
      return false;
    }

    FieldDescriptor that = (FieldDescriptor) o;

    // Annotations are compared with their own equals, so descriptors built from equal annotations
    // are equal.
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public final int hashCode() {
    int result = name.hashCode();
    // Combines the same two fields that equals compares, so equal descriptors hash alike.
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
  }

  /** FieldDescriptor builder. */
  public static final class Builder {
    public final String name;
    public HashMap<Class<?>, Object> annotations = null;
    public Builder(String name) {
      this.name = name;
    }
    public final FieldDescriptor build() {
      Map<Class<?>, Object> annotationsSet;
      if (annotations == null) {
        annotationsSet = Collections.emptyMap();
      } else {
        // Copies the builder's map, so later addAnnotation calls never change an already built
        // descriptor.
        annotationsSet = Collections.unmodifiableMap(new HashMap<>(annotations));
      }
      return new FieldDescriptor(name, annotationsSet);
    }
    /**
     * Adds the given annotation to the descriptor.
     *
     * <p>{@code annotation} can be retrieved with {@link FieldDescriptor#getAnnotation} passing the
     * the annotation's {@link Annotation#annotationType()}
     */
    public final void addAnnotation(Annotation annotation) {
      if (annotations == null) {
        annotations = new HashMap<>();
      }
      // A second annotation of the same type replaces the first.
      annotations.put(annotation.annotationType(), annotation);
    }
  }
}
