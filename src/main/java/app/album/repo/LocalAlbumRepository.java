/*
 * Loads device media and albums from cursors delivered by an AlbumCursorLoader and a LoaderConfig,
 * both of which call back into this class as their CursorCallback. Each cursor is processed
 * through an RxJava chain that observes on the SharedQueryHolder.instance scheduler. The
 * repository keeps one Disposable per kind of result (media, album list, album, favourites) and
 * disposes the old one before subscribing again, so only the newest cursor's work survives.
 * readMediaBean turns the current cursor row into a MediaBean and keeps it only if its file or
 * content URI can be opened. checkScanEnd and finishScan emit the accumulated scannedMedia list
 * once both scanning flags are cleared.
 */
package app.album.repo;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.soltarex.album.dataloader.bean.AlbumBean;
import com.soltarex.album.dataloader.bean.MediaBean;
import com.soltarex.album.dataloader.collection.FavoriteCollection;
import com.soltarex.album.dataloader.collection.VideoAlbumCollection;

import io.reactivex.ObservableEmitter;

import app.album.media.IndexedConsumer;
import app.album.media.FunctionConsumer;

import log.Logger2;

import album.loader.AlbumCursorLoader;
import album.loader.LoaderConfig;

import app.query.CursorCallback;
import app.query.FavoriteQuery;
import app.query.QueryMode;
import app.query.SharedQueryHolder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Registered in the constructor as the result callback of both loaders, so all of their cursor
 * results arrive in onCursorMoved and onCursorLoaded.
 */
public final class LocalAlbumRepository implements CursorCallback {
    public final Context context;
    public final RepoConfig config;
    public final LoaderConfig loaderConfig;
    /**
     * True only when mediaType is 0 (images and videos) and the config asks for the video album;
     * it decides whether the constructor creates the lazy video album and hands it this
     * repository.
     */
    public final boolean showVideo;
    /**
     * True only when favourites are enabled in the config and the device runs Android 11
     * (Build.VERSION_CODES.R) or later.
     */
    public final boolean supportsFavorite;
    /**
     * The value is created on the first getValue(); the constructor calls it only when showVideo
     * is true.
     */
    public final kotlin.Lazy videoAlbumLazy;
    public boolean scanPending;
    public AlbumBean currentAlbum;
    public FavoriteCollection favoriteCollection;
    /**
     * There is one subscription per result kind, and each is disposed before a new one is stored,
     * so a newer cursor cancels the pending work of the previous one.
     */
    public volatile io.reactivex.disposables.Disposable mediaDisposable;
    public volatile io.reactivex.disposables.Disposable albumListDisposable;
    public volatile io.reactivex.disposables.Disposable albumDisposable;
    public volatile io.reactivex.disposables.Disposable favoriteDisposable;
    /**
     * checkScanEnd finishes the scan only when both of these flags are false.
     */
    public boolean albumScanning;
    public boolean mediaScanning;
    /**
     * finishScan passes this list as is, not a copy, to the callback emitter.
     */
    public final LinkedList scannedMedia;
    /**
     * Receives scannedMedia through onNext when the scan ends; nothing is emitted while it is
     * null.
     */
    public volatile io.reactivex.ObservableEmitter callback;
    public volatile io.reactivex.ObservableEmitter mediaListener;
    public final AlbumCursorLoader albumLoader;
    /**
     * Holds the hash of the last cursor that onCursorMoved accepted; it is -1 until the first one
     * arrives.
     */
    public int lastCursorHash;

    /**
     * What to scan: mediaType 0 (images and videos), 1 (images) or 2 (videos); showVideo adds the
     * video album when both kinds are shown; favoriteEnabled adds the favourites album.
     */
    public static final class RepoConfig {
        public final int mediaType;
        public final boolean showVideo;
        public final boolean favoriteEnabled;

        public RepoConfig(int mediaType, boolean showVideo, boolean favoriteEnabled) {
            this.mediaType = mediaType;
            this.showVideo = showVideo;
            this.favoriteEnabled = favoriteEnabled;
        }
    }

    /**
     * Builds both loaders for the configured mediaType and registers this repository as their
     * result callback, so their cursors reach onCursorMoved and onCursorLoaded.
     */
    public LocalAlbumRepository(Application application, RepoConfig repoConfig) {
        this.context = application;
        this.config = repoConfig;
        this.loaderConfig = new LoaderConfig(application, repoConfig.mediaType);
        boolean favorite = false;
        this.videoAlbumLazy = kotlin.LazyKt.lazy(new DispatchAction(this, 0));
        this.scannedMedia = new LinkedList();
        this.albumLoader = new AlbumCursorLoader(application, repoConfig.mediaType);
        this.lastCursorHash = -1;
        QueryMode queryMode = QueryMode.QUERY_ALL;
        // For example, mediaType 1 (images only) with showVideo true still gives false here,
        // because a video album is added only when both kinds are shown.
        this.showVideo = repoConfig.mediaType == 0 && repoConfig.showVideo;
        if (repoConfig.favoriteEnabled) {
            String[] projection = FavoriteQuery.projection;
            // Favourites need Android 11 or later; on older versions supportsFavorite stays false
            // even when the config enables them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                favorite = true;
            }
        }
        this.supportsFavorite = favorite;
        this.loaderConfig.resultListener = this;
        // Only when the video album is shown does the constructor force the lazy value and hand it
        // this repository through setDataCache.
        if (this.showVideo) {
            ((VideoAlbumCollection) this.videoAlbumLazy.getValue()).setDataCache(this);
        }
        this.albumLoader.resultCallback = this;
    }

    @Override
    public final void onCursorMoved(Cursor cursor, int i) {
        Logger2.debug("XhsAlbumRepo", "onAlbumMediaLoad " + i);
        if (cursor != null) {
            // A cursor with the same hashCode as the last accepted one counts as already handled,
            // so delivering the same cursor object again does not restart the scan.
            if (this.lastCursorHash == cursor.hashCode()) {
                Logger2.debug("XhsAlbumRepo", "onAlbumMediaLoad hashcode is same");
                return;
            }
            this.lastCursorHash = cursor.hashCode();
            // Disposing first cancels any scan of the previous cursor that is still in flight, so
            // results from an older cursor cannot arrive after the new scan starts.
            io.reactivex.disposables.Disposable subscription = this.mediaDisposable;
            if (subscription != null) {
                subscription.dispose();
            }
            // observeOn moves the mapping and the consumers off the caller's thread onto the
            // SharedQueryHolder.instance scheduler.
            io.reactivex.Observable observeOn = io.reactivex.Observable.just(cursor).observeOn(SharedQueryHolder.instance);
            io.reactivex.Observable mapped = observeOn.map(new MapFunction(2, new RepoScanStep(this, cursor, i, 0)));
            IndexedConsumer indexedConsumer = new IndexedConsumer(1, new RepoScanStep(this, cursor, i, 2));
            DispatchFunction dispatchFunction = new DispatchFunction(cursor, 0);
            this.mediaDisposable = mapped.subscribe(indexedConsumer, new ConsumerAdapter(0, dispatchFunction), new LifecycleBinder());
        }
    }

    @Override
    public final void onCursorLoaded(AbstractCursor abstractCursor, boolean isAlbumList, boolean isFavorite) {
        Logger2.debug("XhsAlbumRepo", "onAlbumLoad, " + isAlbumList + ", " + isFavorite);
        if (isAlbumList) {
            // Each pipeline disposes only its own previous subscription, so reloading the album
            // list does not cancel a pending favourites or album load.
            io.reactivex.disposables.Disposable subscription = this.albumListDisposable;
            if (subscription != null) {
                subscription.dispose();
            }
            io.reactivex.Observable observeOn = io.reactivex.Observable.just(abstractCursor).observeOn(SharedQueryHolder.instance);
            CursorResultHandler cursorResultHandler = new CursorResultHandler(abstractCursor, this, 2);
            io.reactivex.Observable mapped = observeOn.map(new MapFunction(1, cursorResultHandler));
            io.reactivex.Observable withNext = mapped.doOnNext(new FunctionConsumer(2, new BeanInserter(this, 0)));
            NoOpCallback noOpCallback = new NoOpCallback(1);
            IndexedConsumer indexedConsumer = new IndexedConsumer(3, noOpCallback);
            CursorResultHandler cursorResultHandler2 = new CursorResultHandler(this, abstractCursor, 3);
            // The CursorCloseRunnable is the completion action, so it runs when the single-item
            // stream completes after onNext; errors go to the ConsumerAdapter instead.
            this.albumListDisposable = withNext.subscribe(indexedConsumer, new ConsumerAdapter(2, cursorResultHandler2), new CursorCloseRunnable(this, abstractCursor, 1));
            return;
        }
        if (!isFavorite) {
            io.reactivex.disposables.Disposable subscription2 = this.albumDisposable;
            // The state of the previous album subscription is logged before that subscription is
            // disposed.
            Boolean disposed = subscription2 != null ? Boolean.valueOf(subscription2.isDisposed()) : null;
            Logger2.debug("XhsAlbumRepo", "albumLoadFinish " + subscription2 + " " + disposed);
            io.reactivex.disposables.Disposable subscription3 = this.albumDisposable;
            if (subscription3 != null) {
                subscription3.dispose();
            }
            io.reactivex.Observable observeOn2 = io.reactivex.Observable.just(abstractCursor).observeOn(SharedQueryHolder.instance);
            DispatchFunction dispatchFunction = new DispatchFunction(this, 1);
            io.reactivex.Observable mapped2 = observeOn2.map(new MapFunction(2, dispatchFunction));
            io.reactivex.Observable withNext2 = mapped2.doOnNext(new FunctionConsumer(3, new RepoScanStep(this, abstractCursor, 0, 1)));
            NoOpCallback noOpCallback2 = new NoOpCallback(2);
            IndexedConsumer indexedConsumer2 = new IndexedConsumer(4, noOpCallback2);
            CursorResultHandler cursorResultHandler3 = new CursorResultHandler(this, abstractCursor, 4);
            this.albumDisposable = withNext2.subscribe(indexedConsumer2, new ConsumerAdapter(3, cursorResultHandler3));
            return;
        }
        Logger2.debug("XhsAlbumRepo", "favoriteAlbumLoadFinish");
        io.reactivex.disposables.Disposable subscription4 = this.favoriteDisposable;
        if (subscription4 != null) {
            subscription4.dispose();
        }
        io.reactivex.Observable observeOn3 = io.reactivex.Observable.just(abstractCursor).observeOn(SharedQueryHolder.instance);
        CursorResultHandler cursorResultHandler4 = new CursorResultHandler(abstractCursor, this, 0);
        io.reactivex.Observable mapped3 = observeOn3.map(new MapFunction(0, cursorResultHandler4));
        io.reactivex.Observable withNext3 = mapped3.doOnNext(new FunctionConsumer(1, new BeanInserter(this, 1)));
        NoOpCallback noOpCallback3 = new NoOpCallback(0);
        IndexedConsumer indexedConsumer3 = new IndexedConsumer(2, noOpCallback3);
        CursorResultHandler cursorResultHandler5 = new CursorResultHandler(this, abstractCursor, 1);
        this.favoriteDisposable = withNext3.subscribe(indexedConsumer3, new ConsumerAdapter(1, cursorResultHandler5), new CursorCloseRunnable(this, abstractCursor, 0));
    }

    /**
     * Reads the cursor's current row into a MediaBean and appends it to arrayList only if the
     * media can be reached, either as an existing file at its _data path or through its content
     * URI. Otherwise it logs the path, URI and reason and adds nothing. Every column is looked up
     * by name, so a missing column yields 0 or an empty string instead of an exception.
     */
    public final void readMediaBean(Cursor cursor, ArrayList<MediaBean> arrayList) {
        int columnIndex = cursor.getColumnIndex("_id");
        long id = columnIndex >= 0 ? cursor.getLong(columnIndex) : 0L;
        int columnIndex2 = cursor.getColumnIndex("mime_type");
        // String columns are read only when Cursor.getType reports FIELD_TYPE_STRING (3); a null
        // or non-string value becomes the empty string.
        String mimeType = (columnIndex2 < 0 || 3 != cursor.getType(columnIndex2) || cursor.getString(columnIndex2) == null) ? "" : cursor.getString(columnIndex2);
        int columnIndex3 = cursor.getColumnIndex("_data");
        String data = (columnIndex3 < 0 || 3 != cursor.getType(columnIndex3) || cursor.getString(columnIndex3) == null) ? "" : cursor.getString(columnIndex3);
        int columnIndex4 = cursor.getColumnIndex("_size");
        long size = columnIndex4 >= 0 ? cursor.getLong(columnIndex4) : 0L;
        int columnIndex5 = cursor.getColumnIndex("duration");
        long duration = columnIndex5 >= 0 ? cursor.getLong(columnIndex5) : 0L;
        int columnIndex6 = cursor.getColumnIndex("width");
        int added = 0;
        // Width and height are read only when the column type is FIELD_TYPE_INTEGER (1); any other
        // type, including null, gives 0.
        int width = (columnIndex6 < 0 || 1 != cursor.getType(columnIndex6)) ? 0 : cursor.getInt(columnIndex6);
        int columnIndex7 = cursor.getColumnIndex("height");
        int height = (columnIndex7 < 0 || 1 != cursor.getType(columnIndex7)) ? 0 : cursor.getInt(columnIndex7);
        int columnIndex8 = cursor.getColumnIndex("date_added");
        long dateAdded = columnIndex8 >= 0 ? cursor.getLong(columnIndex8) : 0L;
        int columnIndex9 = cursor.getColumnIndex("date_modified");
        long dateModified = columnIndex9 >= 0 ? cursor.getLong(columnIndex9) : 0L;
        String[] projection = FavoriteQuery.projection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int columnIndex10 = cursor.getColumnIndex("is_favorite");
            if (columnIndex10 >= 0) {
                cursor.getInt(columnIndex10);
            }
        }
        int columnIndex11 = cursor.getColumnIndex("datetaken");
        long dateTaken = columnIndex11 >= 0 ? cursor.getLong(columnIndex11) : 0L;
        int columnIndex12 = cursor.getColumnIndex("orientation");
        MediaBean mediaBean = new MediaBean(id, mimeType, data, dateAdded, dateModified, width, height, size, duration, dateTaken, columnIndex12 >= 0 ? cursor.getInt(columnIndex12) : 0);
        // When the file exists the bean is added at once, without using the content resolver.
        if (new File(mediaBean.path).exists()) {
            arrayList.add(mediaBean);
            return;
        }
        // The file path is not readable; try the media content URI instead.
        String path = mediaBean.path;
        long mediaId = mediaBean.getId();
        String reason = null;
        Uri uri;
        // A non-positive id cannot form a content URI, so uri stays null, nothing is opened, and
        // the row ends in the error log with reason null.
        if (mediaId <= 0L) {
            uri = null;
        } else if (mediaBean.getDisplayName().startsWith("video/")) {
            uri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), mediaId);
        } else {
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), mediaId);
        }
        if (uri != null) {
            InputStream openInputStream = null;
            try {
                // Opening the stream only checks that the media can be reached; nothing is read,
                // and the stream is closed in finally.
                openInputStream = this.context.getContentResolver().openInputStream(uri);
                if (openInputStream != null) {
                    arrayList.add(mediaBean);
                    added = 1;
                } else {
                    reason = "openInputStream failed";
                }
            } catch (Exception e) {
                Logger2.errorOnlyThrowable("XhsAlbumRepo", e);
                reason = String.valueOf(e.getMessage());
            } finally {
                if (openInputStream != null) {
                    try {
                        openInputStream.close();
                    } catch (Throwable th) {
                        Logger2.errorOnlyThrowable("XhsAlbumRepo", th);
                    }
                }
            }
        }
        // added stays 0 on every path that did not append the bean, so exactly those rows are
        // logged as missing.
        if (added == 0) {
            Logger2.error("XhsAlbumRepo", "Image doesn't exist and the path is:" + path + ", uri: " + uri + ",reason: " + reason);
        }
    }

    /**
     * Finishes the scan only once neither albumScanning nor mediaScanning is true; while either
     * flag is set, it only logs.
     */
    public final void checkScanEnd() {
        Logger2.debug("XhsAlbumRepo", "judgeScanAlbumEnd, " + this.albumScanning + ", " + this.mediaScanning);
        if (this.albumScanning || this.mediaScanning) {
            return;
        }
        finishScan();
    }

    /**
     * Emits scannedMedia itself to the callback emitter, so the receiver sees any later changes to
     * the list. When no emitter is set, it only logs.
     */
    public final void finishScan() {
        Logger2.debug("XhsAlbumRepo", "scanAlbumEnd size = " + this.scannedMedia.size());
        io.reactivex.ObservableEmitter scanEndListener = this.callback;
        if (scanEndListener != null) {
            LinkedList linkedList = this.scannedMedia;
            ((ObservableEmitter) scanEndListener).onNext(linkedList);
        }
    }
}
