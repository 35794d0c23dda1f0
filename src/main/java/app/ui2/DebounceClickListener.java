/*
 * Drops clicks that arrive too soon after the last accepted one, measured on the monotonic
 * elapsedRealtime clock, and passes the other clicks to the ThrottledClickListener callback.
 */
package app.ui2;

import android.os.SystemClock;
import android.view.View;

public abstract class DebounceClickListener implements View.OnClickListener {
    public final long minIntervalMs;
    /**
     * Holds the time of the last accepted click, starting at 0, so the first click passes once the
     * device has been up longer than the interval.
     */
    public long lastClickTime;

    public DebounceClickListener(long minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
    }

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Clicks arriving within minIntervalMs of the last accepted one are ignored.
        if (elapsedRealtime - this.lastClickTime > this.minIntervalMs) {
            // Only accepted clicks move the timestamp. For example, with 250 ms, a click at 1000
            // is accepted, one at 1200 is ignored and one at 1251 is accepted.
            this.lastClickTime = elapsedRealtime;
            ((ThrottledClickListener) this).callback.invoke(view);
        }
    }
}
