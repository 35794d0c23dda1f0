/*
 * Declares an empty singleton object that has no members or behavior.
 */
package com.meltezo.bitmap_utils.apm_report

object ImageApmInfoReport
