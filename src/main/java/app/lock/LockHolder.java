package app.lock;

/**
 * 同步锁持有者基类。
 */
public abstract class LockHolder {

    /**
     * 用于 synchronized 块的 Object 锁。
     */
    public final Object lock = new Object();

}
