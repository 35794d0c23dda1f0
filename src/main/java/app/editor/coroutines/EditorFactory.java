/*
 * Packs four editor callbacks behind one no-argument function chosen by kind code. Kind 0 builds a
 * StaticExportFlow wired to the activity's permission launcher and lifecycle scope, with an
 * EditorValueProvider of kind 2 and an ActivityLauncherSelector of kind 2 as collaborators. Kind 1
 * asks the view model to pick a background image, kind 2 stops live-photo playback, and any other
 * kind returns the current canExport flag.
 */
package app.editor.coroutines;

import androidx.lifecycle.LifecycleOwnerKt;

import com.soltarex.dooo0t.editor.DotEditorActivity;

import dot.editor.state.DotEditorUiState;
import dot.editor.state.EditorAction;

import export.StaticExportFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Per-kind editor callbacks: builds the export flow, requests a background image,
 * stops playback, or reads the export spec from the current state.
 */
public final class EditorFactory implements Function0<Object> {
    public final int kind;
    public final DotEditorActivity activity;

    public EditorFactory(DotEditorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                DotEditorActivity a = activity;
                return new StaticExportFlow(a,
                        LiveExportHelper.exportLogger,
                        a.permissionLauncher,
                        LifecycleOwnerKt.getLifecycleScope(a),
                        (kotlin.jvm.functions.Function0) new EditorValueProvider(a, 2),
                        new ActivityLauncherSelector(a, 2));
            }
            case 1: {
                DotEditorActivity a = activity;
                a.getViewModel().onAction(EditorAction.PickBackgroundImage.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                DotEditorActivity a = activity;
                a.getBinding().livePhotoPanel.setPlaying(false);
                return Unit.INSTANCE;
            }
            default:
                // canExport is read from the latest UI state snapshot on each call, so the result
                // follows state changes rather than a value captured at construction.
                return ((DotEditorUiState) activity.getViewModel().getUiState().getValue()).canExport;
        }
    }
}
