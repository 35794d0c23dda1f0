/*
 * Runnable with two behaviors for an AlbumPopLayout, chosen by kind. Kind 0 measures the on-screen
 * bounds of the fragment's root layout and gives its bottom edge to the layout as the popup's
 * bottom position. Any other kind toggles the album popup. If the popup is not showing, it is
 * shown below the layout's parent, the listener is notified and the indicator is expanded. If it
 * is showing, it is dismissed with an animation.
 */
package listener;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.soltarex.album.R;
import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.widget.AlbumPopLayout;
import com.soltarex.album.select.widget.CommonListPopWindow;

import kotlin.Lazy;

import ui.NavigationBarChecker;
import ui.NavigationBarHolder;

public final class PopupPositionTask implements Runnable {

    public final int kind;
    public final AlbumPopLayout layout;

    public PopupPositionTask(AlbumPopLayout albumPopLayout, int i) {
        this.kind = i;
        this.layout = albumPopLayout;
    }

    public final void run() {
        AlbumPopLayout layout = this.layout;
        switch (this.kind) {
            case 0:
                int i = MaterialSelectFragment.fragmentFlag;
                Rect rect = new Rect();
                // The view is searched for from the root view, so this only has an effect once the
                // layout is attached to a hierarchy that contains it; if it is not found, nothing
                // changes.
                if (layout.getRootView().findViewById(R.id.fragment_material_select) != null) {
                    ((RelativeLayout) layout.getRootView().findViewById(R.id.fragment_material_select)).getGlobalVisibleRect(rect);
                    // getGlobalVisibleRect fills rect in window coordinates, so rect.bottom is the
                    // visible bottom edge of that root layout.
                    layout.setPopupBottomPosition(rect.bottom);
                    return;
                }
                return;
            default:
                PopupWindow popupWindow = layout.popWindow;
                // A null popup also counts as not showing, so the show path runs. The listener is
                // still notified and the indicator expanded even when there is no popup to show.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    CommonListPopWindow commonListPopWindow = layout.popWindow;
                    if (commonListPopWindow != null) {
                        Lazy lazy2 = NavigationBarHolder.checker;
                        Context context = layout.getContext();
                        if (((NavigationBarChecker) NavigationBarHolder.checker.getValue()).hasNavigationBar(context)) {
                            commonListPopWindow.showAsDropDown((View) layout.getParent(), 0, 0, 0);
                        } else {
                            // Without a navigation bar, the popup is first shown unfocusable and
                            // unclipped and its content's system UI flags are set; only then is it
                            // made focusable again, with each change applied by update.
                            commonListPopWindow.setClippingEnabled(false);
                            commonListPopWindow.setFocusable(false);
                            commonListPopWindow.update();
                            commonListPopWindow.showAsDropDown((View) layout.getParent(), 0, 0, 0);
                            commonListPopWindow.getContentView().setSystemUiVisibility(5894);
                            commonListPopWindow.setFocusable(true);
                            commonListPopWindow.update();
                        }
                    }
                    AlbumPopLayout.OnAlbumPopLayoutListener onAlbumPopLayoutListener = layout.listener;
                    if (onAlbumPopLayoutListener != null) {
                        PopupWindow popupWindow2 = layout.popWindow;
                        // The listener receives the popup content view, or null when there is no
                        // popup, together with true for the open state.
                        onAlbumPopLayoutListener.onPopupStateChanged(popupWindow2 != null ? popupWindow2.getContentView() : null, true);
                    }
                    layout.setIndicatorExpanded(true);
                    return;
                }
                CommonListPopWindow commonListPopWindow2 = layout.popWindow;
                if (commonListPopWindow2 != null) {
                    commonListPopWindow2.animateDismiss();
                    return;
                }
                return;
        }
    }
}
