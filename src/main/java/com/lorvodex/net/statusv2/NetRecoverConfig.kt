/*
 * Mutable settings holder whose defaults set enable to false; toString renders every field and
 * wraps the two URL strings in single quotes.
 */
package com.lorvodex.net.statusv2

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class NetRecoverConfig {
  var enable = false

  /**
   * This is an Int, unlike the Long timeout and interval fields.
   */
  var callDurationCanRecover = 8_000

  var probeTimeout = 6_000L

  var probeInterval = 10_000L

  var probeXhsUrl = "https://probe.example/speedtest"

  var probeThirdUrl = "https://captive.apple.com"

  var urlType = 1

  /**
   * The default of 1 matches PROBE_TYPE_ORIGIN_OK below.
   */
  var probeType = 1

  override fun toString(): String {
    return buildString {
      append("Config(enable=")
      append(enable)
      append(", callDurationCanRecover=")
      append(callDurationCanRecover)
      append(", probeTimeout=")
      append(probeTimeout)
      append(", probeInterval=")
      append(probeInterval)
      append(", probeXhsUrl='")
      append(probeXhsUrl)
      append("', probeThirdUrl='")
      append(probeThirdUrl)
      append("', urlType=")
      append(urlType)
      append(", probeType=")
      append(probeType)
      append(')')
    }
  }

  companion object {
    const val PROBE_TYPE_ORIGIN_OK = 1
    const val PROBE_TYPE_RED = 2
  }
}
