/*
 * Transport kinds, each with the short alias getAlias returns; TrackerEventHolder picks PB.
 */
package app.tracking;

public enum TransportMode {
    PB("pb"),
    BYTES("bytes"),
    BYTES_HYBRID("bytesHybrid");

    private final String alias;

    TransportMode(String alias) {
        this.alias = alias;
    }

    public final String getAlias() {
        return this.alias;
    }
}
