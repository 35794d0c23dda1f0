/*
 * Package-private holder of instance native methods that initialize, shrink a region to a target
 * size, and read its current size.
 */
package com.lorvodex.scalpel.memory.shrinker;

class VssShrinker {

    public VssShrinker() {
    }

    public native int init(boolean dryRun, boolean logToFile);
    public native boolean shrinkRegionSpace(int targetSize);
    public native long getCurrentRegionSpaceSize();

}
