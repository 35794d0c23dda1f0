/*
 * Starts a permission request, optionally after an explanation dialog. With an empty title and
 * message it calls requestPermissions directly; otherwise it builds a confirm action that starts
 * the request and a cancel action that only calls the optional denied callback, resolves a usable
 * Context from the host object, and hands both actions to PermissionUtils.showDialogAction. If no
 * Context can be resolved or no dialog action is set, nothing happens.
 */
package app.permission;

import android.content.ComponentCallbacks;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function7;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PermissionRequestTask implements Runnable {
    /**
     * Host object: a Fragment, a FragmentActivity or any other Context; any other type resolves to
     * no Context.
     */
    public final Object $context;
    
    public final Function0 $onDenied;
    
    public final int $positiveButtonText;
    
    public final int $negativeButtonText;
    
    public final String $message;
    
    public final PermissionRequestAction $request;
    
    public final String $title;
    
    public PermissionRequestTask(String title, String message, PermissionRequestAction permissionRequestAction, ComponentCallbacks componentCallbacks, Function0 onDenied, int positiveButtonText, int negativeButtonText) {
        this.$title = title;
        this.$message = message;
        this.$request = permissionRequestAction;
        this.$context = componentCallbacks;
        this.$onDenied = onDenied;
        this.$positiveButtonText = positiveButtonText;
        this.$negativeButtonText = negativeButtonText;
    }
    
    @Override
    public final void run() {
        // Without a title and message the request starts right away.
        if (this.$title.length() == 0 && this.$message.length() == 0) {
            this.$request.requestPermissions();
        } else {
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            final PermissionRequestTask permissionRequestTask = this;
            // Cancel path: reports denial without requesting any permission.
            final class DeniedAction extends Lambda implements Function0 {
                public DeniedAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    Function0 onDenied = permissionRequestTask.$onDenied;
                    if (onDenied != null) {
                        Unit unit = (Unit) onDenied.invoke();
                    }
                    return Unit.INSTANCE;
                }
            }
            DeniedAction deniedAction = new DeniedAction();
            final PermissionRequestTask permissionRequestTask2 = this;
            // Confirm path: the request runs only when the dialog action invokes this callback.
            final class GrantedAction extends Lambda implements Function0 {
                public GrantedAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    permissionRequestTask2.$request.requestPermissions();
                    return Unit.INSTANCE;
                }
            }
            Context context = null;
            GrantedAction grantedAction = new GrantedAction();
            String title = this.$title;
            String message = this.$message;
            permissionUtils.getClass();
            Object host = this.$context;
            if (host instanceof Fragment) {
                Fragment fragment = (Fragment) host;
                // A Fragment that is not added gives no Context.
                if (fragment.isAdded()) {
                    context = fragment.getActivity();
                }
            } else if (host instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) host;
                context = activity;
                // A finishing or destroyed activity is rejected so no dialog is attached to an
                // activity that is going away.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    context = null;
                }
            } else if (host instanceof Context) {
                // Any other Context, such as an application context, is passed on as it is.
                context = (Context) host;
            }
            if (context != null) {
                Function7 showDialog = PermissionUtils.showDialogAction;
                if (showDialog != null) {
                    // Argument order matches DefaultShowDialog: context, confirm, cancel, title,
                    // message, then the two button values.
                    Unit unit = (Unit) showDialog.invoke(context, grantedAction, deniedAction, title, message, Integer.valueOf(this.$positiveButtonText), Integer.valueOf(this.$negativeButtonText));
                }
            }
        }
    }
}
