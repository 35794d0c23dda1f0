/*
 * Equality and hashCode delegate to the wrapped object, so two keys match exactly when their
 * objects are equal; their digests match too only when equal objects give equal toString text. The
 * constructor rejects null through Preconditions, so later methods use key without checks.
 */
package signature.key;

import java.security.MessageDigest;

import app.image.codec.CacheKey;

import com.facebook.common.internal.Preconditions;

/**
 * Wraps an arbitrary object as a key; the digest uses the object's {@code toString()}.
 */
public final class ObjectKey implements CacheKey {
  public final Object key;

  public ObjectKey(Object key) {
    Preconditions.checkNotNull(key);
    this.key = key;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    messageDigest.update(key.toString().getBytes(CacheKey.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{object=" + key + '}';
  }
}
