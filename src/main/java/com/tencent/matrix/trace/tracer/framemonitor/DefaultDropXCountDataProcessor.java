/*
 * Reduces a FrameInfo's list of frame durations to string-valued fluency statistics: an FPS
 * figure, counts and times of frozen, high and middle frames, and per-bucket drop counts and
 * times. process converts each duration to a dropped-frame count by dividing it by the current
 * frame interval from RefreshRateUtils. It tallies frames per count in an array indexed by that
 * count, then hands the tally as a JSON object to handlerDropFrames, which sorts it into five drop
 * levels. The returned map is merged into the report by ApmFrameProcessor; null means no data or a
 * failure.
 */
package com.tencent.matrix.trace.tracer.framemonitor;

import com.tencent.matrix.trace.tracer.framemonitor.frameinterface.IFrameProcessor;
import com.tencent.matrix.util.MatrixLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class DefaultDropXCountDataProcessor implements IFrameProcessor {

    public static final String TAG = "DefaultDropXCountDataProcessor";
    /**
     * As the weight of level-1 frames in drop_count this is 0, so frames with fewer than 3 drops
     * never add to that count.
     */
    private static final int MIN_DROP_FRAME = 0;  //最少掉帧数目为 0
    /**
     * This caps only report_fps; the raw fps field is left uncapped.
     */
    private static final int VALUE_MAX_FPS = 60; //帧率最高为60

    private static final String DROP_LEVEL_1 = "drop_level_1";
    private static final String DROP_LEVEL_2 = "drop_level_2";
    private static final String DROP_LEVEL_3 = "drop_level_3";
    private static final String DROP_LEVEL_4 = "drop_level_4";
    private static final String DROP_LEVEL_5 = "drop_level_5";

    private static final String DROP_LEVEL_1_DURATION = "drop_level_1_duration";
    private static final String DROP_LEVEL_2_DURATION = "drop_level_2_duration";
    private static final String DROP_LEVEL_3_DURATION = "drop_level_3_duration";
    private static final String DROP_LEVEL_4_DURATION = "drop_level_4_duration";
    private static final String DROP_LEVEL_5_DURATION = "drop_level_5_duration";

    private static final String DROP_MAX_COUNT = "drop_max_count"; //掉帧数目的最大值

    private static final String DROP_COUNT = "drop_count"; //掉帧数目
    private static final String DROP_COUNT_TIME = "drop_count_time"; //掉帧总时长
    private static final String SCENE = "scene"; //场景
    private static final String SUBSCENE = "subScene"; //子场景
    private static final String FROZEN_FRAME_COST = "frozen_frame_cost"; //冻结帧总时长
    private static final String FROZEN_FRAME_COUNT = "frozen_frame_count"; //冻结帧数量
    private static final String HIGH_FRAME_COST = "high_frame_cost"; //高帧总时长
    private static final String MIDDLE_FRAME_COST = "middle_frame_cost";//中间帧总时长
    private static final String REFRESH_RATE = "refresh_rate"; //屏幕刷新率
    private static final String FPS = "fps"; //帧率
    private static final String REPORT_FPS = "report_fps"; //上报帧率
    private static final String TOTAL_FRAME_COUNT = "total_frame_count"; //帧总数
    private static final String STATS_DURATION = "stats_duration"; //监控时间间隔
    private static final String BLOCK_DURATION = "block_duration"; //耗时比较长的帧
    private final boolean isDebug;

    public DefaultDropXCountDataProcessor(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * framesUndiff maps a dropped count, as a string key, to how many frames had that count, for
     * example {"0":80,"1":15,"5":5}. The totals, block time and the five levels computed from it
     * are written into fluencyFpsMap.
     */
    private void handlerDropFrames(JSONObject framesUndiff,
                                   HashMap<String, String> fluencyFpsMap) {
        if (framesUndiff == null) {
            return;
        }
        // Key order does not matter, because every result is a sum or a maximum.
        Iterator<String> iterator = framesUndiff.keys(); //是一个 JSONObject 的键的迭代器，用于遍历 framesUndiff 中的键值对
        float frameIntervalCost = RefreshRateUtils.getFrameIntervalMillis(); //单位为 ms，每一帧的时间间隔

        int dropMaxCount = 0;        // 掉帧数量的最大值
        int dropBlockCost = 0;       // 掉帧数 >= 3 的帧的总时长

        int dropLevel1 = 0;            // 掉帧数 0~2 的帧数
        int dropLevel2 = 0;            // 掉帧数 3~6 的帧数
        int dropLevel3 = 0;            // 掉帧数 7~13 的帧数
        int dropLevel4 = 0;            // 掉帧数 14~42 的帧数
        int dropLevel5 = 0;            // 掉帧数 >= 43 的帧数

        int dropLevel1Cost = 0;            // 掉帧数 0~2 的帧的总时长
        int dropLevel2Cost = 0;            // 掉帧数 3~6 的帧的总时长
        int dropLevel3Cost = 0;            // 掉帧数 7~13 的帧的总时长
        int dropLevel4Cost = 0;            // 掉帧数 14~42 的帧的总时长
        int dropLevel5Cost = 0;            // 掉帧数 >= 43 的帧的总时长

        int totalFrames = 0;           // 帧总数

        while (iterator.hasNext()) {
            String frameIntervalCount = iterator.next();  //掉帧数
            // Keys come from String.valueOf of array indexes in process, so parseInt gets plain
            // non-negative integers.
            int intCount = Integer.parseInt(frameIntervalCount);//掉帧数
            int frameCount = framesUndiff.optInt(frameIntervalCount);  //该掉帧数对应的帧数

            if (frameCount <= 0) {
                continue;
            }
            // The maximum covers only keys that have frames. It cannot exceed the refresh rate
            // minus 1, because process clamps each count to that.
            if (dropMaxCount < intCount) {
                dropMaxCount = intCount;
            }
            if (intCount >= 3) {
                // Compound assignment into an int drops the fraction each time. For example, 5
                // frames at 5 drops with a 16.67 ms interval add 416, not 416.7.
                dropBlockCost += intCount * frameCount * frameIntervalCost;//耗时 = 掉帧数 * 帧数 * 每一帧的时间间隔
            }
            totalFrames += frameCount;
            // The levels are 0–2, 3–6, 7–13, 14–42, and 43 and up. Counts are capped at rate minus
            // 1, so at 60 Hz (cap 59) all five can be reached. At a rate of 43 or below, level 5
            // stays empty.
            if (intCount < 3) {
                dropLevel1 += frameCount;
                // Same drops × frames × interval formula as the block time, cast to int once per
                // key, so each level total is whole milliseconds.
                dropLevel1Cost = (int) (frameCount * intCount * frameIntervalCost + dropLevel1Cost); //（掉帧数∗帧数∗frameIntervalMillis）的累加和。
            } else if (intCount < 7) {
                dropLevel2 += frameCount;
                dropLevel2Cost = (int) (frameCount * intCount * frameIntervalCost + dropLevel2Cost);
            } else if (intCount < 14) {
                dropLevel3 += frameCount;
                dropLevel3Cost = (int) (frameCount * intCount * frameIntervalCost + dropLevel3Cost);
            } else if (intCount < 43) {
                dropLevel4 += frameCount;
                dropLevel4Cost = (int) (frameCount * intCount * frameIntervalCost + dropLevel4Cost);
            } else {
                dropLevel5 += frameCount;
                dropLevel5Cost = (int) (frameCount * intCount * frameIntervalCost + dropLevel5Cost);
            }
        }

        fluencyFpsMap.put(TOTAL_FRAME_COUNT, String.valueOf(totalFrames));
        fluencyFpsMap.put(BLOCK_DURATION, String.valueOf(dropBlockCost));
        fluencyFpsMap.put(DROP_MAX_COUNT, String.valueOf(dropMaxCount));

        // This evaluates to the number of frames in levels 2 to 5, that is, frames with 3 or more
        // drops. With the example above it is 5, stored as "5.0" because the variable is a float.
        float dropCount = MIN_DROP_FRAME * dropLevel1 + dropLevel2 + dropLevel3 + dropLevel4 + dropLevel5;
        fluencyFpsMap.put(DROP_COUNT, String.valueOf(dropCount));
        fluencyFpsMap.put(DROP_LEVEL_1, String.valueOf(dropLevel1));
        fluencyFpsMap.put(DROP_LEVEL_2, String.valueOf(dropLevel2));
        fluencyFpsMap.put(DROP_LEVEL_3, String.valueOf(dropLevel3));
        fluencyFpsMap.put(DROP_LEVEL_4, String.valueOf(dropLevel4));
        fluencyFpsMap.put(DROP_LEVEL_5, String.valueOf(dropLevel5));

        fluencyFpsMap.put(DROP_LEVEL_1_DURATION, String.valueOf(dropLevel1Cost));
        fluencyFpsMap.put(DROP_LEVEL_2_DURATION, String.valueOf(dropLevel2Cost));
        fluencyFpsMap.put(DROP_LEVEL_3_DURATION, String.valueOf(dropLevel3Cost));
        fluencyFpsMap.put(DROP_LEVEL_4_DURATION, String.valueOf(dropLevel4Cost));
        fluencyFpsMap.put(DROP_LEVEL_5_DURATION, String.valueOf(dropLevel5Cost));


    }

    @Override
    public Map<String, String> process(final FrameInfo frameInfo) { //如果有帧数据，则开始
        if (frameInfo.getFrameTotalDurationList().isEmpty()) {
            return null;
        }
        try {
            float frameIntervalCost = RefreshRateUtils.getFrameIntervalMillis(); //单位为 ms，每一帧的时间间隔
            final int defRefreshRate = RefreshRateUtils.getRefreshRate();  //屏幕刷新率

            final int maxFrameCount = defRefreshRate - 1; //最大掉帧档位 = 刷新率 - 1
            final int minFrameCount = 0 ;   //最小掉帧档位 = 0
            // One slot per count, 0 to 59 at 60 Hz. If RefreshRateUtils was never initialized the
            // rate is 0 and the array has length 0. The first increment below then throws, and the
            // catch returns null.
            int[] framesUndifferentiatedDrop = new int[maxFrameCount - minFrameCount + 1];//创建一个数组，长度为maxFrameCount - minFrameCount + 1

            int droppedFrameCount = 0;        //掉帧总数
            int totalCost = 0;          //总帧耗时
            int lowFrameDropCount = 0;

            int droppedCount = 0;
            int lowFrameCost = 0;
            int highFrameCost = 0;
            int middleFrameCost = 0;
            Iterator<Float> iterator = frameInfo.getFrameTotalDurationList().iterator(); //获取FrameInfo对象中所有的帧耗时数据的迭代器。
            while (iterator.hasNext()) { //遍历迭代器中的每个帧耗时数据。
                Float frameCost = (Float) iterator.next(); //获取当前帧耗时数据。

                // Computes floor(cost / interval). At a 16.67 ms interval, a 10 ms frame gives 0,
                // a 20 ms frame gives 1, a 50 ms frame gives 2 (49.99 / 16.67 is below 3) and a
                // 120 ms frame gives 7.
                droppedCount = getDroppedCount(frameCost, frameIntervalCost);
                if (this.isDebug) {
                    MatrixLog.d(TAG, "frameCost: " + frameCost + " droppedCount: " + droppedCount);
                }

                if (droppedCount > 0) {
                    droppedFrameCount += droppedCount;  //累加总掉帧数
                }

                 // These thresholds use the fixed 60 Hz interval whatever the real rate is. Frozen
                 // is 700 ms and above, high is 116.67 ms up to below 700, middle is 50 ms up to below
                 // 116.67.
                 if (frameCost >= 700.0F) { //达到或超过 700ms 为冻结帧
                     lowFrameDropCount++;
                     lowFrameCost += frameCost;
                 } else if (frameCost >= RefreshRateUtils.getDefaultFrameIntervalMillis() * 7
                         && frameCost < 700.0F) {//>= 7 * 16.6 且 < 700 为高耗时帧
                     highFrameCost += frameCost;
                 } else if (frameCost >= RefreshRateUtils.getDefaultFrameIntervalMillis() * 3 //>= 3 * 16.6 且 < 7 * 16.6 为中间帧
                         && frameCost < RefreshRateUtils.getDefaultFrameIntervalMillis() * 7) {
                    middleFrameCost += frameCost;
                }


                // Counts above the array are clamped to its last slot. For example, 70 drops at 60
                // Hz go to slot 59, so very long frames share one bucket.
                int level = Math.max(Math.min(droppedCount, maxFrameCount), minFrameCount);
                framesUndifferentiatedDrop[level]++;   //按掉帧数统计帧数

                // These int accumulators, and the cost sums above, drop the fraction of each
                // addition: three 16.9 ms frames sum to 48, not 50.7.
                totalCost += frameCost;               //frameCost单位为 ms，累加到totalCost中
            }
            //计算帧率
            double averageFrameCost = frameInfo.getFrameTotalDurationList().size() * 100 * defRefreshRate / (droppedFrameCount + frameInfo.getFrameTotalDurationList().size()) / 100.0d;
            // averageFrameCost is frames × rate ÷ (frames + total drops). Integer division keeps
            // it to two decimals before the division by 100.0. For example, 100 frames with 20
            // drops at 60 Hz give 600000 / 120 = 5000, so 50.0. With no drops it equals the
            // refresh rate.
            if (this.isDebug) {
                MatrixLog.d(TAG, "current fps: " + averageFrameCost + " frameCount: " + frameInfo.getFrameTotalDurationList().size() + " refreshRate: " + defRefreshRate
                        + " sumDroppedCount: " + droppedFrameCount + " totalDuration: " + totalCost + " stats_duration: " + frameInfo.getDuration());
            }

            //未分化丢帧个数。这里记录未分化丢帧Json。
            JSONObject framesUndiff = new JSONObject();
            // Only slots holding frames become keys, so handlerDropFrames never sees zero entries.
            for (int index = minFrameCount; index <= maxFrameCount; index++) { //按照设备刷新率遍历
                if (framesUndifferentiatedDrop[index] > 0) {
                    framesUndiff.put(String.valueOf(index), framesUndifferentiatedDrop[index]);
                }
            }
            //上报的帧率最大为 60
            final String reportFps = averageFrameCost > VALUE_MAX_FPS ? "60"
                    : String.valueOf((int) Math.round(100.0 * averageFrameCost) / 100.0F);//上报的帧率
            HashMap<String, String> fluencyFpsMap = new HashMap<>(); //创建一个HashMap对象fluencyFpsMap，用于存储处理结果。
            fluencyFpsMap.put(FPS, String.valueOf(averageFrameCost));             //将帧率averageFrameCost的值作为一个String对象添加到fluencyFpsMap中
            // report_fps is the fps value capped at "60", so a 120 Hz screen averaging 110.5
            // reports 60. Below the cap it is rounded to two decimals.
            fluencyFpsMap.put(REPORT_FPS, reportFps);
            // drop_count_time is the time of frozen, high and middle frames together; frames under
            // 50 ms add nothing to it.
            fluencyFpsMap.put(DROP_COUNT_TIME, String.valueOf(lowFrameCost + highFrameCost + middleFrameCost));
            fluencyFpsMap.put(SCENE, frameInfo.getScene());
            fluencyFpsMap.put(FROZEN_FRAME_COUNT, String.valueOf(lowFrameDropCount));
            // The rate is read again here. It matches defRefreshRate unless refreshData changed it
            // during this loop.
            fluencyFpsMap.put(REFRESH_RATE, String.valueOf(RefreshRateUtils.getRefreshRate()));

            // A negative duration, such as when the wall clock was set back between start and
            // stop, is reported as 0.
            fluencyFpsMap.put(STATS_DURATION, String.valueOf(Math.max(frameInfo.getDuration(), 0)));
            fluencyFpsMap.put(FROZEN_FRAME_COST, String.valueOf(lowFrameCost));
            fluencyFpsMap.put(HIGH_FRAME_COST, String.valueOf(highFrameCost));
            fluencyFpsMap.put(MIDDLE_FRAME_COST, String.valueOf(middleFrameCost));


            // Called last so its keys join the same map. None of its keys overlap those set above.
            handlerDropFrames(framesUndiff,fluencyFpsMap);  //按掉帧档位统计，结果放入fluencyFpsMap


            if (this.isDebug) {
                MatrixLog.d(TAG,  "scene: " + frameInfo.getScene()  + " fps: " + fluencyFpsMap.get(FPS) + " drop_count: " +fluencyFpsMap.get(DROP_COUNT) + " refreshRate: " + fluencyFpsMap.get(REFRESH_RATE) + " fluencyMap: " + fluencyFpsMap);
            }
            return fluencyFpsMap;
        } catch (Throwable e) {
            MatrixLog.e(TAG, "process throwable: " + e);
        }
        return null; //处理出错
    }

    /**
     * Returns null only for a zero denominator. Quotients under 1, negatives included, give 0;
     * others are truncated, for example 35 / 16.67 = 2.1 gives 2.
     */
    private Integer roundToInt(float value, float denominator) {       //denominator:分母
        if (denominator == 0) { //避免除以 0
            return null;
        }
        float result = value / denominator;
        if (result < 1) {
            return 0;
        } else {
            return (int)result;
        }
    }

    private int getDroppedCount(float frameCost, float frameIntervalCost) {
        Integer droppedCount = roundToInt(frameCost, frameIntervalCost);
        // A zero interval, as before RefreshRateUtils is initialized, counts every frame as 0
        // drops.
        return droppedCount == null ? 0 : droppedCount;
    }
}
/*
	用于对drop_count和drop_max_count两个字段进行处理和统计。	
1.定义了一些常量，包括TAG、最小掉帧数（MIN_DROP_FRAME）、最大帧率（VALUE_MAX_FPS）、以及一些用于统计的字段。
2.定义了一个名为handlerDropFrames的方法，用于处理掉帧数量和最大掉帧数量的统计，并将结果添加到fluencyFpsMap中。
3.process方法是DefaultDropXCountDataProcessor类的主要方法，用于处理帧信息，
计算每个帧的耗时，统计掉帧数量、最大掉帧数量以及总卡顿耗时等信息，并将结果存储在fluencyFpsMap中返回。
4.roundToInt方法用于将值除以给定的分母，若值除以分母的结果小于1，则返回0，否则返回整数值。
5.getDroppedCount方法用于计算掉帧数量，通过将帧耗时除以帧间隔时间来实现。

总的来说，DefaultDropXCountDataProcessor类的功能是处理帧信息，统计掉帧数量、最大掉帧数量以及总卡顿耗时等信息，并将结果存储在fluencyFpsMap中供后续使用。
 */
