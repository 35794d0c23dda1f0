/*
 * Mutable start and end pair that keeps Object's identity-based equals and hashCode.
 */
package livephoto2;

public final class LivePhotoTiming {

    public long start;

    public long end;
}
