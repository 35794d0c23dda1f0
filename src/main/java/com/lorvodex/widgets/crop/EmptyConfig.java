package com.lorvodex.widgets.crop;

/** What the empty foot view shows: an image resource (below 0: none) and a line of text under it. */
public final class EmptyConfig {
    public final int imageRes;
    public final String description;

    public EmptyConfig(int imageRes) {
        this(imageRes, "");
    }

    public EmptyConfig(int imageRes, String description) {
        this.imageRes = imageRes;
        this.description = description;
    }
}
