package configtrace;

import config.ConfigOptions;

/** Timing of the config centre's start, written to the log; -1 until measured. */
public final class ConfigTimer {
    public static ConfigOptions options;
    public static long startTime = -1L;
    public static long endTime = -1L;
    /** The first call that read the config centre, such as "getString", and when it finished. */
    public static String firstAction = "";
    public static long firstActionFinishMillis = -1L;

    private ConfigTimer() {
    }

    public static void bindOptions(ConfigOptions configOptions) {
        options = configOptions;
    }
}
