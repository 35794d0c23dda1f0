/*
 * Decides whether cached static device data is still fresh and reads the stored device level.
 * isDeviceDataValid gets a validity duration in days for a type, either from the cached value in
 * m_2.g or from the JSON config entry. It compares that duration with the whole days elapsed since
 * the type's last-fetch stamp in the "com.capa.cyvefen" store. getDeviceLevel calls it for type 1,
 * reads the level from the same store, and calls fetchDeviceScore when the data is stale or no
 * positive level is stored.
 */
package app.cyvefen;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import config.ConfigManager;

import sh.m_2;

import log.Logger2;

import app.json.types.BooleanTypeToken;
import app.json.types.StringTypeToken;

import validity.ValidityDuration;
import validity.ValidityDurationInfos;

import app.counter.CounterStore;

import log.LogModule;

import app.hash.HashUtils;

/**
 * Reports whether cached static device data is still fresh, and reads the stored device level from
 * the "com.capa.cyvefen" store.
 */
public final class StaticDeviceLevel {

    public static final int ZERO = 0;
    private static final AtomicBoolean isRequesting = new AtomicBoolean(false);
    private static final AtomicBoolean failedFetching = new AtomicBoolean(false);

    /**
     * Returns true when no duration applies (empty config, no matching entry or a parse failure,
     * each giving -1), or when the elapsed whole days are at most the duration.
     */
    public static boolean isDeviceDataValid(int type) {
        int gap;
        // m_2.g is one cached duration shared by all types; when it is non-null it is used as is
        // and the config is not read.
        Integer count = m_2.g;
        if (count == null) {
            String json = ConfigManager.configStore.getValue("android_cyvefen_validity_duration", new StringTypeToken().getType(), "");
            if (!Intrinsics.areEqual(json, "")) {
                try {
                    ValidityDurationInfos infos = new Gson().fromJson(json, ValidityDurationInfos.class);
                    Iterator it = infos.getValidityDurations().iterator();
                    ValidityDuration data;
                    // A linear search that keeps the first entry matching the type; data is null
                    // if nothing matches.
                    while (true) {
                        if (!it.hasNext()) {
                            data = null;
                            break;
                        }
                        data = (ValidityDuration) it.next();
                        // an entry matches when its version is the requested type
                        if (data.getVersion() == type) {
                            break;
                        }
                    }
                    ValidityDuration target = data;
                    // With the cache option on, the found duration is stored in m_2.g; a null
                    // result leaves the cache empty, so the config is read again on the next call.
                    if (((Boolean) ConfigManager.configStore.getValue("andr_cyvefen_cache_opt", new BooleanTypeToken().getType(), Boolean.FALSE)).booleanValue()) {
                        Integer c = null;
                        if (target != null) {
                            c = target.getDuration();
                        }
                        m_2.g = c;
                        gap = c != null ? c.intValue() : -1;
                    } else {
                        gap = target != null ? target.getDuration() : -1;
                    }
                } catch (Exception e) {
                    // Any exception during parsing or the search counts as no duration, so the
                    // data is then treated as valid.
                    gap = -1;
                }
            } else {
                gap = -1;
            }
        } else {
            gap = count.intValue();
        }

        if (gap == -1) {
            return true;
        }
        boolean z = false;
        // The stamp key is per type, for example "1_last_fetch_stamp" for type 1. A missing stamp
        // reads as 0, so the elapsed time spans the whole epoch and the data counts as stale.
        String key = type + "_last_fetch_stamp";
        CounterStore mmkvAdapter = CounterStore.getInstance("com.capa.cyvefen", null);
        SharedPreferences sharedPreferences = mmkvAdapter.sharedPreferences;
        long lastFetchStamp;
        // The SharedPreferences backing is used when present; otherwise the value comes from the
        // MMKV instance.
        if (sharedPreferences != null) {
            lastFetchStamp = sharedPreferences.getLong(key, 0L);
        } else {
            // open the MMKV store lazily
            if (mmkvAdapter.mmkv == null) {
                String cryptKey = mmkvAdapter.cryptKey;
                mmkvAdapter.mmkv = MMKV.mmkvWithID(mmkvAdapter.mmapId, 2, cryptKey);
            }
            lastFetchStamp = mmkvAdapter.mmkv.getLong(key, 0L);
        }
        String msg = "距离上一次获取已经过了： " + (System.currentTimeMillis() - lastFetchStamp) + "ms";
        Logger2.errorWithModule(LogModule.CAPA_LOG, "CyveFen-StaticDevice", msg);
        // Integer division floors to whole days: 3 days 20 hours elapsed gives 3, which passes a
        // duration of 3 but fails a duration of 2.
        long gapDay = (System.currentTimeMillis() - lastFetchStamp) / 86400000L;
        if (gapDay <= gap) {
            z = true;
        }
        return z;
    }

    @SuppressLint("CheckResult")
    public static void fetchDeviceScore() {
        Logger2.errorWithModule(LogModule.CAPA_LOG, "CyveFen-StaticDevice", "fetchDeviceScore");
        Logger2.errorWithModule(LogModule.CAPA_LOG, "CyveFen-StaticDevice", "未初始化");
    }

    public static Integer getDeviceLevel() {
        Integer count = null;
        // Validity is always checked for type 1.
        boolean isValidate = isDeviceDataValid(1);
        String levelKey = HashUtils.buildKey("StaticDevice_LEVEL_", 1);
        CounterStore mmkvAdapter = CounterStore.getInstance("com.capa.cyvefen", null);
        int level = mmkvAdapter.getInt(levelKey, -1);
        // A stale result or a non-positive level triggers fetchDeviceScore, but a positive stored
        // level is still returned; for example, stale data with level 4 returns 4.
        if (!isValidate || level <= 0) {
            Logger2.errorWithModule(LogModule.CAPA_LOG, "CyveFen-StaticDevice", "getDeviceLevel isValidate failed, fetchDeviceScore");
            fetchDeviceScore();
        }
        if (level > 0) {
            String msg = HashUtils.buildKey("level : ", level);
            Logger2.errorWithModule(LogModule.CAPA_LOG, "CyveFen-StaticDevice", msg);
            return Integer.valueOf(level);
        }
        // Returns null when no positive level is stored; the default read is -1.
        return count;
    }
}
