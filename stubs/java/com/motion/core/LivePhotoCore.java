/*
 * Stand-in for the Honor camera's motion core (com.motion.core, on Honor devices only). Without
 * it the device writes no BrataVio (motion photo v2) files, so useBrataVio answers false.
 */
package com.motion.core;

public final class LivePhotoCore {
    private LivePhotoCore() {
    }

    public static boolean useBrataVio() {
        return false;
    }
}
