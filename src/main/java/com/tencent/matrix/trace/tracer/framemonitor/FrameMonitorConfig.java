/*
 * Holds the settings FrameMonitor.initialize reads: a debug flag for the default processor's
 * logging, the sampler that decides which scenes are monitored, and the executor on which reports
 * are built. Builder writes straight into one config object, and build returns that same object.
 */
package com.tencent.matrix.trace.tracer.framemonitor;

import com.tencent.matrix.trace.tracer.framemonitor.frameinterface.IFrameSampler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FrameMonitorConfig {
    private static final String FLUENCY_MONITOR_THREAD_POOL = "frame_monitor_thread_pool";
    private boolean isDebug = false; //是否是debug
    /**
     * Stays null unless set through the builder. While it is null, FrameMonitor never starts a
     * scene.
     */
    private IFrameSampler frameSampler; //帧采样
    private Executor frameExecutor;

    public FrameMonitorConfig() {
        // The default executor has one thread, so submitted frame reports are processed one at a
        // time in submit order. Minimum priority ranks it below threads at the default priority.
        frameExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setName(FLUENCY_MONITOR_THREAD_POOL);
                thread.setPriority(Thread.MIN_PRIORITY);//设置线程优先级为最小
                return thread;
            }
        });
    }

    public Executor getFrameExecutor() {
        return frameExecutor;
    }

    public IFrameSampler getFrameSampler() {
        return this.frameSampler;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /*
    其中FrameMonitorConfig类包含了一个isDebug字段，表示是否处于调试模式，
    以及一个frameSampler字段，表示帧采样器的实例。

在FrameMonitorConfig类的构造函数中，通过Executors.newSingleThreadExecutor()创建一个单线程的线程池，
并通过自定义线程工厂来设置线程名和优先级。

FrameMonitorConfig类中提供了以下公共方法：

getFrameExecutor()方法用于获取帧执行器的实例。
getFrameSampler()方法用于获取帧采样器的实例。
getFrameSampler()方法返回的是一个IFrameSampler接口的实现类的实例，用于控制帧采样行为。
isDebug()方法用于判断当前是否处于调试模式。
FrameMonitorConfig类中的Builder静态内部类用于构建FrameMonitorConfig对象。
它提供了一系列的方法，用于设置调试模式的标志、添加帧采样器和帧执行器等配置信息。

通过使用Builder类，我们可以方便地创建FrameMonitorConfig对象，并对其进行定制化配置。

总结起来，FrameMonitorConfig类是用于管理帧监控的配置信息的类。它提供了设置帧执行器、帧采样器和调试模式等功能，
并使用建造者模式来简化配置过程。
     */

    public static class Builder {

        FrameMonitorConfig monitorConfig;

        public Builder() {
            monitorConfig = new FrameMonitorConfig();
        }

        public Builder addFrameExecutor(Executor executor) {
            // Replaces the default executor. ApmFrameProcessor reads the executor once, when that
            // class is first loaded, so it must be set before then.
            monitorConfig.frameExecutor = executor;
            return this;
        }

        /**
         * The sampler's match and hit both must return true for a scene's start to create a
         * tracer.
         */
        public Builder addFrameSampler(IFrameSampler sampler) {
            monitorConfig.frameSampler = sampler;
            return this;
        }


        public Builder setDebug(boolean debug) {
            monitorConfig.isDebug = debug;
            return this;
        }

        /**
         * Returns the same object each time, so builder calls made after build still change the
         * returned config.
         */
        public FrameMonitorConfig build() {
            return monitorConfig;
        }

    }
}
/*
配置文件
用于配置帧监控的一些参数和组件。它包含了一些帧监控的配置项，如帧执行器（frameExecutor）和帧采样器（frameSampler）。
1.成员变量isDebug表示是否处于调试模式，初始值为false。
2.成员常量FLUENCY_MONITOR_THREAD_POOL表示帧监控线程池的名称，是一个常量字符串。
3.成员变量frameSampler是一个实现了IFrameSampler接口的对象，用于采样帧数据。初始值为null，可以通过Builder类中的addFrameSampler()方法设置。
4.成员变量frameExecutor是一个实现了Executor接口的对象，用于执行帧监控相关的任务。初始值为一个单线程的线程池，通过Builder类中的addFrameExecutor()方法设置。
5.构造方法FrameMonitorConfig()用于创建一个FrameMonitorConfig对象，
并初始化frameExecutor为一个单线程的线程池。
6.getFrameExecutor()方法返回frameExecutor对象，用于获取帧监控任务的执行器。
7.getFrameSampler()方法返回frameSampler对象，用于获取帧采样器。
8.isDebug()方法返回isDebug变量的值，用于判断是否处于调试模式。
9.Builder内部类用于构建FrameMonitorConfig对象。
它维护了一个monitorConfig对象，用于存储配置项的值。Builder类提供了一系列的方法用于设置配置项的值，
如addFrameExecutor()用于设置frameExecutor的值，addFrameSampler()用于设置frameSampler的值，
setDebug()用于设置isDebug的值。最后，通过build()方法构建并返回一个FrameMonitorConfig对象。
总结起来，FrameMonitorConfig类是一个配置类，用于存储帧监控的相关配置项，并提供了方便的方法用于构建配置对象和获取配置项的值。
 */
