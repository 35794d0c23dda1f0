/*
 * Empty LifecycleListener: its three callbacks do nothing and usesPaintMode reports false, and one
 * shared instance serves callers that need a listener without behavior.
 */
package app.listeners;

/**
 * LifecycleListener 的空实现（无操作实现）
 * <p>
 * 所有方法均为空实现，不执行任何操作。
 */
public final class NoOpLifecycleListener implements LifecycleListener {
    /**
     * 共享实例
     */
    public static final NoOpLifecycleListener instance = new NoOpLifecycleListener();

    @Override
    public void onActivate() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onDeactivate() {

    }

    @Override
    public boolean usesPaintMode() {
        return false;
    }
}
