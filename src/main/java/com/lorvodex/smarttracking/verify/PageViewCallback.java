/*
 * Interface with no methods, used as the parameter type of FragmentLifecycleVerify.init.
 */
package com.lorvodex.smarttracking.verify;

public interface PageViewCallback {
}
