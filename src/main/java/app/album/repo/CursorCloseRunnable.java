/*
 * RxJava completion action that ends one half of the album scan: kind 0 clears the repository's
 * albumScanning flag, and any other kind clears mediaScanning. After clearing the flag it asks the
 * repository to check whether the whole scan has ended. It then closes the cursor it was built
 * with, if that cursor is still open.
 */
package app.album.repo;

import android.database.AbstractCursor;
import android.database.Cursor;

import io.reactivex.functions.Action;

public final class CursorCloseRunnable implements Action {
    public final int kind;
    public final LocalAlbumRepository loader;
    public final Cursor cursor;

    public CursorCloseRunnable(LocalAlbumRepository localAlbumRepository, AbstractCursor abstractCursor, int i) {
        this.kind = i;
        this.loader = localAlbumRepository;
        this.cursor = abstractCursor;
    }

    @Override
    public final void run() {
        int i = this.kind;
        LocalAlbumRepository localAlbumRepository = this.loader;
        Cursor cursor = this.cursor;
        boolean z = false;
        switch (i) {
            case 0:
                localAlbumRepository.albumScanning = false;
                localAlbumRepository.checkScanEnd();
                // A null or already closed cursor is left alone, so running this action twice does
                // not close the cursor twice.
                if (cursor != null && !cursor.isClosed()) {
                    z = true;
                }
                if (z) {
                    cursor.close();
                    return;
                }
                return;
            default:
                localAlbumRepository.mediaScanning = false;
                localAlbumRepository.checkScanEnd();
                if (cursor != null && !cursor.isClosed()) {
                    z = true;
                }
                if (z) {
                    cursor.close();
                    return;
                }
                return;
        }
    }
}
