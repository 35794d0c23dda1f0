/*
 * Opens another installed app's launcher activity by package name, falling back to this app's own
 * system details screen. launchPackageMain looks up the package, queries its launcher activities,
 * logs them and starts the first one. Each failure path ends in openAppDetailsSettings, which
 * catches any start error, so neither method throws for a missing app or activity.
 */
package com.soltarex.album.select.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import log.Logger2

class PermissionPageUtils(@JvmField val context: Context) {

    @JvmField val tag = "PermissionPageManager"
    @JvmField val targetPackage = "com.soltarex.dooo0t"

    fun launchPackageMain(pkgName: String) {
        var pkgInfo: PackageInfo? = null
        try {
            pkgInfo = context.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A NameNotFoundException leaves pkgInfo null. The fallback shows settings for
        // context.packageName, not for pkgName.
        if (pkgInfo == null) {
            openAppDetailsSettings()
            return
        }
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.setPackage(pkgInfo.packageName)


        // Limiting the launcher query to the package returns only that app's entry activities, and
        // the list can be empty.
        val resolveinfoList: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(resolveIntent, 0)

        Logger2.error(tag, "resolveInfoList" + resolveinfoList.size)
        for (i in resolveinfoList.indices) {
            Logger2.error(
                tag,
                resolveinfoList[i].activityInfo.packageName + resolveinfoList[i].activityInfo.name
            )
        }

        // This is the first entry, or null when the list is empty.
        val resolveinfo =
            resolveinfoList.iterator().takeIf { it.hasNext() }?.next()
        if (resolveinfo != null) {
            val packageName = resolveinfo.activityInfo.packageName
            val className = resolveinfo.activityInfo.name
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            // An explicit component starts that exact activity instead of asking the system to
            // resolve the intent again.
            intent.component = ComponentName(packageName, className)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                openAppDetailsSettings()
                e.printStackTrace()
            }
        } else {
            openAppDetailsSettings()
        }
    }

    fun openAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
