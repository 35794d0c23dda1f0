/*
 * Deferred action that, when invoked with no arguments, opens the color picker dialog for the
 * stored context and request code, hands the result callback through, and returns Unit.
 */
package app.sticker;

import android.content.Context;

import com.soltarex.music.foundation.ColorPickerDialog;

import function.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StickerActionCallback implements Function0 {

    public final Function1 onResult;
    public final int requestCode;
    public final Context context;

    public StickerActionCallback(Context context, int requestCode, Function1 onResult) {
        this.context = context;
        this.requestCode = requestCode;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        ColorPickerDialog.showColorPicker(context, requestCode, onResult);
        return Unit.INSTANCE;
    }

}
