/*
 * Holds one boolean option for ML Kit subject segmentation and converts it to the library's
 * internal options object. The value is copied once from a Builder, whose flag defaults to false.
 * equals and hashCode depend only on that flag, and toProto passes it through while fixing four
 * other options to false.
 */
package segmentation;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzrx;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzrz;

public final class ProcessOptions {

    public final boolean enabled;

    public static final class Builder {

        public boolean enabled = false;

    }

    public ProcessOptions(Builder builder) {
        this.enabled = builder.enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProcessOptions)) {
            return false;
        }
        ProcessOptions other = (ProcessOptions) o;
        // The Objects.equal call compares two nulls and is always true, so equality depends on
        // enabled alone.
        return enabled == other.enabled && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Apart from enabled, only constants feed the hash, so two equal instances always hash
        // alike.
        return Objects.hashCode(Boolean.FALSE, Boolean.valueOf(enabled), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null);
    }

    /**
     * 转换为 ML Kit 内部使用的选项对象。
     */
    public final zzrz toProto() {
        zzrx zzrxVar = new zzrx();
        zzrxVar.zzb(Boolean.FALSE);
        // Only enabled varies between instances; the other four builder values are always false.
        zzrxVar.zza(this.enabled);
        zzrxVar.zzc(Boolean.FALSE);
        zzrxVar.zze(Boolean.FALSE);
        zzrxVar.zzd(Boolean.FALSE);
        return zzrxVar.zzf();

    }

}
