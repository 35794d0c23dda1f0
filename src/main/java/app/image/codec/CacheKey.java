package app.image.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A cache key: equal keys must give equal hash codes and feed the same bytes to the digest. */
public interface CacheKey {
    String STRING_CHARSET_NAME = "UTF-8";
    Charset CHARSET = Charset.forName(STRING_CHARSET_NAME);

    /** Adds this key's identifying bytes to the given digest. */
    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
