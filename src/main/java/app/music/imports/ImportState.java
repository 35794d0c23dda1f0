/*
 * States of a music link lookup. Idle and Failed are singletons whose equals only checks the type.
 * Resolving and Unsupported wrap a MusicSource, and Finished wraps a sourceName string.
 */
package app.music.imports;

import app.ascii.sticker.EditorHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of resolving a music link.
 */
public abstract class ImportState {

    public static final class Failed extends ImportState {
        public static final Failed INSTANCE = new Failed();

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Failed);
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps the hash consistent with equals, since all Failed objects
            // count as equal.
            return 826703103;
        }

        @Override
        public final String toString() {
            return "Failed";
        }
    }

    public static final class Finished extends ImportState {
        /**
         * This field is final and set to null, so every Finished equals every other Finished and
         * hashes to 0.
         */
        public final String sourceName = null;

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Finished)) return false;
            Finished finished = (Finished) other;
            if (!Intrinsics.areEqual(this.sourceName, finished.sourceName)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.sourceName;
            return (str == null) ? 0 : str.hashCode();
        }

        @Override
        public final String toString() {
            return EditorHelpers.appendTwoAndBuild(new StringBuilder("Finished(sourceName="), this.sourceName, ")");
        }
    }

    public static final class Idle extends ImportState {
        public static final Idle INSTANCE = new Idle();

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Idle);
        }

        @Override
        public final int hashCode() {
            // A fixed constant, for the same reason as in Failed.
            return 1323856150;
        }

        @Override
        public final String toString() {
            return "Idle";
        }
    }

    public static final class Resolving extends ImportState {
        public final MusicSource source;

        public Resolving(MusicSource source) {
            this.source = source;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Resolving)) return false;
            Resolving resolving = (Resolving) other;
            // Enum constants are unique, so an identity comparison is enough for equality.
            if (this.source != resolving.source) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A null source makes this throw NullPointerException, although equals accepts it.
            return this.source.hashCode();
        }

        @Override
        public final String toString() {
            return "Resolving(source=" + this.source + ")";
        }
    }

    public static final class Unsupported extends ImportState {
        public final MusicSource source;

        public Unsupported(MusicSource source) {
            this.source = source;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Unsupported)) return false;
            Unsupported unsupported = (Unsupported) other;
            if (this.source != unsupported.source) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // As in Resolving, a null source throws here.
            return this.source.hashCode();
        }

        @Override
        public final String toString() {
            return "Unsupported(source=" + this.source + ")";
        }
    }
}
