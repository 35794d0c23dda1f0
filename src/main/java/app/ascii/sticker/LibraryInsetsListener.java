/*
 * Keeps the library screen's header and bottom tab bar clear of the system bars each time insets
 * are applied. The header container gets top padding of its base padding plus the top inset, and
 * its height grows by the same amount. The tab bar's height becomes its base height plus the
 * bottom inset, with that inset as bottom padding, so content in both keeps its base size.
 */
package app.ascii.sticker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.soltarex.dooo0t.ascii.AsciiLibraryActivity;

public final class LibraryInsetsListener implements OnApplyWindowInsetsListener {
    public final int basePadding;
    public final View container;
    public final AsciiLibraryActivity activity;
    public final int baseHeight;
    public final int bottomHeight;

    public LibraryInsetsListener(int basePadding, FrameLayout container, AsciiLibraryActivity activity, int baseHeight, int bottomHeight) {
        this.basePadding = basePadding;
        this.container = container;
        this.activity = activity;
        this.baseHeight = baseHeight;
        this.bottomHeight = bottomHeight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int index = AsciiLibraryActivity.$stable;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        int topPadding = this.basePadding + insets.top;
        View container = this.container;
        container.setPadding(0, topPadding, 0, 0);
        ((LinearLayout.LayoutParams) container.getLayoutParams()).height = this.baseHeight + topPadding;
        container.requestLayout();
        AsciiLibraryActivity asciiLibraryActivity = this.activity;
        View tabBar = asciiLibraryActivity.tabBar;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabBar.getLayoutParams();
        layoutParams.height = this.bottomHeight + insets.bottom;
        tabBar.setLayoutParams(layoutParams);
        // The bottom padding equals the added height, so the tab bar's content keeps bottomHeight.
        asciiLibraryActivity.tabBar.setPadding(0, 0, 0, insets.bottom);
        return windowInsets;
    }
}
