package app.bench;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.os.HandlerThread;

public final class DeviceBenchThread extends HandlerThread {
    public EGLContext context;
    public EGLDisplay display;
    public final boolean running;

    public DeviceBenchThread() {
        super("deviceBench");
        this.running = true;
    }

    @Override
    public final void run() {
        // running is final and only ever set to true, so this check always passes.
        if (this.running) {
            super.run();
        }
    }
}
