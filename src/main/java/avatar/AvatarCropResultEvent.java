/*
 * Immutable event that carries the absolute path of a saved cropped avatar image. AvatarCropTask
 * posts it on the event bus, and AvatarPicSelectCallback subscribes to it. Equality and hashing
 * depend on the path alone, so two events with the same path are equal.
 */
package avatar;

import kotlin.jvm.internal.Intrinsics;

import app.state.BaseState;

public final class AvatarCropResultEvent extends BaseState {
    public final String croppedImagePath;

    public AvatarCropResultEvent(final String croppedImagePath) {
         this.croppedImagePath=croppedImagePath;
    }

    @Override
    public final boolean equals(Object other) {
        if(this==other)return true;
        if( !(other instanceof  AvatarCropResultEvent))return false;
        final AvatarCropResultEvent event=(AvatarCropResultEvent)other;
        // Null-safe comparison, so two null paths count as equal.
        if( !Intrinsics.areEqual( this.croppedImagePath, event.croppedImagePath) ) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.croppedImagePath.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb=new StringBuilder();
        sb.append(   "AvatarCropResultEvent(croppedImagePath=" );
        sb.append(this.croppedImagePath );
        sb.append( ")" );
        return sb.toString();
    }


}
