/*
 * Static state and helpers for the permission flow. Class initialization creates the single
 * instance, registers a status listener with XYUtilsCenter.activityLifecycle under that instance,
 * and installs DefaultShowDialog as the dialog action. The listener empties grantedPermissions
 * whenever the app goes to the background. PermissionRequestAction takes and clears the pending
 * dialog and writes grantedValue or 0 per permission, and checkPermission2 reports whether a
 * permission is held, with a separate rule for storage permissions from Android 13 on.
 */
package app.permission;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import kotlin.jvm.functions.Function7;

import com.lorvodex.utils.XYUtilsCenter;

import kotlin.jvm.internal.Intrinsics;

import log.Logger2;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public final class PermissionUtils {
    public static final PermissionUtils INSTANCE;
    public static int unsetValue = -1;
    /**
     * Pending explanation dialog; the next PermissionRequestAction.requestPermissions takes it and
     * sets this back to null.
     */
    public static Dialog dialog;
    /**
     * Stored in default SharedPreferences for a granted request; a denied request stores 0.
     */
    public static int grantedValue = 1;
    /**
     * Shows the explanation dialog; arguments are context, confirm callback, cancel callback,
     * title, message and two button values. When null, PermissionRequestTask shows nothing and
     * starts no request.
     */
    public static Function7<? super Context, ? super Function0<Unit>, ? super Function0<Unit>, ? super String, ? super String, ? super Integer, ? super Integer, Unit> showDialogAction;
    /**
     * Copy-on-write, so readers can iterate while another thread changes it; emptied on each
     * switch to the background.
     */
    public static final CopyOnWriteArraySet<String> grantedPermissions = new CopyOnWriteArraySet<>();
    public static Set<String> requiredPermissions = ArraysKt.toSet(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE"});
    
    static {
        PermissionUtils permissionUtils = new PermissionUtils();
        INSTANCE = permissionUtils;
        System.currentTimeMillis();
        XYUtilsCenter.ActivityLifecycleImpl activityLifecycle = XYUtilsCenter.activityLifecycle;
        XYUtilsCenter.OnAppStatusChangedListener statusListener = new XYUtilsCenter.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                Logger2.debug("PermissionUtils", "action:onForeground");
                CopyOnWriteArraySet<String> copyOnWriteArraySet = PermissionUtils.grantedPermissions;
            }
            
            @Override
            public void onBackground() {
                Logger2.debug("PermissionUtils", "action:onBackground Clear Cache Permission");
                CopyOnWriteArraySet<String> copyOnWriteArraySet = PermissionUtils.grantedPermissions;
                if (copyOnWriteArraySet.size() > 0) {
                    copyOnWriteArraySet.clear();
                }
            }
        };
        activityLifecycle.statusListeners.put(permissionUtils, statusListener);
        
        // Assigned after the listener is registered; grantedValue and unsetValue get the same
        // values as their initializers.
        showDialogAction = DefaultShowDialog.DEFAULT;
        grantedValue = 1;
        unsetValue = -1;
    }
    
    public static boolean checkPermission2(Object srcContext, String permission) {
        Application application = XYUtilsCenter.application;
        boolean granted = false;
        // From API 33 the storage permissions are checked through the media permissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || (!Intrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE") && !Intrinsics.areEqual(permission, "android.permission.READ_EXTERNAL_STORAGE"))) {
            // Any srcContext that is not a Context, null included, is reported as not granted.
            if ((srcContext instanceof Context ? srcContext : null) == null) {
                return false;
            }
            // Any result other than PERMISSION_GRANTED counts as denied.
            if (((Context) srcContext).checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            Context context = (Context) (!(srcContext instanceof Context) ? null : srcContext);
            // All three media permissions are required: on API 34, READ_EXTERNAL_STORAGE with
            // images and video granted but audio denied returns false. PermissionChecker also
            // treats a permission blocked by app ops as not granted.
            if (context == null || PermissionChecker.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") != PermissionChecker.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != PermissionChecker.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") != PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        granted = true;
        return granted;
    }
}
