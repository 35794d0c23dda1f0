package com.lorvodex.tiny.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of {@link CacheItem} entries.
 */
public class CacheItemRegistry {
    public List<CacheItem> items = new ArrayList<>();
}
