/*
 * Produces a repeatable sequence of doubles from 0 to 1 inclusive; each nextDouble call advances
 * _state once, so equal seeds give equal sequences.
 */
package com.soltarex.music.foundation;

/**
 * 带种子的线性同余随机数：long 乘加按 2^64 自然回绕，取高 31 位除以 2147483647 得 double。
 */
public final class SeededRandom {

    public long _state;

    public SeededRandom(long seed) {
        this._state = seed;
    }

    public final double nextDouble() {
        return (double) ((this._state = this._state * 6364136223846793005L + 1442695040888963407L) >>> 33)
                / 2.147483647E09;
    }
}
