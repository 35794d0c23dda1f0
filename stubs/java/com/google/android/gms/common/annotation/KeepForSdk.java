/*
 * Stand-in for Play services' KeepForSdk marker (play-services-basement is not served from Maven
 * Central). It only marks members that shrinkers must keep.
 */
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface KeepForSdk {
}
