/*
 * Listener class for the APM test-upload switch; its body defines no methods.
 */
package devkit.actions;

import com.lorvodex.devkit.ActionChangedListener;

public final class ApmUploadTestListener implements ActionChangedListener {
    public ApmUploadTestListener() {
    }
}
