/*
 * Keeps a 32-bit state masked from the seed. Each nextFloat advances the state and divides it by
 * 2^32 − 1, which gives a value from 0 to 1.
 */
package app.dots;

// Linear congruential generator over 32 bits.
public final class SeededRandom {
    public long seed;

    public SeededRandom(long seed) {
        this.seed = seed & 4294967295L;
    }

    public final float nextFloat() {
        long next = (this.seed * 1664525) + 1013904223;
        this.seed = next & 4294967295L;
        return ((float) this.seed) / ((float) 4294967295L);
    }
}
