/*
 * Handles clicks in the collage editor. The preview path reads the current UI state, gathers the
 * preview sources, refreshes the canvas when the document has live photos, and hands the sources
 * to the activity's CollageLivePreviewController. Frame and finish callbacks from the controller
 * are wired back into the activity.
 */
package app.collage.photoimport;

import android.util.Log;
import android.view.View;

import app.collage.render.CollageLivePreviewController;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import collage.state.CollageEditorUiState;
import collage.state.EditorIntent;
import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.ui.canvas.CollageCanvasView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Click listener whose behaviour depends on action: 0 starts the live preview and any other value
 * dispatches InitializeWithPhoto.
 */
public final class CollageEditorClickListener implements View.OnClickListener {
    public final int action;
    public final CollageEditorActivity activity;

    public CollageEditorClickListener(CollageEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // livePreviewRunning blocks a second start while a preview is active. It is set to
                // true only when there are sources, so a click with no sources leaves it false and
                // can be repeated.
                if (!activity.livePreviewRunning) {
                    CollageDocument document = ((CollageEditorUiState) activity.viewModel.getUiState().getValue()).document;
                    // The sources map keeps insertion order, so the controller receives the
                    // sources in the order the helper added them.
                    LinkedHashMap sources = CollageEditorActivity.collectPreviewSources(document);
                    boolean refreshCanvas = document.hasLivePhotos();
                    sources.size();
                    Set<String> sourceIds = document.getLivePhotoSources().keySet();
                    Iterable<CollageElement> elements = (Iterable) document.getElements();
                    ArrayList elementIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, 10));
                    for (CollageElement element : elements) {
                        elementIds.add(element.getId());
                    }
                    Objects.toString(sourceIds);
                    elementIds.toString();
                    // Nothing happens when there are no sources and no live photos. A document
                    // with live photos but no preview sources only refreshes the canvas.
                    if (!sources.isEmpty() || refreshCanvas) {
                        if (refreshCanvas) {
                            CollageCanvasView.refresh(activity.binding.canvasView);
                        }
                        if (!sources.isEmpty()) {
                            // The flag is raised before preparation and start, so any click
                            // handled after this point skips the whole branch.
                            activity.livePreviewRunning = true;
                            activity.prepareLivePreview(document);
                            // Frames coming from the controller are passed on to an
                            // EditorEventHandler built with action 4.
                            EditorEventHandler onUpdate = new EditorEventHandler(activity, 4);
                            CollageLivePreviewController preview = activity.livePreview;
                            // The previous run is released, the new callbacks installed, then the
                            // controller loads the sources in a fresh scope it owns until release.
                            preview.release();
                            preview.onFramesReady = frames -> {
                                onUpdate.invoke(frames);
                                return Unit.INSTANCE;
                            };
                            // When loading is finished, the activity is told through
                            // onLoadingFinished.
                            preview.onFinished = () -> {
                                activity.onLoadingFinished();
                                return Unit.INSTANCE;
                            };
                            // The scope combines a SupervisorJob with the main dispatcher. A
                            // failing child coroutine does not cancel its siblings, and work
                            // launched in the scope runs on the main thread.
                            preview.start(sources, CoroutineScopeKt.CoroutineScope(
                                    SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())));
                        }
                    }
                }
                return;
            default:
                activity.viewModel.dispatch(EditorIntent.InitializeWithPhoto.INSTANCE);
                return;
        }
    }
}
