/*
 * Listener class for the UBT test-upload switch; its body defines no methods.
 */
package devkit.actions;

import com.lorvodex.devkit.ActionChangedListener;

public final class UbtUploadTestListener implements ActionChangedListener {
    public UbtUploadTestListener() {
    }
}
