/*
 * Closed set of command values the editor can emit. Most are stateless and exposed as a shared
 * INSTANCE, while LaunchPhotoLibrary carries a requested maximum and ShowPhotoLimitReached a fixed
 * one. Every type writes equals, hashCode and toString by hand, so commands compare by type and
 * payload rather than by identity, and a receiver can match an action with equals even when a
 * second instance was constructed.
 */
package collage.state;

/** One-shot command emitted by the collage editor. */
public interface EditorAction {

    public static final class LaunchPhotoPicker implements EditorAction {
        /**
         * The implicit constructor is still public, so other instances can exist; equals below
         * treats any LaunchPhotoPicker as equal to this one.
         */
        public static final LaunchPhotoPicker INSTANCE = new LaunchPhotoPicker();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchPhotoPicker)) {
                return false;
            }
            LaunchPhotoPicker that = (LaunchPhotoPicker) other;
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant, so every instance hashes alike, in line with equals treating them
            // all as equal.
            return 1297973472;
        }

        @Override
        public final String toString() {
            return "LaunchPhotoPicker";
        }

    }

    public static final class LaunchBackgroundPicker implements EditorAction {
        public static final LaunchBackgroundPicker INSTANCE = new LaunchBackgroundPicker();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchBackgroundPicker)) {
                return false;
            }
            LaunchBackgroundPicker that = (LaunchBackgroundPicker) other;
            return true;
        }

        @Override
        public final int hashCode() {
            return 694100956;
        }

        @Override
        public final String toString() {
            return "LaunchBackgroundPicker";
        }

    }

    public static final class LaunchPhotoLibrary implements EditorAction {
        /**
         * Payload used by equals and hashCode; there is no range check, so zero or negative counts
         * are stored as given.
         */
        public final int maxCount;

        public LaunchPhotoLibrary(int maxCount) {
            this.maxCount = maxCount;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchPhotoLibrary)) {
                return false;
            }
            LaunchPhotoLibrary that = (LaunchPhotoLibrary) other;
            // Two requests are equal only when maxCount matches: LaunchPhotoLibrary(3) equals
            // another LaunchPhotoLibrary(3) but not LaunchPhotoLibrary(5).
            return maxCount == that.maxCount;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(maxCount);
        }

        @Override
        public final String toString() {
            // Renders, for example, LaunchPhotoLibrary(maxCount=3).
            StringBuilder sb = new StringBuilder("LaunchPhotoLibrary(maxCount=");
            sb.append(maxCount);
            sb.append(')');
            return sb.toString();
        }

    }

    public static final class ShowPhotoLimitReached implements EditorAction {
        /**
         * Set by an initializer with no constructor to change it, so every instance holds 9 and
         * all instances are equal; unlike the stateless actions there is no shared INSTANCE.
         */
        public final int max = 9;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowPhotoLimitReached)) {
                return false;
            }
            ShowPhotoLimitReached that = (ShowPhotoLimitReached) other;
            return max == that.max;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(max);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ShowPhotoLimitReached(max=");
            sb.append(max);
            sb.append(')');
            return sb.toString();
        }

    }

    public static final class DraftCleared implements EditorAction {
        public static final DraftCleared INSTANCE = new DraftCleared();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DraftCleared)) {
                return false;
            }
            DraftCleared that = (DraftCleared) other;
            return true;
        }

        @Override
        public final int hashCode() {
            return 1407513016;
        }

        @Override
        public final String toString() {
            return "DraftCleared";
        }

    }

    public static final class ShowExportFormatChooser implements EditorAction {
        public static final ShowExportFormatChooser INSTANCE = new ShowExportFormatChooser();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowExportFormatChooser)) {
                return false;
            }
            ShowExportFormatChooser that = (ShowExportFormatChooser) other;
            return true;
        }

        @Override
        public final int hashCode() {
            return 1429841574;
        }

        @Override
        public final String toString() {
            return "ShowExportFormatChooser";
        }

    }

    /**
     * Stateless export request; like the other singletons, it compares equal by type and hashes to
     * a fixed constant.
     */
    public static final class ExportStatic implements EditorAction {
        public static final ExportStatic INSTANCE = new ExportStatic();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExportStatic)) {
                return false;
            }
            ExportStatic that = (ExportStatic) other;
            return true;
        }

        @Override
        public final int hashCode() {
            return -2044621265;
        }

        @Override
        public final String toString() {
            return "ExportStatic";
        }

    }

    public static final class ExportLivePhoto implements EditorAction {
        public static final ExportLivePhoto INSTANCE = new ExportLivePhoto();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExportLivePhoto)) {
                return false;
            }
            ExportLivePhoto that = (ExportLivePhoto) other;
            return true;
        }

        @Override
        public final int hashCode() {
            return -1304236731;
        }

        @Override
        public final String toString() {
            return "ExportLivePhoto";
        }

    }
}
