/*
 * Listener class for the APM log-detail click row; its body defines no methods.
 */
package devkit.actions;

import com.lorvodex.devkit.ActionChangedListener;

public final class LogLevelClickListener implements ActionChangedListener {
    public LogLevelClickListener() {
    }
}
