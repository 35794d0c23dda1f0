/*
 * An empty final class with no members, returned by RENetManager.nativeSelectStream.
 */
package com.lorvodex.library.videoedit.net;

public final class RENetStreamInfo {
}
