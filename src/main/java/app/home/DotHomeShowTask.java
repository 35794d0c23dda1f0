/*
 * A Runnable for the home activity's handler that performs one deferred UI step chosen by type:
 * type 1 hides the overlay, and type 0 or any other value shows the privacy dialog.
 */
package app.home;

import com.soltarex.dooo0t.home.DotHomeActivity;

public final class DotHomeShowTask
        implements Runnable {
    public final int type;
    public final DotHomeActivity activity;

    public DotHomeShowTask(DotHomeActivity dotHomeActivity, int type) {
        super();
        this.type = type;
        this.activity = dotHomeActivity;
    }

    @Override
    public final void run() {
        DotHomeActivity activity;
        boolean splashShown;
        activity = this.activity;
        switch (type) {
            case 0:
                activity.showPrivacyDialog();
                return;
            case 1:
                activity.hideOverlay();
                return;
            // Every type other than 0 or 1 lands here, including the 2 that DotHomeStepTask posts,
            // and acts like type 0.
            default:
                splashShown = DotHomeActivity.splashShown;
                activity.showPrivacyDialog();
                return;
        }
    }
}
