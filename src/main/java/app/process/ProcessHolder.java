/*
 * Holds the process kind, reached through the shared Singleton.INSTANCE; currentProcess is fixed
 * at MainProcess and never changes.
 */
package app.process;

public final class ProcessHolder {
    public final ProcessType currentProcess = ProcessType.MainProcess;

    public enum ProcessType {
        MainProcess,
        SwanProcess,
        WebViewProcess,
        RedMPProcess,
        OutSideCardProcess,
        OtherProcess,
    }

    public static final class Singleton {
        public static final ProcessHolder INSTANCE = new ProcessHolder();
    }
}
