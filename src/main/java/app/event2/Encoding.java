/*
 * Immutable value wrapper around a required name. Equality, hash and text form all derive from
 * that name alone, so two instances with the same name are interchangeable as map or set keys.
 */
package app.event2;

import app.ascii.sticker.EditorHelpers;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof Encoding)) {
      return false;
    }

    return name.equals(((Encoding) o).name);
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return EditorHelpers.appendTwoAndBuild(new StringBuilder("Encoding{name=\""), name, "\"}");
  }
}
