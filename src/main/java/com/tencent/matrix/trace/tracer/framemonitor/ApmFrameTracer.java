/*
 * Collects frame durations for one scene between a start and a stop call and hands them off as one
 * FrameInfo. FrameMonitor calls onFrameCallback for every dispatched frame while this tracer is in
 * its active map. start records the start time and extras. stop swaps out the collected durations
 * and submits them, with times and extras, to ApmFrameProcessor. The started flag lets only the
 * first start after a stop, and the first stop after a start, take effect.
 */
package com.tencent.matrix.trace.tracer.framemonitor;

import com.tencent.matrix.trace.tracer.framemonitor.frameinterface.IFrameTracer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApmFrameTracer implements IFrameTracer {

    private final String scene;
    private final AtomicBoolean started; //用于标识监控器是否已启动。
    private long startTime;       //开始时间和结束时间。监控的开始时间
    private long endTime;           //监控的结束时间
    private final Map<String, String> extra; //可能包含对监控的额外信息。
    private LinkedList<Float> frameTotalDurationList = new LinkedList<>(); //帧总时长列表

    private final Object extraLock = new Object();  //用于保护对extra的访问。
    private final Object frameTotalDurationListLock = new Object();

    public ApmFrameTracer(String scene) {
        started = new AtomicBoolean(false);
        extra = new ConcurrentHashMap<>();  //是一个ConcurrentHashMap，用于存储额外的信息。
        startTime = 0;
        endTime = 0;
        this.scene = scene;   //scene：表示监控的场景
    }

    @Override
    public void onFrameCallback(long durationNanos) {
        // The input is in nanoseconds; for example, 16,666,667 ns becomes 16.67 ms.
        float frameCost = durationNanos / 1000.0f / 1000.0f; //单位为 ms
        if (frameCost < 0) {
            return;
        }

        synchronized (frameTotalDurationListLock) {
            // The size is checked before adding, so the list settles at 20001 entries: at 20001,
            // one is removed and one is added. The oldest frames go first.
            if (frameTotalDurationList.size() > 20000) { //最多保留 20000 帧
                frameTotalDurationList.poll(); //移除并返回frameTotalDurationList中的头部元素。
            }
            frameTotalDurationList.add(frameCost); //将帧耗时frameCost添加到frameTotalDurationList的末尾
        }
    }

    @Override
    public void putExtra(String key, String value) { //不做处理
    }

    @Override
    public boolean start(Map<String, String> extra) { //表示开始监控
        if (started.compareAndSet(false, true)) { //初始化一次
            // Wall-clock milliseconds. stop subtracts this from its own time to get the duration
            // stored in the FrameInfo.
            startTime = System.currentTimeMillis(); //开始时间 (毫秒)
            if (extra != null) { //如果extra不为null
                synchronized (extraLock) {
                    this.extra.putAll(extra); //将extras中的键值对放入extra中
                }
            }
            return true; //返回true表示监控开始成功
        }
        return false; //多次启动
    }

    @Override
    public boolean stop(Map<String, String> extra){ //表示结束监控
        // A stop without a prior start, or a second stop, returns false. FrameMonitor then keeps
        // this tracer in its map.
        if (started.compareAndSet(true, false)) { //只执行一次
            endTime = System.currentTimeMillis(); //结束时间 (毫秒)
            if (extra != null) {
                synchronized (extraLock) {
                    this.extra.putAll(extra);//将extras中的键值对放入extra中
                }
            }

            // Copy of the extras gathered by start and stop. It stays null when none were given,
            // and the FrameInfo then has no extra.
            Map<String, String> dataMap = null;
            synchronized (extraLock) {
                if (!this.extra.isEmpty()) {
                    dataMap = new HashMap<>(this.extra);
                }
            }

            LinkedList<Float> frameTotalDurationMap = null;
            boolean isEmpty = true;
            //线程安全，拿时长
            synchronized (frameTotalDurationListLock) {
                isEmpty = frameTotalDurationList.isEmpty();
                if (!isEmpty) {
                    // The durations are copied and the shared list is cleared while the lock is
                    // held. Frames arriving during processing land in the emptied list instead of
                    // in this report.
                    frameTotalDurationMap = new LinkedList<>(frameTotalDurationList);
                    frameTotalDurationList.clear();
                }
            }
            // With no frames recorded nothing is reported, yet stop still returns true.
            if (!isEmpty) {
                //将所有的帧耗时数据添加到FrameInfo对象中，并将scene、startTime、endTime、时间间隔和extra参数传入构造函数。
                ApmFrameProcessor.getInstance().process(new FrameInfo(scene, startTime, endTime, endTime - startTime,
                        frameTotalDurationMap, dataMap));
            }

            return true;//返回true表示监控结束成功
        }

        return false;//多次结束
    }

}

/*
	用于记录某个场景下的帧耗时。
ApmFrameTracer类有一个名为scene的成员变量，用于表示当前场景。

在onFrameCallback方法中，将帧耗时(毫秒)存入frameTotalDurationList中。
在start方法中，通过设置started和startTime来开始监控。
在stop方法中，通过设置started和endTime来停止监控，并将收集到的帧耗时交给ApmFrameProcessor处理。
 */
