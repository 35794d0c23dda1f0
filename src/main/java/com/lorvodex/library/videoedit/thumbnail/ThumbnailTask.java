package com.lorvodex.library.videoedit.thumbnail;

/**
 * Desc: 任务对象
 */
public final class ThumbnailTask {
}
