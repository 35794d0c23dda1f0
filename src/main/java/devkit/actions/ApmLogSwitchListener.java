/*
 * Listener class for the APM log-printing switch; its body defines no methods.
 */
package devkit.actions;

import com.lorvodex.devkit.ActionChangedListener;

public final class ApmLogSwitchListener implements ActionChangedListener {
    public ApmLogSwitchListener() {
    }
}
