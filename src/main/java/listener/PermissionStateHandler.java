/*
 * Zero-argument callback whose kind selects one of two permission outcomes for the fragment. Kind
 * 0 runs after camera permission is granted. It launches the camera only if the fragment is still
 * added and not being removed, and otherwise logs a warning. Any other kind handles
 * storage-permission denial. On API 34 and later, a granted partial-media permission still loads
 * the albums. Otherwise it shows the denied tip, sets the request button to the settings-opening
 * click listener of kind 1, and makes the permission layout visible.
 */
package listener;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltarex.album.R;
import com.soltarex.album.select.core.MaterialSelectFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import log.Logger2;

public final class PermissionStateHandler implements Function0 {

    public final int kind;
    public final MaterialSelectFragment fragment;

    public PermissionStateHandler(MaterialSelectFragment materialSelectFragment, int i) {
        this.kind = i;
        this.fragment = materialSelectFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MaterialSelectFragment materialSelectFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int i = MaterialSelectFragment.fragmentFlag;
                Logger2.debug("MaterialSelectFragment", "onRequestPermissionsResult: Camera permission granted, launching camera now.");
                // The grant result arrives after the request, so the fragment may have been
                // detached in the meantime; launching only when it is added avoids acting on a
                // dead page.
                if (materialSelectFragment.isAdded() && !materialSelectFragment.isRemoving()) {
                    materialSelectFragment.launchCamera();
                } else {
                    Logger2.warn("MaterialSelectFragment", "onRequestPermissionsResult: Fragment not in valid state, skip launching camera");
                }
                return Unit.INSTANCE;
            default:
                int i2 = MaterialSelectFragment.fragmentFlag;
                Context context = materialSelectFragment.getContext();
                if (context != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Short-circuit order: below API 34 the permission check is skipped and the
                    // denied UI always appears; at 34 or above, only a granted partial-access
                    // permission avoids it.
                    if (sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") != PackageManager.PERMISSION_GRANTED) {
                        Logger2.info("MaterialSelectFragment", "no permission");
                        TextView textView = materialSelectFragment.permissionTipView;
                        if (textView != null) {
                            textView.setText(materialSelectFragment.getString(R.string.capa_album_storage_permission_denied_tip));
                        }
                        View view = materialSelectFragment.requestPermissionButton;
                        if (view != null) {
                            // Kind 1 of MaterialSelectClickListener is the branch that opens a
                            // vendor or generic permission settings page.
                            view.setOnClickListener(new MaterialSelectClickListener(materialSelectFragment, 1));
                        }
                        View permissionLayout = materialSelectFragment.permissionLayout;
                        if (permissionLayout != null) {
                            permissionLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Logger2.info("MaterialSelectFragment", "get part permission over 14");
                        materialSelectFragment.loadAlbums();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
