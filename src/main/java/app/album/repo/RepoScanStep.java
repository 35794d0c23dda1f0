package app.album.repo;

import android.database.Cursor;

import com.soltarex.album.dataloader.bean.AlbumBean;
import com.soltarex.album.dataloader.bean.MediaBean;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The repository's scan steps, by kind. Kind 0 maps a media cursor to its MediaBeans; kind 1
 * takes the loaded album list as the scanned albums and releases the album cursor; kind 2 hands a
 * media page (page number, beans) to the media listener and releases the media cursor.
 */
public final class RepoScanStep implements Function1 {
    public final int kind;
    public final LocalAlbumRepository loader;
    public final Cursor cursor;
    public final int page;

    public RepoScanStep(LocalAlbumRepository localAlbumRepository, Cursor cursor, int page, int kind) {
        this.kind = kind;
        this.loader = localAlbumRepository;
        this.cursor = cursor;
        this.page = page;
    }

    @Override
    public final Object invoke(Object obj) {
        LocalAlbumRepository repo = this.loader;
        switch (this.kind) {
            case 0: {
                Cursor rows = (Cursor) obj;
                ArrayList<MediaBean> beans = new ArrayList<>();
                rows.moveToPosition(-1);
                while (rows.moveToNext()) {
                    repo.readMediaBean(rows, beans);
                }
                return beans;
            }
            case 1: {
                List<AlbumBean> albums = (List<AlbumBean>) obj;
                repo.scannedMedia.clear();
                repo.scannedMedia.addAll(albums);
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                repo.checkScanEnd();
                return Unit.INSTANCE;
            }
            default: {
                ObservableEmitter listener = repo.mediaListener;
                if (listener != null) {
                    listener.onNext(new Pair(Integer.valueOf(page), obj));
                }
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
