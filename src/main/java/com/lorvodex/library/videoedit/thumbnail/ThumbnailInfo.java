package com.lorvodex.library.videoedit.thumbnail;

/**
 * Desc: 缩略图信息
 */
public final class ThumbnailInfo {
}
