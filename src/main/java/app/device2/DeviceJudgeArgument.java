/*
 * Immutable set of tier thresholds for memory size, CPU maximum frequency and CPU core count, with
 * Gson JSON names on each field. Both constructors end in the int constructor, which assigns the
 * same fixed numbers every time. equals and hashCode both cover all seven fields in the same
 * order, so equal instances hash alike. toString prints every field for logging.
 */
package app.device2;

import com.google.gson.annotations.SerializedName;

public final class DeviceJudgeArgument {

    /**
     * Gson reads and writes this field under the JSON key in the annotation, not under the Java
     * name, so renaming the Java field leaves the JSON format unchanged.
     */
    @SerializedName("best_memory_size")
    private final int bestMemorySize;

    @SerializedName("high_memory_size")
    private final int highMemorySize;

    @SerializedName("middle_memory_size")
    private final int middleMemorySize;

    @SerializedName("best_cpu_max_hz")
    private final int bestCpuMaxHz;

    @SerializedName("high_cpu_max_hz")
    private final int highCpuMaxHz;

    @SerializedName("middle_cpu_max_hz")
    private final int middleCpuMaxHz;

    @SerializedName("goods_cpu_cores_num")
    private final int goodsCpuCoresNum;

    /**
     * Assigns fixed tiers: memory best 4, high 3, middle 2; CPU maximum best 2500, high 2200,
     * middle 1600; core count 8.
     */
    public DeviceJudgeArgument(int mask) {
        bestMemorySize = 4;
        highMemorySize = 3;
        middleMemorySize = 2;
        bestCpuMaxHz = 2500;
        highCpuMaxHz = 2200;
        middleCpuMaxHz = 1600;
        goodsCpuCoresNum = 8;
    }

    /**
     * Delegates to the int constructor, so it yields exactly the same threshold values.
     */
    public DeviceJudgeArgument() {
        this(0);
    }

    public final int getBestCpuMaxHz() {
        return bestCpuMaxHz;
    }

    public final int getBestMemorySize() {
        return bestMemorySize;
    }

    public final int getGoodsCpuCoresNum() {
        return goodsCpuCoresNum;
    }

    public final int getHighCpuMaxHz() {
        return highCpuMaxHz;
    }

    public final int getHighMemorySize() {
        return highMemorySize;
    }

    /**
     * Compares the seven int fields one by one and returns false on the first difference; null or
     * any other type is never equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceJudgeArgument)) {
            return false;
        }
        DeviceJudgeArgument rhs = (DeviceJudgeArgument) other;
        if (bestMemorySize != rhs.bestMemorySize) {
            return false;
        }
        if (highMemorySize != rhs.highMemorySize) {
            return false;
        }
        if (middleMemorySize != rhs.middleMemorySize) {
            return false;
        }
        if (bestCpuMaxHz != rhs.bestCpuMaxHz) {
            return false;
        }
        if (highCpuMaxHz != rhs.highCpuMaxHz) {
            return false;
        }
        if (middleCpuMaxHz != rhs.middleCpuMaxHz) {
            return false;
        }
        return goodsCpuCoresNum == rhs.goodsCpuCoresNum;
    }

    public final int getMiddleCpuMaxHz() {
        return middleCpuMaxHz;
    }

    public final int getMiddleMemorySize() {
        return middleMemorySize;
    }

    /**
     * Folds the fields with the usual 31 multiplier in the same order equals checks them; int
     * overflow simply wraps. Example: with best memory 4 alone, the first step gives 4 * 31 = 124,
     * and high memory 3 then gives (3 + 124) * 31 = 3937.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(bestMemorySize) * 31;
        result = (Integer.hashCode(highMemorySize) + result) * 31;
        result = (Integer.hashCode(middleMemorySize) + result) * 31;
        result = (Integer.hashCode(bestCpuMaxHz) + result) * 31;
        result = (Integer.hashCode(highCpuMaxHz) + result) * 31;
        result = (Integer.hashCode(middleCpuMaxHz) + result) * 31;
        return Integer.hashCode(goodsCpuCoresNum) + result;
    }

    @Override
    public final String toString() {
        return "DeviceJudeArgument(bestMemorySize=" + bestMemorySize + ", highMemorySize=" + highMemorySize
                + ", middleMemorySize=" + middleMemorySize + ", bestCpuMaxHz=" + bestCpuMaxHz + ", highCpuMaxHz="
                + highCpuMaxHz + ", middleCpuMaxHz=" + middleCpuMaxHz + ", goodsCpuCoresNum=" + goodsCpuCoresNum
                + ')';
    }
}
