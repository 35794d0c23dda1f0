/*
 * Data record for one device: a DeviceLevel tier, CPU name, memory size, core count and maximum
 * frequency as strings, a second integer level and a float score. The constructor fixes the
 * network fields rather than taking them as arguments. equals and hashCode cover the same nine
 * fields in the same order, so the two agree.
 */
package app.device2;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceLevelInfo {

    public final String cpuCoreNum;

    public final String cpuMaxHz;

    public final String cpuName;

    /**
     * The only non-final field; changing it after the object is put in a hash-based set or map
     * changes its hash code, and later lookups can then miss it.
     */
    public int deviceLevelV2;
    public final float deviceScore;

    public final DeviceLevel level;

    public final String memorySize;

    public final String networkLevel;
    public final double networkWidth;

    /**
     * Stores the given values as they are, with no checks.
     */
    public DeviceLevelInfo(DeviceLevel level, String cpuName, String memorySize, String cpuCoreNum, String cpuMaxHz, int deviceLevelV2, float deviceScore) {
        this.level = level;
        this.cpuName = cpuName;
        this.memorySize = memorySize;
        this.cpuCoreNum = cpuCoreNum;
        this.cpuMaxHz = cpuMaxHz;
        // Every instance starts with zero network width and an empty network level string.
        this.networkWidth = 0.0d;
        this.networkLevel = "";
        this.deviceLevelV2 = deviceLevelV2;
        this.deviceScore = deviceScore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceLevelInfo)) {
            return false;
        }
        DeviceLevelInfo rhs = (DeviceLevelInfo) other;
        if (level != rhs.level) {
            return false;
        }
        // Intrinsics.areEqual is null-safe equality, so two null strings count as equal here.
        if (!Intrinsics.areEqual(cpuName, rhs.cpuName)) {
            return false;
        }
        if (!Intrinsics.areEqual(memorySize, rhs.memorySize)) {
            return false;
        }
        if (!Intrinsics.areEqual(cpuCoreNum, rhs.cpuCoreNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(cpuMaxHz, rhs.cpuMaxHz)) {
            return false;
        }
        // Double.compare and Float.compare treat NaN as equal to NaN and tell 0.0 apart from -0.0,
        // which == does not.
        if (Double.compare(networkWidth, rhs.networkWidth) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(networkLevel, rhs.networkLevel)) {
            return false;
        }
        if (deviceLevelV2 != rhs.deviceLevelV2) {
            return false;
        }
        if (Float.compare(deviceScore, rhs.deviceScore) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on level and each string directly, so all of them must be non-null here,
        // even though equals accepts nulls.
        int result = level.hashCode() * 31;
        result = (cpuName.hashCode() + result) * 31;
        result = (memorySize.hashCode() + result) * 31;
        result = (cpuCoreNum.hashCode() + result) * 31;
        result = (cpuMaxHz.hashCode() + result) * 31;
        result = (Double.hashCode(networkWidth) + result) * 31;
        result = (networkLevel.hashCode() + result) * 31;
        result = (Integer.hashCode(deviceLevelV2) + result) * 31;
        return Float.hashCode(deviceScore) + result;
    }

    @Override
    public final String toString() {
        return "DeviceLevelInfo(level=" + level + ", cpuName=" + cpuName + ", memorySize=" + memorySize
                + ", cpuCoreNum=" + cpuCoreNum + ", cpuMaxHz=" + cpuMaxHz + ", networkWidth=" + networkWidth
                + ", networkLevel=" + networkLevel + ", deviceLevelV2=" + deviceLevelV2 + ", deviceScore="
                + deviceScore + ')';
    }
}
