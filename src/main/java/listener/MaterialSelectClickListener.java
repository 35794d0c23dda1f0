/*
 * Click handler whose integer kind picks one of two actions on the same fragment. Kind 0 posts a
 * FinishEvent on the event bus, then finishes the hosting activity if there is one. Any other kind
 * opens a permission settings screen. It builds a PermissionPageUtils for the fragment's context
 * and dispatches on the device manufacturer string to a vendor screen. It falls back to the
 * generic app details settings when the name is unmatched or null, or when a vendor launch fails
 * in a caught way. When that dispatch completes, it sets needsPermissionRecheck on the fragment.
 */
package listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import bus.EventBus;

import com.soltarex.album.select.core.MaterialSelectFragment;
import com.soltarex.album.select.util.PermissionPageUtils;

import app.ascii.sticker.EditorHelpers;

import event.FinishEvent;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import log.Logger2;

import kotlin.text.StringsKt;

import app.toast.ToastHelper;

public final class MaterialSelectClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 closes the screen, and any other value opens permission
     * settings.
     */
    public final int kind;
    public final MaterialSelectFragment fragment;

    public MaterialSelectClickListener(MaterialSelectFragment materialSelectFragment, int i) {
        this.kind = i;
        this.fragment = materialSelectFragment;
    }

    public final void onClick(View view) {
        // Declared outside the switch so that the value read inside one branch's try block can
        // still be logged and compared after it.
        String miuiVersion = null;
        MaterialSelectFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                int i = MaterialSelectFragment.fragmentFlag;
                // The event is posted before the activity check, so subscribers receive it even
                // when no activity is attached.
                EventBus.post(new FinishEvent());
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                int i2 = MaterialSelectFragment.fragmentFlag;
                // requireContext throws when the fragment is detached, so this branch only works
                // for clicks that arrive while it is attached.
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(fragment.requireContext());
                String manufacturer = Build.MANUFACTURER;
                Logger2.error(permissionPageUtils.tag, EditorHelpers.concatTwo("jumpPermissionPage --- name : ", manufacturer));
                // The package name handed to vendor screens, either as an intent extra or, in some
                // branches, as the intent's action string.
                String targetPackage = permissionPageUtils.targetPackage;
                BufferedReader bufferedReader = null;
                Context context = permissionPageUtils.context;
                if (manufacturer != null) {
                    // A string switch: each case matches the hash of one literal and then confirms
                    // it with equals, so a name whose hash collides but differs still falls back
                    // to the generic settings page.
                    switch (manufacturer.hashCode()) {
                        case -1678088054:
                            if (!manufacturer.equals("Coolpad")) {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            } else {
                                permissionPageUtils.launchPackageMain("com.yulong.android.security:remote");
                                break;
                            }
                        case -1675632421:
                            if (!manufacturer.equals("Xiaomi")) {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            } else {
                                // Read the MIUI version to pick the matching permission editor
                                try {
                                    // Runs getprop in a child process and keeps only the first
                                    // line of output; if an IOException occurs, the value stays
                                    // null.
                                    Process exec = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
                                    bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
                                    String line = bufferedReader.readLine();
                                    bufferedReader.close();
                                    miuiVersion = line;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        bufferedReader.close();
                                    } catch (IOException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                                Logger2.error(permissionPageUtils.tag, "goMiaoMiManager --- rom : ".concat(miuiVersion));
                                Intent intent = new Intent();
                                try {
                                    // Two pairs of version strings map to two different editor
                                    // activities in the same security package, and any other value
                                    // goes to the generic settings page.
                                    if (!Intrinsics.areEqual("V6", miuiVersion) && !Intrinsics.areEqual("V7", miuiVersion)) {
                                        if (!Intrinsics.areEqual("V8", miuiVersion) && !Intrinsics.areEqual("V9", miuiVersion)) {
                                            permissionPageUtils.openAppDetailsSettings();
                                            break;
                                        } else {
                                            // Action, explicit class name and package extra
                                            // together address the permission editor for this app.
                                            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                                            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                                            intent.putExtra("extra_pkgname", targetPackage);
                                            context.startActivity(intent);
                                            break;
                                        }
                                    } else {
                                        intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                                        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                        intent.putExtra("extra_pkgname", targetPackage);
                                        context.startActivity(intent);
                                        break;
                                    }
                                } catch (ActivityNotFoundException unused) {
                                    permissionPageUtils.openAppDetailsSettings();
                                    break;
                                }
                            }
                        case 2427:
                            if (!manufacturer.equals("LG")) {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            } else {
                                try {
                                    // The package name is used as the intent action, while the
                                    // explicit component picks the settings screen to open.
                                    Intent intent3 = new Intent(targetPackage);
                                    intent3.setComponent(new ComponentName("com.android.settings", "com.android.settings.GuidePreferenceMgr$AccessLockSummaryActivity"));
                                    context.startActivity(intent3);
                                    break;
                                } catch (Exception e5) {
                                    // On any launch failure the user sees a short toast, and then
                                    // the generic settings page opens.
                                    ToastHelper.showText("跳转失败");
                                    e5.printStackTrace();
                                    permissionPageUtils.openAppDetailsSettings();
                                    break;
                                }
                            }
                        case 2432928:
                            if (!manufacturer.equals("OPPO")) {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            } else {
                                permissionPageUtils.launchPackageMain("com.coloros.safecenter");
                                break;
                            }
                        case 2582855:
                            if (!manufacturer.equals("Sony")) {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            } else {
                                try {
                                    Intent intent4 = new Intent(targetPackage);
                                    // Same pattern as the branch above: action from the package
                                    // name, explicit component, and a generic fallback on any
                                    // exception.
                                    intent4.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
                                    context.startActivity(intent4);
                                    break;
                                } catch (Exception e6) {
                                    ToastHelper.showText("跳转失败");
                                    e6.printStackTrace();
                                    permissionPageUtils.openAppDetailsSettings();
                                    break;
                                }
                            }
                        case 3620012:
                            if (!manufacturer.equals("vivo")) {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            } else {
                                permissionPageUtils.launchPackageMain("com.bairenkeji.icaller");
                                break;
                            }
                        case 74224812:
                            if (!manufacturer.equals("Meizu")) {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            } else {
                                try {
                                    // Unlike the explicit launches, this one resolves by action
                                    // and default category and passes the package name as an
                                    // extra.
                                    Intent intent5 = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                                    intent5.addCategory("android.intent.category.DEFAULT");
                                    intent5.putExtra("packageName", targetPackage);
                                    context.startActivity(intent5);
                                    break;
                                } catch (ActivityNotFoundException e7) {
                                    e7.printStackTrace();
                                    permissionPageUtils.openAppDetailsSettings();
                                    break;
                                }
                            }
                        case 1864941562:
                            // A match here still ends on the generic page, exactly as a mismatch
                            // does.
                            if (!manufacturer.equals("samsung")) {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            } else {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            }
                        case 2141820391:
                            if (manufacturer.equals("HUAWEI")) {
                                // Reads the OS brand by reflection on a vendor class; any failure,
                                // such as the class being absent, leaves the flag false and takes
                                // the vendor-screen path.
                                boolean isHarmony = false;
                                try {
                                    Class<?> cls = Class.forName("com.huawei.system.BuildEx");
                                    // Reflection ignores the receiver argument when the method is
                                    // static; otherwise the call throws and the catch leaves the
                                    // flag false.
                                    Object invoke = cls.getMethod("getOsBrand").invoke(cls);
                                    // If getOsBrand returns null, miuiVersion is used instead. miuiVersion is set
                                    // only in the branch that reads the system property.
                                    isHarmony = StringsKt.contains(invoke != null ? invoke.toString() : miuiVersion, "Harmony", true);
                                } catch (Throwable unused2) {
                                }
                                // When the brand matches, the generic settings page is opened
                                // instead of the vendor permission manager.
                                if (isHarmony) {
                                    permissionPageUtils.openAppDetailsSettings();
                                    break;
                                } else {
                                    try {
                                        Intent intent6 = new Intent(targetPackage);
                                        // This is the only launch in the switch that sets
                                        // FLAG_ACTIVITY_NEW_TASK; the others start from the same
                                        // context without flags.
                                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent6.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                                        context.startActivity(intent6);
                                        break;
                                    } catch (Exception e8) {
                                        ToastHelper.showText("跳转失败");
                                        e8.printStackTrace();
                                        permissionPageUtils.openAppDetailsSettings();
                                        break;
                                    }
                                }
                            } else {
                                permissionPageUtils.openAppDetailsSettings();
                                break;
                            }
                        default:
                            permissionPageUtils.openAppDetailsSettings();
                            break;
                    }
                } else {
                    // A null manufacturer skips the dispatch and opens the generic page directly.
                    permissionPageUtils.openAppDetailsSettings();
                }
                // Reached after every branch that completes without throwing, the fallbacks
                // included.
                fragment.needsPermissionRecheck = true;
                return;
        }
    }
}
