/*
 * The two environments, PROD and AUTO_TEST, that a TrackEvent's sink can hold.
 */
package app.tracking;

public enum TrackEnvironment {
    PROD("线上环境"),
    AUTO_TEST("自动埋点验证环境");

    TrackEnvironment(String s) {
    }
}
