/*
 * Central entry point that receives frame timings and fans them out to per-scene tracers.
 * initialize must run first: it stores the config and registers the default drop-count processor,
 * and until then start and stop do nothing. start gets or creates the tracer for a scene when the
 * config's sampler accepts it, and keeps it in a shared map. Every vsync frame reported through
 * onFrameCallBack or onFrameMetrics is passed to all tracers in that map. stop ends a scene's
 * tracer and removes it once the tracer reports a successful stop.
 */
package com.tencent.matrix.trace.tracer.framemonitor;

import android.view.FrameMetrics;

import com.tencent.matrix.trace.items.FrameItem;
import com.tencent.matrix.trace.listeners.IFrameRefreshListener;
import com.tencent.matrix.trace.tracer.framemonitor.frameinterface.IFrameProcessor;
import com.tencent.matrix.trace.tracer.framemonitor.frameinterface.IFrameTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class FrameMonitor implements IFrameRefreshListener{

    private static volatile FrameMonitor instance; //单例 frameMonitor
    private static final AtomicBoolean initialized = new AtomicBoolean(false); //是否初始化 false
    /**
     * Static, so tracers and processors are shared by every caller. Keys are scene names, with one
     * tracer per scene.
     */
    private static final Map<String, IFrameTracer> activeFrameTracers = new ConcurrentHashMap<>(); // 用于跟踪活动的帧追踪器 将每一个场景的追踪器放入这个全局线程安全的 map中
    private static final List<IFrameProcessor> frameProcessors = new ArrayList<>(); // 帧处理器列表,默认帧处理 DefaultDropXCountDataProcessor
    private FrameMonitorConfig frameMonitorConfig;
    long lastTimeMillis = 0; //上一次时间毫秒

    // 启动帧处理
    public void start(final String scene) {
        start(scene, null);
    }

    // 停止帧处理
    public void stop(final String scene) {
        stop(scene, null);
    }

    //开始帧监控
    public void start(final String scene, final Map<String, String> extra) {
        if (initialized.get()) {
            // Sampling is checked on every start. An already running scene's tracer is reused and
            // its start returns false, so a repeated start neither resets the start time nor
            // clears collected frames.
            if (hitSampling(scene)) { //命中采样
                //监控
                IFrameTracer apmFrameTracer = createFrameTracer(scene);
                if(apmFrameTracer != null ) {
                    apmFrameTracer.start(extra); //开始监控
                }
            }
        }
    }
    /*
   开始帧监控函数
   scene参数：表示场景名称
   extra参数：可能包含与帧监控相关的额外信息
   检查FrameMonitor是否已初始化，如果初始化了，则根据场景名称进行采样。如果满足采样条件，它创建一个IFrameTracer实例，并调用其start方法来启动帧监控，
   同时传递了额外的信息extra
    */
     //结束帧监控
    public void stop(final String scene, final Map<String, String> extra) {
        if (initialized.get()) { //已初始化
            IFrameTracer apmFrameTracer = activeFrameTracers.get(scene);   //获取到 对应场景的帧追踪器
            if (apmFrameTracer != null) {
                // Only a successful stop removes the tracer. A tracer whose stop returns false
                // stays in the map and keeps getting frames.
                if (apmFrameTracer.stop(extra)){
                    // The same lock guards insertion in createFrameTracer and the dispatch loop,
                    // so a tracer is never added or removed while a frame is being handed out.
                    synchronized (activeFrameTracers) {
                        activeFrameTracers.remove(scene);  //移除当前场景的帧追踪器
                    }
                }
            }
        }
    }
    /*
   停止帧监控函数
  scene参数：表示场景名称
   extra参数：可能包含与帧监控相关的额外信息
   在这个单例类中，使用AtomicBoolean类型的initialized变量来处理多线程情况下的初始化，确保只有一个线程会执行初始化操作。
   该类中的方法用于启动和停止帧监控，帧追踪器是通过帧追踪器创建器来实例化的，帧处理器是在初始化时添加的默认处理器。
    */

    private FrameMonitor() {

    }


    private IFrameTracer createFrameTracer(String scene) {
        // Lock-free fast path for the common case where the tracer already exists.
        IFrameTracer framerTracer = activeFrameTracers.get(scene);
        if (framerTracer != null) { //场景已经被创建跟踪器
            return framerTracer;
        }//创建 场景追踪器
        synchronized (activeFrameTracers) { //加锁
            // Checked again under the lock, so two threads starting the same scene at once share
            // one tracer.
            framerTracer = activeFrameTracers.get(scene);
            if (framerTracer != null) { //场景已经被创建跟踪器
                return framerTracer;
            }
            framerTracer = FrameTracerCreator.getInstance().create(scene); //创建帧跟踪器
            // A null from the creator is not stored. The scene then has no tracer, and start is
            // skipped.
            if (framerTracer != null) {
                activeFrameTracers.put(scene, framerTracer);
            }
        }
        return framerTracer;
    }
    /*
       个函数用于创建IFrameTracer的实例。它首先尝试根据场景名称从activeFrameTracers中获取已经存在的帧追踪器，
       如果存在，则直接返回。如果不存在，则通过FrameTracerCreator来创建一个新的帧追踪器实例，并将其存入activeFrameTracers中
    */
    private void dispatchFrameCallback(long frameCost, boolean isVsync) { //分发帧回调
        // The emptiness check skips taking the lock when no scene is monitored.
        if (isVsync && !activeFrameTracers.isEmpty()) {     //表示当前是否是 VSYNC 信号，即垂直同步信号
            synchronized (activeFrameTracers) {
                for (IFrameTracer tracer : activeFrameTracers.values()) {//activeFrameTracers是一个集合，通过values()方法获取集合中的所有值。
                    // frameCost is passed through as nanoseconds, and ApmFrameTracer converts it
                    // to milliseconds. Tracers run on the thread that reported the frame, while
                    // this lock is held.
                    tracer.onFrameCallback(frameCost); //取出 onFrameCallback，IFrameTracer是一个接口
                }
            }
        }
    }
    /*
    该函数用于分发帧回调。它首先检查是否为垂直同步信号（isVsync为true）并且activeFrameTracers不为空。
    如果满足条件，它会遍历activeFrameTracers中的所有帧追踪器，并调用它们的onFrameCallback方法，传递帧耗时信息frameCost
    */
    public static List<IFrameProcessor> getFrameProcessors() {
        // Returns the live list, not a copy; ApmFrameProcessor keeps this same list.
        return frameProcessors;
    }

    public static FrameMonitor getInstance() {
        // Double-checked locking. It relies on instance being volatile so other threads see a
        // fully built object.
        if (instance == null) { //控制第一次实例创建
            synchronized (FrameMonitor.class){
                if (instance == null) {
                    instance = new FrameMonitor();
                }
            }
        }
        return instance;
    }
//    getFrameProcessors() 方法用于获取 frameProcessors 列表，该列表用于存储处理帧数据的处理器。
//    getInstance() 方法用于获取 FrameMonitor 的实例。
//    该方法实现了线程安全的单例模式，确保在多线程环境下只存在一个 FrameMonitor 实例。

    /**
     *
     * @param scene 场景名称
     * @return true: 命中监控，false：未命中监控
     */
    private boolean hitSampling(String scene) { //判断是否命中监控
        // Without a config or a sampler, no scene is ever monitored. hit is consulted only after
        // match returns true.
        if (frameMonitorConfig != null && frameMonitorConfig.getFrameSampler() != null &&
                frameMonitorConfig.getFrameSampler().match(scene)) {
            //统计场景
            return frameMonitorConfig.getFrameSampler().hit(scene); //帧采样器Sampler 的实现
        }
        return false;
    }
    /*
    hitSampling(String scene) 方法用于判断当前场景是否命中采样。
    */

    public FrameMonitorConfig getConfig() {
        return this.frameMonitorConfig ;
    }

    // 使用默认的 帧处理器
    public FrameMonitor initialize(FrameMonitorConfig monitorConfig) {
        // Only the first call stores its config and adds the processor; later calls, with any
        // config, return the same instance unchanged. monitorConfig must be non-null, since its
        // debug flag is read at once.
        if (!initialized.get() && initialized.compareAndSet(false, true)) {
            this.frameMonitorConfig = monitorConfig; //初始化帧配置
            frameProcessors.add(new DefaultDropXCountDataProcessor(frameMonitorConfig.isDebug()));
            //针对掉帧数目的处理器
        }
        return this;
    }
    /*
    initialize(FrameMonitorConfig monitorConfig) 方法用于初始化帧监控，保存配置并添加默认的帧处理器 DefaultDropXCountDataProcessor。
     */
    @Override
    public void onFrameCallBack(FrameItem frameItem) { //获取帧信息
        // The duration is endNs minus vsyncTime, handed on as a frame cost in nanoseconds.
        final long timeCost =  frameItem.vsyncTime; //起始时间
        final long endTime = frameItem.endNs;       //结束时间
        final boolean hasFrameMetrics = frameItem.isVsync; //是否为 VSYNC 帧
        if (hasFrameMetrics) {
            lastTimeMillis = System.currentTimeMillis();
        }
        dispatchFrameCallback(endTime - timeCost, hasFrameMetrics); // 分发监控到的信息
    }

    @Override
    public void onFrameMetrics(FrameMetrics frameMetrics) {
        // TOTAL_DURATION is in nanoseconds, matching the other path. Frames from this source are
        // always dispatched as vsync frames.
        long frameCostNs = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION); //获取每一帧耗时信息
        lastTimeMillis = System.currentTimeMillis();
        dispatchFrameCallback(frameCostNs, true);
    }
}
/*
该类用于监控应用程序中的帧性能情况。它实现了IFrameRefreshListener接口，该接口定义了当帧刷新时的回调方法。
Frame monitor是一个用于监控应用帧率的工具类，它包含了启动和停止帧监控的方法，
以及在帧刷新过程中分发帧耗时的逻辑。
1.包含了一些成员变量，如instance用于保存FrameMonitor的单例对象，initialized用于标记是否已初始化，
activeFrameTracers用于保存活动的帧追踪器，frameProcessors用于保存帧处理器，frameMonitorConfig用于保存帧监控的配置信息，
lastTimeMillis用于记录上一次帧回调的时间。
2.start()方法用于启动帧监控。它首先检查是否已经初始化，然后根据采样配置决定是否添加帧追踪器，并启动帧追踪器。
3.stop()方法用于停止帧监控。它首先检查是否已经初始化，然后根据帧追踪器的状态停止追踪器，并从活动帧追踪器中移除该追踪器。
4.createFrameTracer()方法用于创建帧追踪器。它首先检查是否已经存在对应场景的帧追踪器，如果存在则直接返回；
否则，它通过帧追踪器创建器创建一个新的帧追踪器，并将其添加到活动帧追踪器中。
5.dispatchFrameCallback()方法用于分发帧回调事件给注册的帧追踪器进行处理。
6.getFrameProcessors()方法返回帧处理器列表。
7.getInstance()方法返回帧监控类的单例对象。
8.hitSampling()方法根据采样配置判断是否需要采样当前场景的帧。
9.getConfig()方法返回帧监控的配置信息。
10.initialize()方法用于初始化帧监控对象，并设置配置信息。
11.onFrameCallBack()方法在接收到帧刷新回调时被调用。它计算帧耗时，并在VSync帧时分发回调事件给注册的帧追踪器进行处理。
12.onFrameMetrics()方法用于接收Android帧指标数据，并分发帧耗时。

综上所述，该类实现了对应用帧率的监控功能，包括启动和停止帧监控，创建帧追踪器和处理帧刷新事件等。

总结起来，FrameMonitor类是一个用于监控帧性能的工具类。它通过维护一组活动的帧追踪器，以及一组帧处理器来实现帧监控功能。
当接收到帧刷新回调时，它会调用活动帧追踪器的回调方法。
通过该类，开发者可以方便地启动和停止帧监控，并通过配置来控制帧监控的采样行为。
 */
