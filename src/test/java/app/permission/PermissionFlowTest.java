package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import app.ui2.PermissionHelper;
import com.lorvodex.utils.rxpermission.RxPermissionsFragment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ui.dialog.MessageDialog;
import ui.dialog.ShowDialogAction;

/** The runtime-permission flow: rationale dialog, system request, grant and deny. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionFlowTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private final AtomicInteger granted = new AtomicInteger();
    private final AtomicInteger denied = new AtomicInteger();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // What DotApplication installs at start.
        PermissionUtils.showDialogAction = new ShowDialogAction();
        // The stored outcomes live in the process-wide application's preferences.
        PreferenceManager.getDefaultSharedPreferences(com.lorvodex.utils.XYUtilsCenter.getContext()).edit().clear().commit();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void request() {
        PermissionHelper.INSTANCE.requestPermissions(activity, new String[]{CAMERA},
                () -> { granted.incrementAndGet(); return Unit.INSTANCE; },
                () -> { denied.incrementAndGet(); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answer(int result) {
        RxPermissionsFragment fragment = (RxPermissionsFragment) activity.getSupportFragmentManager().findFragmentByTag("h");
        assertNotNull(fragment);
        fragment.onRequestPermissionsResult(42, new String[]{CAMERA}, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int stored() {
        return PreferenceManager.getDefaultSharedPreferences(com.lorvodex.utils.XYUtilsCenter.getContext()).getInt(CAMERA + "_key", -1);
    }

    @Test
    public void rationaleShownWhileAskingThenGrantRunsGrantedAndDismisses() {
        request();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof MessageDialog);
        assertTrue(dialog.isShowing());
        assertNull(PermissionUtils.dialog);
        assertEquals(CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(1, granted.get());
        assertEquals(0, denied.get());
        assertFalse(dialog.isShowing());
        assertEquals(1, stored());
    }

    @Test
    public void denyRunsCancelAndStoresDenial() {
        request();
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(0, granted.get());
        assertEquals(1, denied.get());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, stored());
        // After a denial the rationale shows again only when the system would show one (not here).
        request();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alreadyGrantedSkipsDialogAndSystemRequest() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        request();
        assertEquals(1, granted.get());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void finishingActivityCannotAskSoGrantedRunsAtOnce() {
        activity.finish();
        request();
        assertEquals(1, granted.get());
        assertEquals(0, denied.get());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
