/*
 * Ordered device tiers, each holding an int value (BEST 4 down to LOW 1, UN_KNOW -1) and a
 * lowercase display name from toString.
 */
package app.device2;

public enum DeviceLevel {
    BEST(4),
    HIGH(3),
    MIDDLE(2),
    LOW(1),
    UN_KNOW(-1);

    public static final Companion Companion = new Companion();
    private int value;

    public static final class Companion {
    }

    DeviceLevel(int v) {
        this.value = v;
    }

    @Override
    public String toString() {
        // The default branch covers UN_KNOW, the only constant without its own case.
        switch (this) {
            case BEST:
                return "best";
            case HIGH:
                return "high";
            case MIDDLE:
                return "middle";
            case LOW:
                return "low";
            default:
                return "un_know";
        }
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Changes the value stored on the enum constant itself, so every holder of that constant in
     * the process sees the new number.
     */
    public final void setValue(int i) {
        this.value = i;
    }
}
