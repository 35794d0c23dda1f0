/*
 * Models what an element shows as four final value classes nested in an abstract base: a photo by
 * local path, a sticker by asset id with a tint flag, text content, and a shape by StickerShape
 * kind. Each equals checks its own subclass first, so instances of different subclasses are never
 * equal. Each subclass compares and hashes only its own fields, named for Gson by SerializedName.
 */
package app.collage4;

import app.ascii.sticker.EditorHelpers;
import com.google.gson.annotations.SerializedName;

public abstract class ElementPayload {

    public static final class PhotoPayload extends ElementPayload {
        @SerializedName("local_path")
        private final String localPath;

        public PhotoPayload(String localPath2) {
            this.localPath = localPath2;
        }

        public final String getLocalPath() {
            return this.localPath;
        }

        /**
         * Two photos are equal exactly when their paths are equal. hashCode dereferences the path,
         * so the path must be non-null.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PhotoPayload)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.localPath, ((PhotoPayload) other).localPath)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.localPath.hashCode();
        }

        @Override
        public final String toString() {
            return EditorHelpers.concatThree("Photo(localPath=", this.localPath, ")");
        }
    }

    public static final class StickerPayload extends ElementPayload {
        @SerializedName("asset_id")
        private final String assetId;
        @SerializedName("is_tintable")
        private final boolean isTintable;

        public StickerPayload(String assetId2, boolean isTintable2) {
            this.assetId = assetId2;
            this.isTintable = isTintable2;
        }

        public final String getAssetId() {
            return this.assetId;
        }

        public final boolean isTintable() {
            return this.isTintable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StickerPayload)) {
                return false;
            }
            StickerPayload stickerPayload = (StickerPayload) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.assetId, stickerPayload.assetId)) {
                return false;
            }
            if (this.isTintable != stickerPayload.isTintable) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The asset id hash is multiplied by 31 and the flag's Boolean hash is added. The same
            // asset with and without tinting therefore hashes differently.
            return (this.assetId.hashCode() * 31) + Boolean.hashCode(this.isTintable);
        }

        @Override
        public final String toString() {
            return "Sticker(assetId=" + this.assetId + ", isTintable=" + this.isTintable + ")";
        }
    }

    public static final class TextPayload extends ElementPayload {
        @SerializedName("content")
        private final String content;

        public TextPayload(String content2) {
            this.content = content2;
        }

        public final String getContent() {
            return this.content;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TextPayload)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, ((TextPayload) other).content)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Content must be non-null, since its hashCode is called directly.
            return this.content.hashCode();
        }

        @Override
        public final String toString() {
            return EditorHelpers.concatThree("Text(content=", this.content, ")");
        }
    }

    public static final class ShapePayload extends ElementPayload {
        @SerializedName("kind")
        private final StickerShape kind;

        public ShapePayload(StickerShape kind2) {
            this.kind = kind2;
        }

        public final StickerShape getKind() {
            return this.kind;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShapePayload)) {
                return false;
            }
            // Enum constants are singletons, so comparing references is enough to compare kinds.
            if (this.kind != ((ShapePayload) other).kind) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Enum hashCode is identity-based, so this value is not stable across runs.
            return this.kind.hashCode();
        }

        @Override
        public final String toString() {
            return "Shape(kind=" + this.kind + ")";
        }
    }
}
