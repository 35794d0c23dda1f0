/*
 * Listener class for the UBT log-detail click row; its body defines no methods.
 */
package devkit.actions;

import com.lorvodex.devkit.ActionChangedListener;

public final class UbtLogLevelListener implements ActionChangedListener {
    public UbtLogLevelListener() {
    }
}
