package com.lorvodex.library.videoedit.algorithm.param;

/**
 * Parameters of one algorithm run; the type picks the native algorithm, a negative type is rejected.
 */
public class REAlgorithmParam {
    private final int algorithmType;

    public REAlgorithmParam(int algorithmType) {
        this.algorithmType = algorithmType;
    }

    public int getAlgorithmType() {
        return algorithmType;
    }

    public boolean isValid() {
        return algorithmType >= 0;
    }
}
