/*
 * Shared state for the single visible toast. Static fields carry the theme, gravity and offsets
 * from ToastMessageTask to ToastShowTask, and currentToast holds the WindowToast being shown.
 * WindowToast wraps a platform Toast, but ToastWindowTask adds its view straight into the top
 * activity's window, and dismiss removes it and clears its references so pending tasks for it stop
 * early.
 */
package app.toast;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.Arrays;
import java.util.HashSet;

public final class ToastManager {
    public static final float MIN_HEIGHT = 40f;
    /**
     * Matched against the top activity's short class name in ToastShowTask to force the light or
     * dark theme; darkActivities starts empty.
     */
    public static final HashSet lightActivities =
            new HashSet<>(Arrays.asList("com.lorvodex.matrix.videofeed.ui.VideoFeedActivityV2"));
    public static final HashSet darkActivities = new HashSet<>(Arrays.asList(new String[]{}));
    /**
     * -1 in all three means no gravity was set, so ToastShowTask keeps the Toast's default
     * gravity.
     */
    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;
    public static ToastTheme theme = ToastTheme.NORMAL_MODEL;
    /**
     * When true, ToastShowTask skips all theming; ToastMessageTask clears it before each toast.
     */
    public static boolean themeLocked = false;
    public static volatile Long lastShownTime = 0L;
    /**
     * At most one toast at a time; every reader casts it to WindowToast.
     */
    public static ToastHandle currentToast;

    public static final class ViewAttachListener implements View.OnAttachStateChangeListener {
        public final View view;

        public ViewAttachListener(View mView) {
            this.view = mView;
            // Registers itself, so constructing the listener is enough to hook the view.
            mView.addOnAttachStateChangeListener(this);
        }

        public final synchronized void onViewAttachedToWindow(View mView) {
            long currentTime = System.currentTimeMillis();
            long lastShow = lastShownTime.longValue();
            lastShownTime = System.currentTimeMillis();
            System.currentTimeMillis();
        }

        public final synchronized void onViewDetachedFromWindow(View mView) {
            long currentTime = System.currentTimeMillis();
            ToastHandle handle = ToastManager.currentToast;
        }
    }

    public interface ToastHandle {
    }

    public static abstract class BaseToast implements ToastHandle {
        public Toast toast;

        public BaseToast(Toast mToast) {
            this.toast = mToast;
        }
    }

    public static final class WindowToast extends BaseToast {
        public static final XYUtilsCenter.ActivityCallback ACTIVITY_DESTROY_LISTENER = new XYUtilsCenter.ActivityCallback() {
            @Override
            public final void onActivityDestroyed(Activity activity) {
                // When an activity this is registered for is destroyed, hides that activity's
                // decor view and dismisses whichever toast is current.
                if (ToastManager.currentToast == null) {
                    return;
                }
                activity.getWindow().getDecorView().setVisibility(View.GONE);
                ((WindowToast) ToastManager.currentToast).dismiss();
            }
        };
        public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        public View view;
        public WindowManager windowManager;

        public WindowToast(Toast mToast) {
            super(mToast);
        }

        public final void dismiss() {
            try {
                if (this.windowManager != null) {
                    this.windowManager.removeViewImmediate(this.view);
                }
            } catch (Exception e) {
                // ignore
            }
            // With toast cleared, a ToastWindowTask still pending for this toast returns early,
            // and a second dismiss does nothing because windowManager is null.
            this.view = null;
            this.windowManager = null;
            this.toast = null;
        }
    }
}
