/*
 * A callback for cursor moves and page loads, with a static helper that calls onCursorLoaded after
 * a bit mask forces chosen flags to false.
 */
package app.query;

import android.database.AbstractCursor;
import android.database.Cursor;

public interface CursorCallback {
    void onCursorMoved(Cursor cursor, int position);

    void onCursorLoaded(AbstractCursor abstractCursor, boolean isFirstPage, boolean hasMore);

    final class Defaults {
        // Each bit set in the mask replaces the matching flag with false.
        public static void onCursorLoadedDefault(
                CursorCallback cursorCallback, AbstractCursor cursor, boolean isFirstPage, boolean hasMore, int mask) {
            // Example: mask 6 passes false and false; mask 4 keeps isFirstPage and passes false
            // for hasMore. Bit 1 has no effect.
            int firstPageBit = mask & 2;
            boolean hasMoreValue = false;
            isFirstPage = firstPageBit != 0 ? false : isFirstPage;
            if ((mask & 4) == 0) {
                hasMoreValue = hasMore;
            }
            cursorCallback.onCursorLoaded(cursor, isFirstPage, hasMoreValue);
        }
    }
}
