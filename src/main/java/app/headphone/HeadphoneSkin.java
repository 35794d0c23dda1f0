/*
 * Variants for how a headphone is skinned: none, a single resource id, a pattern resource id
 * paired with a controls resource id, or a sub-path string. Each variant with data defines equals
 * and hashCode over all its fields, so two skins holding the same ids or path compare equal.
 * NoneSkin keeps Object's identity equality and is reached through its shared INSTANCE.
 */
package app.headphone;

import kotlin.jvm.internal.Intrinsics;

public abstract class HeadphoneSkin {

    public static final class NoneSkin extends HeadphoneSkin {
        /**
         * Shared instance to compare against. NoneSkin does not override equals, so equality is by
         * reference.
         */
        public static final NoneSkin INSTANCE = new NoneSkin();
    }

    public static final class PngSkin extends HeadphoneSkin {
        // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
        public int getResId() { return resId; }

        /**
         * Resource id; equals, hashCode and toString depend on it alone.
         */
        public final int resId;

        public PngSkin(int resId) {
            this.resId = resId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PngSkin)) {
                return false;
            }
            PngSkin pngSkin = (PngSkin) obj;
            if (this.resId != pngSkin.resId) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.resId);
        }

        @Override
        public final String toString() {
            return "Png(resId=" + this.resId + ")";
        }
    }

    public static final class PatternCard extends HeadphoneSkin {
        // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
        public int getControlsResId() { return controlsResId; }
        public int getPatternResId() { return patternResId; }

        public final int controlsResId;
        public final int patternResId;

        public PatternCard(int patternResId, int controlsResId) {
            this.patternResId = patternResId;
            this.controlsResId = controlsResId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PatternCard)) {
                return false;
            }
            PatternCard patternCard = (PatternCard) obj;
            if (this.patternResId != patternCard.patternResId) {
                return false;
            }
            if (this.controlsResId != patternCard.controlsResId) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The order of the fields matters. The pair (1,2) hashes to 33 while (2,1) hashes to
            // 63, so swapping pattern and controls gives a different hash.
            return (Integer.hashCode(this.patternResId) * 31) + Integer.hashCode(this.controlsResId);
        }

        @Override
        public final String toString() {
            return "PatternCard(patternResId=" + this.patternResId + ", controlsResId=" + this.controlsResId + ")";
        }
    }

    public static final class SvgSkin extends HeadphoneSkin {
        // Getters, as the Kotlin form of this class had them (app/cover/CoverDrawer calls them).
        public String getSubPath() { return subPath; }

        /**
         * Must be non-null for hashing, because hashCode calls subPath.hashCode() directly even
         * though equals tolerates null.
         */
        public final String subPath;

        public SvgSkin(String subPath) {
            this.subPath = subPath;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SvgSkin)) {
                return false;
            }
            SvgSkin svgSkin = (SvgSkin) obj;
            if (!Intrinsics.areEqual(this.subPath, svgSkin.subPath)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.subPath.hashCode();
        }

        @Override
        public final String toString() {
            return "Svg(subPath=" + this.subPath + ")";
        }
    }
}
