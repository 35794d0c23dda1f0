/*
 * Holds the settings of the material selection page: UI style, selection and display flags, the
 * corner marker start number, and optional disable-item and custom-tab configs. The masked
 * constructor replaces each argument whose bit is set in i with a default, and the no-argument
 * constructor sets every bit so all defaults apply. isSupportGif and isSupportSlides are false in
 * every instance. All eleven final fields take part in equals, hashCode and toString. The mutable
 * filterMarkedItems is left out of all three, so changing it never alters equality or the hash.
 */
package config3;

import com.soltarex.album.api.data.CustomTabConfig;
import com.soltarex.album.api.data.DisableItemListConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * 素材选择页配置项
 */
public final class MaterialSelectConfig {
    public final String uiType;
    public final boolean canSelectAllType;
    public final int cornerMarkerStartNum;
    public final boolean isSupportGif;
    public final boolean needShowPreviewIcon;
    public final boolean needSelectText;
    public final DisableItemListConfig disableItemListConfig;
    public final boolean needSdkTracker;
    public final boolean needTimelineView;
    public final CustomTabConfig customTabConfig;
    public final boolean isSupportSlides;
    /** When set, items marked on the item (Item.isMarked) cannot be selected. */
    public boolean filterMarkedItems;

    // Each set bit in i replaces the matching argument with its default value
    public MaterialSelectConfig(String uiType, boolean canSelectAllType, int cornerMarkerStartNum, boolean needShowPreviewIcon, boolean needSelectText, DisableItemListConfig disableItemListConfig, boolean needSdkTracker, boolean needTimelineView, CustomTabConfig customTabConfig, int i) {
        // Bits follow argument order: 1 uiType, 2 canSelectAllType, 4 cornerMarkerStartNum, 16
        // needShowPreviewIcon, 32 needSelectText, 64 disableItemListConfig, 128 needSdkTracker,
        // 256 needTimelineView, 512 customTabConfig. For example, i = 1 keeps every argument
        // except uiType, which becomes "index_style".
        this.uiType = (i & 1) != 0 ? "index_style" : uiType;
        this.canSelectAllType = (i & 2) != 0 ? true : canSelectAllType;
        this.cornerMarkerStartNum = (i & 4) != 0 ? 0 : cornerMarkerStartNum;
        // No argument feeds this field, so it is false whatever i holds, as is isSupportSlides
        // below.
        this.isSupportGif = false;
        this.needShowPreviewIcon = (i & 16) != 0 ? false : needShowPreviewIcon;
        this.needSelectText = (i & 32) != 0 ? false : needSelectText;
        this.disableItemListConfig = (i & 64) != 0 ? null : disableItemListConfig;
        // canSelectAllType and needSdkTracker are the two flags whose default is true; the other
        // flags default to false.
        this.needSdkTracker = (i & 128) != 0 ? true : needSdkTracker;
        this.needTimelineView = (i & 256) != 0 ? false : needTimelineView;
        this.customTabConfig = (i & 512) != 0 ? null : customTabConfig;
        this.isSupportSlides = false;
    }

    public MaterialSelectConfig() {
        // 2047 covers every bit read above, so the nulls and falses passed here are all replaced.
        // The result is uiType "index_style", canSelectAllType and needSdkTracker true,
        // cornerMarkerStartNum 0, and every other flag false or config null.
        this(null, false, 0, false, false, null, false, false, null, 2047);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaterialSelectConfig)) {
            return false;
        }
        MaterialSelectConfig that = (MaterialSelectConfig) other;
        // Intrinsics.areEqual tolerates null on either side, as it does for the two config objects
        // below.
        if (!Intrinsics.areEqual(this.uiType, that.uiType)) {
            return false;
        }
        if (this.canSelectAllType != that.canSelectAllType) {
            return false;
        }
        if (this.cornerMarkerStartNum != that.cornerMarkerStartNum) {
            return false;
        }
        if (this.isSupportGif != that.isSupportGif) {
            return false;
        }
        if (this.needShowPreviewIcon != that.needShowPreviewIcon) {
            return false;
        }
        if (this.needSelectText != that.needSelectText) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disableItemListConfig, that.disableItemListConfig)) {
            return false;
        }
        if (this.needSdkTracker != that.needSdkTracker) {
            return false;
        }
        if (this.needTimelineView != that.needTimelineView) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customTabConfig, that.customTabConfig)) {
            return false;
        }
        return this.isSupportSlides == that.isSupportSlides;
    }

    @Override
    public final int hashCode() {
        String str = this.uiType;
        // uiType is hashed without a null check, so hashing needs a non-null uiType. The
        // constructors give null only when a caller passes null with bit 1 clear. Each step adds a
        // field hash and multiplies by 31; for example, a true canSelectAllType adds
        // Boolean.hashCode 1231 and a false one adds 1237.
        int hashBoolean = (Boolean.hashCode(this.canSelectAllType) + str.hashCode() * 31) * 31;
        int hashInt = (Integer.hashCode(this.cornerMarkerStartNum) + hashBoolean) * 31;
        int hashBoolean2 = (Boolean.hashCode(this.isSupportGif) + hashInt) * 31;
        int hashBoolean3 = (Boolean.hashCode(this.needShowPreviewIcon) + hashBoolean2) * 31;
        int hashBoolean4 = (Boolean.hashCode(this.needSelectText) + hashBoolean3) * 31;
        DisableItemListConfig disableItemListConfig = this.disableItemListConfig;
        // A null disableItemListConfig or customTabConfig contributes 0.
        int hashCode = (hashBoolean4 + (disableItemListConfig == null ? 0 : disableItemListConfig.hashCode())) * 31;
        int hashBoolean5 = (Boolean.hashCode(this.needSdkTracker) + hashCode) * 31;
        int hashBoolean6 = (Boolean.hashCode(this.needTimelineView) + hashBoolean5) * 31;
        CustomTabConfig customTabConfig = this.customTabConfig;
        int hashCode2 = (hashBoolean6 + (customTabConfig == null ? 0 : customTabConfig.hashCode())) * 31;
        // The last field is added without a final multiply by 31.
        return Boolean.hashCode(this.isSupportSlides) + hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MaterialSelectConfig(uiType=");
        sb.append(this.uiType);
        sb.append(", canSelectAllType=");
        sb.append(this.canSelectAllType);
        sb.append(", cornerMarkerStartNum=");
        sb.append(this.cornerMarkerStartNum);
        sb.append(", isSupportGif=");
        sb.append(this.isSupportGif);
        sb.append(", needShowPreviewIcon=");
        sb.append(this.needShowPreviewIcon);
        sb.append(", needSelectText=");
        sb.append(this.needSelectText);
        sb.append(", disableItemListConfig=");
        sb.append(this.disableItemListConfig);
        sb.append(", needSdkTracker=");
        sb.append(this.needSdkTracker);
        sb.append(", needTimelineView=");
        sb.append(this.needTimelineView);
        sb.append(", customTabConfig=");
        sb.append(this.customTabConfig);
        sb.append(", isSupportSlides=");
        return sb.append(this.isSupportSlides).append(")").toString();
    }
}
