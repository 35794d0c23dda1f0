/*
 * Editor actions modelled as value types. Four of them are stateless: each has a shared INSTANCE,
 * a constant hashCode and a short name from toString, and it equals any instance of its own class.
 * ShowToastAction carries an int resource id and compares by it. LaunchImagePickerAction also
 * implements TargetHolder and reports a fixed ImageTarget.
 */
package app.knit2;

import app.hash.HashUtils;

import app.image.ImageTarget;
import app.image.TargetHolder;

public interface EditorAction {

    public final class ExportImageAction implements EditorAction {

        /**
         * Shared instance. Because equals accepts any ExportImageAction, a separately constructed
         * one is still equal to it.
         */
        public static final ExportImageAction INSTANCE = new ExportImageAction();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ExportImageAction;
        }

        @Override
        public final int hashCode() {
            // A constant hash is consistent with equals treating every instance of this class as
            // the same value.
            return -190250067;
        }

        @Override
        public final String toString() {
            return "ExportImage";
        }
    }

    public final class FinishAction implements EditorAction {

        /**
         * Shared instance. Any FinishAction equals it, whether it is this object or a new one.
         */
        public static final FinishAction INSTANCE = new FinishAction();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof FinishAction;
        }

        @Override
        public final int hashCode() {
            return -1163727059;
        }

        @Override
        public final String toString() {
            return "Finish";
        }
    }

    public final class LaunchFabricPhotoCropEditorAction implements EditorAction {

        /**
         * Shared instance. Any LaunchFabricPhotoCropEditorAction equals it, and all of them share
         * the constant hash below.
         */
        public static final LaunchFabricPhotoCropEditorAction INSTANCE = new LaunchFabricPhotoCropEditorAction();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof LaunchFabricPhotoCropEditorAction;
        }

        @Override
        public final int hashCode() {
            return 96700477;
        }

        @Override
        public final String toString() {
            return "LaunchFabricPhotoCropEditor";
        }
    }

    public final class LaunchImagePickerAction implements EditorAction, TargetHolder {

        public static final LaunchImagePickerAction INSTANCE = new LaunchImagePickerAction();
        /**
         * The field is static and final, so every picker action, including new instances, reports
         * ImageTarget.MAIN_IMAGE from getTarget.
         */
        public static final ImageTarget target = ImageTarget.MAIN_IMAGE;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof LaunchImagePickerAction;
        }

        @Override
        public final ImageTarget getTarget() {
            return target;
        }

        @Override
        public final int hashCode() {
            return -1935733444;
        }

        @Override
        public final String toString() {
            return "LaunchImagePicker";
        }
    }

    public final class ShowToastAction implements EditorAction {
        /**
         * Int resource id given at construction. It is the only state that takes part in equals,
         * hashCode and toString.
         */
        public final int messageRes;

        public ShowToastAction(int i) {
            this.messageRes = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowToastAction)) {
                return false;
            }
            // Two toast actions with the same id are equal, so consumers that dedupe by equals
            // would treat repeated toasts of one message as the same action.
            return this.messageRes == ((ShowToastAction) obj).messageRes;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.messageRes);
        }

        @Override
        public final String toString() {
            return HashUtils.appendWithSuffix(new StringBuilder("ShowToast(messageRes="), this.messageRes, ")");
        }
    }
}
