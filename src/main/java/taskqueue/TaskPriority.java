/*
 * Five task priority levels declared from lowest to highest, so ordinal order follows priority.
 */
package taskqueue;

public enum TaskPriority {
    EXTRA_LOW,
    LOW,
    NORMAL,
    HIGH,
    EXTRA_HIGH;
}
