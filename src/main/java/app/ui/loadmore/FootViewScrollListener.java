/*
 * Records finger Y and drag direction into a shared ScrollTracker. Returning false leaves the
 * event for the view to handle.
 */
package app.ui.loadmore;

import android.view.MotionEvent;
import android.view.View;

public final class FootViewScrollListener implements View.OnTouchListener {
    public final ScrollTracker tracker;

    public FootViewScrollListener(ScrollTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            case 0:
                this.tracker.lastY = event.getY();
                break;
            case 2:
                // A Y drop from 300 to 280 gives -20, so movingUp becomes true.
                this.tracker.movingUp = event.getY() - this.tracker.lastY < 0;
                this.tracker.lastY = event.getY();
        }
        return false;
    }
}
