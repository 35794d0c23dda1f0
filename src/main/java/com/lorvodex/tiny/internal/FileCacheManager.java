package com.lorvodex.tiny.internal;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.system.ErrnoException;
import android.util.Pair;

import config.BuildInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class FileCacheManager {
    public static final String cacheDirectory;

    static {
        byte[] bs = CipherUtils.engine.transform("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
        bs[1] += 76;
        bs[2] ^= 0x4c;
        bs[0] ^= 0xffffffb0;
        bs[3] -= 7;
        cacheDirectory = new String(bs, StandardCharsets.UTF_8);
    }

    public static boolean cleanupRunning = false;
    public static final Object queueLock = new Object();
    public static final Map<Integer, Long> lastSeenTimes = new ConcurrentHashMap<>();
    public static ArrayList<Pair<File, CacheEntry>> pendingFiles = new ArrayList<>();
    public static Timer cleanupTimer;
    public static BuildInfo.Probe sizeProbe;

    public static class CacheEntry {
        public long timestamp;
        public boolean compressed;
        public String key;

        public CacheEntry(long timestamp, boolean compressed, String key) {
            this.timestamp = timestamp;
            this.compressed = compressed;
            this.key = key;
        }
    }

    public static void deleteAndReport(String label, Long timestamp, String errorText, boolean fatal) throws Throwable {
        if (label != null) {
            try {
                OsStructAccessors.nullableVoidHandle.invoke(label);
            } catch (ErrnoException e) {
                // ignored
            }
        }
        Dispatcher.a(fatal ? 289219056 : 1523599054, timestamp, errorText);
    }

    public static boolean flushPending() {
        try {
            synchronized (queueLock) {
                if (!isSuspended()) {
                    if (cleanupTimer == null) {
                        Timer timer = cleanupTimer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    if (flushPending()) {
                                        VoidFieldHolder.secondaryVoidField.invoke(cleanupTimer);
                                    }
                                } catch (Throwable throwable) {
                                    throw sneakyThrow(throwable);
                                }
                            }
                        };
                        // retries every second
                        VoidFieldHolder.primaryVoidField.invoke(timer, task, 0L, 1000L);
                    }
                    return false;
                }
            }
            ArrayList<Pair<File, CacheEntry>> batch;
            synchronized (queueLock) {
                if (ReflectionBridge3.emptyCheck.invoke(pendingFiles)) {
                    batch = null;
                } else {
                    batch = pendingFiles;
                    pendingFiles = new ArrayList<>();
                }
            }
            if (batch != null && !ReflectionBridge3.emptyCheck.invoke(batch)) {
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> keys = new ArrayList<>();
                Iterator iterator = ReflectionBridge3.iteratorHandle.invoke(batch);
                while (IteratorCalls.hasNext(iterator)) {
                    Pair pair = (Pair) IteratorCalls.next(iterator);
                    File file = (File) pair.first;
                    CacheEntry entry = (CacheEntry) pair.second;
                    if (!entry.compressed) {
                        boolean allowed;
                        // files of 30 MiB or more need an unmetered connection
                        if (FileHandles.lengthHandle.invoke(file) >= 31457280L) {
                            int visitCount = BuildInfo.visitCount;
                            Object context = ContextHolder.contextGetter.invoke();
                            NetworkInfo info = NetworkInfoAccess.activeNetworkInfo(null, context);
                            if (info != null) {
                                int type = NetworkTypeAccess.getType(info);
                                // 1 = Wi-Fi, 9 = Ethernet
                                if (type == 1 || type == 9) {
                                    allowed = true;
                                } else if (ConnectivityAccess.meteredCheck != null) {
                                    ConnectivityManager manager = ConnectivityAccess.getManager(null, context);
                                    allowed = !BoolUnboxer.unbox((Boolean) ConnectivityAccess.meteredCheck.invoke(manager));
                                } else {
                                    allowed = false;
                                }
                            } else {
                                allowed = false;
                            }
                        } else {
                            allowed = true;
                        }
                        if (!allowed) {
                            String label = FileHandles.getLabel(file);
                            Long timestamp = LongBoxer.box(entry.timestamp);
                            StringBuilder builder = new StringBuilder();
                            CipherEngine engine = CipherUtils.engine;
                            byte[] bs = engine.transform("".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));
                            bs[7] -= 83;
                            bs[8] += 13;
                            bs[12] ^= 0xfffffffd;
                            bs[10] ^= 0x53;
                            int v9 = bs[9] & 0xff;
                            bs[9] = (byte) (v9 >>> 7 | v9 << 1);
                            bs[4] -= 3;
                            bs[13] ^= 0xffffffcc;
                            bs[2] ^= 0xffffffcc;
                            int v3 = bs[3] & 0xff;
                            bs[3] = (byte) (v3 >>> 7 | v3 << 1);
                            int v11 = bs[11] & 0xff;
                            bs[11] = (byte) (v11 >>> 5 | v11 << 3);
                            bs[6] ^= 0xfffffffd;
                            int v5 = bs[5] & 0xff;
                            bs[5] = (byte) (v5 >>> 4 | v5 << 4);
                            bs[1] += 52;
                            bs[0] ^= 0xd;
                            StringBuilder prefixed = StringBuilderCalls.append(builder, new String(bs, StandardCharsets.UTF_8));
                            float size = FileHandles.lengthHandle.invoke(file) / 1024.0F * 1024.0F;
                            StringBuilder sized = StringBuilderCalls.appendFloat.invoke(prefixed, size);
                            byte[] suffix = engine.transform("".getBytes(StandardCharsets.ISO_8859_1),
                                    "".getBytes(StandardCharsets.ISO_8859_1));
                            suffix[0] ^= 0xffffff8c;
                            deleteAndReport(label, timestamp, ReflectValueCaster.stringOf(StringBuilderCalls.append(sized, new String(suffix, StandardCharsets.UTF_8))), false);
                            continue;
                        }
                    }
                    String label = FileHandles.getLabel(file);
                    MiscHandles.putPair(lastSeenTimes, IntBoxer.box(ReflectValueCaster.hashOf(label)), LongBoxer.box(entry.timestamp));
                    CollectionCalls.add(labels, label);
                    CollectionCalls.add(keys, entry.key);
                }
                throw null;
            }
            return true;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean isSuspended() {
        return cleanupRunning;
    }

    public static void enqueue(File source, Long timestamp, boolean encrypted, String key) throws Throwable {
        try {
            synchronized (queueLock) {
                Object storeId = Dispatcher.a(-399921665, Base64Encoder.encode(ReflectiveStringAccess.getBytesWithCharset(key, StandardCharsets.UTF_8), 0));
                ReflectionBridge3.testPredicate(pendingFiles, new Pair<>(source, new CacheEntry(IntUnboxer.unbox(timestamp), encrypted,
                        ReflectValueCaster.stringOf(StringBuilderCalls.append(StringBuilderCalls.append(new StringBuilder(), storeId), cacheDirectory)))));
            }
            flushPending();
        } catch (Throwable e) {
            String label = FileHandles.getLabel(source);
            deleteAndReport(label, timestamp, ErrorKeyHolder.describe(e), false);
        }
    }

    public static void enqueuePaths(String[] paths, Long timestamp, boolean encrypted, String key) throws Throwable {
        File combined = null;
        try {
            combined = ArchiveWriter.createArchive(paths, ArchiveWriter.createTempDir(), key);
            synchronized (queueLock) {
                Object storeId = Dispatcher.a(-399921665, Base64Encoder.encode(ReflectiveStringAccess.getBytesWithCharset(key, StandardCharsets.UTF_8), 0));
                ReflectionBridge3.testPredicate(pendingFiles, new Pair<>(combined, new CacheEntry(IntUnboxer.unbox(timestamp), encrypted,
                        ReflectValueCaster.stringOf(StringBuilderCalls.append(StringBuilderCalls.append(new StringBuilder(), storeId), cacheDirectory)))));
            }
            flushPending();
        } catch (Throwable e) {
            String label = null;
            if (combined != null) {
                label = FileHandles.getLabel(combined);
            }
            deleteAndReport(label, timestamp, ErrorKeyHolder.describe(e), false);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
