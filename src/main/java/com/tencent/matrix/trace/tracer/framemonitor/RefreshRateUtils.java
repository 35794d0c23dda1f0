/*
 * Keeps the display's refresh rate and the matching frame interval in static fields for the frame
 * statistics code. init reads them once from the default display. refreshData reads them again
 * from an activity's display. Before a successful init, both the rate and the interval are 0.
 */
package com.tencent.matrix.trace.tracer.framemonitor;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicBoolean;

//该类持有当前刷新率、每一帧时长以及设备最大刷新率
public class RefreshRateUtils {
    private static final float ONE_SECOND_IN_MILLIS = 1_000F;
    /**
     * Rates within 5.1 Hz of 60, 90, 120 or 150 are snapped to that value.
     */
    private static final float ROUNDING_THRESHOLD = 5.1F;

    private static final int REFRESH_RATE_60	= 60;
    private static final int REFRESH_RATE_90	= 90;
    private static final int REFRESH_RATE_120   = 120;
    private static final int REFRESH_RATE_150 	= 150;
    private static final int DEFAULT_REFRESH_RATE  = REFRESH_RATE_60;
    /**
     * 1000 / 60, about 16.67 ms. DefaultDropXCountDataProcessor uses it for the fixed frozen, high
     * and middle thresholds regardless of the real rate.
     */
    private static final float DEFAULT_FRAME_INTERVAL_MILLIS = ONE_SECOND_IN_MILLIS / DEFAULT_REFRESH_RATE;

    private static int deviceMaxRefreshRate= 0;
    private static float frameIntervalMillis = 0L;
    private static int currentRefreshRate = 0; //当前帧率


    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Examples: 59.94 gives 60, 56 gives 60, and 54.8 gives 54. 144 gives 144, as it is more than
     * 5.1 from both 120 and 150.
     */
    private static int getRoundedRate(float refreshRate) {      //四舍五入方法
        if (Math.abs(refreshRate - REFRESH_RATE_60) < ROUNDING_THRESHOLD) {
            return REFRESH_RATE_60;
        } else if (Math.abs(refreshRate - REFRESH_RATE_90) < ROUNDING_THRESHOLD) {
            return REFRESH_RATE_90;
        } else if (Math.abs(refreshRate - REFRESH_RATE_120) < ROUNDING_THRESHOLD) {
            return REFRESH_RATE_120;
        } else if (Math.abs(refreshRate - REFRESH_RATE_150) < ROUNDING_THRESHOLD) {
            return REFRESH_RATE_150;
        } else {
            return (int) refreshRate;
        }
    }

    /** 获取当前屏幕刷新率(举个例子, 60),
     * 需要在初始化之后调用 {@link #init(Context)} 进行静态初始化
     * @return 当前屏幕刷新率
     */
    public static int getRefreshRate() {
        return currentRefreshRate;
    }

    // 获取刷新每一帧需要的时间
    public static float getFrameIntervalMillis() {
        return frameIntervalMillis;
    }

    //获取默认每一帧的时间16.6 单位 ms
    public static float getDefaultFrameIntervalMillis() {return DEFAULT_FRAME_INTERVAL_MILLIS;}

    public static void init(Context context) {
        if (initialized.get()) {
            return;
        }

        // The flag is set before the null checks. A call with a null context or no display still
        // counts as done: later calls return at once, leaving the rate and interval at 0.
        initialized.compareAndSet(false, true);
        if (context == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        Display display = windowManager.getDefaultDisplay();
        if (display == null) {
            return;
        }
        float refreshRate = display.getRefreshRate();
        // 获取最高刷新率
        Display.Mode[] modes = display.getSupportedModes();
        float maxRate = 0f;
        // The highest rate over all supported modes, rounded the same way, is kept as
        // deviceMaxRefreshRate.
        for (Display.Mode mode : modes) {
            float rate = mode.getRefreshRate();
            if (rate > maxRate) {
                maxRate = rate;
            }
        }
        currentRefreshRate = getRoundedRate(refreshRate);
        deviceMaxRefreshRate = getRoundedRate(maxRate);
        // For example, a 90 Hz display gives 11.11 ms. DefaultDropXCountDataProcessor divides each
        // frame time by this.
        frameIntervalMillis = ONE_SECOND_IN_MILLIS / currentRefreshRate;
    }

    public static void refreshData(android.app.Activity activity) { //刷新当前帧率
        // This method is not guarded by the init flag, and the activity must be non-null. It
        // updates the current rate and interval but not the device maximum.
        Display display = activity.getWindowManager().getDefaultDisplay();
        float refreshRate = display.getRefreshRate();
        currentRefreshRate = getRoundedRate(refreshRate);
        frameIntervalMillis = ONE_SECOND_IN_MILLIS / currentRefreshRate;
    }

}
/*
该类用于获取设备的刷新率以及相关信息。
首先，代码使用一个 AtomicBoolean 类型的变量 initialized 来判断是否已经进行了初始化，以确保初始化操作只执行一次。
然后，它定义了一些常量，如不同刷新率的数值、舍入阈值（用于将接近某个刷新率的值四舍五入为该刷新率），以及默认的刷新率和帧间隔时间。

在 init 方法中，通过传入的 Context 对象来获取 WindowManager 并获取默认的显示器。
接着，它获取显示器的刷新率，并通过 getRoundedRate 方法将其四舍五入为最接近的预定义刷新率。
在获取支持的显示模式时，它遍历所有模式，找到其中的最高刷新率。然后将最高刷新率也进行四舍五入处理。

getRefreshRate 方法用于获取当前屏幕的刷新率。getFrameIntervalMillis 方法用于获取每一帧需要的时间（帧间隔时间）。
getDefaultFrameIntervalMillis 方法用于获取默认的帧间隔时间。

refreshData 方法用于更新刷新率。在该方法中，
获取 Activity 的默认显示器并获取其刷新率，然后通过调用 getRoundedRate 方法将其四舍五入为最接近的预定义刷新率，并更新当前刷新率和帧间隔时间。
总的来说，该代码的作用是获取设备的刷新率以及相关的帧间隔时间，并提供方法来获取和更新这些信息。
 */
