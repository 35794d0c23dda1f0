/*
 * One callback type whose kind selects the behavior. Kind 0 records the pending-restore flag, kind
 * 1 shows or hides the draw panel, and any other kind returns the activity's image picker
 * launcher.
 */
package knit;

import android.view.View;

import app.image.ImageTarget;

import kotlin.jvm.functions.Function1;

import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

public final class KnitEditorCallback implements Function1 {
    public final int kind;
    public final KnitEditorActivity knit;

    public KnitEditorCallback(KnitEditorActivity knit, int i) {
        this.kind = i;
        this.knit = knit;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        KnitEditorActivity activity = this.knit;
        switch (i) {
            case 0: {
                activity.pendingRestore = ((Boolean) obj).booleanValue();
                // The export button depends on pendingRestore, so it is refreshed right after the
                // flag changes.
                KnitEditorDefaults.updateSaveAlpha(activity);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                boolean z = ((Boolean) obj).booleanValue();
                // GONE rather than INVISIBLE, so a hidden draw panel takes no layout space.
                activity.getBinding().layoutDrawPanel.setVisibility(z ? View.VISIBLE : View.GONE);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // The argument must be an ImageTarget or the cast throws, but the launcher
                // returned is the same for every target.
                ImageTarget imageTarget = (ImageTarget) obj;
                return activity.pickImageLauncher;
            }
        }
    }
}
