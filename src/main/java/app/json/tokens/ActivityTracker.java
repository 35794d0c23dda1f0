/*
 * Keeps one lazily created tracker that holds weak references to activities in a concurrent deque,
 * and treats the deque's last entry as the top activity. A static helper finds a font asset by
 * trying file extensions in order.
 */
package app.json.tokens;

import android.app.Activity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActivityTracker {

    public static ActivityTracker instance;
    public final ConcurrentLinkedDeque<WeakReference<Activity>> activities = new ConcurrentLinkedDeque<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Builds "fonts/<family>-<variant>" and tries ".ttf" then ".otf". The first path that opens is
     * closed and returned. For family "Roboto" and variant "Bold", a missing .ttf but a present
     * .otf gives "fonts/Roboto-Bold.otf". If neither opens, the result is null.
     */
    public static String resolveFontPath(Activity activity, String fontFamily, String variant) {
        String[] extensions = {".ttf", ".otf"};
        for (String ext : extensions) {
            String path = "fonts/" + fontFamily + "-" + variant + ext;
            try {
                activity.getAssets().open(path).close();
                return path;
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static Activity getTopActivity() {
        ActivityTracker tracker = instance;
        // Creates the tracker on first use; a fresh tracker has an empty deque, so this call
        // returns null.
        if (tracker == null) {
            ActivityTracker fresh = new ActivityTracker();
            instance = fresh;
            tracker = fresh;
        }
        ConcurrentLinkedDeque<WeakReference<Activity>> deque = tracker.activities;
        if (!deque.isEmpty()) {
            // Null comes back when the deque is empty or the last activity has been garbage
            // collected, since ref.get() then yields null.
            WeakReference<Activity> ref = deque.peekLast();
            if (ref != null) {
                return ref.get();
            }
        }
        return null;
    }
}
