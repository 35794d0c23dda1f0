/*
 * Gson model of six map-related numbers, with value-based equals, hashCode and toString. The
 * fields are final, and only the constructor assigns them: 600, 30, 5, 50, 0.5f and 10. The no-arg
 * constructor lets Gson start from these defaults and overwrite only the keys present in the JSON.
 * Fields compare with ==, except the float ratio, which uses Float.compare.
 */
package settings;

import app.hash.HashUtils;

import android.support.v4.media.session.b_2;

import com.google.gson.annotations.SerializedName;

public final class MapSettings {
    @SerializedName("enter_bg_reload_data_time")
    private final int enterBgReloadDataTime;
    @SerializedName("map_cache_count")
    private final int mapCacheCount;
    @SerializedName("filter_poi_count")
    private final int filterPoiCount;
    @SerializedName("map_random_distance")
    private final int mapRandomDistance;
    @SerializedName("map_view_area_ratio")
    private final float mapViewAreaRatio;
    @SerializedName("unread_pull_interval")
    private final int unreadPullInterval;

    /**
     * The int argument is ignored; every instance gets the same defaults, whichever constructor is
     * called.
     */
    public MapSettings(int i) {
        this.enterBgReloadDataTime = 600;
        this.mapCacheCount = 30;
        this.filterPoiCount = 5;
        this.mapRandomDistance = 50;
        this.mapViewAreaRatio = 0.5f;
        this.unreadPullInterval = 10;
    }

    public MapSettings() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapSettings)) {
            return false;
        }
        MapSettings mapSettings = (MapSettings) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return this.enterBgReloadDataTime == mapSettings.enterBgReloadDataTime && this.mapCacheCount == mapSettings.mapCacheCount && this.filterPoiCount == mapSettings.filterPoiCount && this.mapRandomDistance == mapSettings.mapRandomDistance && Float.compare(this.mapViewAreaRatio, mapSettings.mapViewAreaRatio) == 0 && this.unreadPullInterval == mapSettings.unreadPullInterval;
    }

    @Override
    public final int hashCode() {
        // The hash is nested starting from Integer.hashCode(enterBgReloadDataTime) * 31; the float
        // goes through HashUtils.hashFloat, and unreadPullInterval's hash is added last.
        return Integer.hashCode(this.unreadPullInterval) + HashUtils.hashFloat(this.mapViewAreaRatio, b_2.c(this.mapRandomDistance, b_2.c(this.filterPoiCount, b_2.c(this.mapCacheCount, Integer.hashCode(this.enterBgReloadDataTime) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        int enterBgReloadDataTime = this.enterBgReloadDataTime;
        int mapCacheCount = this.mapCacheCount;
        int filterPoiCount = this.filterPoiCount;
        int mapRandomDistance = this.mapRandomDistance;
        float mapViewAreaRatio = this.mapViewAreaRatio;
        int unreadPullInterval = this.unreadPullInterval;
        // For a default instance this yields "MapSettings(enterBgReloadDataTime=600,
        // mapCacheCount=30, filterPoiCount=5, mapRandomDistance=50, mapViewAreaRatio=0.5,
        // unreadPullInterval=10)".
        StringBuilder builder = new StringBuilder("MapSettings(enterBgReloadDataTime=");
        builder.append(enterBgReloadDataTime);
        builder.append(", mapCacheCount=");
        builder.append(mapCacheCount);
        builder.append(", filterPoiCount=");
        builder.append(filterPoiCount);
        builder.append(", mapRandomDistance=");
        builder.append(mapRandomDistance);
        builder.append(", mapViewAreaRatio=");
        builder.append(mapViewAreaRatio);
        builder.append(", unreadPullInterval=");
        builder.append(unreadPullInterval);
        builder.append(")");
        return builder.toString();
    }
}
