/*
 * Runs one of four UI actions against a target object chosen by kind, with a single int argument
 * whose meaning depends on the branch. For kind 0 it is a side-sheet state, for kind 2 a string
 * resource id shown as a short toast, and for any other kind above those it is a progress
 * percentage applied to the web page's progress bar.
 */
package app.ui.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.soltarex.album.preview.view.CapaLocalVideoPlayView;
import com.soltarex.dooo0t.media.motion.LivePhotoExporter;
import com.soltarex.webview.activity.WebViewActivity;

public final class UiTask implements Runnable {
    /**
     * Selects the branch of run; any value other than 0, 1 or 2 treats target as the web view
     * activity.
     */
    public final int kind;
    public final Object target;
    public final int argument;

    public UiTask(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final int argument = this.argument;
        switch (kind) {
            case 0:
                ((SideSheetBehavior) target).setState(argument);
                break;
            case 1:
                // The play-start callback fires only when a listener is set.
                if (((CapaLocalVideoPlayView) target).playBackListener != null) {
                    ((CapaLocalVideoPlayView) target).playBackListener.onPlayStart();
                }
                break;
            case 2:
                LivePhotoExporter test = LivePhotoExporter.INSTANCE;
                // The application context is used so the toast does not depend on the passed
                // context staying alive.
                Toast.makeText(((Context) target).getApplicationContext(), argument, Toast.LENGTH_SHORT).show();
                break;
            default:
                // Resize the progress bar to the given percentage of the container width, at least 2px.
                WebViewActivity web = (WebViewActivity) target;
                // e.g. 50 percent of a 300px container gives 150; 0 percent gives 0, raised to 2.
                int w = (int) ((argument * web.binding.progressContainer.getWidth()) / 100.0f);
                int width = w >= 2 ? w : 2;
                View view = web.binding.progressFill;
                ViewGroup.LayoutParams layoutParams = web.binding.progressFill.getLayoutParams();
                layoutParams.width = width;
                // The bar fills the parent's height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(layoutParams);
                break;
        }
    }
}
