/*
 * Keeps one PublishSubject per pending permission name. When the system delivers results for
 * request code 42, it emits a single PermissionResult (name, granted flag, rationale flag) on each
 * matching subject and then completes that subject. A subject must be put into the map under the
 * permission name before the request is made, because a result with no entry ends the handling.
 * Retaining the instance keeps the map across configuration changes.
 */
package com.lorvodex.utils.rxpermission

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import app.permission.PermissionResult
import io.reactivex.subjects.PublishSubject

class RxPermissionsFragment : Fragment() {
    @JvmField
    val subjects = HashMap<String, PublishSubject<PermissionResult>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                   grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // only results of the request code used by this fragment are handled
        if (requestCode != 42) return

        val shouldShowRequestPermissionRationale = BooleanArray(permissions.size)
        for (i in permissions.indices) {
            shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i])
        }

        for (i in permissions.indices) {
            // A missing subject returns from the whole method, so permissions after it in the same
            // result are not delivered.
            val subject = subjects[permissions[i]] ?: run {
                Log.e("h", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.")
                return
            }
            // The entry is removed before emitting, so a repeated result for the same permission
            // takes the missing-subject branch.
            subjects.remove(permissions[i])
            val granted = grantResults[i] == PackageManager.PERMISSION_GRANTED

            subject.onNext(PermissionResult(
                    permissions[i],
                    granted,
                    shouldShowRequestPermissionRationale[i]
            ))

            subject.onComplete()
        }
    }

}
