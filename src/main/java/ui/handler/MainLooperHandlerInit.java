package ui.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainLooperHandlerInit {
    /**
     * Always 0. Reading it runs the static block that creates the handler.
     */
    public static final int INITIAL_FLAG;

    static {
        INITIAL_FLAG = 0;
        // The handler is created for its side effect only and not kept
        new Handler(Looper.getMainLooper());
    }
}
