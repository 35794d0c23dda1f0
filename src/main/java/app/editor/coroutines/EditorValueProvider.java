/*
 * Supplies one of three values chosen by kind code. Kind 0 builds a new StaticImageImporter bound
 * to the activity's lifecycle scope, kind 1 marks the live-photo panel as not playing, and any
 * other kind returns the dot_share_title string resource. EditorFactory hands kind 2 to the export
 * flow, and PlaybackLauncher passes kind 1 to the motion preview players.
 */
package app.editor.coroutines;

import androidx.lifecycle.LifecycleOwnerKt;

import app.media2.StaticImageImporter;

import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.editor.DotEditorActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Per-kind editor values: the image importer, stopping playback, or the share title.
 */
public final class EditorValueProvider implements Function0<Object> {
    public final int kind;
    public final DotEditorActivity activity;

    public EditorValueProvider(DotEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new StaticImageImporter(activity, "dooo0t", LifecycleOwnerKt.getLifecycleScope(activity), new app.album.repo.NoOpCallback(17));
            case 1:
                activity.getBinding().livePhotoPanel.setPlaying(false);
                return Unit.INSTANCE;
            default:
                return activity.getString(R.string.dot_share_title);
        }
    }
}
