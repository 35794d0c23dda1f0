/*
 * Stand-in for the devkit SDK's action listener (com.lorvodex.devkit, not served here): the marker the
 * devkit switch/click actions take; the app's listeners declare no methods of their own.
 */
package com.lorvodex.devkit;

public interface ActionChangedListener {
}
