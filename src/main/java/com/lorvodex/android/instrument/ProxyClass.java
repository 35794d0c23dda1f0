/*
 * Declares ProxyClass, an empty marker annotation placed on the crash proxy classes.
 */
package com.lorvodex.android.instrument;

public @interface ProxyClass {
}
