/*
 * Wraps two activity callbacks in one Function1 chosen by classId. Branch 0 returns the activity's
 * vivoImagePicker for any ImageTarget passed in. Any other classId hands the given Function1 to
 * the canvas view as its color-picked callback and returns Unit.
 */
package app.editor.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.image.ImageTarget;

import com.soltarex.dooo0t.editor.DotEditorActivity;

public final class ColorPickerBinder implements Function1 {
    public final int classId;
    public final DotEditorActivity activity;

    public ColorPickerBinder(DotEditorActivity dotEditorActivity, int i) {
        this.classId = i;
        this.activity = dotEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ImageTarget target = (ImageTarget) obj;
                return this.activity.vivoImagePicker;
            default:
                Function1 onColorPicked = (Function1) obj;
                this.activity.getBinding().canvasView.setOnColorPicked(onColorPicked);
                return Unit.INSTANCE;
        }
    }
}
