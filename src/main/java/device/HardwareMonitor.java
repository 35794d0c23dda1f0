package device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

import app.device2.DeviceJudgeArgument;
import app.device2.DeviceLevel;
import app.device2.DeviceLevelInfo;

/**
 * Rates this device from its memory size, CPU top clock and core count against the
 * DeviceJudgeArgument tiers; the rating is worked out once per process.
 */
public final class HardwareMonitor {

    private static volatile DeviceLevelInfo info;

    private HardwareMonitor() {
    }

    public static DeviceLevelInfo getDeviceInfo(Context context) {
        DeviceLevelInfo cached = info;
        if (cached != null) {
            return cached;
        }
        DeviceJudgeArgument arg = new DeviceJudgeArgument();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(memoryInfo);
        }
        int memoryGb = (int) Math.ceil(memoryInfo.totalMem / (1024.0 * 1024 * 1024));
        int cores = Runtime.getRuntime().availableProcessors();
        int maxMhz = 0;
        for (int i = 0; i < cores; i++) {
            maxMhz = Math.max(maxMhz, readMaxMhz(i));
        }
        DeviceLevel level;
        if (memoryGb <= 0) {
            level = DeviceLevel.UN_KNOW;
        } else if (memoryGb >= arg.getBestMemorySize() && (maxMhz >= arg.getBestCpuMaxHz() || cores >= arg.getGoodsCpuCoresNum())) {
            level = DeviceLevel.BEST;
        } else if (memoryGb >= arg.getHighMemorySize() && maxMhz >= arg.getHighCpuMaxHz()) {
            level = DeviceLevel.HIGH;
        } else if (memoryGb >= arg.getMiddleMemorySize() && maxMhz >= arg.getMiddleCpuMaxHz()) {
            level = DeviceLevel.MIDDLE;
        } else {
            level = DeviceLevel.LOW;
        }
        cached = new DeviceLevelInfo(level, Build.HARDWARE, String.valueOf(memoryGb), String.valueOf(cores), String.valueOf(maxMhz), level.getValue(), 0f);
        info = cached;
        return cached;
    }

    private static int readMaxMhz(int cpu) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/cpuinfo_max_freq"))) {
            String line = reader.readLine();
            return line == null ? 0 : Integer.parseInt(line.trim()) / 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
