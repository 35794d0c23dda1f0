/*
 * Turns one upstream emission into a stream of per-permission results for a fixed list of Android
 * runtime permissions. Permissions already granted or revoked by policy get an immediate result.
 * Each remaining permission is tied to a PublishSubject kept in the fragment's subjects map, and
 * any that had no subject yet are requested from that fragment in one call. The per-permission
 * streams are concatenated, so results come out in the order of the permissions array.
 */
package app.permission

import android.text.TextUtils
import androidx.core.content.PermissionChecker
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.functions.Function

class PermissionRequester<T, R>(
    val rxPermissions: RxPermissions,
    val permissions: Array<String>
) : Function<Any, Any> {

    /**
     * The input is ignored, and each call re-checks every permission against the current context.
     * A null context skips both checks, so every permission then takes the subject path.
     */
    override fun apply(input: Any): Any {
        val permissions = permissions.copyOf()
        val fragmentHolder = rxPermissions.fragmentHolder
        val observables: MutableList<Observable<PermissionResult>> = ArrayList(permissions.size)
        val unrequestedPermissions: MutableList<String> = ArrayList()

        // In case of multiple permissions, we create a Observable for each of them.
        // At the end, the observables are combined to have a unique response.
        for (permission in permissions) {
            val context = rxPermissions.context

            // Already granted
            if (context != null && PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED) {
                observables.add(Observable.just(PermissionResult(permission, true, false)))
                continue
            }

            // Check if it is revoked by policy
            if (context != null && context.packageManager.isPermissionRevokedByPolicy(permission, context.packageName)) {
                observables.add(Observable.just(PermissionResult(permission, false, false)))
                continue
            }

            // An existing subject is reused and its permission is not added to the request, so two
            // calls for the same permission share one stream of results.
            var subject = fragmentHolder.rxPermissionsFragment.subjects[permission]
            // Create a new subject if no one exists
            if (subject == null) {
                unrequestedPermissions.add(permission)
                subject = PublishSubject.create()
                fragmentHolder.rxPermissionsFragment.subjects[permission] = subject
            }
            observables.add(subject)
        }
        if (!unrequestedPermissions.isEmpty()) {
            val unrequestedPermissionsArray = unrequestedPermissions.toTypedArray<String>()
            TextUtils.join(", ", unrequestedPermissionsArray)
            // One request is sent for all permissions that got a new subject in this call, using
            // the fixed request code shown.
            fragmentHolder.rxPermissionsFragment.requestPermissions(
                unrequestedPermissionsArray,
                42
            )
        }

        // concat subscribes to each stream only after the previous one completes, which keeps the
        // array order. For example, with [granted A, pending B], A's result comes first and B's
        // follows once its subject emits.
        return Observable.concat(Observable.fromIterable(observables))
    }
}
