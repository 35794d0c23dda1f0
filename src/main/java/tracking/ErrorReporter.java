package tracking;

/** Where the tracker reports a record it failed to serialize (UbtTracker only touches the instance). */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();
}
