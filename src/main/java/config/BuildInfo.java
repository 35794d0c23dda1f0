package config;

/**
 * Build-time values the tiny SDK reads (its decompiled code keeps only the reads), and the two
 * callback types it stores.
 */
public final class BuildInfo {
    public static int token;
    public static int code;
    public static int versionCode;
    public static int visitCount;

    /** Told when the SDK's session key is set. */
    public interface Payload {
        void apply();
    }

    /** Measures the report cache. */
    public interface Probe {
    }
}
