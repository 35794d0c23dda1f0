/*
 * Watches a cache directory tree by keeping one DirectoryObserver per directory, keyed by path in
 * a concurrent map. The constructor walks the tree from the entry's cache dir to fill that map.
 * startWatching and stopWatching pass the call on to every child. A child that sees a new
 * directory registers and starts another child while holding the owner's lock. A child that sees a
 * file modified updates its timestamp, records the path in pendingDeletes and posts a DeleteTask
 * after DiskCacheManager.DELETE_DELAY; open and close events go to the entry by cache-relative
 * path.
 */
package app.cache.observer;

import android.app.Application;
import android.os.FileObserver;

import com.lorvodex.utils.XYUtilsCenter;
import com.elvatix.diskcache.DiskCacheEntry;

import kotlin.jvm.internal.Intrinsics;

import diskcache.DiskCacheManager;
import diskcache.SingleObserver;

import sets.TrackedSet;

import cacheutils.CacheConfig;
import cacheutils.CacheKeyUtils;

import tasks.DeleteTask;

import java.io.File;
import java.util.Iterator;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A {@link FileObserver} which recursively observes changes to files and directories in a given
 * base directory.
 */
public final class RecursiveFileObserver extends FileObserver {
    /**
     * Directory path to its observer; it is filled by the constructor and by onFileCreated, where
     * the check and the put are guarded by the owner's monitor, not by the map alone.
     */
    public final ConcurrentHashMap<String, DirectoryObserver> observers;

    /**
     * Absolute paths that already have a DeleteTask posted; onFileModified returns early for paths
     * found here.
     */
    public final TrackedSet<String> pendingDeletes;
    /**
     * Supplies the cache dir path, the non-deletable wildcard and the open/close recording shared
     * by every child.
     */
    public final DiskCacheEntry entry;

    public RecursiveFileObserver(final DiskCacheEntry entry) {
        super("");
        this.entry = entry;
        observers = new ConcurrentHashMap<>();
        pendingDeletes = new TrackedSet<>();

        final String basePath = entry.getCacheDirPath();
        // Depth-first walk with an explicit stack, so a deep tree does not deepen the call stack.
        final Stack<String> stack = new Stack<>();
        stack.push(basePath);

        while (!stack.isEmpty()) {
            String path = stack.pop();
            // The observer is registered before the directory check, so the base path gets one
            // even when it is not a directory.
            observers.put(path, new DirectoryObserver(this, this.entry, path));

            File parent = new File(path);
            if (!parent.isDirectory()) {
                continue;
            }

            File[] files = parent.listFiles();
            // listFiles returns null on an I/O error or for a non-directory; that subtree is then
            // skipped.
            if (files == null) {
                continue;
            }

            for (File file : files) {
                if (file.isDirectory() && !file.getName().equals(".")
                        && !file.getName().equals("..")) {
                    stack.push(file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void onEvent(int i, String path) {

    }

    /**
     * 开启所有的文件夹监听
     */
    @Override
    public synchronized void startWatching() {
        Intrinsics.d(observers.size(), "RecursiveFileObserver.startWatching, mSingleObservers.size = ");
        // values are read but not used further
        int logLevel = CacheConfig.logLevel;
        Application application = XYUtilsCenter.application;

        // Starts each child without calling FileObserver.startWatching on the outer object, whose
        // onEvent ignores events, so only the children observe.
        Iterable<DirectoryObserver> observerList = observers.values();
        Iterator<DirectoryObserver> iterator = observerList.iterator();

        while (iterator.hasNext()) {
            DirectoryObserver observer = iterator.next();
            observer.startWatching();
        }

    }

    @Override
    public synchronized void stopWatching() {
        // Synchronized on the same monitor as startWatching and the block in onFileCreated, so the
        // map does not change while this loop stops the children.
        Iterable<DirectoryObserver> observerList = observers.values();
        Iterator<DirectoryObserver> iterator = observerList.iterator();

        while (iterator.hasNext()) {
            DirectoryObserver observer = iterator.next();
            observer.stopWatching();
        }

    }


    /**
     * Watches one directory through SingleObserver; rootPath is the entry's cache dir, not this
     * observer's own directory, and is the base for resolving event paths.
     */
    public static final class DirectoryObserver extends SingleObserver {
        public final RecursiveFileObserver owner;
        public final DiskCacheEntry entry;
        public final String rootPath;

        public DirectoryObserver(RecursiveFileObserver owner, final DiskCacheEntry entry, final String path) {
            super(path, 440);
            this.owner = owner;
            this.entry = entry;
            this.rootPath = entry.getCacheDirPath();
        }

        @Override
        public final void onFileCreated(String path, String filename) {
            super.onFileCreated(path, filename);

            File f = new File(path);
            // Only a created directory leads to a new observer; the path argument is taken as the
            // location of the created entry.
            if (f.isDirectory()) {
                RecursiveFileObserver localRecursiveFileObserver = this.owner;//此处拿到recursiveFileObserver对象

                String dir = f.getAbsolutePath();//拿到文件夹路径
                // Locking the owner makes the contains check and the put act as one step against
                // other children and against startWatching/stopWatching.
                synchronized (localRecursiveFileObserver) {
                    Intrinsics.d(dir, "RecursiveFileObserver.addNewObservedDir(), dir = ");
                    // values are read but not used further
                    int logLevel = CacheConfig.logLevel;
                    Application application = XYUtilsCenter.application;
                    if (dir != null && !((localRecursiveFileObserver.observers).keySet()).contains(dir)) {
                        // A directory already removed by the time this runs gets no observer.
                        if ((new File(dir)).exists()) {
                            String nodirsuffix = dir;
                            // A trailing slash is dropped so the key takes the constructor's form,
                            // e.g. "cache/sub/" becomes "cache/sub", and the map is checked again
                            // with the trimmed key.
                            if (kotlin.text.StringsKt.endsWith(dir, '/', false)) {
                                nodirsuffix = dir.substring(0, dir.length() - 1);//去除dir路径后面/
                            }
                            if (!localRecursiveFileObserver.observers.keySet().contains(nodirsuffix)) {
                                DirectoryObserver it = (new RecursiveFileObserver.DirectoryObserver(localRecursiveFileObserver, localRecursiveFileObserver.entry, nodirsuffix));
                                // The child starts watching before it is stored; both happen under
                                // the lock.
                                it.startWatching();
                                localRecursiveFileObserver.observers.put(nodirsuffix, it);
                            }
                        }

                    }
                }
            }

        }

        @Override
        public final void onFileModified(String path) {
            String tag = CacheKeyUtils.TAG;
            // The event path is resolved against rootPath to the absolute path used as the
            // pendingDeletes key and passed to the task.
            String absolutePath = CacheKeyUtils.getFilePath(path, rootPath);

            if (absolutePath.length() == 0) {
                Application application = XYUtilsCenter.application;
            }
            final RecursiveFileObserver recursiveObserver = this.owner;
            // A second modify event for a path that is still recorded posts no second task.
            if (recursiveObserver.pendingDeletes.contains(absolutePath)) {
                return;
            }

            final File file = new File(absolutePath);
            // A file that no longer exists has nothing to delete.
            if (!file.exists()) {
                Application application = XYUtilsCenter.application;
                return;
            }

            final DiskCacheEntry cacheEntry = this.entry;
            // The wildcard is tested against the raw event path, while pendingDeletes and the task
            // use absolutePath.
            String wildcard = cacheEntry.getNondeletableFileWildcard();
            // files matching the non-deletable wildcard are left alone
            if (wildcard != null && wildcard.length() != 0
                    && CacheKeyUtils.matchesWildcard(path, cacheEntry.getNondeletableFileWildcard())) {
                return;
            }

            // an offset of zero days: the modification time becomes the current time
            file.setLastModified(0 * 86400000L + System.currentTimeMillis());
            // The path is recorded before posting, so a modify event that arrives while the task
            // waits is dropped by the check above.
            recursiveObserver.pendingDeletes.add(absolutePath);
            // The task runs on DiskCacheManager.handler after DELETE_DELAY, not on the thread that
            // delivered the event.
            DiskCacheManager.handler.postDelayed(new DeleteTask(3, this, absolutePath), DiskCacheManager.DELETE_DELAY);

        }

        @Override
        public final void onFileOpened(String path, @org.jetbrains.annotations.Nullable String filename) {
            String tag = CacheKeyUtils.TAG;
            final DiskCacheEntry cacheEntry = this.entry;
            // Opens are recorded by path relative to rootPath.
            cacheEntry.recordFileOpen(CacheKeyUtils.getRelativePath(path, rootPath));
        }

        @Override
        public final void onFileClosed(String path, @org.jetbrains.annotations.Nullable String filename) {
            String tag = CacheKeyUtils.TAG;
            final DiskCacheEntry cacheEntry = this.entry;
            // Closes are made relative to entry.getCacheDirPath(), the value rootPath was copied
            // from at construction.
            cacheEntry.recordFileClose(CacheKeyUtils.getRelativePath(path, cacheEntry.getCacheDirPath()));
        }
    }
}
