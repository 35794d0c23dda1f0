package signature.key;

import java.security.MessageDigest;

import app.image.codec.CacheKey;

/**
 * An empty key that adds nothing to the digest.
 */
public final class EmptySignature implements CacheKey {
  /**
   * One shared instance serves every caller, since the key holds no state.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
