/*
 * A zero-argument action bound to a select item layout, with behaviour chosen by type. Any nonzero
 * type runs the item's thumbnail-load-finish callback if one is set and returns Unit. Type 0
 * returns a new PreviewSession.
 */
package app.widget.listener;

import androidx.appcompat.app.AppCompatActivity;

import com.soltarex.album.select.widget.MaterialSelectItemLayout;

import kotlin.jvm.functions.Function0;

import album.thumbnail.PreviewSession;

import kotlin.Unit;

public final class ItemLayoutAction
        implements Function0<Object>
{
    public final int type;
    public final MaterialSelectItemLayout item;

    public ItemLayoutAction(MaterialSelectItemLayout materialSelectItemLayout, int type) {
        this.type = type;
        this.item = materialSelectItemLayout;
    }

    @Override
    public final Object invoke() {
        MaterialSelectItemLayout item;
        item = this.item;
        int type = this.type;
        if (type != 0) {
            Function0 function0 = item.thumbnailLoadFinishCallback;
            // When no callback is set nothing runs, but Unit is still returned.
            if (function0 != null) {
                function0.invoke();
            }

            return Unit.INSTANCE;
        }
        int thumbnailWidth;
        thumbnailWidth = MaterialSelectItemLayout.thumbnailWidth;
        // The item's context must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) item.getContext();
        return new PreviewSession();
    }
}
