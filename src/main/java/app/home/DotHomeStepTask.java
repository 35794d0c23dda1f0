/*
 * A Runnable on the home activity's handler. Type 0 dismisses the splash. Any other type tears it
 * down: it releases the player, hides the splash container, and schedules the privacy dialog if
 * the user has not yet agreed.
 */
package app.home;

import android.view.View;
import com.soltarex.dooo0t.databinding.ActivityDotHomeBinding;
import com.soltarex.dooo0t.home.DotHomeActivity;

import storage.CounterStore;

public final class DotHomeStepTask
        implements Runnable {
    public final int type;
    public final DotHomeActivity activity;

    public DotHomeStepTask(DotHomeActivity dotHomeActivity, int type) {
        super();
        this.type = type;
        this.activity = dotHomeActivity;
    }

    @Override
    public final void run() {
        DotHomeActivity activity;
        boolean splashShown;
        ActivityDotHomeBinding binding;
        activity = this.activity;
        switch (type) {
            case 0:
                activity.dismissSplash();
                return;
            default:
                splashShown = DotHomeActivity.splashShown;
                activity.releasePlayer();
                binding = activity.binding;
                binding.splashContainer.setVisibility(View.GONE);
                // The agreement flag is read from the "_app_privacy_key" store. When it is not
                // true, DotHomeShowTask type 2 opens the privacy dialog 650 ms later.
                if (!CounterStore.of("_app_privacy_key").getBoolean("_app_privacy_agree_info")) {
                    activity.handler.postDelayed(new DotHomeShowTask(activity, 2), 650L);
                }
                return;
        }
    }
}
