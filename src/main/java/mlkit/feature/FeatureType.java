/*
 * Lists machine-learning feature kinds as constants. The enum and four of its six constants carry
 * KeepForSdk.
 */
package mlkit.feature;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public enum FeatureType {
    FACE_DETECTION,
    SMART_REPLY,
    @KeepForSdk TRANSLATE,
    @KeepForSdk ENTITY_EXTRACTION,
    @KeepForSdk TOXICITY_DETECTION,
    @KeepForSdk IMAGE_CAPTIONING
}
