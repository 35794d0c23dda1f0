/*
 * When a view gains focus, posts DotControlPanel's ensureVisible for it, so the call runs after
 * the current focus change has been handled.
 */
package controls;

import android.view.View;

import com.soltarex.dooo0t.editor.panel.DotControlPanel;

public final class DotFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.post(() -> DotControlPanel.Companion.ensureVisible(view));
        }
    }
}
