/*
 * Kotlin callbacks for the cursor stages of an album scan, with the kind choosing the job. Kinds 0
 * and 2 turn a query result into an AlbumBean or null. Kinds 1 and 3 handle an error on the album
 * or media stream by clearing that stream's scanning flag, calling checkScanEnd and closing the
 * cursor. Any other kind handles a general scan error through finishScan. The two constructors
 * differ only in argument order and fill the same fields.
 */
package app.album.repo;

import android.database.AbstractCursor;
import android.database.Cursor;

import com.soltarex.album.dataloader.bean.AlbumBean;
import com.lorvodex.xhs.xylog.XyLog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CursorResultHandler implements Function1 {
    public final int kind;
    public final Cursor cursor;
    public final LocalAlbumRepository loader;

    public CursorResultHandler(AbstractCursor abstractCursor, LocalAlbumRepository localAlbumRepository, int i) {
        this.kind = i;
        this.cursor = abstractCursor;
        this.loader = localAlbumRepository;
    }

    public CursorResultHandler(LocalAlbumRepository localAlbumRepository, AbstractCursor abstractCursor, int i) {
        this.kind = i;
        this.loader = localAlbumRepository;
        this.cursor = abstractCursor;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AlbumBean noBean = null;
        LocalAlbumRepository localAlbumRepository2 = this.loader;
        Cursor cursor = this.cursor;
        switch (i) {
            case 0:
                // moveToFirst is called on the incoming cursor, but the bean is read from the
                // stored cursor; an empty result or a null stored cursor yields null instead of a
                // bean.
                return ((Cursor) obj).moveToFirst() && cursor != null ? AlbumBean.AlbumCursorReader.fromCursor(cursor) : noBean;
            case 1:
                Throwable albumError = (Throwable) obj;
                localAlbumRepository2.albumScanning = false;
                localAlbumRepository2.checkScanEnd();
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                XyLog.logSink.getClass();
                return Unit.INSTANCE;
            case 2:
                return ((Cursor) obj).moveToFirst() && cursor != null ? AlbumBean.AlbumCursorReader.fromCursor(cursor) : noBean;
            case 3:
                Throwable mediaError = (Throwable) obj;
                localAlbumRepository2.mediaScanning = false;
                localAlbumRepository2.checkScanEnd();
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                XyLog.logSink.getClass();
                return Unit.INSTANCE;
            default:
                Throwable scanError = (Throwable) obj;
                localAlbumRepository2.finishScan();
                // The cursor is closed after finishScan and only while still open, so a null
                // cursor or one already closed elsewhere is skipped.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                XyLog.logSink.getClass();
                return Unit.INSTANCE;
        }
    }
}
