/*
 * Carries computeLCPResult's output: the chosen LCP entry and node, the entry of the
 * last-finishing visible node, and the summed visible area of the counted nodes. The node and
 * entries can be null when nothing qualified.
 */
package com.facebook.react.uimanager.monitor;

public class ReactLCPResult {
    public LCPPerformanceEntry lcpEntry;
    public LCPPerformanceEntry finishEntry;
    public int visualArea;
    public LCPNode lcpNode;
    public ReactLCPResult(LCPPerformanceEntry lcpEntry, LCPPerformanceEntry finishEntry, int visualArea, LCPNode lcpNode) {
        this.lcpEntry = lcpEntry;
        this.finishEntry = finishEntry;
        this.visualArea = visualArea;
        this.lcpNode = lcpNode;
    }

    @Override
    public String toString() {
        return "ReactLCPResult{" +
                "lcpEntry=" + lcpEntry +
                ", finishEntry=" + finishEntry +
                ", visualArea=" + visualArea +
                ", lcpNode=" + lcpNode +
                '}';
    }
}
