/*
 * Runs one permission request when invoked as a Kotlin Function0: it takes the pending dialog from
 * PermissionUtils, shows it if the shared flag asks for that, and sends a single trigger through
 * PermissionTransformer. The Boolean that comes back picks the granted callback or the optional
 * denied callback, then each requested permission's outcome is stored in default SharedPreferences
 * and the dialog is dismissed. PermissionRequestTask calls requestPermissions either at once or
 * from the confirm action of its explanation dialog.
 */
package app.permission;

import android.app.Dialog;
import android.preference.PreferenceManager;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.utils.XYUtilsCenter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PermissionRequestAction extends Lambda implements Function0 {
    public final Function0 onDenied;
    public final Function0 onGranted;
    
    public final String[] permissions;
    
    public final RxPermissions rxPermissions;
    
    /**
     * Read only when the request runs, so a change to the shared flag after construction still
     * takes effect.
     */
    public final Ref.BooleanRef shouldShowDialog;
    
    public PermissionRequestAction(Ref.BooleanRef booleanRef, RxPermissions rxPermissions2, String[] strArr, Function0 grantedCallback, Function0 deniedCallback) {
        super(0);
        this.shouldShowDialog = booleanRef;
        this.rxPermissions = rxPermissions2;
        this.permissions = strArr;
        this.onGranted = grantedCallback;
        this.onDenied = deniedCallback;
    }
    
    @Override
    public final Object invoke() {
        requestPermissions();
        return Unit.INSTANCE;
    }
    
    public final void requestPermissions() {
        PermissionUtils.INSTANCE.getClass();
        Dialog dialog2 = PermissionUtils.dialog;
        // Taking and clearing the static dialog ties it to this request; a later request finds
        // null and neither shows nor dismisses it.
        PermissionUtils.dialog = null;
        if (this.shouldShowDialog.element && dialog2 != null) {
            dialog2.show();
        }
        String[] copyOf = Arrays.copyOf(this.permissions, this.permissions.length);
        RxPermissions rxPermissions2 = this.rxPermissions;
        rxPermissions2.getClass();
        // One PLACEHOLDER emission is the trigger that PermissionTransformer turns into the
        // request.
        Observable trigger = Observable.just(RxPermissions.PLACEHOLDER);
        String[] copyOf2 = Arrays.copyOf(copyOf, copyOf.length);
        ((ObservableSubscribeProxy) trigger.compose(new PermissionTransformer<>(rxPermissions2, copyOf2)).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Boolean bool = (Boolean) obj;
                // True only when every requested permission was granted, as reduced by
                // PermissionResultMapper.
                boolean isGranted = bool;
                if (isGranted) {
                    onGranted.invoke();
                } else {
                    Function0 deniedCallback = onDenied;
                    if (deniedCallback != null) {
                        Unit unit = (Unit) deniedCallback.invoke();
                    }
                }
                // Remember the outcome of each permission request.
                for (String permission : permissions) {
                    PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                    boolean granted = isGranted;
                    permissionUtils.getClass();
                    // The stored value follows the combined result, so all permissions in the
                    // batch get the same value: if CAMERA and RECORD_AUDIO are both granted, both
                    // keys ending in _key hold grantedValue (1); if either is denied, both hold 0.
                    String key = permission + "_key";
                    int value =
                            granted ? PermissionUtils.grantedValue : 0;
                    PreferenceManager.getDefaultSharedPreferences(XYUtilsCenter.getContext()).edit().putInt(key, value).apply();
                }
                Dialog dialog = dialog2;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, IgnoreErrorConsumer.errorHandler);
    }
}
