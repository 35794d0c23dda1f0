/*
 * Builds a Cursor over device media for one page of an album and hands it to a CursorCallback.
 * loadAlbumPage stores its arguments in the fields and creates one MediaLoader on first use,
 * reusing it afterwards. It then chooses a query from the album id. The sentinels "-1" and "-2"
 * and ordinary bucket ids go to the loader's content URI. "-3" first tries a manufacturer-specific
 * provider and otherwise falls back to that same query. Set resultCallback before loading; the
 * result, possibly null, is delivered with the stored page number.
 */
package album.loader;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContentResolverCompat;

import app.mediaprovider.MediaProviderUri;
import app.query.CursorCallback;
import app.query.QueryMode;

import com.soltarex.album.dataloader.bean.AlbumBean;
import com.soltarex.album.dataloader.main.MediaLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import log.Logger2;

import kotlin.Unit;

public final class AlbumCursorLoader {
    public final Context appContext;
    /**
     * Album of the latest request; when null, an empty AlbumBean is queried in its place.
     */
    public AlbumBean album;
    /**
     * Caller's type filter: 1 and 2 each select a single media_type value, and any other value
     * selects both; the favorite providers also treat 0 and 3 specially.
     */
    public final int mediaType;

    /**
     * Created on the first load and reused by every later call.
     */
    public MediaLoader mediaLoader;
    /**
     * Zero-based page index; the row offset is always pageNum * perPageCount.
     */
    public int pageNum;
    /**
     * Rows per page, 200 until a load passes its own size.
     */
    public int perPageCount;

    /**
     * QUERY_ALL drops limit and offset from the media-store query; any other mode pages it.
     */
    public QueryMode queryMode;
    /**
     * Receives the cursor at the end of each load; with no callback set, the result is dropped.
     */
    public CursorCallback resultCallback;

    public AlbumCursorLoader(Application appContext, int mediaType) {
        this.appContext = appContext;
        this.mediaType = mediaType;

        this.perPageCount = 200;
        this.queryMode = QueryMode.QUERY_ALL;
    }

    /**
     * Every argument is stored before querying, so the fields describe the latest request even
     * when the query yields null. position is the page index and size the page length. With
     * QUERY_ALL, these only affect the manufacturer providers.
     */
    public final void loadAlbumPage(AlbumBean item, QueryMode mode, int position, int size) {
        this.album = item;
        this.queryMode = mode;
        this.pageNum = position;
        this.perPageCount = size;
        if (this.mediaLoader == null) {
            this.mediaLoader = new MediaLoader(this.appContext);
            Unit unit = Unit.INSTANCE;
        }
        // A null album is queried as a fresh AlbumBean, while the album field itself stays null.
        AlbumBean target = this.album;
        if (target == null) {
            target = new AlbumBean();
        }
        Cursor cursor = null;
        MediaLoader instance = this.mediaLoader;
        // Each manufacturer branch sets cursor and breaks out of this block, skipping the
        // media-store query and going straight to the callback.
        load:
        if (instance != null) {
            final QueryMode albumMode = this.queryMode;
            int pageIndex = this.pageNum;
            final int pageSize = this.perPageCount;
            // Album id sentinels: "-1" means all media, "-2" always uses the loader's videoTypes
            // whatever the mediaType, "-3" is favorites, and any other id is matched as a
            // bucket_id.
            boolean specialAll = Intrinsics.areEqual("-1", target.mId);
            String bucketId = target.mId;
            final int queryMediaType = this.mediaType;
            // Passed as the sort order, not as a WHERE clause; before Android R, paging text is
            // appended to it.
            String whereClause = "date_modified DESC";
            // Defaults to the loader's combined type values, which fill the two placeholders of
            // the OR selection.
            String[] selectionArgs = instance.mediaTypes;
            final Context context = instance.context;
            String selectArgc;
            if (specialAll) {
                if (queryMediaType == 1) {
                    selectionArgs = instance.imageTypes;
                    selectArgc = "media_type=? AND _size>0";
                } else if (queryMediaType != 2) {
                    selectArgc = "(media_type=? OR media_type=?) AND _size>0";
                } else {
                    selectionArgs = instance.videoTypes;
                    selectArgc = "media_type=? AND _size>0";
                }
            } else if (Intrinsics.areEqual("-2", bucketId)) {
                selectionArgs = instance.videoTypes;
                selectArgc = "media_type=? AND _size>0";
            } else if (Intrinsics.areEqual("-3", bucketId)) {
                // The favorites album first looks for a provider chosen by device manufacturer,
                // compared in lower case under Locale.ROOT so the device locale cannot change the
                // match.
                String brand = Build.MANUFACTURER;
                Locale locale = Locale.ROOT;
                String lowerCase = brand.toLowerCase(locale);
                int hashCode = lowerCase.hashCode();
                boolean isOppo = false;
                // Each hash comparison only narrows to one candidate name and equals confirms it,
                // so three manufacturer names share this provider path.
                if (hashCode != 3418016) {
                    if (hashCode != -1320380160) {
                        if (hashCode == -934971466 && lowerCase.equals("realme")) {
                            isOppo = true;
                        }
                    } else if (lowerCase.equals("oneplus")) {
                        isOppo = true;
                    }
                } else if (lowerCase.equals("oppo")) {
                    isOppo = true;
                }
                if (isOppo) {
                    String albumId = target.mId;
                    Logger2.info("MediaLoader", "getOppoFavorAlbumDetailCursor() called with: albumId = " + albumId + ", mediaType = " + queryMediaType + ", pageNum = " + pageIndex + ", perPageCount = " + pageSize);
                    // Only the first page is queried from this provider
                    if (pageIndex != 0) {
                        cursor = null;
                        break load;
                    }
                    Uri albumCollectionUri = Uri.parse("content://com.open.gallery.smart.provider");
                    String[] strArr2 = {"_id", "_data", "mime_type", "dateTaken", "date_modified"};
                    // The detail path is appended unencoded; the album id plus its filter travels
                    // as the only selection argument, with "keyword" as the selection.
                    Uri favoriteCollectionUri3 = albumCollectionUri.buildUpon().appendEncodedPath("albumDetail").build();
                    String[] selectArgs;
                    // Type 0, and any type above 3, passes the bare album id. Types 1 to 3 pass it
                    // with a filter string appended.
                    if (queryMediaType != 0) {
                        if (queryMediaType != 1) {
                            if (queryMediaType != 2) {
                                selectArgs = new String[1];
                                if (queryMediaType != 3) {
                                    selectArgs[0] = albumId;
                                } else {
                                    selectArgs[0] = albumId + "&isOlive=true";
                                }
                            } else {
                                selectArgs = new String[]{albumId + "&mime_type=video"};
                            }
                        } else {
                            selectArgs = new String[]{albumId + "&mime_type=image"};
                        }
                    } else {
                        selectArgs = new String[]{albumId};
                    }
                    // No sort order is passed, so rows come back in whatever order the provider
                    // chooses.
                    cursor = context.getContentResolver().query(favoriteCollectionUri3, strArr2, "keyword", selectArgs, null);
                    break load;
                }
                // Used only on Android R and newer, and only when the first provider path did not
                // match.
                if (Intrinsics.areEqual(brand.toLowerCase(locale), "honor") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Logger2.debug("MediaLoader", "getHonorFavorAlbumDetailCursor() called with: mediaType = " + queryMediaType + ", pageNum = " + pageIndex + ", perPageCount = " + pageSize);
                    Uri favoriteCollectionUri2 = MediaProviderUri.CONTENT_URI.buildUpon().appendPath("local").appendPath("favourite").build();
                    // Type 0 selects both values with an OR; types 1 and 2 select "1" and "3"
                    // respectively through a single placeholder.
                    String str = queryMediaType == 0 ? "(media_type=? OR media_type=?)" : "media_type=?";
                    String[] strArr = queryMediaType != 0 ? queryMediaType != 1 ? queryMediaType != 2 ? queryMediaType != 3 ? new String[]{"1", "3"} : new String[]{"1", "3"} : new String[]{"3"} : new String[]{"1"} : new String[]{"1", "3"};
                    Bundle bundle2 = new Bundle();
                    // Offset is page index times page size: page 2 with 200 rows per page starts
                    // at row 400.
                    bundle2.putInt("android:query-arg-offset", pageIndex * pageSize);
                    bundle2.putInt("android:query-arg-limit", pageSize);
                    bundle2.putString("android:query-arg-sql-sort-order", "date_modified DESC");
                    bundle2.putString("android:query-arg-sql-selection", str);
                    bundle2.putStringArray("android:query-arg-sql-selection-args", strArr);
                    Cursor query = context.getContentResolver().query(favoriteCollectionUri2, null, bundle2, null);
                    cursor = query;
                    Logger2.debug("MediaLoader", "getHonorFavorAlbumDetailCursor called, tempFavorCursor is " + query);
                    break load;
                }
                if (Intrinsics.areEqual(brand.toLowerCase(locale), "vivo") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    boolean appCanSupportPds = false;
                    // Stays -1 when the gallery package is missing, which keeps the version check
                    // below false.
                    int galleryVersion = -1;
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo applicationInfo = null;
                    try {
                        // A NameNotFoundException is only logged, leaving applicationInfo null.
                        applicationInfo = pm.getApplicationInfo("com.vivo.gallery", 128);
                    } catch (PackageManager.NameNotFoundException unused) {
                        Logger2.info("FavoriteAlbumLoader", "pdsVersion package name not found exception");
                    }
                    if (applicationInfo != null) {
                        galleryVersion = applicationInfo.metaData.getInt("com.vivo.gallery.pds_support");
                        Logger2.info("FavoriteAlbumLoader", "galleyVersion = " + galleryVersion);
                    }
                    // Version 2004 or newer enables this provider; older or missing galleries fall
                    // through to the media-store query below.
                    if (galleryVersion >= 2004) {
                        appCanSupportPds = true;
                    }
                    if (appCanSupportPds) {
                        Logger2.debug("MediaLoader", "getViVoFavorAlbumDetailCursor() called with: mediaType = " + queryMediaType + ", pageNum = " + pageIndex + ", perPageCount = " + pageSize);
                        Uri favoriteCollectionUri = Uri.parse("content://com.open.gallery.smart.provider/favorite");
                        Bundle bundle = new Bundle();
                        bundle.putInt("android:query-arg-offset", pageIndex * pageSize);
                        bundle.putInt("android:query-arg-limit", pageSize);
                        bundle.putString("android:query-arg-sql-sort-order", "date_modified DESC");
                        // Type 0 sends no selection arguments, and no branch sends a selection
                        // string; the other types reuse the value arrays of the previous provider.
                        if (queryMediaType != 0) {
                            bundle.putStringArray("android:query-arg-sql-selection-args", queryMediaType != 0 ? queryMediaType != 1 ? queryMediaType != 2 ? queryMediaType != 3 ? new String[]{"1", "3"} : new String[]{"1", "3"} : new String[]{"3"} : new String[]{"1"} : new String[]{"1", "3"});
                        }
                        cursor = context.getContentResolver().query(favoriteCollectionUri, null, bundle, null);
                        break load;
                    }
                }
                // Reached when no manufacturer provider applies; builds the same type selection as
                // the "-1" album, and the favorite filter is added later on Android R and newer.
                if (queryMediaType != 1) {
                    if (queryMediaType != 2) {
                        selectArgc = "(media_type=? OR media_type=?) AND _size>0";
                    } else {
                        selectionArgs = instance.videoTypes;
                        selectArgc = "media_type=? AND _size>0";
                    }
                } else {
                    selectionArgs = instance.imageTypes;
                    selectArgc = "media_type=? AND _size>0";
                }
            } else {
                // A bucket selection pairs one media_type value with the bucket id: type 1 uses
                // "1" and type 2 uses "3".
                if (queryMediaType == 1) {
                    selectionArgs = new String[]{String.valueOf(1), bucketId};
                    selectArgc = "media_type=? AND  bucket_id=? AND _size>0";
                } else if (queryMediaType != 2) {
                    selectArgc = "(media_type=? OR media_type=?) AND  bucket_id=? AND _size>0";
                    // Copies the default type values and appends the bucket id, so two values
                    // become [t0, t1, bucketId] to fill the three placeholders.
                    String[] argsWithBucket = new String[selectionArgs.length + 1];
                    System.arraycopy(selectionArgs, 0, argsWithBucket, 0, selectionArgs.length);
                    argsWithBucket[selectionArgs.length] = bucketId;
                    selectionArgs = argsWithBucket;
                } else {
                    String[] videoBucketArgs = new String[2];
                    videoBucketArgs[0] = String.valueOf(3);
                    videoBucketArgs[1] = bucketId;
                    selectArgc = "media_type=? AND  bucket_id=? AND _size>0";
                    selectionArgs = videoBucketArgs;
                }
            }
            // Android R and newer take a query Bundle; older versions receive a SQL sort string
            // instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString("android:query-arg-sql-selection", selectArgc);
                queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                // The selection has no favorite condition, so favorites depend on this match
                // argument.
                if (Intrinsics.areEqual("-3", bucketId)) {
                    queryArgs.putInt("android:query-arg-match-favorite", 3);
                }
                // Both modes sort by date_modified in the same direction; only the non-QUERY_ALL
                // mode adds limit and offset.
                if (albumMode == QueryMode.QUERY_ALL) {
                    queryArgs.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
                    queryArgs.putInt("android:query-arg-sort-direction", 1);
                } else {
                    queryArgs.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
                    queryArgs.putInt("android:query-arg-sort-direction", 1);
                    queryArgs.putInt("android:query-arg-limit", pageSize);
                    queryArgs.putInt("android:query-arg-offset", pageIndex * pageSize);
                }
                cursor = context.getContentResolver().query(instance.contentUri, instance.projection, queryArgs, null);
            } else {
                // Older versions page by appending LIMIT and OFFSET to the sort order: page 1 of
                // 200 gives "date_modified DESC LIMIT 200 OFFSET 200".
                if (albumMode != QueryMode.QUERY_ALL) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("date_modified DESC LIMIT ");
                    sb2.append(pageSize);
                    sb2.append(" OFFSET ");
                    sb2.append(pageIndex * pageSize);
                    whereClause = sb2.toString();
                }
                cursor = ContentResolverCompat.query(context.getContentResolver(), instance.contentUri, instance.projection, selectArgc, selectionArgs, whereClause, (android.os.CancellationSignal) null);
            }
        }
        // Runs after every path, including a null cursor from a skipped page or an unavailable
        // provider, and reports the stored page index.
        CursorCallback resultCallback2 = this.resultCallback;
        if (resultCallback2 != null) {
            resultCallback2.onCursorMoved(cursor, this.pageNum);
        }
    }
}
