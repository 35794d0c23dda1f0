package com.lorvodex.library.videoedit.thumbnail;

/**
 * Parameters of one thumbnail request handed to the engine.
 */
public class ThumbnailParam {
}
