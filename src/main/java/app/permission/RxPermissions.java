/*
 * Entry point for permission requests, built from a FragmentActivity or a Fragment. It binds a
 * PermissionFragmentHolder to the activity's support fragment manager or the fragment's child
 * fragment manager, and keeps the application context.
 */
package app.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class RxPermissions {
    
    public static final Object PLACEHOLDER = new Object();
    public final Context context;
    
    public final PermissionFragmentHolder fragmentHolder;
    
    public RxPermissions(FragmentActivity fragmentActivity) {
        this.fragmentHolder = new PermissionFragmentHolder(this, fragmentActivity.getSupportFragmentManager());
        this.context = fragmentActivity.getApplicationContext();
    }
    
    public RxPermissions(Fragment fragment) {
        this.fragmentHolder = new PermissionFragmentHolder(this, fragment.getChildFragmentManager());
        Context fragmentContext = fragment.getContext();
        // Null when the fragment is not yet attached to a context.
        this.context = fragmentContext != null ? fragmentContext.getApplicationContext() : null;
    }
}
