/*
 * Builds the application's fixed set of named executors once, when the class is initialised, and
 * indexes them. The static block constructs each pool from a preset or explicit sizes, a bounded
 * queue, a NamedThreadFactory and a rejection handler. It then passes the pool to register, which
 * files it by name, by kind (plain versus scheduled executor) and by whether it is custom or
 * default. Seven pools are also exposed as static fields, and pickIdlePool chooses among five of
 * them.
 */
package app.threads;

import app.device.MediaHelper;

import app.threadpool.ConnectionRejectionHandler;
import app.threadpool.PriorityRejectionHandler;
import app.threadpool.SerialRejectionHandler;

import app.util.collections.BoundedPriorityQueue;
import app.util.collections.BoundedSynchronousQueue;
import app.util.collections.SortedList;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import taskqueue.TaskPriority;

import thread.pool.ThreadPoolConfig;
import thread.pool.ThreadPoolPresets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolRegistry {

    /**
     * Lists ten pool names; it leaves out the skynet pools and scheduled, which are still
     * registered.
     */
    public static final Set<String> ALL_POOL_NAMES;
    public static final Set<String> FRESCO_POOL_NAMES;
    /**
     * Names of pools registered with isCustom false. fresco_io and connection are the only custom
     * pools, so they are absent here.
     */
    public static final Set<String> DEFAULT_POOL_NAMES;
    /**
     * Every registered pool by name; registering the same name again replaces the earlier entry.
     */
    public static final ConcurrentHashMap<String, ThreadPool> NAME_TO_POOL;
    /**
     * Every registered pool in registration order, whatever its type.
     */
    public static final List<ThreadPool> ALL_POOLS;
    /**
     * The four SortedLists split pools by kind and by the custom flag. register adds each
     * LightThreadPoolExecutor or MonitoredScheduledExecutor to exactly one of them, and any other
     * type to none.
     */
    public static final SortedList<LightThreadPoolExecutor<?>> defaultThreadPools;
    public static final SortedList<MonitoredScheduledExecutor> scheduledThreadPools;
    public static final SortedList<LightThreadPoolExecutor<?>> customDefaultThreadPools;
    public static final SortedList<MonitoredScheduledExecutor> customScheduledThreadPools;
    public static final List<String> knownPools;
    public static final LightThreadPoolExecutor<Runnable> COMPUTE_POOL;
    public static final LightThreadPoolExecutor<Runnable> SHORT_IO_POOL;
    public static final LightThreadPoolExecutor<Runnable> LONG_IO_POOL;
    public static final LightThreadPoolExecutor<Runnable> IMMEDIATE_POOL;
    public static final LightThreadPoolExecutor<Runnable> BG_POOL;
    public static final LightThreadPoolExecutor<Runnable> SERIAL_POOL;
    public static final LightThreadPoolExecutor<Runnable> NEW_THREAD_POOL;
    /** Pools that never put a task in the queue ahead of starting a thread. */
    public static final Set<String> noQueueFirstPoolNames = Collections.synchronizedSet(new HashSet<>());

    static {
        // An instance is needed because register is an instance method; its synchronized lock is
        // this one local instance.
        ThreadPoolRegistry registry = new ThreadPoolRegistry();
        // The collections must exist before the first register call, which writes to them; a
        // register placed above these lines would reach null fields.
        DEFAULT_POOL_NAMES = Collections.synchronizedSet(new HashSet<>());
        NAME_TO_POOL = new ConcurrentHashMap<>();
        ALL_POOLS = Collections.synchronizedList(new ArrayList<>());
        defaultThreadPools = new SortedList<>();
        scheduledThreadPools = new SortedList<>();
        customDefaultThreadPools = new SortedList<>();
        customScheduledThreadPools = new SortedList<>();
        knownPools = Collections.synchronizedList(new ArrayList<>());

        // Reading a preset loads the presets class
        ThreadPoolConfig presetConfig = ThreadPoolPresets.computePool;
        // Both sets are membership lists only: register and the factory never read them, so adding
        // a name here does not change how a pool is filed.
        ALL_POOL_NAMES = ArraysKt.toSet(new String[]{"compute", "shortIO", "longIO", "immediate", "bg", "serial", "network", "fresco_io", "connection", "newThread"});
        FRESCO_POOL_NAMES = ArraysKt.toSet(new String[]{"fresco_io"});

        // Each standard pool takes its sizes from the matching preset, and a BoundedPriorityQueue
        // sized by that preset's queue size. The factory's second argument is the thread priority,
        // 4 here. The rejection handler is given the pool name and a TaskPriority.
        LightThreadPoolExecutor<Runnable> computePool = new LightThreadPoolExecutor<>("compute", ThreadPoolPresets.computePool,
                new BoundedPriorityQueue(ThreadPoolPresets.computePool.getQueueSize()),
                new NamedThreadFactory("compute", 4), new PriorityRejectionHandler("compute", TaskPriority.NORMAL));
        registry.register("compute", computePool, false);
        COMPUTE_POOL = computePool;

        LightThreadPoolExecutor<Runnable> shortIoPool = new LightThreadPoolExecutor<>("shortIO", ThreadPoolPresets.shortIoPool,
                new BoundedPriorityQueue(ThreadPoolPresets.shortIoPool.getQueueSize()),
                new NamedThreadFactory("shortIO", 4), new PriorityRejectionHandler("shortIO", TaskPriority.NORMAL));
        registry.register("shortIO", shortIoPool, false);
        SHORT_IO_POOL = shortIoPool;

        LightThreadPoolExecutor<Runnable> longIoPool = new LightThreadPoolExecutor<>("longIO", ThreadPoolPresets.longIoPool,
                new BoundedPriorityQueue(ThreadPoolPresets.longIoPool.getQueueSize()),
                new NamedThreadFactory("longIO", 4), new PriorityRejectionHandler("longIO", TaskPriority.NORMAL));
        registry.register("longIO", longIoPool, false);
        LONG_IO_POOL = longIoPool;

        // immediate threads run at priority 5, and its rejection handler gets TaskPriority.HIGH
        // instead of NORMAL.
        LightThreadPoolExecutor<Runnable> immediatePool = new LightThreadPoolExecutor<>("immediate", ThreadPoolPresets.immediatePool,
                new BoundedPriorityQueue(ThreadPoolPresets.immediatePool.getQueueSize()),
                new NamedThreadFactory("immediate", 5), new PriorityRejectionHandler("immediate", TaskPriority.HIGH));
        registry.register("immediate", immediatePool, false);
        IMMEDIATE_POOL = immediatePool;

        LightThreadPoolExecutor<Runnable> bgPool = new LightThreadPoolExecutor<>("bg", ThreadPoolPresets.bgPool,
                new BoundedPriorityQueue(ThreadPoolPresets.bgPool.getQueueSize()),
                new NamedThreadFactory("bg", 1), new PriorityRejectionHandler("bg", TaskPriority.NORMAL));
        // register repeats this same put, so either way bg ends up mapped to bgPool.
        NAME_TO_POOL.put("bg", bgPool);
        registry.register("bg", bgPool, false);
        BG_POOL = bgPool;

        // serial runs at priority 1 and uses a SerialRejectionHandler that takes no pool name,
        // unlike the priority-based handlers.
        LightThreadPoolExecutor<Runnable> serialPool = new LightThreadPoolExecutor<>("serial", ThreadPoolPresets.serialPool,
                new BoundedPriorityQueue(ThreadPoolPresets.serialPool.getQueueSize()),
                new NamedThreadFactory("serial", 1), new SerialRejectionHandler());
        registry.register("serial", serialPool, false);
        SERIAL_POOL = serialPool;

        // network, fresco_io, the skynet pools and connection get no static field; they are
        // reachable only through NAME_TO_POOL, ALL_POOLS and the sorted lists.
        LightThreadPoolExecutor networkPool = new LightThreadPoolExecutor("network", ThreadPoolPresets.networkPool,
                new BoundedPriorityQueue(ThreadPoolPresets.networkPool.getQueueSize()),
                new NamedThreadFactory("network", 5), new PriorityRejectionHandler("network", TaskPriority.EXTRA_HIGH));
        registry.register("network", networkPool, false);

        LightThreadPoolExecutor frescoIoPool = new LightThreadPoolExecutor("fresco_io", ThreadPoolPresets.frescoIoPool,
                new BoundedPriorityQueue(ThreadPoolPresets.frescoIoPool.getQueueSize()),
                new NamedThreadFactory("fresco_io", 5), new PriorityRejectionHandler("fresco_io", TaskPriority.HIGH));
        // isCustom true files this pool in customDefaultThreadPools and keeps its name out of
        // DEFAULT_POOL_NAMES.
        registry.register("fresco_io", frescoIoPool, true);

        LightThreadPoolExecutor skynetPool = new LightThreadPoolExecutor("skynet", ThreadPoolPresets.skynetPool,
                new BoundedPriorityQueue(ThreadPoolPresets.skynetPool.getQueueSize()),
                new NamedThreadFactory("skynet", 5), new PriorityRejectionHandler("skynet", TaskPriority.HIGH));
        registry.register("skynet", skynetPool, false);

        LightThreadPoolExecutor skynetCorePool = new LightThreadPoolExecutor("skynet_core", ThreadPoolPresets.skynetCorePool,
                new BoundedPriorityQueue(ThreadPoolPresets.skynetCorePool.getQueueSize()),
                new NamedThreadFactory("skynet_core", 5), new PriorityRejectionHandler("skynet_core", TaskPriority.HIGH));
        registry.register("skynet_core", skynetCorePool, false);

        LightThreadPoolExecutor skynetS0Pool = new LightThreadPoolExecutor("skynet_s0", ThreadPoolPresets.skynetS0Pool,
                new BoundedPriorityQueue(ThreadPoolPresets.skynetS0Pool.getQueueSize()),
                new NamedThreadFactory("skynet_s0", 5), new PriorityRejectionHandler("skynet_s0", TaskPriority.HIGH));
        registry.register("skynet_s0", skynetS0Pool, false);

        // Built from explicit values rather than a preset: zero core threads, Integer.MAX_VALUE as
        // the maximum and 2 as keep-alive. It uses a BoundedSynchronousQueue and its own rejection
        // handler.
        LightThreadPoolExecutor connectionPool = new LightThreadPoolExecutor("connection", 0, Integer.MAX_VALUE,
                2L, new BoundedSynchronousQueue(),
                new NamedThreadFactory("connection", 5), new ConnectionRejectionHandler());
        registry.register("connection", connectionPool, true);

        // Also built from explicit values: 25 core threads, 50 maximum, keep-alive 1, and a
        // priority queue bounded at 256.
        LightThreadPoolExecutor<Runnable> newThreadPool = new LightThreadPoolExecutor<>("newThread", 25, 50,
                1L, new BoundedPriorityQueue(256),
                new NamedThreadFactory("newThread", 5), new PriorityRejectionHandler("newThread", TaskPriority.NORMAL));
        registry.register("newThread", newThreadPool, false);
        NEW_THREAD_POOL = newThreadPool;

        // The only scheduled executor. It goes into scheduledThreadPools, and its threads are
        // named with the sche prefix at priority 4.
        MonitoredScheduledExecutor scheduledExecutor = new MonitoredScheduledExecutor(ThreadPoolPresets.scheduledPool,
                new NamedThreadFactory("scheduled", 4));
        registry.register("scheduled", scheduledExecutor, false);
    }

    /**
     * Adds the pool to NAME_TO_POOL and ALL_POOLS, and to one of four sorted lists chosen by its
     * runtime class and the custom flag. A non-custom name enters DEFAULT_POOL_NAMES even when the
     * type is not recognised.
     */
    public final synchronized void register(String name, ThreadPool pool, boolean isCustom) {
        NAME_TO_POOL.put(name, pool);
        if (isCustom) {
            if (pool instanceof LightThreadPoolExecutor) {
                customDefaultThreadPools.add((LightThreadPoolExecutor<?>) pool);
            } else if (pool instanceof MonitoredScheduledExecutor) {
                pool.toString();
                MonitoredScheduledExecutor executor = (MonitoredScheduledExecutor) pool;
                System.out.getClass();
                customScheduledThreadPools.add(executor);
            } else {
                // Reached for any other ThreadPool implementation. The pool is logged with its
                // canonical name, left out of all four lists, but still registered by name and in
                // ALL_POOLS.
                String canonicalName = pool.getClass().getCanonicalName();
                MediaHelper.logError("错误的线程池类型，threadPool = threadPool.javaClass.canonicalName = " + canonicalName);
            }
        } else {
            DEFAULT_POOL_NAMES.add(name);
            if (pool instanceof LightThreadPoolExecutor) {
                defaultThreadPools.add((LightThreadPoolExecutor<?>) pool);
            } else if (pool instanceof MonitoredScheduledExecutor) {
                scheduledThreadPools.add((MonitoredScheduledExecutor) pool);
            } else {
                String canonicalName = pool.getClass().getCanonicalName();
                MediaHelper.logError("错误的线程池类型，threadPool = threadPool.javaClass.canonicalName = " + canonicalName);
            }
        }
        ALL_POOLS.add(pool);
    }

    /**
     * Returns the first of serial, bg, shortIO, longIO and compute, in that order, whose
     * getTaskCount is zero, or null when all five report tasks, so callers must handle null. For
     * example, if serial reports 3 and bg reports 0, bgPool is returned without checking the rest.
     * immediate, newThread and pools without a static field are never chosen.
     */
    public static LightThreadPoolExecutor<Runnable> pickIdlePool() {
        LightThreadPoolExecutor<Runnable> serialPool = SERIAL_POOL;
        if (serialPool.getTaskCount() == 0) return serialPool;

        LightThreadPoolExecutor<Runnable> bgPool = BG_POOL;
        if (bgPool.getTaskCount() == 0) return bgPool;

        LightThreadPoolExecutor<Runnable> shortIoPool = SHORT_IO_POOL;
        if (shortIoPool.getTaskCount() == 0) return shortIoPool;

        LightThreadPoolExecutor<Runnable> longIoPool = LONG_IO_POOL;
        if (longIoPool.getTaskCount() == 0) return longIoPool;

        LightThreadPoolExecutor<Runnable> computePool = COMPUTE_POOL;
        if (computePool.getTaskCount() == 0) return computePool;

        return null;
    }

    /**
     * Each pool gets its own instance, with a counter that starts at 1.
     */
    public static final class NamedThreadFactory implements ThreadFactory {

        public final String poolName;
        public final int priority;
        public final AtomicInteger threadCounter;

        public NamedThreadFactory(String poolName, int priority) {
            this.poolName = poolName;
            this.priority = priority;
            this.threadCounter = new AtomicInteger(1);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            String shortName;
            StringBuilder sb = new StringBuilder();
            ThreadPoolConfig presetConfig = ThreadPoolPresets.computePool;

            if (Intrinsics.areEqual(poolName, "compute")) shortName = "comp";
            else if (Intrinsics.areEqual(poolName, "shortIO")) shortName = "sio";
            else if (Intrinsics.areEqual(poolName, "longIO")) shortName = "lio";
            else if (Intrinsics.areEqual(poolName, "immediate")) shortName = "imme";
            else if (Intrinsics.areEqual(poolName, "serial")) shortName = "seri";
            else if (Intrinsics.areEqual(poolName, "newThread")) shortName = "new";
            else if (Intrinsics.areEqual(poolName, "scheduled")) shortName = "sche";
            else if (Intrinsics.areEqual(poolName, "network")) shortName = "net";
            else if (Intrinsics.areEqual(poolName, "fresco_io")) shortName = "fio";
            else if (Intrinsics.areEqual(poolName, "connection")) shortName = "conn";
            else if (Intrinsics.areEqual(poolName, "skynet")) shortName = "sky";
            else if (Intrinsics.areEqual(poolName, "skynet_core")) shortName = "skyc";
            else shortName = poolName;

            String threadName = sb.append(shortName).append(threadCounter.getAndIncrement()).toString();
            Set<String> defaultPoolNames = DEFAULT_POOL_NAMES;
            knownPools.contains(poolName);
            Thread thread = new Thread(null, runnable, threadName);
            // A new Thread inherits its creator's priority, so it is changed only when it differs
            // and the configured value lies in Thread's valid range of 1 to 10, outside which
            // setPriority throws. A configured 0 leaves the inherited value in place.
            if (thread.getPriority() != priority && priority >= 1 && priority <= 10) {
                thread.setPriority(priority);
            }
            return thread;
        }
    }
}
