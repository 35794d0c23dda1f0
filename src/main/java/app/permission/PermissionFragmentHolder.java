/*
 * Finds or creates, once, the headless RxPermissionsFragment that backs permission requests for
 * one FragmentManager, and caches it in the holder. The lookup runs under the holder's own lock,
 * so concurrent callers get the same fragment.
 */
package app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvodex.utils.rxpermission.RxPermissionsFragment;

public final class PermissionFragmentHolder {
    public final FragmentManager fragmentManager;
    
    public final RxPermissions rxPermissions;
    
    public RxPermissionsFragment fragment;
    
    public PermissionFragmentHolder(RxPermissions rxPermissions2, FragmentManager fragmentManager2) {
        this.rxPermissions = rxPermissions2;
        this.fragmentManager = fragmentManager2;
    }
    
    public final RxPermissionsFragment getRxPermissionsFragment() {
        RxPermissionsFragment result;
        synchronized (this) {
            if (this.fragment == null) {
                RxPermissions rxPermissions2 = this.rxPermissions;
                FragmentManager fragmentManager2 = this.fragmentManager;
                rxPermissions2.getClass();
                Fragment findFragmentByTag = fragmentManager2.findFragmentByTag("h");
                // A fragment found under tag "h" with another type counts as missing, and a new
                // fragment is added under the same tag.
                RxPermissionsFragment rxPermissionsFragment = (RxPermissionsFragment) (!(findFragmentByTag instanceof RxPermissionsFragment) ? null : findFragmentByTag);
                if (rxPermissionsFragment == null) {
                    rxPermissionsFragment = new RxPermissionsFragment();
                    // commitNowAllowingStateLoss adds the fragment before returning, so it is
                    // usable at once even after the host saved its state; like any commitNow it
                    // must run on the main thread.
                    fragmentManager2.beginTransaction().add(rxPermissionsFragment, "h").commitNowAllowingStateLoss();
                }
                this.fragment = rxPermissionsFragment;
            }
            result = this.fragment;
        }
        return result;
    }
}
