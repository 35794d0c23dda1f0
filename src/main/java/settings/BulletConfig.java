/*
 * Gson model holding six int settings under the listed JSON keys. The fields are mutable and there
 * is no constructor that sets them, so Gson writes them directly and any key absent from the JSON
 * stays 0. equals, hashCode and toString all cover the same six fields, in the same order:
 * batchMinCount, maxCountWithPerson, barrageAppearInterval, batchMaxCount,
 * batchMaxCountWithPerson, barrageRepeatInterval. That order differs from the order of
 * declaration.
 */
package settings;

import com.google.gson.annotations.SerializedName;

import android.support.v4.media.session.b_2;

public final class BulletConfig {
    /**
     * Any field added here must also be added to equals, hashCode and toString, or equal objects
     * could print or hash differently.
     */
    @SerializedName("barrage_appear_interval")
    private int barrageAppearInterval;
    @SerializedName("barrage_repeat_interval")
    private int barrageRepeatInterval;
    @SerializedName("batch_max_count")
    private int batchMaxCount;
    @SerializedName("batch_max_count_with_person")
    private int batchMaxCountWithPerson;
    @SerializedName("batch_min_count")
    private int batchMinCount;
    @SerializedName("max_count_with_person")
    private int maxCountWithPerson;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletConfig)) {
            return false;
        }
        BulletConfig bulletConfig = (BulletConfig) obj;
        // Two configs are equal only when all six counts match; identity short-circuits and
        // non-BulletConfig arguments return false.
        return this.batchMinCount == bulletConfig.batchMinCount && this.maxCountWithPerson == bulletConfig.maxCountWithPerson && this.barrageAppearInterval == bulletConfig.barrageAppearInterval && this.batchMaxCount == bulletConfig.batchMaxCount && this.batchMaxCountWithPerson == bulletConfig.batchMaxCountWithPerson && this.barrageRepeatInterval == bulletConfig.barrageRepeatInterval;
    }

    @Override
    public final int hashCode() {
        // The hash is nested starting from Integer.hashCode(batchMinCount) * 31, and each b_2.c
        // call takes the next field, the running value and 31; barrageRepeatInterval's hash is
        // added last.
        return Integer.hashCode(this.barrageRepeatInterval) + b_2.c(this.batchMaxCountWithPerson, b_2.c(this.batchMaxCount, b_2.c(this.barrageAppearInterval, b_2.c(this.maxCountWithPerson, Integer.hashCode(this.batchMinCount) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // With no JSON applied, this prints every field as 0, e.g. "BulletConfig(batchMinCount=0,
        // maxCountWithPerson=0, ...)".
        int batchMinCount = this.batchMinCount;
        int maxCountWithPerson = this.maxCountWithPerson;
        int barrageAppearInterval = this.barrageAppearInterval;
        int batchMaxCount = this.batchMaxCount;
        int batchMaxCountWithPerson = this.batchMaxCountWithPerson;
        int barrageRepeatInterval = this.barrageRepeatInterval;
        StringBuilder builder = new StringBuilder("BulletConfig(batchMinCount=");
        builder.append(batchMinCount);
        builder.append(", maxCountWithPerson=");
        builder.append(maxCountWithPerson);
        builder.append(", barrageAppearInterval=");
        builder.append(barrageAppearInterval);
        builder.append(", batchMaxCount=");
        builder.append(batchMaxCount);
        builder.append(", batchMaxCountWithPerson=");
        builder.append(batchMaxCountWithPerson);
        builder.append(", barrageRepeatInterval=");
        builder.append(barrageRepeatInterval);
        builder.append(")");
        return builder.toString();
    }
}
