/*
 * Kinds of thread pool or dispatch target a task can be sent to.
 */
package app.task;

public enum PoolType {
    SERIAL,
    BG,
    COMPUTE,
    SHORT_IO,
    LONG_IO,
    IMMEDIATE,
    NEW_THREAD,
    MAIN_THREAD,
}
