/*
 * Builds the shared MAIN dispatcher once, during class initialization, from an asynchronous
 * Handler on the main looper. The Handler comes from Handler.createAsync, found by reflection. Any
 * failure there, including the method being absent, is rethrown, caught by the static block, and
 * leaves MAIN null, so callers must check it.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Method;

import kotlin.Result;

public final class MainHandlerLoader {

    private static volatile Choreographer choreographer;

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            Method method = Handler.class.getDeclaredMethod("createAsync", Looper.class);
            Object obj = method.invoke(null, looper);
            return (Handler) obj;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final int FLAG;

    public static final HandlerDispatcher MAIN;

    static {
        FLAG = 0;
        Object obj;
        try {
            obj = new HandlerContext(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable throwable) {
            // Wrapping the failure lets the next line tell it apart from a dispatcher.
            obj = new Result.Failure(throwable);
        }
        MAIN = (HandlerDispatcher) (obj instanceof Result.Failure ? null : obj);
    }

}
