/*
 * Defines the one-shot actions the editor can emit, as final classes nested in EditAction. Actions
 * without data are singletons exposed as INSTANCE: equals is true for any instance of the same
 * class, hashCode is a fixed constant, and toString returns the class name. The three
 * data-carrying actions compare their single field instead. The two picker actions also implement
 * TargetHolder and report a fixed ImageTarget, either the main image or the background image.
 */
package dot.editor.state;

import app.hash.HashUtils;
import app.image.ImageTarget;
import app.image.TargetHolder;

import com.soltarex.dooo0t.media.motion.ExportResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Declares no methods, so code that handles actions tells them apart by concrete class.
 */
public interface EditAction {
    /**
     * Requests an image pick for the main image; getTarget lets code holding a TargetHolder read
     * which image the pick applies to.
     */
    final class LaunchImagePicker implements EditAction, TargetHolder {
        /**
         * Shared instance. The implicit constructor is public, so other instances can exist, but
         * they compare equal to this one.
         */
        public static final EditAction.LaunchImagePicker INSTANCE = new EditAction.LaunchImagePicker();
        public static final ImageTarget TARGET = ImageTarget.MAIN_IMAGE;

        /**
         * Equality depends only on the type, so every LaunchImagePicker equals INSTANCE and shares
         * the constant hash below, which keeps equals and hashCode consistent.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.LaunchImagePicker)) {
                return false;
            }
            return true;
        }

        @Override
        public final ImageTarget getTarget() {
            return TARGET;
        }

        @Override
        public final int hashCode() {
            return 627172984;
        }

        @Override
        public final String toString() {
            return "LaunchImagePicker";
        }
    }

    /**
     * Same shape as LaunchImagePicker, but getTarget reports the background image.
     */
    final class LaunchBackgroundImagePicker implements EditAction, TargetHolder {
        public static final EditAction.LaunchBackgroundImagePicker INSTANCE = new EditAction.LaunchBackgroundImagePicker();
        public static final ImageTarget TARGET = ImageTarget.BACKGROUND_IMAGE;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.LaunchBackgroundImagePicker)) {
                return false;
            }
            return true;
        }

        @Override
        public final ImageTarget getTarget() {
            return TARGET;
        }

        @Override
        public final int hashCode() {
            return 1183318442;
        }

        @Override
        public final String toString() {
            return "LaunchBackgroundImagePicker";
        }
    }

    /**
     * Data-free action: like the other singletons, it is equal by type and has a fixed hash.
     */
    final class LaunchMainImageCrop implements EditAction {
        public static final EditAction.LaunchMainImageCrop INSTANCE = new EditAction.LaunchMainImageCrop();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.LaunchMainImageCrop)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -207243839;
        }

        @Override
        public final String toString() {
            return "LaunchMainImageCrop";
        }
    }

    final class ExportStaticImage implements EditAction {
        public static final EditAction.ExportStaticImage INSTANCE = new EditAction.ExportStaticImage();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.ExportStaticImage)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1662283163;
        }

        @Override
        public final String toString() {
            return "ExportStaticImage";
        }
    }

    /**
     * Data-free request; instances are equal by type only.
     */
    final class ExportLivePhoto implements EditAction {
        public static final EditAction.ExportLivePhoto INSTANCE = new EditAction.ExportLivePhoto();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.ExportLivePhoto)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1822435892;
        }

        @Override
        public final String toString() {
            return "ExportLivePhoto";
        }
    }

    final class LivePhotoSavedBySdk implements EditAction {
        public static final EditAction.LivePhotoSavedBySdk INSTANCE = new EditAction.LivePhotoSavedBySdk();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.LivePhotoSavedBySdk)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 581081412;
        }

        @Override
        public final String toString() {
            return "LivePhotoSavedBySdk";
        }
    }

    /**
     * Carries the export outcome; result may be null, and equals, hashCode and toString all accept
     * that, the last printing result=null.
     */
    final class LivePhotoExported implements EditAction {
        public final ExportResult result;

        public LivePhotoExported(ExportResult result) {
            this.result = result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.LivePhotoExported)) {
                return false;
            }
            EditAction.LivePhotoExported exported = (EditAction.LivePhotoExported) other;
            // Intrinsics.areEqual is null-safe: two null results are equal; otherwise
            // result.equals decides.
            if (!Intrinsics.areEqual(result, exported.result)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A null result hashes to 0, consistent with the null-safe equals.
            return result == null ? 0 : result.hashCode();
        }

        @Override
        public final String toString() {
            return "LivePhotoExported(result=" + result + ")";
        }
    }

    /**
     * Data-free counterpart of LivePhotoExported; it carries no result and compares by type only.
     */
    final class LivePhotoExportFailed implements EditAction {
        public static final EditAction.LivePhotoExportFailed INSTANCE = new EditAction.LivePhotoExportFailed();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.LivePhotoExportFailed)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1221424583;
        }

        @Override
        public final String toString() {
            return "LivePhotoExportFailed";
        }
    }

    final class ExportSourceLivePhoto implements EditAction {
        public static final EditAction.ExportSourceLivePhoto INSTANCE = new EditAction.ExportSourceLivePhoto();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.ExportSourceLivePhoto)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -970723879;
        }

        @Override
        public final String toString() {
            return "ExportSourceLivePhoto";
        }
    }

    /**
     * Carries the words to show in the prompt. Equality follows List.equals, element by element in
     * order, so a list holding a and b equals any other list holding a and b in that order.
     */
    final class ShowSentencePrompt implements EditAction {
        public final List<String> currentWords;

        public ShowSentencePrompt(List<String> currentWords) {
            this.currentWords = currentWords;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.ShowSentencePrompt)) {
                return false;
            }
            EditAction.ShowSentencePrompt prompt = (EditAction.ShowSentencePrompt) other;
            if (!Intrinsics.areEqual(currentWords, prompt.currentWords)) {
                return false;
            }
            return true;
        }

        /**
         * Calls hashCode on the list directly, so currentWords must be non-null here even though
         * equals accepts null.
         */
        @Override
        public final int hashCode() {
            return currentWords.hashCode();
        }

        @Override
        public final String toString() {
            return "ShowSentencePrompt(currentWords=" + currentWords + ")";
        }
    }

    /**
     * Data-free counterpart of ShowSentencePrompt; equal by type only.
     */
    final class DismissSentencePrompt implements EditAction {
        public static final EditAction.DismissSentencePrompt INSTANCE = new EditAction.DismissSentencePrompt();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.DismissSentencePrompt)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1331067955;
        }

        @Override
        public final String toString() {
            return "DismissSentencePrompt";
        }
    }

    /**
     * Carries the int messageRes; two toasts are equal exactly when their ints match.
     */
    final class ShowToast implements EditAction {
        public final int messageRes;

        public ShowToast(int messageRes) {
            this.messageRes = messageRes;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EditAction.ShowToast)) {
                return false;
            }
            EditAction.ShowToast toast = (EditAction.ShowToast) other;
            return messageRes == toast.messageRes;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself, so a ShowToast built with 42 hashes to
            // 42.
            return Integer.hashCode(messageRes);
        }

        @Override
        public final String toString() {
            return HashUtils.finishString(new StringBuilder("ShowToast(messageRes="), messageRes, ")");
        }
    }
}
