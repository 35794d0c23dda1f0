package com.lorvodex.library.videoedit.algorithm.result;

/**
 * Result of one algorithm run, tagged with the algorithm type that made it.
 */
public class REAlgorithmResult {
    private final int algorithmType;

    public REAlgorithmResult(int algorithmType) {
        this.algorithmType = algorithmType;
    }

    public int getAlgorithmType() {
        return algorithmType;
    }
}
