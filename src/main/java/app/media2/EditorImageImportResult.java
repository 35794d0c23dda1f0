/*
 * Pairs a decoded bitmap with the file name chosen for it, as returned by the static-image loader;
 * equals and hashCode combine both fields, so two results match only when the bitmaps are equal as
 * Bitmap.equals defines and the names are equal.
 */
package app.media2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class EditorImageImportResult {
  public final Bitmap bitmap;
  public final String fileName;

  public EditorImageImportResult(Bitmap bitmap, String fileName) {
    this.bitmap = bitmap;
    this.fileName = fileName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EditorImageImportResult)) {
      return false;
    }
    EditorImageImportResult other = (EditorImageImportResult) o;
    if (!Intrinsics.areEqual(bitmap, other.bitmap)) {
      return false;
    }
    if (!Intrinsics.areEqual(fileName, other.fileName)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = bitmap.hashCode();
    // Usual 31-multiplier mix: the result is the bitmap hash times 31 plus the name hash, so
    // swapping which field carries a value changes the hash.
    result = result * 31 + fileName.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "EditorImageImportResult(bitmap=" + bitmap + ", fileName=" + fileName + ")";
  }
}
