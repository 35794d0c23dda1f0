package com.lorvodex.library.videoedit.thumbnail;

/**
 * Desc: 缩略图生成配置
 */
public final class ThumbnailConfig {
}
