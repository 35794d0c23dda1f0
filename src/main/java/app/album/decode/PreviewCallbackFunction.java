/*
 * Single Function1 class serving three callbacks, chosen by type. Type 0 shows a decoded bitmap in
 * a preview PhotoView. Type 1 writes a picked color into an ASCII composer's hex field and
 * forwards it, and any other type does the same through BackgroundControlPanel. The four Object
 * fields are cast differently in each branch, so the constructor arguments must match the type
 * given.
 */
package app.album.decode;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltarex.album.preview.view.MaterialPreviewAdapterV2;
import com.soltarex.album.preview.view.PhotoView;
import com.soltarex.dooo0t.ascii.AsciiComposerActivity;
import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel;

import app.media3.MediaMetadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import log.Logger2;

import java.io.Serializable;
import java.util.List;

public final class PreviewCallbackFunction implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 takes the BackgroundControlPanel
     * branch.
     */
    public final int type;

    public final Object target;

    public final Object subject;

    public final Object host;

    public final Serializable ref;

    /**
     * The argument order differs from the field order: ref, subject, host, target, then type.
     */
    public PreviewCallbackFunction(Serializable ref, Object subject, Object host, Object target, int type) {
        this.type = type;
        this.ref = ref;
        this.subject = subject;
        this.host = host;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                // Roles for type 0: ref boxes the view, subject is the MediaMetadata, host is the
                // ImagePreviewHolder and target is the adapter.
                Bitmap gifBitmap = (Bitmap) p1;
                int i = MaterialPreviewAdapterV2.DEFAULT_FLAG;
                Ref.ObjectRef fileHolder = (Ref.ObjectRef) this.ref;
                Object view = fileHolder.element;
                MediaMetadata mediaMetadata = (MediaMetadata) this.subject;
                if (view instanceof PhotoView) {
                    View view2 = (View) view;
                    // The bitmap is applied only while the view is still tagged with this item's
                    // path; otherwise it is dropped and the first-frame callback does not fire.
                    if (Intrinsics.areEqual(view2.getTag(), mediaMetadata.getFilePath())) {
                        ((MaterialPreviewAdapterV2.ImagePreviewHolder) this.host).applyColorMode((PhotoView) fileHolder.element, gifBitmap);
                        ((PhotoView) fileHolder.element).setImageBitmap(gifBitmap);
                        PhotoView photoView = (PhotoView) fileHolder.element;
                        Logger2.info("MaterialPreviewAdapterV2", "bitmap width is " + gifBitmap.getWidth() + ", bitmap height is " + gifBitmap.getHeight());
                        StringBuilder sb = new StringBuilder("preview width is ");
                        sb.append(((PhotoView) fileHolder.element).getWidth());
                        sb.append(", preview height is ");
                        sb.append(((PhotoView) fileHolder.element).getHeight());
                        Logger2.info("MaterialPreviewAdapterV2", sb.toString());
                        // The adapter's first-frame callback runs after setImageBitmap, and only
                        // if one is set.
                        Function0<Unit> function0 = ((MaterialPreviewAdapterV2) this.target).getFirstFrameCallback();
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;

            case 1:
                // Roles for type 1: ref is a shared flag, subject is the hex EditText, host is the
                // AsciiComposerActivity and target is the color consumer.
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.ref;
                TextView textView = (EditText) this.subject;
                AsciiComposerActivity asciiComposerActivity = (AsciiComposerActivity) this.host;
                Function1 onColorPicked = (Function1) this.target;
                int colorInt = ((Integer) p1).intValue();

                List<Integer> colors = AsciiComposerActivity.STICKER_COLORS;
                // The flag is true only during setText. Text watchers run inside setText, so code
                // reading the same BooleanRef there sees true, and the flag is false again before
                // onColorPicked runs.
                booleanRef.element = true;
                textView.setText(asciiComposerActivity.colorToHex(colorInt));
                booleanRef.element = false;
                // The consumer gets the same int that was formatted, boxed as an Integer.
                onColorPicked.invoke(Integer.valueOf(colorInt));

                return Unit.INSTANCE;

            default:
                // Same sequence as type 1, with BackgroundControlPanel.toHexString doing the
                // formatting.
                Ref.BooleanRef booleanRef2 = (Ref.BooleanRef) this.ref;
                TextView textView2 = (EditText) this.subject;
                BackgroundControlPanel backgroundControlPanel = (BackgroundControlPanel) this.host;
                Function1 onColorSelected = (Function1) this.target;
                int color = ((Integer) p1).intValue();
                booleanRef2.element = true;
                textView2.setText(BackgroundControlPanel.toHexString(color));
                booleanRef2.element = false;
                onColorSelected.invoke(Integer.valueOf(color));
                return Unit.INSTANCE;
        }
    }
}
