/*
 * Wraps a BinderManager in a BinderWrapper and exposes it through the extras Bundle of a
 * MatrixCursor, so the binder travels with the cursor wherever it is returned. A shared concurrent
 * map and a single-column name array are built statically.
 */
package binder;

import android.database.MatrixCursor;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.BinderWrapper;

import java.util.concurrent.ConcurrentHashMap;

public final class BinderCursor extends MatrixCursor {
    public static final ConcurrentHashMap cursors;
    public static final String[] columns;
    public final Bundle extras = new Bundle();

    public BinderCursor(String[] columns, BinderManager binderManager) {
        super(columns);
        this.extras.putParcelable("KeyBinderWrapper", new BinderWrapper(binderManager));
    }

    @Override
    public Bundle getExtras() {
        return this.extras;
    }

    static {
        cursors = new ConcurrentHashMap();
        columns = new String[]{"col"};
    }
}
