/*
 * Three-argument callback whose meaning is picked by kind, with target holding the object it acts
 * on. Kind 0 forwards a manual dot tap to a DotCanvasView listener. Kind 1 turns the same tap into
 * an AddManualDot action on the DotEditorActivity view model. Kind 2 sends a MoveMaterial intent
 * to the KnitEditorActivity view model. Any other kind appends an immutable ARGB_8888 copy of a
 * bitmap to a list. Every branch returns Unit.
 */
package app.editor.coroutines;

import android.graphics.Bitmap;

import com.soltarex.dooo0t.editor.DotCanvasView;
import com.soltarex.dooo0t.editor.DotEditorActivity;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;
import com.soltarex.dooo0t.media.motion.LivePhotoExporter;

import java.util.List;

import kotlin.jvm.functions.Function3;

import app.dots.TargetSide;
import dot.editor.state.EditorAction;
import app.knit2.EditorAction2;
import kotlin.Unit;
/**
 * The expected type of target depends on kind, and a mismatch throws ClassCastException inside
 * invoke.
 */
public final class EditorCallbackAdapter implements Function3 {
    public final int kind;
    public final Object target;

    public EditorCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                DotCanvasView dotCanvasView = (DotCanvasView) this.target;
                // Unboxing throws NullPointerException if a null coordinate is passed.
                float x = (Float) obj;
                float y = (Float) obj2;
                TargetSide targetSide = (TargetSide) obj3;
                // With no listener set, the tap is dropped without effect.
                Function3 onManualDotAdded = dotCanvasView.onManualDotAdded;
                if (onManualDotAdded != null) {
                    onManualDotAdded.invoke(x, y, targetSide);
                    break;
                }
                break;
            case 1:
                DotEditorActivity dotEditorActivity = (DotEditorActivity) this.target;
                float dotX = (Float) obj;
                float dotY = (Float) obj2;
                TargetSide targetSide2 = (TargetSide) obj3;
                // The canvas view's width and height at the moment of the call travel with the
                // coordinates and the side.
                dotEditorActivity.getViewModel().onAction(new EditorAction.AddManualDot(dotX, dotY, dotEditorActivity.getBinding().canvasView.getWidth(), dotEditorActivity.getBinding().canvasView.getHeight(), targetSide2));
                break;
            case 2:
                KnitEditorActivity knitEditorActivity = (KnitEditorActivity) this.target;
                String str = (String) obj;
                float materialX = (Float) obj2;
                float materialY = (Float) obj3;
                // Here the first argument is the material's String key, and the next two are its
                // coordinates.
                knitEditorActivity.getViewModel().handleIntent(new EditorAction2.MoveMaterial(str, materialX, materialY));
                break;
            default:
                List list = (List) this.target;
                ((Integer) obj).intValue();
                Bitmap bitmap = (Bitmap) obj2;
                ((Integer) obj3).intValue();
                LivePhotoExporter livePhotoExporter = LivePhotoExporter.INSTANCE;
                if (list.isEmpty() || bitmap.getWidth() != ((Bitmap) kotlin.collections.CollectionsKt.last(list)).getWidth() || bitmap.getHeight() != ((Bitmap) kotlin.collections.CollectionsKt.last(list)).getHeight()) {
                    bitmap.getWidth();
                    bitmap.getHeight();
                }
                // Bitmap.copy gives each stored entry its own non-mutable pixel buffer, so later
                // changes to the passed bitmap do not alter the list.
                list.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                break;
        }
        return Unit.INSTANCE;
    }
}
