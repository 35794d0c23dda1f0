package priority;

/**
 * Priority a task asks of the thread library, from highest to lowest.
 */
public enum Priority {
    HIGH,
    NORMAL,
    LOW,
}
