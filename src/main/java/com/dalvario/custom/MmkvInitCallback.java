/*
 * Empty implementation of the prefetch MMKV init-complete callback, passed by the preloader to
 * request initialisation.
 */
package com.dalvario.custom;

import com.lorvodex.prefetch.external.XyPrefetchMMKVInitCompleteCallback;

public final class MmkvInitCallback implements XyPrefetchMMKVInitCompleteCallback {
}
