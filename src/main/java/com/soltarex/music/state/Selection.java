/*
 * Describes what is selected as one of five nested subclasses of an abstract base: nothing, a
 * sticker by id, the player with a transform index, a headphones instance with one piece, or a
 * cable endpoint. Every subclass except NoSelection compares and hashes by its fields. A new
 * object built with the same values therefore equals an earlier one, and MusicState equality sees
 * them as the same selection.
 */
package com.soltarex.music.state;

import app.hash.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import app.headphone.HeadphonePiece;
import app.headphone.JointType;

public abstract class Selection {

    /**
     * NoSelection keeps Object's equals and hashCode, so two NoSelection objects are equal only if
     * they are the same object. Callers should use this shared instance, as MusicState's defaults
     * do.
     */
    public static final class NoSelection extends Selection {
        public static final NoSelection instance = new NoSelection();
    }

    public static final class Sticker extends Selection {
        public final String id;

        public Sticker(String id) {
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Sticker)) {
                return false;
            }
            return Intrinsics.areEqual(this.id, ((Sticker) obj).id);
        }

        /**
         * equals accepts a null id through Intrinsics.areEqual, but hashCode dereferences id and
         * throws NullPointerException when it is null.
         */
        @Override
        public final int hashCode() {
            return this.id.hashCode();
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndBuild(new StringBuilder("Sticker(id="), this.id, ")");
        }
    }

    public static final class Player extends Selection {
        public final int transformIndex;

        public Player() {
            this(0);
        }

        // The transform index is stored as passed in.
        public Player(int transformIndex) {
            this.transformIndex = transformIndex;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Player)) {
                return false;
            }
            return this.transformIndex == ((Player) obj).transformIndex;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself, so Player(3) hashes to 3, and Player()
            // equals Player(0).
            return Integer.hashCode(this.transformIndex);
        }

        @Override
        public final String toString() {
            return HashUtils.appendIntAndBuild(new StringBuilder("Player(transformIndex="), this.transformIndex, ")");
        }
    }

    public static final class Headphones extends Selection {
        public final String instanceId;
        public final HeadphonePiece piece;

        public Headphones(String instanceId, HeadphonePiece headphonePiece) {
            this.instanceId = instanceId;
            this.piece = headphonePiece;
        }

        public final String getInstanceId() {
            return this.instanceId;
        }

        public final HeadphonePiece getPiece() {
            return this.piece;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Headphones)) {
                return false;
            }
            Headphones headphones = (Headphones) obj;
            if (!Intrinsics.areEqual(this.instanceId, headphones.instanceId)) {
                return false;
            }
            return this.piece == headphones.piece;
        }

        /**
         * Both piece and instanceId must be non-null here. For two selections with the same id,
         * the hashes differ only by piece.hashCode(), while equals compares piece by identity.
         */
        @Override
        public final int hashCode() {
            return this.piece.hashCode() + (this.instanceId.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "Headphones(instanceId=" + this.instanceId + ", piece=" + this.piece + ")";
        }

        /**
         * Defaults piece to HeadphonePiece.FULL, so Headphones(id) equals Headphones(id,
         * HeadphonePiece.FULL).
         */
        public Headphones(String instanceId) {
            this(instanceId, HeadphonePiece.FULL);
        }
    }

    public static final class CableEndpoint extends Selection {
        public final JointType endpoint;

        public CableEndpoint(JointType jointType) {
            this.endpoint = jointType;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CableEndpoint)) {
                return false;
            }
            return this.endpoint == ((CableEndpoint) obj).endpoint;
        }

        /**
         * endpoint is compared by identity in equals and must be non-null for hashCode.
         */
        @Override
        public final int hashCode() {
            return this.endpoint.hashCode();
        }

        @Override
        public final String toString() {
            return "CableEndpoint(endpoint=" + this.endpoint + ")";
        }
    }
}
