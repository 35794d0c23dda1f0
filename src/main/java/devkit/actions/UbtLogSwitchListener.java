/*
 * Listener class for the UBT log-printing switch; its body defines no methods.
 */
package devkit.actions;

import com.lorvodex.devkit.ActionChangedListener;

public final class UbtLogSwitchListener implements ActionChangedListener {
    public UbtLogSwitchListener() {
    }
}
