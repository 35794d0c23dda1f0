/*
 * Defines the editor's actions as a set of data-free singleton types, each reached through its
 * INSTANCE field. Every action has value semantics: equals matches any object of the same class,
 * hashCode returns a fixed constant, and toString returns the class's simple name. As a result,
 * actions compare equal, hash alike and log readably even if a second instance is constructed.
 */
package app.editor.action;

public interface EditorAction {

    /**
     * Carries no data, so a single shared instance stands for every use of this action.
     */
    final class PickImage implements EditorAction {
        public static final PickImage INSTANCE = new PickImage();

        @Override
        public boolean equals(Object obj) {
            // Identity is a fast path; the instanceof test then makes any PickImage, including a
            // newly constructed one, equal to INSTANCE.
            if (this == obj) {
                return true;
            }
            return obj instanceof PickImage;
        }

        @Override
        public int hashCode() {
            // A constant hash stays consistent with equals because all instances of the class are
            // equal.
            return -261616620;
        }

        @Override
        public String toString() {
            return "PickImage";
        }
    }

    /**
     * Same pattern as PickImage: singleton, type-based equals, fixed hash and name string.
     */
    final class Undo implements EditorAction {
        public static final Undo INSTANCE = new Undo();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Undo;
        }

        @Override
        public int hashCode() {
            return -419569078;
        }

        @Override
        public String toString() {
            return "Undo";
        }
    }

    /**
     * Same pattern as PickImage, with its own fixed hash constant.
     */
    final class Redo implements EditorAction {
        public static final Redo INSTANCE = new Redo();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Redo;
        }

        @Override
        public int hashCode() {
            return -419667100;
        }

        @Override
        public String toString() {
            return "Redo";
        }
    }

    /**
     * Same singleton pattern; equals matches only EnterDrawMode, never ExitDrawMode.
     */
    final class EnterDrawMode implements EditorAction {
        public static final EnterDrawMode INSTANCE = new EnterDrawMode();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof EnterDrawMode;
        }

        @Override
        public int hashCode() {
            return -855714471;
        }

        @Override
        public String toString() {
            return "EnterDrawMode";
        }
    }

    /**
     * Same singleton pattern; a distinct class, so it never equals EnterDrawMode.
     */
    final class ExitDrawMode implements EditorAction {
        public static final ExitDrawMode INSTANCE = new ExitDrawMode();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ExitDrawMode;
        }

        @Override
        public int hashCode() {
            return -1293157461;
        }

        @Override
        public String toString() {
            return "ExitDrawMode";
        }
    }

    /**
     * Same pattern as PickImage, with its own fixed hash and name.
     */
    final class Back implements EditorAction {
        public static final Back INSTANCE = new Back();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Back;
        }

        @Override
        public int hashCode() {
            return -420147635;
        }

        @Override
        public String toString() {
            return "Back";
        }
    }

    /**
     * Same pattern as PickImage, with its own fixed hash and name.
     */
    final class Export implements EditorAction {
        public static final Export INSTANCE = new Export();

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Export;
        }

        @Override
        public int hashCode() {
            return 72571802;
        }

        @Override
        public String toString() {
            return "Export";
        }
    }
}
