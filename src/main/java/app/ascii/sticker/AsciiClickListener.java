/*
 * One click listener class serves several buttons of the ASCII editor, picking its action from the
 * kind fixed at construction. Kind 0 closes the activity. Kind 1 opens the system photo picker,
 * limited to images, through the activity's launcher. Any other kind sends a new reducer to the
 * view model's style update.
 */
package app.ascii.sticker;

import android.view.View;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.soltarex.dooo0t.ascii.AsciiActivity;
import com.soltarex.dooo0t.ascii.AsciiEditorViewModel;

import app.album.decode.StateReducerFunction;

import java.util.List;

public final class AsciiClickListener implements View.OnClickListener {
    public final int kind;
    public final AsciiActivity activity;

    public AsciiClickListener(AsciiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                List list = AsciiActivity.charsetTypes;
                this.activity.finish();
                break;
            case 1:
                // The picked image goes to the callback registered with pickLauncher; nothing is
                // returned to this listener.
                this.activity.pickLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                break;
            default:
                List list2 = AsciiActivity.charsetTypes;
                AsciiEditorViewModel viewModel = this.activity.getViewModel();
                // A fresh reducer is built on every click; what argument 8 does is defined in
                // StateReducerFunction.
                viewModel.updateStyle(new StateReducerFunction(8));
                break;
        }
    }
}
