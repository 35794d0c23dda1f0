/*
 * Value object carrying a single int position: equals and hashCode use only that int, and toString
 * builds its text through HashUtils.appendWithSuffix.
 */
package app.event;

import app.hash.HashUtils;

public final class MaterialItemPlayEvent {
    public final int position;

    public MaterialItemPlayEvent(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaterialItemPlayEvent)) {
            return false;
        }
        // Two events with the same position are equal even when they are distinct instances.
        return this.position == ((MaterialItemPlayEvent) obj).position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return HashUtils.appendWithSuffix(new StringBuilder("MaterialItemPlayEvent(position="), this.position, ")");
    }
}
