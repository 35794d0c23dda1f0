/*
 * Runs a runtime-permission request for an Activity, a Fragment or another component. It drops
 * READ_PHONE_STATE, collects the permissions not yet granted and builds a dialog message from the
 * string resources mapped to them. It then posts a PermissionRequestTask to the main handler,
 * which is handed a PermissionRequestAction wrapping RxPermissions. When no RxPermissions can be
 * created, because the Fragment is not added, the FragmentActivity is finishing or destroyed, or
 * the object is some other type, the granted callback runs at once instead. permissionMessages is
 * a shared, mutable map from permission to string resource that feeds the message.
 */
package app.ui2

import android.Manifest
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.soltarex.album.R
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.ResourceUtils
import com.lorvodex.utils.core.ThreadUtils
import com.lorvodex.utils.R as XyR
import app.permission.PermissionRequestAction
import app.permission.PermissionRequestTask
import app.permission.RxPermissions
import app.permission.PermissionUtils
import kotlin.jvm.internal.Ref
import io.reactivex.subjects.PublishSubject

object PermissionHelper {
    @JvmField
    val requestSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Bundles the dialog title and message with the permissions they describe; the ArrayList
     * passed in is exposed only through the read-only List type.
     */
    class PermissionWrapper(val title: String, val msg: String, permission: ArrayList<String>) {
        val permission: List<String> = permission

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PermissionWrapper) return false

            if (permission != other.permission) return false
            if (title != other.title) return false
            if (msg != other.msg) return false

            return true
        }

        // Combines the same three fields that equals compares, using the usual multiply-by-31
        // step, so equal wrappers hash alike.
        override fun hashCode(): Int {
            var result = permission.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + msg.hashCode()
            return result
        }

        override fun toString(): String {
            return "PermissionWrapper(permission=$permission, title=$title, msg=$msg)"
        }
    }


    /**
     * The storage and media permissions all share one string id, so the set built below adds that
     * text only once; a permission missing from this map adds nothing to the message.
     */
    val permissionMessages = mutableMapOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE to R.string.ru_write_read_permission_str,
        Manifest.permission.READ_EXTERNAL_STORAGE to R.string.ru_write_read_permission_str,
        Manifest.permission.READ_MEDIA_AUDIO to R.string.ru_write_read_permission_str,
        Manifest.permission.READ_MEDIA_IMAGES to R.string.ru_write_read_permission_str,
        Manifest.permission.READ_MEDIA_VIDEO to R.string.ru_write_read_permission_str,
        Manifest.permission.CAMERA to R.string.ru_camera_permission_str,
    )



    //系统权限
    fun requestPermissions(
        obj: ComponentCallbacks, // Activity, Fragment, 或者任何 ComponentCallbacks
        permissions: Array<String>,
        granted: () -> Unit,
        cancel: () -> Unit
    ) {
        //过滤READ_PHONE_STATE权限
        val filterPermissions = arrayListOf<String>()
        permissions.forEach {
            if(it != Manifest.permission.READ_PHONE_STATE) {
                filterPermissions.add(it)
            }
        }

        // When every requested permission is READ_PHONE_STATE, or the array is empty, this calls
        // granted and returns.
        if(filterPermissions.isEmpty()) {
            granted()
            return
        }
        val permissionsFilter = filterPermissions.toTypedArray()

        // The framework Fragment yields its activity, while an AndroidX Fragment's context is null
        // when the fragment is detached, and that null leads to the branch below.
        val context = when {
            obj is Fragment -> obj.context
            obj is android.app.Fragment -> obj.activity
            obj is Activity -> obj
            //service
            obj is Context -> obj
            else -> null
        }

        //收集未授予的权限
        val denyPermission = arrayListOf<String>()
        // Without a context nothing can be checked, so every filtered permission is treated as
        // denied.
        context?.let {
            permissionsFilter.forEach { perm ->
                if (!PermissionUtils.checkPermission2(it, perm)) {
                    denyPermission.add(perm)
                }
            }
        } ?: run {
            //未传入context默认申请所有权限
            denyPermission.addAll(permissionsFilter.asList())
        }
        // When nothing is denied, the wrapper gets an empty title and message but still carries
        // every filtered permission, so the request below still goes ahead.
        val permissionWrapper = if (denyPermission.isEmpty()) {
            PermissionWrapper("", "", permissionsFilter.toCollection(ArrayList()))
        } else {
            val permissionArray = denyPermission.toTypedArray()

            // Collecting ids in a HashSet removes duplicates: denied WRITE_EXTERNAL_STORAGE and
            // READ_EXTERNAL_STORAGE both map to one id, giving one line, but the order of lines
            // follows hash order, not request order.
            val permMsgSet = hashSetOf<Int>()
            permissionArray.forEach {
                val msg = permissionMessages[it]
                msg?.let { it1 ->
                    permMsgSet.add(it1)
                }
            }
            val startMsg = ResourceUtils.getString(R.string.ru_permission_start)
            val endMsg = ResourceUtils.getString(R.string.ru_permissions_end)


            val sb = StringBuilder()
            sb.append(startMsg)
            permMsgSet.forEach {
                sb.append(String.format(ResourceUtils.getString(it)))
            }
            sb.append(endMsg)


            PermissionWrapper(ResourceUtils.getString(R.string.ru_permission_title), sb.toString(), denyPermission)
        }

        val requestSuccessTask = { granted() }
        val requestTomerCancelTask = { cancel() }

        val permDialogTitle = permissionWrapper.title
        val permDialogMessage = permissionWrapper.msg
        val permDialogPositive = XyR.string.xy_utils__dialog_confirm
        val permDialogNegative = XyR.string.xy_utils__dialog_cancel

        // 获取权限
        val rxpermissions =
            when (obj) {
                is Fragment -> {
                    // An RxPermissions is built only for an added Fragment or a live
                    // FragmentActivity; every other case ends up in the fallback that reports
                    // success.
                    if (obj.isAdded) {
                        RxPermissions(obj)
                    } else {
                        null
                    }
                }
                is FragmentActivity -> {
                    if (obj.isFinishing || obj.isDestroyed) {
                        null
                    } else {
                        RxPermissions(obj)
                    }
                }
                else -> null
            }
        //总是显示提示框
        val isAlwaysFlag = Ref.BooleanRef()

        rxpermissions?.run {
            val permList = mutableListOf<String>()

            permList.addAll(permissionWrapper.permission)
            //在13及以上系统，READ_EXTERNAL_STORAGE会被过滤，需分别申请READ_MEDIA_AUDIO/READ_MEDIA_IMAGES/READ_MEDIA_VIDEO
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                for (permission in permissionWrapper.permission) {
                    if ((permission == "android.permission.WRITE_EXTERNAL_STORAGE") || (permission == "android.permission.READ_EXTERNAL_STORAGE")) {
                        permList.remove(permission)
                        permList.add("android.permission.READ_MEDIA_AUDIO")
                        permList.add("android.permission.READ_MEDIA_IMAGES")
                        permList.add("android.permission.READ_MEDIA_VIDEO")
                    }
                }
            }
            //去重处理
            val permArray = permList.distinct().toTypedArray()

            // For each permission, a stored state under "<permission>_key" is read; an unset or
            // granted state falls back to the live check, and any other state uses the rationale
            // answer instead.
            for(per in permArray) {
                //申请权限的第一次显示标志位
                val mPermissionRequestKeyFirst = "${per}_key"
                val mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(XYUtilsCenter.getApp())
                val perType = mSharedPreferences.getInt(mPermissionRequestKeyFirst, PermissionUtils.unsetValue)

                var shouldShowRequestPermissionRationale = true

                if (obj is Activity) {
                  shouldShowRequestPermissionRationale = obj.shouldShowRequestPermissionRationale(per)
                } else if (obj is Fragment) {
                  shouldShowRequestPermissionRationale = obj.shouldShowRequestPermissionRationale(per)
                }

                // This context belongs to RxPermissions; if it is null, the permission counts as
                // not granted.
                var isPermissionGranted = this.context?.let { PermissionChecker.checkSelfPermission(it, per) == PackageManager.PERMISSION_GRANTED } ?: false
                val isNotHasPermission = if(perType == PermissionUtils.grantedValue) {
                    !isPermissionGranted
                } else if (perType == PermissionUtils.unsetValue) {
                    !isPermissionGranted
                } else {
                    shouldShowRequestPermissionRationale
                }

                //被策略撤销的权限不计入
                val isPermissionNotAllowed = this.context?.let { !it.packageManager.isPermissionRevokedByPolicy(per, it.packageName) } ?: true

                // The first permission that is missing and not policy-revoked sets the flag, and
                // the loop stops there.
                if(isNotHasPermission && isPermissionNotAllowed) {
                    //显示总是提示
                    isAlwaysFlag.element = true
                    break
                }
            }
            val requestTask = PermissionRequestAction(isAlwaysFlag, this, permArray, requestSuccessTask, requestTomerCancelTask)
            val dg = PermissionRequestTask(permDialogTitle, permDialogMessage, requestTask, obj, requestTomerCancelTask, permDialogPositive, permDialogNegative)
            // Posting to the main handler shows the dialog on the main thread, whichever thread
            // called requestPermissions.
            ThreadUtils.mainHandler.post(dg)
        } ?: run {
            //无法申请权限时，直接回调成功
            requestSuccessTask()
        }
    }

}
