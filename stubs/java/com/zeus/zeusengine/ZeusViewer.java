/*
 * Stand-in for the Zeus effect engine's viewer (a native renderer that can't be had here). It keeps
 * the parameters a viewer is created with; copies carry them over. Nothing is rendered.
 */
package com.zeus.zeusengine;

public class ZeusViewer {
    private int type;
    private int width;
    private int height;

    public void zsCreateViewer(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public ZeusViewer zsCopyViewer() {
        ZeusViewer copy = new ZeusViewer();
        copy.zsCreateViewer(type, width, height);
        return copy;
    }
}
