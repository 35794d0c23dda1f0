package app.insets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import function.Function1;

/**
 * Applies system-bar insets to the editor. It pads the top view itself and lets the callback take
 * over bottom-sheet layout.
 */
public final class EditorInsetsListener implements OnApplyWindowInsetsListener {

    public final Function1 callback;

    public final View topView;

    public final View bottomSheet;

    public EditorInsetsListener(View frameLayout, View linearLayout, Function1 function1) {
        this.topView = frameLayout;
        this.bottomSheet = linearLayout;
        this.callback = function1;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        View view3 = this.topView;
        View view2 = this.bottomSheet;
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        EditorInsetState editorInsetState = new EditorInsetState(view, view3, view2, systemBars, insets.isVisible(WindowInsetsCompat.Type.ime()));
        // Only the top padding changes. The other sides keep their current padding, so padding set
        // in the layout survives.
        view3.setPadding(view3.getPaddingLeft(), systemBars.top, view3.getPaddingRight(), view3.getPaddingBottom());
        // The callback returns true when it has laid out the bottom sheet itself
        if (!(Boolean) this.callback.invoke(editorInsetState)) {
            view2.setTranslationY(0.0f);
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), systemBars.bottom);
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
