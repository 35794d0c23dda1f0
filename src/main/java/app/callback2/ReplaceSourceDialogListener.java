/*
 * On a dialog button click, replaces the stored item in the slot view with the stored item list,
 * refreshes the view's adapter, dismisses the dialog and shows a tip toast. All three fields are
 * fixed at construction, so each listener carries out one set replacement.
 */
package app.callback2;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarex.album.R;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.ui.SlotMaterialSelectBottomView;

import app.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public final class ReplaceSourceDialogListener implements DialogInterface.OnClickListener {
    public final SlotMaterialSelectBottomView view;
    public final Item item;
    public final List items;

    public ReplaceSourceDialogListener(SlotMaterialSelectBottomView view, Item item, ArrayList items) {
        this.view = view;
        this.item = item;
        this.items = items;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        SlotMaterialSelectBottomView slotView = this.view;
        // The replacement runs before the adapter refresh, so the refresh sees the new items. A
        // null adapter skips only the refresh, and the toast still shows.
        slotView.replaceItem(item, items);
        RecyclerView.Adapter adapter = slotView.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastHelper.showResId(R.string.capa_image_template_replace_same_source_tip);
    }
}
