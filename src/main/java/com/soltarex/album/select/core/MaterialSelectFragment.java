package com.soltarex.album.select.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarex.album.R;
import com.soltarex.album.api.data.Album;
import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;
import com.soltarex.album.dataloader.bean.AlbumBean;
import com.soltarex.album.dataloader.bean.MediaBean;
import com.soltarex.album.dataloader.loader.FavoriteAlbumLoader;
import album.loader.LoaderConfig;
import app.album.repo.LocalAlbumRepository;
import app.query.QueryMode;
import io.reactivex.Observable;
import media.query.MediaQueryConfig;
import com.soltarex.album.select.ui.item.MaterialItem;
import com.soltarex.album.select.ui.recyclerview.MaterialLoadMoreRecyclerView;
import com.soltarex.album.select.ui.recyclerview.BaseViewHolder;
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter;
import com.soltarex.album.select.ui.viewholder.MaterialItemHolder;
import com.soltarex.album.select.widget.MaterialSelectItemLayout;
import com.soltarex.album.select.ui.tab.MaterialFormTabAdapter;
import com.soltarex.album.select.widget.AlbumPopLayout;
import com.soltarex.album.select.widget.CapaPermissionDeniedLayout;
import album.ui2.AlbumAdapter;
import com.soltarex.album.select.bottom.DefaultMaterialSelectBottomView;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.api.data.DisableItemConfig;
import app.livephoto4.SectionType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.callback2.ActionDispatcher;
import app.callback2.DeferredAction;
import app.imagecache.BitmapLruCache;
import app.media3.ItemCache;
import app.select.callback.SelectCallbacks;
import app.ui.task2.TaskRunnable;
import callback.LoadMoreCallback;
import config3.TabType;
import listener.ItemInteractListener;
import listener.MaterialSelectClickListener;
import listener.TabAdapterFactory;
import log.Logger2;
import material.select.SelectState;

/**
 * The picker page MaterialSelectActivity hosts: asks for the media permissions, lists the albums
 * (newest first) and shows the media of the chosen album in the tab grid.
 */
public class MaterialSelectFragment extends Fragment implements MaterialLoadMoreRecyclerView.OnLoadMoreListener {

    public static final int PERMISSION_REQUEST_CODE = 1001;
    /** The preview, whose confirm returns the selection. */
    public static final int PREVIEW_REQUEST_CODE = PERMISSION_REQUEST_CODE + 2;
    /** Grid gap in dp between the thumbnails. */
    public static int itemSpacing = 3;
    public static int fragmentFlag = 0;

    /** Told when the selection changes (the preview and the host page). */
    public interface SelectListener extends SelectCallbacks {
        void onSelectionChanged(Item item, boolean selected, boolean full, Object payload);
    }

    /** Told when a tab page has no data / finished loading more. */
    public interface EmptyListener extends LoadMoreCallback {
    }

    /** Refreshed when the page closes, so the host sees the last selection. */
    public interface SelectionCallback {
        void refresh();
    }

    public final ArrayList<MaterialSelectBaseAdapter> adapters = new ArrayList<>();
    public final LinkedList<Album> albums = new LinkedList<>();
    public final kotlin.Lazy albumAdapterLazy = kotlin.LazyKt.lazy(new DeferredAction(this, 2));
    public final ItemCache selectionManager = new ItemCache(this);
    public final BitmapLruCache previewHolder = new BitmapLruCache();
    public MaterialSelectPageCfg pageConfig = new MaterialSelectPageCfg();
    public SelectListener previewListener;
    public EmptyListener emptyListener;
    public SelectionCallback selectionCallback;
    public RecyclerView.OnScrollListener scrollListener;
    public String indexStyle = SelectState.indexStyle;
    public String mediaTabType = "all";
    public int selectMode;
    public boolean isCaptureEnabled;
    public boolean isInitialized;
    public boolean isLoadingPage;
    public boolean hasRequestedPermission;
    public boolean needsPermissionRecheck;
    public TextView permissionTipView;
    public View requestPermissionButton;
    public View permissionLayout;
    public RecyclerView tabRecyclerView;
    public MaterialFormTabAdapter tabAdapter;
    /** The bottom strip: the selection in order and the go-next button that returns it. */
    public DefaultMaterialSelectBottomView bottomView;
    /** The album chooser in the header: the shown album's name, a tap lists the albums. */
    public AlbumPopLayout albumPopLayout;
    /** The media of the album shown now, in grid order (the preview pages through them). */
    public final ArrayList<Item> shownItems = new ArrayList<>();

    /** Loads the album list and the album media (made on the first load). */
    public LocalAlbumRepository repository;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private io.reactivex.disposables.Disposable previewTicks;
    private io.reactivex.disposables.Disposable captureRequests;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        MaterialSelectPageCfg cfg = args != null ? (MaterialSelectPageCfg) args.getParcelable("page_config") : null;
        if (cfg != null) {
            pageConfig = cfg;
        }
        SelectState.pageConfig = pageConfig;
        SelectState.callback = selectionManager;
        // the page config's limit is where the selection counts as full
        selectionManager.threshold = pageConfig.maxSelectCount;
        if (pageConfig.selectedItemList != null) {
            selectionManager.items.addAll(pageConfig.selectedItemList);
        }
        if (previewListener == null) {
            previewListener = new PageCallbacks();
        }
        // the preview's select control asks the grid's format rules here
        SelectState.listener = previewListener;
        if (emptyListener == null) {
            emptyListener = new PageLoadState();
        }
        // ticks made in the preview refresh the grid and the strip
        previewTicks = bus.EventBus.observe(app.media3.ItemState.class).subscribe(event -> new app.callback.ActionLambda(this, 4).invoke(event));
        // the camera tile's tap: the camera opens (its permission asked first)
        captureRequests = bus.EventBus.observe(media.MaterialSelectStartCaptureEvent.class).subscribe(event -> new listener.CaptureHandler(this, 0).invoke(event));
    }

    @Override
    public void onDestroy() {
        previewTicks.dispose();
        captureRequests.dispose();
        super.onDestroy();
    }

    /** The grid's hooks: a tap on a thumbnail opens the preview, a selection change refreshes the bottom strip. */
    private final class PageCallbacks implements SelectListener {
        /** The holder asks with (path, content uri) whether the image's format can be picked. */
        @Override
        public boolean matchesKeyword(String path, String contentUri) {
            return app.ui2.MediaTypes.isImage(path) && !app.ui2.MediaTypes.extensions.contains(app.ui2.MediaTypes.getExtension(path));
        }

        /** The holder asks with (path, content uri) whether the video's format can be picked. */
        @Override
        public boolean matchesSearch(String path, String contentUri) {
            return app.ui2.MediaTypes.isVideo(path);
        }

        @Override
        public void onItemSelected(MaterialItem item) {
        }

        @Override
        public void onItemAction(MaterialItem material, int actionCode, SectionType section) {
        }

        @Override
        public void onItemUpdate(Item item, boolean isSelected, boolean full, Object payload) {
            onSelectionChanged(item, isSelected, full, payload);
        }

        @Override
        public void onSelectionChanged(Item item, boolean selected, boolean full, Object payload) {
            updateBottomBar();
        }

        @Override
        public void onItemView(View view, Item item) {
            openPreview(item);
        }

        @Override
        public DisableItemConfig getDisableConfig(Item item) {
            return null;
        }

        @Override
        public void bindItemLayout(MaterialSelectItemLayout view, MaterialItem item) {
            openPreview(item);
        }
    }

    /** Tab pages report here when their data changed; nothing to do on this page. */
    private static final class PageLoadState implements EmptyListener {
        @Override
        public void update() {
        }

        @Override
        public void onLoadMoreFinished() {
        }
    }

    /** Shows the selection in the bottom strip. */
    public void updateBottomBar() {
        if (bottomView != null) {
            bottomView.hasSelectableItems(new LinkedList<>(selectionManager.items));
        }
    }

    /** Opens MaterialPreviewActivity on the shown album, at the tapped item. */
    public void openPreview(Item item) {
        if (getActivity() == null) {
            return;
        }
        SelectState.selectedItems.clear();
        // the preview pages by mediaType (0 photo, 1 video, 2 live photo); the grid keeps the
        // cell's position there, so the preview gets copies
        for (Item shown : shownItems) {
            Item copy = shown.duplicate();
            copy.id = shown.id;
            copy.setMediaType(shown.isVideo ? 2 : shown.isImage() ? 1 : 0);
            SelectState.selectedItems.add(copy);
        }
        Intent intent = new Intent(getActivity(), MaterialPreviewActivity.class);
        intent.putExtra("start_position", Math.max(0, shownItems.indexOf(item)));
        intent.putExtra("source", pageConfig.albumSource);
        // the preview ticks pages (its select control) and confirms (its bottom bar)
        intent.putExtra("opt_preview", true);
        startActivityForResult(intent, PREVIEW_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the preview's confirm: the selection goes back as the strip's go-next sends it (not below the minimum)
        if (requestCode == PREVIEW_REQUEST_CODE && resultCode == android.app.Activity.RESULT_OK && bottomView != null) {
            bottomView.onGoNextClick();
        }
        // the camera's picture: the albums are read again once the media store holds it
        if (requestCode == PERMISSION_REQUEST_CODE + 1 && resultCode == android.app.Activity.RESULT_OK) {
            mainHandler.postDelayed(new listener.DelayedPageSwitch(this, 0), 500);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capa_fragment_material_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.closeTv).setOnClickListener(new MaterialSelectClickListener(this, 0));
        CapaPermissionDeniedLayout denied = view.findViewById(R.id.permissionLayout);
        permissionLayout = denied;
        permissionTipView = denied.getTipView();
        requestPermissionButton = denied.getRequestButton();
        tabRecyclerView = view.findViewById(R.id.mediaTabRv);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(tabRecyclerView);
        tabAdapter = (MaterialFormTabAdapter) new TabAdapterFactory(this, 0).invoke();
        tabRecyclerView.setAdapter(tabAdapter);
        albumPopLayout = view.findViewById(R.id.albumPopLayout);
        albumPopLayout.setAdapter((AlbumAdapter) albumAdapterLazy.getValue());
        albumPopLayout.setOnAlbumPopLayoutListener(new AlbumPopLayout.OnAlbumPopLayoutListener() {
            @Override
            public void onPopupStateChanged(View v, boolean isShow) {
                albumPopLayout.setIndicatorExpanded(isShow);
            }

            @Override
            public void onPositionChanged(int pos) {
                loadMedia(albums.get(pos), 0);
            }
        });
        bottomView = view.findViewById(R.id.materialSelectBottomView);
        bottomView.setConfig2(pageConfig);
        bottomView.hasSelectableItems(new LinkedList<>(selectionManager.items));
        // the strip's delete mark, tap and drag act on the selection
        bottomView.setOnItemInteractListener(new ItemInteractListener(this));
        // asks for the media permissions (granted -> loadAlbums()) once the page is on screen:
        // kind 13 asks only while the fragment is visible
        view.post(new TaskRunnable(this, 13));
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from the system permission page: ask again
        if (needsPermissionRecheck) {
            needsPermissionRecheck = false;
            new TaskRunnable(this, 13).run();
        }
    }

    public boolean isLivePhotoSupported() {
        return pageConfig.livePhotoConfig != null;
    }

    /** Lists the albums through the repository (album list, then the favourites) and hands them to ActionDispatcher kind 4. */
    public void loadAlbums() {
        if (permissionLayout != null) {
            permissionLayout.setVisibility(View.GONE);
        }
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final LocalAlbumRepository repo = repository(context);
        new Thread(() -> {
            // the scan ends (one delivery) after the favourites when they are read
            repo.albumScanning = repo.supportsFavorite;
            repo.onCursorLoaded(albumCursor(context, repo.loaderConfig), false, false);
            if (repo.supportsFavorite) {
                repo.onCursorLoaded(new FavoriteAlbumLoader(context).queryFavoriteAlbums(), false, true);
            }
        }).start();
    }

    /** Loads one page of an album (albumName holds the bucket id, "-1" for all) through the repository's AlbumCursorLoader. */
    public void loadMedia(Album album, int page) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final LocalAlbumRepository repo = repository(context);
        if (albumPopLayout != null) {
            albumPopLayout.setTitle(album.getSourceName());
        }
        AlbumBean bean = new AlbumBean();
        bean.mId = album.getAlbumName();
        repo.currentAlbum = bean;
        new Thread(() -> repo.albumLoader.loadAlbumPage(bean, QueryMode.QUERY_ALL, page, 200)).start();
    }

    /** The repository, made once; its scan ends and media pages come back on the main thread. */
    private LocalAlbumRepository repository(Context context) {
        if (repository != null) {
            return repository;
        }
        final LocalAlbumRepository repo = new LocalAlbumRepository((Application) context.getApplicationContext(),
                new LocalAlbumRepository.RepoConfig(0, false, true));
        repo.loaderConfig.dataSource = new MediaQueryConfig(context);
        Observable.create(e -> repo.callback = e).subscribe(list -> {
            final List<AlbumBean> beans = new ArrayList<>((List<AlbumBean>) list);
            mainHandler.post(() -> {
                if (isAdded()) {
                    new ActionDispatcher(this, 4).invoke(beans);
                }
            });
        });
        Observable.create(e -> repo.mediaListener = e).subscribe(pair -> {
            int page = (Integer) ((kotlin.Pair) pair).getFirst();
            final ArrayList<TabType> items = new ArrayList<>();
            for (MediaBean media : (List<MediaBean>) ((kotlin.Pair) pair).getSecond()) {
                MaterialItem item = new MaterialItem();
                // readMediaBean keeps the mime type in displayName
                boolean video = media.getDisplayName().startsWith("video/");
                item.setPath(media.path);
                item.setUri(Uri.withAppendedPath(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(media.getId())));
                item.id = media.getId();
                // the grid reads dateAdded as the MediaStore id and isVideo as "is a live
                // photo" (LivePhotoInfoLoader sets it)
                item.dateAdded = media.getId();
                item.setWidth(media.getWidth());
                item.setHeight(media.getHeight());
                item.setDuration(media.getDuration());
                item.setAlbumName(repo.currentAlbum != null ? repo.currentAlbum.mId : "");
                items.add(item);
            }
            mainHandler.post(() -> {
                if (isAdded() && tabAdapter != null) {
                    if (page == 0) {
                        shownItems.clear();
                    }
                    for (TabType t : items) {
                        shownItems.add((Item) t);
                    }
                    MaterialFormTabAdapter.setData(tabAdapter, page == 0, items);
                }
            });
        });
        repository = repo;
        return repo;
    }

    /**
     * The album list the repository maps (MediaQueryConfig's album columns): "All" (bucket "-1")
     * first, then one row per folder in the order of its newest item, each with its count.
     */
    private static MatrixCursor albumCursor(Context context, LoaderConfig config) {
        MediaQueryConfig source = config.dataSource;
        MatrixCursor albums = new MatrixCursor(source.albumProjection);
        Map<String, Object[]> byBucket = new LinkedHashMap<>();
        Object[] all = {"-1", "-1", "All", "", 0L};
        try (Cursor cursor = context.getContentResolver().query(source.contentUri,
                new String[]{"_id", "_data", "bucket_id", "bucket_display_name"},
                "(media_type=? OR media_type=?) AND _size>0", source.mediaSelection, "date_modified DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                String bucketId = cursor.getString(2);
                if ((Long) all[4] == 0L) {
                    all[3] = path;
                }
                all[4] = (Long) all[4] + 1;
                if (bucketId == null) {
                    continue;
                }
                Object[] row = byBucket.get(bucketId);
                if (row == null) {
                    String name = cursor.getString(3);
                    row = new Object[]{cursor.getString(0), bucketId, name != null ? name : bucketId, path, 0L};
                    byBucket.put(bucketId, row);
                }
                row[4] = (Long) row[4] + 1;
            }
        } catch (RuntimeException e) {
            Logger2.errorThrowable("MaterialSelectFragment", "loadAlbums failed", e);
        }
        albums.addRow(all);
        for (Object[] row : byBucket.values()) {
            albums.addRow(row);
        }
        return albums;
    }

    /** Opens the system camera; the result comes back in onActivityResult. */
    public void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, PERMISSION_REQUEST_CODE + 1);
        }
    }

    /** Back from the camera: the albums are listed again, the new picture first in the grid (page: the attempt, from 1). */
    public void handleCaptureResult(int page) {
        loadAlbums();
    }

    /** Where an item's thumbnail sits on screen, or null when it is not shown. */
    public kotlin.Pair<Integer, Integer> getItemLocation(Item item) {
        for (MaterialSelectBaseAdapter adapter : adapters) {
            for (BaseViewHolder holder : adapter.getActiveHolders()) {
                MaterialSelectItemLayout layout = holder instanceof MaterialItemHolder ? ((MaterialItemHolder) holder).getItemLayout() : null;
                if (layout != null && layout.getItem() != null && item.getPath().equals(layout.getItem().getPath())) {
                    int[] loc = new int[2];
                    layout.getLocationOnScreen(loc);
                    return new kotlin.Pair<>(loc[0], loc[1]);
                }
            }
        }
        return null;
    }

    @Override
    public void onLoadMore() {
        Logger2.debug("MaterialSelectFragment", "onLoadMore");
    }
}
