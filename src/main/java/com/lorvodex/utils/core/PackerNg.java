package com.lorvodex.utils.core;

import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.leon.channel.common.V1SchemeUtil;
import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackerNg {

    private static final String PREF_MARKET_INFO_MARKET_PREFIX = "PackerNg_market";

    private static final String PREF_MARKET_INFO_CATEGORY_PREFIX = "PackerNg_category";

    private static final String PREF_MARKET_INFO_SEM_PREFIX = "PackerNg_SEM";

    public static String cachedMarket;

    public static String cachedCategory;

    public static String cachedSem;

    public static String cachedInfo = "";

    public static MarketInfo resolveMarketInfo(ContextWrapper context) {
        String market = null;
        String categoryFromVD = null;
        Exception marketError = null;
        Exception categoryError = null;

        int versionCode = AppUtils.getAppVersionCode(context);
        int cachedVersionCode = PreferenceStore.getInstance().prefs.getInt("market_info_version", -1);
        if (versionCode != cachedVersionCode) {
            PreferenceStore.getInstance().remove(PREF_MARKET_INFO_MARKET_PREFIX);
            PreferenceStore.getInstance().remove(PREF_MARKET_INFO_CATEGORY_PREFIX);
            PreferenceStore.getInstance().remove(PREF_MARKET_INFO_SEM_PREFIX);
            PreferenceStore.getInstance().prefs.edit().putInt("market_info_version", AppUtils.getAppVersionCode(context)).apply();
        }

        try {
            if (PreferenceStore.getInstance().prefs.contains(PREF_MARKET_INFO_MARKET_PREFIX)) {
                market = PreferenceStore.getInstance().prefs.getString(PREF_MARKET_INFO_MARKET_PREFIX, "");
            } else {
                String apkSourcePath = ChannelFileReader.getApkSourcePath(context);
                File apkFile = new File(apkSourcePath);
                market = ChannelFileReader.readMarket(apkFile);
                PreferenceStore.getInstance().put(PREF_MARKET_INFO_MARKET_PREFIX, market);
            }
        } catch (MarketNullException e) {
            PreferenceStore.getInstance().put(PREF_MARKET_INFO_MARKET_PREFIX, "");
            marketError = e;
            market = null;
        } catch (Exception e) {
            marketError = e;
            market = null;
        }

        try {
            if (PreferenceStore.getInstance().prefs.contains(PREF_MARKET_INFO_CATEGORY_PREFIX)) {
                categoryFromVD = PreferenceStore.getInstance().prefs.getString(PREF_MARKET_INFO_CATEGORY_PREFIX, "");
            } else {
                String apkSourcePath = ChannelFileReader.getApkSourcePath(context);
                File apkFile = new File(apkSourcePath);
                categoryFromVD = ChannelFileReader.readCategory(apkFile);
                PreferenceStore.getInstance().put(PREF_MARKET_INFO_CATEGORY_PREFIX, categoryFromVD);
            }
        } catch (CategoryNullException e) {
            categoryError = e;
            categoryFromVD = null;
            PreferenceStore.getInstance().put(PREF_MARKET_INFO_CATEGORY_PREFIX, "");
        } catch (Exception e) {
            categoryError = e;
            categoryFromVD = null;
        }

        try {
            if (TextUtils.isEmpty(market) && TextUtils.isEmpty(categoryFromVD)) {
                String apkSourcePath = ChannelFileReader.getApkSourcePath(context);
                File apkFile = new File(apkSourcePath);
                String semPayloadSource = ChannelFileReader.readSem(apkFile);
                if (!TextUtils.isEmpty(semPayloadSource)) {
                    String json = URLDecoder.decode(
                            new String(Base64.decode(semPayloadSource.trim().replaceFirst(
                                    "CDNSignMagic42", ""), Base64.URL_SAFE), StandardCharsets.UTF_8),
                            "UTF-8");
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        boolean isMarketOK = false;
                        boolean isCategoryOK = false;
                        if (jsonObject.has("market") && !TextUtils.isEmpty(jsonObject.getString("market"))) {
                            isMarketOK = true;
                            market = jsonObject.getString("market");
                            PreferenceStore.getInstance().put(PREF_MARKET_INFO_MARKET_PREFIX, market);
                        }
                        if (jsonObject.has("category") && !TextUtils.isEmpty(jsonObject.getString("category"))) {
                            isCategoryOK = true;
                            categoryFromVD = jsonObject.getString("category");
                            PreferenceStore.getInstance().put(PREF_MARKET_INFO_CATEGORY_PREFIX, categoryFromVD);
                        }
                        if (isMarketOK && isCategoryOK) {
                            PreferenceStore.getInstance().put(PREF_MARKET_INFO_SEM_PREFIX, json);
                        }
                    }
                }
            } else {
                PreferenceStore.getInstance().prefs.getString(PREF_MARKET_INFO_SEM_PREFIX, "");
            }
        } catch (Exception ignore) {
        }

        return new MarketInfo(market != null ? market : "", marketError, categoryError);
    }

    public static MarketInfo resolveMarketInfoLegacy(ContextWrapper contextWrapper) {
        String market;
        Exception marketError;
        Exception categoryError = null;
        int versionCode = AppUtils.getAppVersionCode(contextWrapper);
        int cachedVersionCode = PreferenceStore.getInstance().prefs.getInt("market_info_version", -1);
        if (versionCode != cachedVersionCode) {
            PreferenceStore.getInstance().remove(PREF_MARKET_INFO_MARKET_PREFIX);
            PreferenceStore.getInstance().remove(PREF_MARKET_INFO_CATEGORY_PREFIX);
            PreferenceStore.getInstance().remove(PREF_MARKET_INFO_SEM_PREFIX);
            PreferenceStore.getInstance().prefs.edit().putInt("market_info_version", AppUtils.getAppVersionCode(contextWrapper)).apply();
        }
        try {
            if (PreferenceStore.getInstance().prefs.contains(PREF_MARKET_INFO_MARKET_PREFIX)) {
                market = PreferenceStore.getInstance().prefs.getString(PREF_MARKET_INFO_MARKET_PREFIX, "");
            } else {
                market = getMarket(contextWrapper);
                PreferenceStore.getInstance().put(PREF_MARKET_INFO_MARKET_PREFIX, market);
            }
            marketError = null;
        } catch (Exception e) {
            PreferenceStore.getInstance().put(PREF_MARKET_INFO_MARKET_PREFIX, "");
            marketError = e;
            market = null;
        }
        try {
            if (PreferenceStore.getInstance().prefs.contains(PREF_MARKET_INFO_CATEGORY_PREFIX)) {
                PreferenceStore.getInstance().prefs.getString(PREF_MARKET_INFO_CATEGORY_PREFIX, "");
            } else {
                String category = getCategory(contextWrapper);
                PreferenceStore.getInstance().put(PREF_MARKET_INFO_CATEGORY_PREFIX, category);
            }
        } catch (Exception e2) {
            PreferenceStore.getInstance().put(PREF_MARKET_INFO_CATEGORY_PREFIX, "");
            categoryError = e2;
        }
        return new MarketInfo(market != null ? market : "", marketError, categoryError);
    }

    public static String getMarket(ContextWrapper context) {
        String info = getRawInfo(context);
        String market = info;
        try {
            String json = URLDecoder.decode(new String(Base64.decode(info, Base64.URL_SAFE), StandardCharsets.UTF_8), "UTF-8");
            if (json.startsWith("{") && json.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("market")) {
                    market = jsonObject.getString("market");
                }
            }
        } catch (UnsupportedEncodingException e) {
            Log.w("PackerNg", "getMarketFromVD: ", e);
        } catch (JSONException e2) {
            Log.w("PackerNg", "getMarketFromVD: ", e2);
        } catch (Exception e3) {
            Log.w("PackerNg", "getMarketFromVD: ", e3);
        }
        return market;
    }

    public static String getCategory(ContextWrapper context) {
        String info = getRawInfo(context);
        try {
            String json = URLDecoder.decode(new String(Base64.decode(info, Base64.URL_SAFE), StandardCharsets.UTF_8), "UTF-8");
            if (json.startsWith("{") && json.endsWith("}")) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("category")) {
                    return jsonObject.getString("category");
                }
            }
        } catch (UnsupportedEncodingException e) {
            Log.w("PackerNg", "getCategoryFromVD: ", e);
        } catch (JSONException e2) {
            Log.w("PackerNg", "getCategoryFromVD: ", e2);
            return "";
        } catch (Exception e3) {
            Log.w("PackerNg", "getCategoryFromVD: ", e3);
            return "";
        }
        return "";
    }

    public static String getRawInfo(ContextWrapper context) {
        String content = null;
        if (TextUtils.isEmpty(cachedInfo)) {
            if (ChannelCache.FloatUndefinedCheck.info == null) {
                ChannelCache.FloatUndefinedCheck.info = ChannelCache.FloatUndefinedCheck.loadInfo(context);
                if (ChannelCache.FloatUndefinedCheck.info == null) {
                    String sourcePath = null;
                    try {
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        if (appInfo != null) {
                            sourcePath = appInfo.sourceDir;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    File apkFile = new File(sourcePath);
                    try {
                        content = V1SchemeUtil.a(apkFile);
                    } catch (Exception e) {
                        // unreadable APK: the channel info stays unset
                    }
                    ChannelCache.FloatUndefinedCheck.info = content;
                }
            }
            if (!TextUtils.isEmpty(ChannelCache.FloatUndefinedCheck.info)) {
                cachedInfo = ChannelCache.FloatUndefinedCheck.info.replace("\u0000", "");
            }
        }
        return cachedInfo;
    }

    public static final class ChannelFileReader {

        public static final byte[] MAGIC_MARKET = {'!', 'Z', 'X', 'K', '!'};
        public static final byte[] MAGIC_CATEGORY = {'!', 'C', 'A', 'T', '!'};
        public static final byte[] MAGIC_SEM = {'!', 'S', 'E', 'M', '!'};

        public static String readMarket(File apkFile) throws IOException {
            RandomAccessFile randomAccessFile = null;
            String market;
            try {
                randomAccessFile = new RandomAccessFile(apkFile, "r");
                long channelSize = randomAccessFile.length();
                byte[] channelBuffer = new byte[5];
                randomAccessFile.seek(channelSize - ((long) 5));
                randomAccessFile.readFully(channelBuffer);
                boolean isMagicMatched = true;
                int k = 0;
                while (k < 5) {
                    if (channelBuffer[k] != MAGIC_MARKET[k]) {
                        isMagicMatched = false;
                    }
                    k++;
                }
                if (!isMagicMatched) {
                    throw new MarketNullException();
                }
                randomAccessFile.seek(channelSize - ((long) 5) - 2);
                int contentLength = readLittleEndianShort(randomAccessFile);
                if (contentLength <= 0) {
                    throw new MarketNotFoundException("Zip comment content not found");
                }
                randomAccessFile.seek((channelSize - ((long) 5) - 2) - ((long) contentLength));
                byte[] contentBytes = new byte[contentLength];
                randomAccessFile.readFully(contentBytes);
                market = new String(contentBytes, "UTF-8").trim();
            } catch (Throwable t) {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
                throw t;
            }
            randomAccessFile.close();
            return market;
        }

        public static String readCategory(File apkFile) throws IOException {
            if (XYUtilsCenter.cacheEnabled && !TextUtils.isEmpty(cachedCategory)) {
                return cachedCategory;
            }
            RandomAccessFile randomAccessFile = null;
            String str;
            try {
                randomAccessFile = new RandomAccessFile(apkFile, "r");
                long channelSize = randomAccessFile.length();
                byte[] channelBuffer = new byte[5];
                randomAccessFile.seek(channelSize - ((long) 5));
                randomAccessFile.readFully(channelBuffer);
                boolean isMagicMatched = true;
                int k = 0;
                while (k < 5) {
                    if (channelBuffer[k] != MAGIC_MARKET[k]) {
                        isMagicMatched = false;
                    }
                    k++;
                }
                if (!isMagicMatched) {
                    throw new MarketNotFoundException("isMagicMatched false");
                }
                randomAccessFile.seek(channelSize - ((long) 5) - 2);
                int marketContent = readLittleEndianShort(randomAccessFile);
                if (marketContent <= 0) {
                    throw new MarketNotFoundException("market content not found");
                }
                randomAccessFile.seek((channelSize - ((long) 5) - 2) - ((long) marketContent));
                // the category block sits right before the market block
                byte[] categoryMagicMatched = new byte[5];
                long start = (channelSize - ((long) 5)) - 2;
                long categorySize = (((start - ((long) marketContent)) - ((long) 5)));
                randomAccessFile.seek(categorySize);
                randomAccessFile.readFully(categoryMagicMatched);
                int k1 = 0;
                while (true) {
                    if (k1 >= 5) {
                        isMagicMatched = true;
                        break;
                    } else if (categoryMagicMatched[k1] != MAGIC_CATEGORY[k1]) {
                        isMagicMatched = false;
                        break;
                    } else {
                        k1++;
                    }
                }
                if (!isMagicMatched) {
                    throw new CategoryNullException();
                }
                randomAccessFile.seek(categorySize - 2);
                int categorySeek = readLittleEndianShort(randomAccessFile);
                if (categorySeek <= 0) {
                    throw new MarketNotFoundException("category content not found");
                }
                randomAccessFile.seek((categorySize - 2) - ((long) categorySeek));
                byte[] bytes = new byte[categorySeek];
                randomAccessFile.readFully(bytes);
                cachedCategory = new String(bytes, "UTF-8").trim();
                str = cachedCategory;
            } catch (Throwable t) {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
                throw t;
            }
            randomAccessFile.close();
            return str;
        }

        public static String readSem(File apkFile) throws IOException {
            if (XYUtilsCenter.cacheEnabled && !TextUtils.isEmpty(cachedSem)) {
                return cachedSem;
            }
            RandomAccessFile randomAccessFile = null;
            String str;
            try {
                randomAccessFile = new RandomAccessFile(apkFile, "r");
                long channelSize = randomAccessFile.length();
                byte[] channelBuffer = new byte[5];
                randomAccessFile.seek(channelSize - 5);
                randomAccessFile.readFully(channelBuffer);
                boolean contentFound = true;
                for (int i = 0; i < 5; i++) {
                    if (channelBuffer[i] != MAGIC_SEM[i]) {
                        contentFound = false;
                    }
                }
                if (!contentFound) {
                    throw new MarketNotFoundException("Zip SEM comment magic bytes not found");
                }
                randomAccessFile.seek((channelSize - 5) - 2);
                int contentLength = readLittleEndianShort(randomAccessFile);
                if (contentLength <= 0) {
                    throw new MarketNotFoundException("Zip SEM comment content not found");
                }
                randomAccessFile.seek(((channelSize - 5) - 2) - contentLength);
                byte[] contentBytes = new byte[contentLength];
                randomAccessFile.readFully(contentBytes);
                cachedSem = new String(contentBytes, "UTF-8").trim();
                str = cachedSem;
            } catch (Throwable t) {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (Exception e2) {
                        Logger.e("PackerNg", "Failed to close RandomAccessFile", e2);
                    }
                }
                throw t;
            }
            try {
                randomAccessFile.close();
            } catch (Exception e) {
                Logger.e("PackerNg", "Failed to close RandomAccessFile", e);
            }
            return str;
        }

        public static String getApkSourcePath(ContextWrapper context) throws InvocationTargetException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, ClassNotFoundException {
            Class contextClz = Class.forName("android.content.Context");
            Class appInfoClass = Class.forName("android.content.pm.ApplicationInfo");
            Object sourceApplicationInfo = contextClz.getMethod("getApplicationInfo", new Class[0]).invoke(context, new Object[0]);
            String publicSourceDir = (String) appInfoClass.getField("sourceDir").get(sourceApplicationInfo);
            if (publicSourceDir == null) {
                publicSourceDir = (String) appInfoClass.getField("publicSourceDir").get(sourceApplicationInfo);
            }
            if (publicSourceDir == null) {
                return (String) contextClz.getMethod("getPackageCodePath", new Class[0]).invoke(context, new Object[0]);
            }
            return publicSourceDir;
        }

        public static short readLittleEndianShort(RandomAccessFile randomAccessFile) throws IOException {
            byte[] byteArray = new byte[2];
            randomAccessFile.readFully(byteArray);
            return ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
        }
    }

    public static final class MarketInfo {

        public final String market;

        public final Exception marketError;

        public final Exception categoryError;

        public MarketInfo(String market, Exception marketError, Exception categoryError) {
            this.market = market;
            this.marketError = marketError;
            this.categoryError = categoryError;
        }

        public String toString() {
            return "MarketInfo{market='" + this.market + "', marketError=" + this.marketError + ", categoryError=" + this.categoryError + '}';
        }
    }

    public static class MarketExistsException extends IOException {

        public MarketExistsException() {
        }

        public MarketExistsException(String message) {
            super(message);
        }
    }

    public static class MarketNotFoundException extends IOException {

        public MarketNotFoundException() {
        }

        public MarketNotFoundException(String message) {
            super(message);
        }
    }

    public static class MarketNullException extends IOException {

        private MarketNullException() {
        }
    }

    public static class CategoryNullException extends IOException {

        private CategoryNullException() {
        }
    }
}
