/*
 * Cleans a disk cache directory by applying the entry's limits in three passes: file count, then
 * maximum age, then total size. A full clean runs at most once per DiskCacheManager.cacheMaxAgeMs,
 * and the last run time is kept in shared preferences under a per-directory key. trimToSize uses
 * the cleaning flag to refuse to start while another trim is running, and resets the flag on every
 * exit after setting it. canDelete reports files matching the entry's non-deletable wildcard as
 * not deletable.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import cachereport.ApmReporter;
import cachereport.ReportMode;

import cacheutil.CacheConfig;
import cacheutil.CacheKeyUtils;

import com.lorvodex.utils.XYUtilsCenter;
import com.elvatix.disk_manager.XhsDiskManager;
import com.elvatix.diskcache.DiskCacheEntry;
import com.elvatix.diskcache.report.DiskCacheApmReportConfig;

import diskcache.DiskCacheManager;
import diskcache.DiskLruCache;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class RecursiveDiskLruCache extends DiskLruCache {

    /**
     * Preference key made of the cache directory path followed by a fixed suffix, so each
     * directory keeps its own last clean time.
     */
    public final String lastCleanKey;
    /**
     * True while trimToSize is deleting; checked at its start to refuse a second trim.
     */
    public volatile boolean cleaning;

    public RecursiveDiskLruCache(DiskCacheEntry entry) {
        super(entry);
        this.lastCleanKey = Intrinsics.stringPlus(entry.getCacheDirPath(), "key_last_clean_time_recursive_for_");
    }

    @Override
    public final boolean canDelete(File file) {
        DiskCacheEntry entry = this.entry;
        String nondeletableFileWildcard = entry.getNondeletableFileWildcard();
        // With no wildcard, or an empty one, every file may be deleted; otherwise a file whose
        // absolute path matches the wildcard may not.
        if (!(nondeletableFileWildcard == null || nondeletableFileWildcard.length() == 0)) {
            String tag = CacheKeyUtils.TAG;
            return !CacheKeyUtils.matchesWildcard(file.getAbsolutePath(), entry.getNondeletableFileWildcard());
        }
        return true;
    }


    @Override
    public final void clean() {
        DiskCacheEntry entry2 = this.entry;
        if (!entry2.isValid()) {
            int i = CacheConfig.logLevel;
            Application application = XYUtilsCenter.application;
            return;
        }
        System.currentTimeMillis();
        Application application2 = XYUtilsCenter.application;

        long timeMillis02 = System.currentTimeMillis();
        String tag = CacheKeyUtils.TAG;
        int i3 = 0;
        long ms = 0 * 86400000L;
        long currTimeInMs = timeMillis02 + ms;
        SharedPreferences xhsDiskSp = XhsDiskManager.INSTANCE.getXhsDiskSp();
        String str = this.lastCleanKey;
        long cleanIntervalInMs = DiskCacheManager.cacheMaxAgeMs;
        long lastCleanTime = xhsDiskSp.getLong(str, 0L);
        // Throttle: with an interval of one day and a last clean 10 hours ago, 10 h < 24 h and the
        // clean is skipped. The default of 0 for a missing key lets the first clean run.
        if (currTimeInMs - lastCleanTime < cleanIntervalInMs) {
            return;
        }

        if (entry2.getMaxCacheNum() > 0) {
            String string = entry2.getCacheDirPath();
            // Counts only the direct children of the directory, while the deletion loop walks
            // listAllFiles. listFiles returns null when the path is not a directory or cannot be
            // read, which leaves the count at 0.
            File[] arr = new File(string).listFiles();
            if (arr != null) {
                i3 = arr.length;
            }

            if (i3 > entry2.getMaxCacheNum()) {
                long rangeInMs = System.currentTimeMillis() + ms;
                List<File> list = CacheKeyUtils.listAllFiles(entry2.getCacheDirPath());
                for (File file : list) {
                    // Deletes until the count falls to the limit: with a limit of 100 and 130
                    // entries, 30 successful deletions end the pass. Failed deletions do not lower
                    // the count, and a file younger than minCacheDay ends the whole pass instead
                    // of being skipped.
                    if (i3 <= entry2.getMaxCacheNum()) {
                        break;
                    }
                    if (entry2.getMinCacheDay() > 0) {
                        long lastModified = file.lastModified();
                        if (rangeInMs - lastModified < entry2.getMinCacheDay() * 86400000L) {
                            break;
                        }
                    }
                    String tag1 = CacheKeyUtils.TAG;
                    CacheKeyUtils.getFileSize(file);
                    boolean delete = deleteFile(file);

                    if (delete) {
                        i3--;
                    }
                }
            }
        }

        // The age pass runs only when maxCacheDay is set and exceeds minCacheDay, so it never
        // targets files that the minimum age protects.
        if (entry2.getMaxCacheDay() > 0 && entry2.getMaxCacheDay() > entry2.getMinCacheDay()) {
            long now0 = System.currentTimeMillis();
            long ms2 = 86400000L;
            long currentTimeInMs = now0 + ms;
            String tag2 = CacheKeyUtils.TAG;
            List<File> files = CacheKeyUtils.listAllFiles(entry2.getCacheDirPath());
            for (File file : files) {
                long lastModified = file.lastModified();
                long maxCacheDay = entry2.getMaxCacheDay();
                if (currentTimeInMs - lastModified < maxCacheDay * ms2) {
                    // Ends at the first file modified less than maxCacheDay days ago: with 7 days,
                    // a file from 3 days ago stops the pass.
                    break;
                }
                String str3 = CacheKeyUtils.TAG;
                CacheKeyUtils.getFileSize(file);
                deleteFile(file);
            }
            Application application5 = XYUtilsCenter.application;
        }

        if (entry2.getMaxCacheSizeInM() > 0) {
            trimToSize(entry2.getMaxCacheSizeInM());
        }
        System.currentTimeMillis();
        ApmReporter.config.getMinCleanedSizeInMBForApmReport();

        // Stores the time taken at the start of clean, not the end; commit writes it
        // synchronously.
        XhsDiskManager.INSTANCE.getXhsDiskSp().edit().putLong(str, currTimeInMs).commit();
    }

    @Override
    public final long trimToSize(int maxSizeInM) {
        DiskCacheEntry entry = this.entry;
        if (!entry.isCacheFolderPathValid()) {
            int i = CacheConfig.logLevel;
            Application application2 = XYUtilsCenter.application;
            return 0L;
        }
        if (this.cleaning || maxSizeInM <= 0) {
            return 0L;
        }
        LongRef yVar = new LongRef();

        long result3 = 0L;
        try {
            String str = CacheKeyUtils.TAG;
            long j = CacheKeyUtils.getFileSize(new File(entry.getCacheDirPath()));
            yVar.element = j;
            Application application = XYUtilsCenter.application;
            // The int is widened to long before multiplying, so 50 gives 52,428,800 bytes with no
            // int overflow.
            long maxSize = maxSizeInM * 1048576L;
            if (j < maxSize) {
                this.cleaning = false;
                return 0L;
            }
            this.cleaning = true;
            LongRef now = new LongRef();
            now.element = 0 * 86400000L + System.currentTimeMillis();
            // Trims below the limit, not just down to it: with thresholdRatio 0.2 and a 100 MB
            // limit, deletion stops once the remaining size is at most 80 MB.
            float expectSize = (1 - DiskCacheManager.thresholdRatio) * maxSize;
            List<File> list = CacheKeyUtils.listAllFiles(entry.getCacheDirPath());

            for (File file : list) {
                if (entry.getMinCacheDay() > 0) {
                    long age = now.element - file.lastModified();
                    if (age < entry.getMinCacheDay() * 86400000L) {
                        break;
                    }
                }

                String tag = CacheKeyUtils.TAG;
                long fileSize = CacheKeyUtils.getFileSize(file);
                boolean deleted = deleteFile(file);
                if (!deleted) {

                    continue;
                }

                result3 += fileSize;
                yVar.element -= fileSize;
                if (yVar.element <= expectSize) {

                    break;
                }
            }

        } catch (Throwable t) {
            // After a failure the stack trace is printed, and execution falls through to reset the
            // flag and return the bytes freed so far. Only an error inside this handler resets the
            // flag here and rethrows.
            try {
                t.printStackTrace();
                DiskCacheApmReportConfig config = ApmReporter.config;
                entry.getCacheDirPath();
                ReportMode mode = ReportMode.simple_mode;
                Application application3 = XYUtilsCenter.application;
            } catch (Throwable t2) {
                this.cleaning = false;
                throw t2;
            }
        }
        this.cleaning = false;
        return result3;
    }


}
