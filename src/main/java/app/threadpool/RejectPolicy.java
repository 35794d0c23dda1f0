package app.threadpool;

/** A rejection handler that counts the tasks it rejected. */
public interface RejectPolicy {

    int getRejectCount();
}
