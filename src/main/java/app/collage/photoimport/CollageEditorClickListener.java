package app.collage.photoimport;

import android.util.Log;
import android.view.View;

import app.collage.render.CollageLivePreviewController;
import app.collage.render.StartPlaybackAction;
import app.collage4.CollageDocument;
import app.collage4.CollageElement;
import app.coroutines.JobFactory;
import collage.state.CollageEditorUiState;
import collage.state.EditorIntent;
import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.ui.canvas.CollageCanvasView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Click listener whose behaviour depends on action: 0 starts the live preview and any other value
 * dispatches RequestInitialization.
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
                // Clicks while the preview is running do nothing, so a load in progress is never
                // restarted from here.
                if (!activity.livePreviewRunning) {
                    CollageDocument document = ((CollageEditorUiState) activity.viewModel.uiState.getValue()).document;
                    LinkedHashMap sources = CollageEditorActivity.collectPreviewSources(document);
                    boolean refreshCanvas = document.needsCanvasRefresh();
                    sources.size();
                    Set<String> sourceIds = document.getImageSources().keySet();
                    Iterable<CollageElement> elements = (Iterable) document.getElements();
                    ArrayList elementIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, 10));
                    for (CollageElement element : elements) {
                        elementIds.add(element.getId());
                    }
                    Objects.toString(sourceIds);
                    elementIds.toString();
                    // When there are no preview sources and the canvas needs no refresh, the click
                    // has no effect.
                    if (!sources.isEmpty() || refreshCanvas) {
                        if (refreshCanvas) {
                            CollageCanvasView.refresh(activity.binding.canvasView);
                        }
                        if (!sources.isEmpty()) {
                            // Set before loading begins so that further clicks are ignored by the
                            // check above.
                            activity.livePreviewRunning = true;
                            activity.prepareLivePreview(document);
                            CollageEditorFunction onUpdate = new CollageEditorFunction(activity, 4);
                            CollageEditorTask onFinished = new CollageEditorTask(activity, 1);
                            CollageLivePreviewController preview = activity.livePreview;
                            sources.size();
                            Objects.toString(sources.keySet());
                            if (sources.isEmpty()) {
                                Log.w("CollageLivePreview", "start: sources empty, invoke onFinished immediately");
                                onFinished.invoke();
                            } else {
                                // The order is cancel the previous run, install the new callbacks,
                                // mark the state LOADING, then launch the load.
                                preview.cancel();
                                preview.onUpdate = onUpdate;
                                preview.onFinished = onFinished;
                                preview.state = CollageLivePreviewController.State.LOADING;
                                // Loads the sources in a fresh coroutine scope owned by the preview
                                BuildersKt.launch(preview.scope = CoroutineScopeKt.CoroutineScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(JobFactory.createJob(), Dispatchers.getIO())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartPlaybackAction(preview, sources, null));
                            }
                        }
                    }
                }
                return;
            // Every action other than 0 lands here.
            default:
                activity.viewModel.dispatch(EditorIntent.RequestInitialization.INSTANCE);
                return;
        }
    }
}
