/*
 * Serves as a one-argument callback whose branch is chosen by the integer given at construction,
 * and both branches act on the same fragment. Kind 0 receives a start-capture event and then does
 * one of three things: warns that the selection is full, opens the camera, or asks for camera
 * permission. When it asks, it passes a PermissionStateHandler of kind 0, which opens the camera
 * once permission is granted. Any other kind receives a Throwable, clears the fragment's loading
 * flag and logs the error. Both branches return Unit, so the instance fits where a Kotlin function
 * result is expected.
 */
package listener;

import app.album.media.IndexedAction;

import android.os.Handler;

import com.soltarex.album.R;
import com.soltarex.album.select.core.MaterialSelectFragment;

import function.Function1;

import java.util.Arrays;

import kotlin.Unit;

import log.Logger2;

import app.media3.ItemCache;
import media.MaterialSelectStartCaptureEvent;

import app.permission.PermissionUtils;

import skin.res.SkinResources;

import app.toast.ToastHelper;
import app.toast.ToastTheme;

import app.ui2.PermissionHelper;

public final class CaptureHandler implements Function1 {

    /**
     * Selects the branch in invoke: 0 handles the capture event, and any other value handles an
     * error.
     */
    public final int kind;
    public final MaterialSelectFragment fragment;

    public CaptureHandler(MaterialSelectFragment materialSelectFragment, int i) {
        this.kind = i;
        this.fragment = materialSelectFragment;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        MaterialSelectFragment materialSelectFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The cast requires that kind 0 only ever receives start-capture events; another
                // argument type throws ClassCastException here.
                MaterialSelectStartCaptureEvent materialSelectStartCaptureEvent = (MaterialSelectStartCaptureEvent) obj;
                int i = MaterialSelectFragment.fragmentFlag;
                Logger2.debug("MaterialSelectFragment", "jumpCamera: Received MaterialSelectStartCaptureEvent, checking camera permission.");
                // Without a context nothing is shown or requested, and the call just returns Unit.
                if (materialSelectFragment.getContext() != null) {
                    ItemCache itemCache = materialSelectFragment.selectionManager;
                    // Fullness is checked before permission, so a full selection never leads to a
                    // permission prompt.
                    if (itemCache.isFull()) {
                        Logger2.debug("MaterialSelectFragment", "checkCameraPermissionAndLaunch: Already reached max selection count, showing toast.");
                        String string = SkinResources.getString(R.string.capa_album_max_select_video_tip_two);
                        // The tip is formatted with the selection limit as its one argument; a
                        // threshold of 9 puts 9 into the text.
                        String strFormat = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(itemCache.threshold)}, 1));
                        Handler handler = ToastHelper.HANDLER;
                        ToastHelper.show(ToastTheme.LIGHT_MODEL, strFormat);
                    } else {
                        PermissionUtils.INSTANCE.getClass();
                        if (PermissionUtils.checkPermission2(materialSelectFragment, "android.permission.CAMERA")) {
                            Logger2.debug("MaterialSelectFragment", "checkCameraPermissionAndLaunch: Camera permission already granted, launching camera.");
                            materialSelectFragment.launchCamera();
                        } else {
                            Logger2.debug("MaterialSelectFragment", "checkCameraPermissionAndLaunch: No camera permission, requesting now.");
                            PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                            // This handler is the grant callback; it checks the fragment's state
                            // again before launching the camera.
                            PermissionStateHandler permissionStateHandler = new PermissionStateHandler(materialSelectFragment, 0);
                            IndexedAction indexedAction = new IndexedAction(5);
                            permissionHelper.requestPermissions(materialSelectFragment, new String[]{"android.permission.CAMERA"}, permissionStateHandler, indexedAction);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any non-zero kind expects a Throwable; it clears isLoadingPage before logging
                // the message and stack.
                Throwable th2 = (Throwable) obj;
                materialSelectFragment.isLoadingPage = false;
                Logger2.debugThrowable("MaterialSelectFragment", th2.getLocalizedMessage(), th2);
                return Unit.INSTANCE;
        }
    }
}
