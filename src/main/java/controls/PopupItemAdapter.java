/*
 * Renders each popup label as a white TextView and adds a check mark prefix when the selection
 * test reports that position as current.
 */
package controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class PopupItemAdapter extends ArrayAdapter<String> {
    public final float density;
    public final Function1<Integer, Boolean> selected;
    public final Context context;
    public final List<String> items;

    public PopupItemAdapter(Context context, ArrayList items, Function1 selected, float density) {
        // Resource id 0 is passed because getView builds its own rows and never inflates a layout.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.density = density;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the padding and text size set when it was created; text, color and
        // background are set again on every call.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : null;
        if (tv == null) {
            tv = new TextView(this.context);
            float scale = this.density;
            int hPad = (int) (20 * scale);
            int vPad = (int) (16 * scale);
            tv.setPadding(hPad, vPad, hPad, vPad);
            tv.setTextSize(15.0f);
        }
        // The selection test runs on each bind, so check marks follow the panel's state at the
        // moment a row is drawn.
        boolean isChecked = this.selected.invoke(Integer.valueOf(position)).booleanValue();
        StringBuilder sb = new StringBuilder();
        // Unchecked rows get four spaces in place of the mark and its two spaces.
        sb.append(isChecked ? "\u2713  " : "    ");
        sb.append(this.items.get(position));
        tv.setText(sb.toString());
        // -1 is opaque white as an ARGB int, and the 0 on the next line is fully transparent.
        tv.setTextColor(-1);
        tv.setBackgroundColor(0);
        return tv;
    }
}
