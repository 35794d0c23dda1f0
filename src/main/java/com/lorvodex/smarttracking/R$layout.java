/*
 * Holds two layout identifiers as static final ints, assigned once at class load.
 */
package com.lorvodex.smarttracking;

public final class R$layout {
    public static final int activity_log_config;
    public static final int activity_track_log_level;

    static {
        activity_log_config = 2131558436;
        activity_track_log_level = 2131558441;
    }
}
