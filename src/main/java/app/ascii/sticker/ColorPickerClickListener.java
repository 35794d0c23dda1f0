/*
 * Opens a bottom-sheet colour picker for the ASCII activity, seeded with the colour given at
 * construction, and sends chosen colours to the callback. Each click inflates a new sheet and
 * dialog, so no picker state carries over between clicks. The HSV picker and the hex field both
 * report through one IntCallbackAdapter and share one boolean holder between their listeners.
 */
package app.ascii.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import function.Function1;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.soltarex.collage.ui.panel.BottomSheetExpander;
import com.soltarex.collage.ui.panel.DialogDismissEditorListener;
import com.soltarex.collage.ui.panel.PanelUpdateFunction;
import com.soltarex.dooo0t.R;
import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.widgets.view.HsvColorPickerView;

import java.util.List;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final AsciiActivity activity;
    public final int color;
    public final Function1 callback;

    public ColorPickerClickListener(AsciiActivity asciiActivity, int i, Function1 function1) {
        this.activity = asciiActivity;
        this.color = i;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        List list = AsciiActivity.charsetTypes;
        // Both listeners below call invoke on this one adapter, so the picker and the hex field
        // reach the same callback.
        IntCallbackAdapter intCallbackAdapter = new IntCallbackAdapter(0, this.callback);
        AsciiActivity asciiActivity = this.activity;
        BottomSheetDialog dialog = new BottomSheetDialog(asciiActivity);
        View sheetView = LayoutInflater.from(asciiActivity).inflate(R.layout.bottom_sheet_color_picker, null, false);
        dialog.setContentView(sheetView);
        dialog.setOnShowListener(new BottomSheetExpander(dialog, 2));
        HsvColorPickerView pickerView = (HsvColorPickerView) sheetView.findViewById(R.id.color_picker_view);
        // The view is looked up as an EditText but held as a TextView, which covers setText, the
        // hint colour and both listeners used here.
        TextView hexInput = (EditText) sheetView.findViewById(R.id.et_hex_color);
        View eyedropperButton = sheetView.findViewById(R.id.btn_eyedropper);
        // Null-checked because the inflated layout may lack the eyedropper button.
        if (eyedropperButton != null) {
            eyedropperButton.setVisibility(View.GONE);
        }
        int color = this.color;
        pickerView.setColor(color);
        // The hex text is set before the text watcher is added, so this initial value does not
        // reach the watcher or the callback.
        hexInput.setText(asciiActivity.colorToHex(color));
        hexInput.setHintTextColor(-11184811);
        // Shared between the picker and the hex field to keep their updates in sync
        kotlin.jvm.internal.Ref.BooleanRef syncRef = new kotlin.jvm.internal.Ref.BooleanRef();
        // The picker's colour-change handler gets the hex field and activity too, so it can write
        // the picked colour into the field.
        pickerView.setOnColorChanged(new PanelUpdateFunction(syncRef, hexInput, asciiActivity, (kotlin.jvm.functions.Function1) intCallbackAdapter::invoke, 1));
        hexInput.addTextChangedListener(new HexColorWatcher(syncRef, pickerView, (kotlin.jvm.functions.Function1) intCallbackAdapter::invoke));
        // The keyboard action on the hex field is handled by a listener holding this dialog.
        hexInput.setOnEditorActionListener(new DialogDismissEditorListener(dialog, 2));
        dialog.show();
    }
}
