/*
 * Builds one JSON object of app, device, locale, screen and user-agent data for the page and
 * passes it to callback.onSuccess. Most fields are read straight from Build, system services or
 * Resources. The device ID is generated at most once per process under a lock, cached in
 * DeviceIdHolder and stored in SharedPreferences, so later calls and later launches return the
 * same value. There is no error callback: anything thrown outside the guarded blocks leaves
 * handle.
 */
package com.soltarex.webview.jsbridge.handlers

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.StringUtils
import com.lorvodex.utils.core.DeviceIdHolder
import com.lorvodex.utils.core.ScreenUtils
import jsbridge.JsBridge.Callback
import jsbridge.JsHandler
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * 获取设备信息处理器
 */
class GetDeviceInfoHandler(private val context: Context) : JsHandler {

    /**
     * put can throw JSONException, for example for a non-finite number, and it propagates to the
     * caller.
     */
    @Throws(JSONException::class)
    override fun handle(params: JSONObject?, callback: Callback) {
        val result = JSONObject()
        
        // appVersion: 应用版本号
        val packageName = XYUtilsCenter.getApp().packageName
        // A blank package name or an unknown package gives "". A null versionName makes put remove
        // the key, so appVersion is then absent.
        val appVersion = if (!StringUtils.isBlank(packageName)) {
            try {
                val packageManager = XYUtilsCenter.getApp().packageManager
                packageManager.getPackageInfo(packageName, 0)?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
        result.put("appVersion", appVersion)
        
        // buildNumber: 构建号
        val versionPackageName = XYUtilsCenter.getApp().packageName
        // Falls back to -1 on the same failures, which is sent as the string "-1".
        val versionCode = if (!StringUtils.isBlank(versionPackageName)) {
            try {
                val packageManager = XYUtilsCenter.getApp().packageManager
                packageManager.getPackageInfo(versionPackageName, 0)?.versionCode ?: -1
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1
            }
        } else {
            -1
        }
        result.put("buildNumber", versionCode.toString())
        
        // platform: Android
        result.put("platform", "android")
        
        // brand: 品牌
        result.put("brand", Build.BRAND)
        
        // manufacturer: 制造商
        result.put("manufacturer", Build.MANUFACTURER)
        
        // carrier: 运营商
        var carrier = ""
        try {
            // The safe cast gives null if the service is missing or of another type, so carrier
            // stays "".
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            carrier = telephonyManager?.networkOperatorName ?: ""
        } catch (e: Exception) {
            // 忽略异常
        }
        result.put("carrier", carrier)
        
        // deviceName: 设备名称
        result.put("deviceName", Build.DEVICE)
        
        // deviceModel: 设备型号
        result.put("deviceModel", Build.MODEL)
        
        // systemName: 系统名称
        result.put("systemName", "Android")
        
        // systemVersion: 系统版本
        result.put("systemVersion", Build.VERSION.RELEASE)
        
        // deviceLocale: 设备语言
        val locale = Locale.getDefault()
        // Joins non-empty parts with "-". For example, en_US gives "en-US", and a Chinese locale
        // with script Hans and country CN gives "zh-Hans-CN".
        val localeString = buildString {
            append(locale.language)
            if (locale.script.isNotEmpty()) {
                append("-").append(locale.script)
            }
            if (locale.country.isNotEmpty()) {
                append("-").append(locale.country)
            }
        }
        result.put("deviceLocale", localeString)
        
        // timezone: 时区
        result.put("timezone", TimeZone.getDefault().id)
        
        // deviceId: 设备唯一ID，首次生成后保存在 SharedPreferences 中
        val application: Application? = XYUtilsCenter.getApp()
        // With no Application available, the fixed string "unknow" is used and nothing is cached
        // or stored.
        val deviceId = if (application == null) {
            "unknow"
        } else {
            // The outer check avoids the lock once the ID is cached. The inner check stops two
            // threads that both passed the first check from generating different IDs.
            if (DeviceIdHolder.deviceUuid == null) {
                synchronized(DeviceIdHolder::class.java) {
                    if (DeviceIdHolder.deviceUuid == null) {
                        val sharedPreferences = application.getSharedPreferences("pre_device.xml", 0)
                        val storedId = sharedPreferences.getString("device_id", null)
                        // A stored ID takes priority, which keeps the value the same across
                        // launches.
                        if (storedId != null) {
                            DeviceIdHolder.deviceUuid = UUID.fromString(storedId)
                        } else {
                            // The raw ANDROID_ID is cached in DeviceIdHolder so it is read from
                            // Settings at most once.
                            if (DeviceIdHolder.androidId == null) {
                                DeviceIdHolder.androidId =
                                    Settings.Secure.getString(application.contentResolver, "android_id")
                            }
                            val androidId = DeviceIdHolder.androidId ?: ""
                            try {
                                // 排除已知的无效 ANDROID_ID
                                if (!TextUtils.isEmpty(androidId) && "9774d56d682e549c" != androidId
                                    && "8765432101234567" != androidId && "0000000000000000" != androidId
                                ) {
                                    // nameUUIDFromBytes is deterministic, so the same ANDROID_ID
                                    // always maps to the same UUID.
                                    DeviceIdHolder.deviceUuid =
                                        UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
                                } else {
                                    // The fallback ID is used only when it is non-empty and not
                                    // the "unknow" marker.
                                    val fallbackId = DeviceIdHolder.fallbackId(application)
                                    if (!TextUtils.isEmpty(fallbackId) && !TextUtils.equals(fallbackId, "unknow")) {
                                        DeviceIdHolder.deviceUuid =
                                            UUID.nameUUIDFromBytes(fallbackId.toByteArray(charset("utf8")))
                                    }
                                }
                            } catch (e: UnsupportedEncodingException) {
                            }
                            // A random UUID is the last resort when neither source produced one.
                            if (DeviceIdHolder.deviceUuid == null) {
                                DeviceIdHolder.deviceUuid = UUID.randomUUID()
                            }
                            // Only a newly generated ID is written; apply saves it asynchronously.
                            sharedPreferences.edit().putString("device_id", DeviceIdHolder.deviceUuid.toString()).apply()
                        }
                    }
                }
            }
            DeviceIdHolder.deviceUuid.toString()
        }
        result.put("deviceId", deviceId)
        
        // uniqueId: 使用 deviceId
        result.put("uniqueId", deviceId)
        
        // deviceScreenWidth: 屏幕宽度
        result.put("deviceScreenWidth", ScreenUtils.getScreenWidth(context))
        
        // deviceScreenHeight: 屏幕高度
        result.put("deviceScreenHeight", ScreenUtils.getScreenHeight(context))
        
        // statusBarHeight: 状态栏高度
        val statusBarHeightId = Resources.getSystem().getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        val statusBarHeight = Resources.getSystem().getDimensionPixelSize(statusBarHeightId)
        result.put("statusBarHeight", statusBarHeight)
        
        // navigationBarHeight: 导航栏高度（可能没有，此时为 0）
        val navigationBarHeightId = Resources.getSystem().getIdentifier(
            "navigation_bar_height", "dimen", "android"
        )
        // getIdentifier returns 0 when the resource doesn't exist, and that case reports 0 instead
        // of looking it up.
        val navigationBarHeight = if (navigationBarHeightId != 0) {
            Resources.getSystem().getDimensionPixelSize(navigationBarHeightId)
        } else {
            0
        }
        result.put("navigationBarHeight", navigationBarHeight)
        
        // userAgent: 用户代理字符串
        val userAgent = try {
            // Reading the WebView default UA can throw. The fallback then is, for example,
            // "Android/14" on release 14.
            android.webkit.WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            // 如果获取失败，使用默认 UA
            "Android/${Build.VERSION.RELEASE}"
        }
        result.put("userAgent", userAgent)
        
        callback.onSuccess(result)
    }
}
