/*
 * Deferred action that writes metadata for a file through StringUtils.saveMetadata, using a
 * MediaMetadataRetriever and a frame list. It then calls an optional completion callback.
 */
package app.editor.coroutines;

import android.media.MediaMetadataRetriever;

import com.soltarex.dooo0t.editor.DotEditorActivity;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.functions.Function0;

import a6.StringUtils;

import kotlin.Unit;

public final class SaveMetadataAction implements Function0 {
    public final DotEditorActivity activity;
    public final MediaMetadataRetriever retriever;
    /**
     * The file is read from this ref only at invoke time, so the caller may set or replace it
     * after building the action.
     */
    public final ObjectRef fileRef;
    public final List frames;
    public final Function0 onDone;

    public SaveMetadataAction(DotEditorActivity activity, MediaMetadataRetriever mediaMetadataRetriever, ObjectRef fileHolder, List list, Function0 function0) {
        this.activity = activity;
        this.retriever = mediaMetadataRetriever;
        this.fileRef = fileHolder;
        this.frames = list;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The ref must hold a File or null when invoked, or the cast throws ClassCastException.
        StringUtils.saveMetadata(this.activity, this.retriever, (File) this.fileRef.element, this.frames);
        Function0 function0 = this.onDone;
        if (function0 != null) {
            // Runs only if saveMetadata returns normally, and an exception there skips it.
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
