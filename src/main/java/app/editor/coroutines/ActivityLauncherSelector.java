/*
 * Adapts three editor callbacks to one Function1, with classId choosing the behaviour. Branch 0
 * maps an ImageTarget to the activity's matching image picker, branch 1 passes a playback position
 * to the live-photo panel, and any other classId turns a Boolean into a SetExporting action for
 * the view model. The activity is read afresh on each call for its binding or view model.
 */
package app.editor.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.image.ImageTarget;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.editor.panel.LivePhotoControlPanel;
import dot.editor.state.EditorAction;
import export.ExportSpec;

import kotlin.NoWhenBranchMatchedException;

public final class ActivityLauncherSelector implements Function1 {
    public final int classId;
    public final DotEditorActivity activity;

    public ActivityLauncherSelector(DotEditorActivity dotEditorActivity, int i) {
        this.classId = i;
        this.activity = dotEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts obj, so an argument of the wrong type for this classId throws
        // ClassCastException; the two non-picker branches return Unit.INSTANCE.
        switch (this.classId) {
            case 0:
                ImageTarget target = (ImageTarget) obj;
                // An ImageTarget other than the two listed throws NoWhenBranchMatchedException
                // rather than returning null.
                switch (target) {
                    case MAIN_IMAGE:
                        return this.activity.mainImagePicker;
                    case BACKGROUND_IMAGE:
                        return this.activity.backgroundImagePicker;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            case 1:
                long longValue = ((Long) obj).longValue();
                LivePhotoControlPanel livePhotoControlPanel = this.activity.getBinding().livePhotoPanel;
                // The long is passed through unchanged, with a fixed second argument of 3000L.
                livePhotoControlPanel.updateProgress(longValue, 3000L);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ExportSpec exportSpec = LiveExportHelper.exportLogger;
                this.activity.getViewModel().onAction(new EditorAction.SetExporting(booleanValue));
                return Unit.INSTANCE;
        }
    }
}
