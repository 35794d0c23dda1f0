/*
 * Interface declaring no methods, so implementing it requires no behavior.
 */
package com.lorvodex.smarttracking.verify;

public interface VerifyCallback {
}
