/*
 * Handles window insets for an editor screen. It pads the top view by the system-bar top inset and
 * wraps the current insets in an EditorInsetState for a callback. When the callback returns false,
 * it applies a default bottom-sheet layout: no translation and bottom padding equal to the
 * system-bar bottom inset. The insets are returned unchanged, so they are not consumed here.
 */
package app.insets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import function.Function1;

public final class EditorInsetsListener implements OnApplyWindowInsetsListener {

    public final Function1 callback;

    public final View topView;

    public final View bottomSheet;

    public EditorInsetsListener(View topView, View bottomSheet, Function1 callback) {
        this.topView = topView;
        this.bottomSheet = bottomSheet;
        this.callback = callback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View topView = this.topView;
        View bottomSheet = this.bottomSheet;
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The state records the view the insets were dispatched to as its root, next to the stored
        // top view and bottom sheet.
        EditorInsetState editorInsetState = new EditorInsetState(view, topView, bottomSheet, systemBars, insets.isVisible(WindowInsetsCompat.Type.ime()));
        // Only the top padding is replaced, and the other three sides keep their current values.
        // Because the padding is set rather than added, repeated dispatches do not pile up.
        topView.setPadding(topView.getPaddingLeft(), systemBars.top, topView.getPaddingRight(), topView.getPaddingBottom());
        // The callback returns true when it has laid out the bottom sheet itself
        if (!(Boolean) this.callback.invoke(editorInsetState)) {
            bottomSheet.setTranslationY(0.0f);
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), bottomSheet.getPaddingTop(), bottomSheet.getPaddingRight(), systemBars.bottom);
        }
        return insets;
    }
}
