package app.listeners;

/**
 * 激活、释放与停用回调接口
 */
public interface LifecycleListener {

    /**
     * Implementations get three no-argument callbacks, none of which returns a value.
     */
    void onActivate();

    void onRelease();

    void onDeactivate();

    /** Whether the canvas is in paint mode while this one is active. */
    boolean usesPaintMode();
}
