/*
 * Keeps a reference to the ComposeView laid over an activity so it can be detached later. Other
 * code assigns composeView, and removeComposeView clears it.
 */
package app.ascii.sticker;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.soltarex.dooo0t.ascii.AsciiActivity;

public final class ComposeOverlayHolder {
    public ComposeView composeView;
    public final AppCompatActivity activity;

    public ComposeOverlayHolder(AsciiActivity activity) {
        this.activity = activity;
    }

    public final void removeComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            return;
        }
        ViewParent parent = composeView.getParent();
        // The view is detached only when its parent is a ViewGroup, but the field is cleared
        // either way, so a second call returns at once.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(composeView);
        }
        this.composeView = null;
    }
}
