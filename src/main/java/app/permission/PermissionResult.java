/*
 * Immutable value for one permission's outcome, holding its name, whether it was granted and
 * whether a rationale should be shown, with value-based equality, hashing and a readable text
 * form.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;
    
    public PermissionResult(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        new ArrayList();
        new ArrayList();
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
    
    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        // Requires exactly this class; then granted, the rationale flag and finally the name must
        // all match.
        if (obj == null || !Intrinsics.areEqual(PermissionResult.class, obj.getClass())) {
            return false;
        }
        PermissionResult other = (PermissionResult) (!(obj instanceof PermissionResult) ? null : obj);
        if (other != null) {
            if (this.granted != other.granted) {
                return false;
            }
            if (this.shouldShowRequestPermissionRationale == other.shouldShowRequestPermissionRationale) {
                result = Intrinsics.areEqual(this.name, other.name);
            }
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31: for name hash h, granted true and rationale
        // false it gives (h*31+1)*31 = 961h+31. A null name throws NullPointerException here.
        return (((this.name.hashCode() * 31) + (this.granted ? 1 : 0)) * 31) + (this.shouldShowRequestPermissionRationale ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        // Example output: Permission{name='android.permission.CAMERA', granted=true,
        // shouldShowRequestPermissionRationale=false}.
        StringBuilder builder = new StringBuilder().append("Permission{name='");
        builder.append(this.name);
        builder.append("', granted=").append(this.granted);
        builder.append(", shouldShowRequestPermissionRationale=");
        builder.append(this.shouldShowRequestPermissionRationale);
        builder.append("}");
        return builder.toString();
    }
}
