/*
 * Runs one of five deferred zero-argument actions chosen by opcode, using three untyped slots
 * whose meaning depends on that opcode. The actions are entering drag-preview mode on the collage
 * editor, forwarding a border style or a grab side while hiding a picker flag, validating entered
 * text, and rendering a pattern-card bitmap. The slots are cast inside invoke, so the constructor
 * call must supply the types each opcode expects. Opcodes 0 to 3 return Unit; the default returns
 * the rendered graphic or null.
 */
package app.collage.photoimport;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.cover.StylePickerUi;
import app.headphone.ActionItem;
import app.headphone.GrabSide;
import app.headphone.HeadphoneSkin;
import app.knit2.EditorAction2;
import app.knit2.TemplateBorderStyle;
import function.Function1;
import com.soltarex.collage.CollageEditorActivity;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DeferredActionRunner implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int opcode;

    public DeferredActionRunner(int opcode, Object first, Object second, Object third) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0: {
                BooleanRef insideZone = (BooleanRef) first;
                CollageEditorActivity activity = (CollageEditorActivity) second;
                Drawable background = (Drawable) third;
                // The shared flag starts out false, so the preview begins in the outside-zone
                // state at normal scale.
                insideZone.element = false;
                activity.binding.dragPreview.setBackground(background);
                activity.binding.dragPreview.setScaleX(1.0F);
                activity.binding.dragPreview.setScaleY(1.0F);
                activity.binding.dragPreview.setVisibility(View.VISIBLE);
                // The header, bottom bar and panels become INVISIBLE rather than GONE, so they
                // keep their space and the layout does not shift during the drag.
                activity.binding.header.headerContainer.setVisibility(View.INVISIBLE);
                activity.binding.bottomBar.setVisibility(View.INVISIBLE);
                activity.binding.panelContainer.setVisibility(View.INVISIBLE);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 function = (Function1) first;
                TemplateBorderStyle style = (TemplateBorderStyle) second;
                ((MutableState) third).setValue(Boolean.FALSE);
                function.invoke(new EditorAction2.SelectFabricBorderStyle(style));
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 function = (Function1) first;
                GrabSide side = (GrabSide) second;
                MutableState visible = (MutableState) third;
                function.invoke(side);
                visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 function = (Function1) first;
                State text = (MutableState) second;
                MutableState error = (MutableState) third;
                // The error flag is only ever raised here: a validator that returns true leaves
                // the flag as it was.
                if (!(Boolean) function.invoke((String) text.getValue())) {
                    error.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) first;
                ActionItem item = (ActionItem) second;
                HeadphoneSkin skin = (HeadphoneSkin) third;
                Object graphic = null;
                try {
                    // The skin is cast to PatternCard inside the try. A skin of another type
                    // throws ClassCastException there, so this opcode returns null, the same as
                    // for any Exception thrown while rendering.
                    graphic = StylePickerUi.renderResourceBitmap(context.getResources(), item, (HeadphoneSkin.PatternCard) skin);
                } catch (Exception e) {}
                return graphic;
            }
        }
    }
}
