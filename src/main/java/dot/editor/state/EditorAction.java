/*
 * Defines the editor's events as final value classes nested in the EditorAction interface, each
 * carrying the payload of one event such as a loaded image, a chosen panel, a colour, a numeric
 * setting or a toggle. Events without a payload expose a shared INSTANCE, while the others hold
 * public final fields assigned once in their constructor and never changed afterwards. Every class
 * overrides equals, hashCode and toString, so actions compare and print by their payload rather
 * than by identity. The interface declares no methods, so code that receives an EditorAction tells
 * the events apart by their concrete type.
 */
package dot.editor.state;

import android.graphics.Bitmap;
import android.graphics.RectF;
import app.dots.AspectRatio;
import app.dots.BackgroundType;
import app.dots.DotShape;
import app.dots.LayoutDirection;
import app.dots.LivePhotoMode;
import app.dots.SelectionMode;
import app.dots.TargetSide;
import app.hash.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import motion.ImageSource;

/**
 * Members of an interface are implicitly public and static, so each nested class is built without
 * an enclosing instance, e.g. new EditorAction.UpdateDotSize(12).
 */
public interface EditorAction {
    /**
     * Wraps an ImageSource by reference and delegates equality to that object's own equals.
     */
    final class MainImageLoaded implements EditorAction {
        public final ImageSource source;

        public MainImageLoaded(ImageSource source) {
            this.source = source;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MainImageLoaded)) {
                return false;
            }
            // Kotlin's areEqual is null-safe: two null sources count as equal, otherwise it calls
            // source.equals on the other source.
            return Intrinsics.areEqual(source, ((MainImageLoaded) other).source);
        }

        @Override
        public final String toString() {
            return "MainImageLoaded(source=" + source + ")";
        }

        @Override
        public final int hashCode() {
            // Calls source.hashCode() directly, so a non-null source is a precondition for hashing
            // even though equals accepts null.
            return source.hashCode();
        }
    }

    /**
     * Holds the Bitmap reference as passed in, with no copy, and compares it through the Bitmap's
     * own equals via areEqual.
     */
    final class BackgroundImageLoaded implements EditorAction {
        public final Bitmap bitmap;

        public BackgroundImageLoaded(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BackgroundImageLoaded)) {
                return false;
            }
            return Intrinsics.areEqual(bitmap, ((BackgroundImageLoaded) other).bitmap);
        }

        @Override
        public final String toString() {
            return "BackgroundImageLoaded(bitmap=" + bitmap + ")";
        }

        @Override
        public final int hashCode() {
            // A null bitmap hashes to 0, which keeps hashCode consistent with equals, where two
            // null bitmaps compare equal through areEqual.
            Bitmap rc = bitmap;
            return rc == null ? 0 : rc.hashCode();
        }
    }

    /**
     * INSTANCE is the shared value, but the implicit public constructor can still create other
     * objects, and equals treats them all as the same event.
     */
    final class PickImage implements EditorAction {
        public static final PickImage INSTANCE = new PickImage();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Matching on the type rather than on identity means a separately constructed
            // PickImage still equals INSTANCE.
            return other instanceof PickImage;
        }

        @Override
        public final int hashCode() {
            // A fixed constant gives every PickImage the same hash, which is what an equals that
            // matches any instance requires.
            return 905987431;
        }

        @Override
        public final String toString() {
            return "PickImage";
        }
    }

    /**
     * Follows the same pattern as PickImage: no fields, and equality decided only by the runtime
     * type.
     */
    final class PickBackgroundImage implements EditorAction {
        public static final PickBackgroundImage INSTANCE = new PickBackgroundImage();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof PickBackgroundImage;
        }

        @Override
        public final int hashCode() {
            // The constant differs from PickImage's, but equality never depends on it, because
            // instanceof alone decides equals.
            return 1383493081;
        }

        @Override
        public final String toString() {
            return "PickBackgroundImage";
        }
    }

    /**
     * Carries one EditorPanel value, compared by reference in equals and hashed through the
     * panel's own hashCode.
     */
    final class SelectPanel implements EditorAction {
        public final EditorPanel panel;

        public SelectPanel(EditorPanel panel) {
            this.panel = panel;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SelectPanel && panel == ((SelectPanel) other).panel;
        }

        @Override
        public final String toString() {
            return "SelectPanel(panel=" + panel + ")";
        }

        @Override
        public final int hashCode() {
            // Dereferences panel, so hashing needs a non-null panel; equals with == accepts two
            // nulls without failing.
            return panel.hashCode();
        }
    }

    /**
     * Carries one LayoutDirection, hashed through its own hashCode.
     */
    final class SelectLayoutDirection implements EditorAction {
        public final LayoutDirection direction;

        public SelectLayoutDirection(LayoutDirection direction) {
            this.direction = direction;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Compared with ==, so only the identical LayoutDirection object matches.
            return other instanceof SelectLayoutDirection && direction == ((SelectLayoutDirection) other).direction;
        }

        @Override
        public final String toString() {
            return "SelectLayoutDirection(direction=" + direction + ")";
        }

        @Override
        public final int hashCode() {
            // A null direction makes this call throw, so construct the action with a non-null
            // value before using it as a key.
            return direction.hashCode();
        }
    }

    // Carries no layer; hashing is unsupported.
    final class UpdateEditLayer implements EditorAction {
        /**
         * The areEqual call compares two null literals and so returns true, which makes any two
         * UpdateEditLayer objects equal once the type check passes.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateEditLayer)) {
                return false;
            }
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            // Both layer=null and recordHistory=false are fixed text, and no field backs either
            // value.
            return "UpdateEditLayer(layer=null, recordHistory=false)";
        }
    }

    // Carries no id; hashing is unsupported.
    final class RemoveEditLayer implements EditorAction {
        /**
         * As in UpdateEditLayer, comparing two null literals makes every RemoveEditLayer equal to
         * every other.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RemoveEditLayer)) {
                return false;
            }
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        @Override
        public final String toString() {
            // The id shown is literal text and does not come from any field.
            return "RemoveEditLayer(id=null)";
        }

        @Override
        public final int hashCode() {
            throw null;
        }
    }

    // Carries no layer; hashing is unsupported.
    final class AddEditLayer implements EditorAction {
        /**
         * Every AddEditLayer equals every other, because the last step compares null with null.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddEditLayer)) {
                return false;
            }
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        @Override
        public final String toString() {
            // Prints a fixed layer=null no matter which instance is printed.
            return "AddEditLayer(layer=null)";
        }

        @Override
        public final int hashCode() {
            throw null;
        }
    }

    /**
     * A shared singleton with no fields, equal to any other UndoEditLayer by type alone.
     */
    final class UndoEditLayer implements EditorAction {
        public static final UndoEditLayer INSTANCE = new UndoEditLayer();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UndoEditLayer;
        }

        @Override
        public final int hashCode() {
            return 21313040;
        }

        @Override
        public final String toString() {
            return "UndoEditLayer";
        }
    }

    /**
     * Holds a colour as a single int, so equality and hashing reduce to plain int comparison.
     */
    final class UpdateBackgroundColor implements EditorAction {
        public final int color;

        public UpdateBackgroundColor(int color) {
            this.color = color;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateBackgroundColor && color == ((UpdateBackgroundColor) other).color;
        }

        @Override
        public final String toString() {
            // Building the text is delegated to HashUtils, which receives the prefix, the int and
            // the closing parenthesis as separate arguments.
            return HashUtils.appendIntAndBuild(
                    new StringBuilder("UpdateBackgroundColor(color="), color, ")");
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the value itself, e.g. color -16777216 hashes to -16777216,
            // so distinct colours never share a hash.
            return Integer.hashCode(color);
        }
    }

    /**
     * A separate type from UpdateStripeColor2, so the two stripe colours never compare equal even
     * when they carry the same int.
     */
    final class UpdateStripeColor1 implements EditorAction {
        public final int color;

        public UpdateStripeColor1(int color) {
            this.color = color;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateStripeColor1 && color == ((UpdateStripeColor1) other).color;
        }

        @Override
        public final String toString() {
            return HashUtils.appendIntAndBuild(new StringBuilder("UpdateStripeColor1(color="), color, ")");
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(color);
        }
    }

    /**
     * UpdateStripeColor2(5) never equals UpdateStripeColor1(5), because instanceof fails, although
     * both hash to 5.
     */
    final class UpdateStripeColor2 implements EditorAction {
        public final int color;

        public UpdateStripeColor2(int color) {
            this.color = color;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateStripeColor2 && color == ((UpdateStripeColor2) other).color;
        }

        @Override
        public final String toString() {
            return HashUtils.appendIntAndBuild(new StringBuilder("UpdateStripeColor2(color="), color, ")");
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(color);
        }
    }

    /**
     * Stores the int exactly as given, with no range check, so zero and negative values pass
     * through unchanged.
     */
    final class UpdateStripeWidth implements EditorAction {
        public final int value;

        public UpdateStripeWidth(int value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateStripeWidth && value == ((UpdateStripeWidth) other).value;
        }

        @Override
        public final String toString() {
            return HashUtils.appendIntAndBuild(new StringBuilder("UpdateStripeWidth(value="), value, ")");
        }

        @Override
        public final int hashCode() {
            // The hash is the stored int itself, so UpdateStripeWidth(8) hashes to 8.
            return Integer.hashCode(value);
        }
    }

    /**
     * Carries a BackgroundType that is compared by reference and hashed through its own hashCode,
     * so it needs a non-null value for hashing.
     */
    final class SelectBackgroundSource implements EditorAction {
        public final BackgroundType source;

        public SelectBackgroundSource(BackgroundType source) {
            this.source = source;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SelectBackgroundSource && source == ((SelectBackgroundSource) other).source;
        }

        @Override
        public final String toString() {
            return "SelectBackgroundSource(source=" + source + ")";
        }

        @Override
        public final int hashCode() {
            return source.hashCode();
        }
    }

    /**
     * Carries an AspectRatio with the same pattern: == in equals, and the value's own hashCode.
     */
    final class SelectCenterBackgroundAspectRatio implements EditorAction {
        public final AspectRatio ratio;

        public SelectCenterBackgroundAspectRatio(AspectRatio ratio) {
            this.ratio = ratio;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The comparison is by reference, so only the identical AspectRatio object matches.
            return other instanceof SelectCenterBackgroundAspectRatio
                    && ratio == ((SelectCenterBackgroundAspectRatio) other).ratio;
        }

        @Override
        public final String toString() {
            return "SelectCenterBackgroundAspectRatio(ratio=" + ratio + ")";
        }

        @Override
        public final int hashCode() {
            return ratio.hashCode();
        }
    }

    /**
     * Any int is accepted, including zero or negative values; nothing here limits the count.
     */
    final class UpdateDotCount implements EditorAction {
        public final int value;

        public UpdateDotCount(int value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateDotCount && value == ((UpdateDotCount) other).value;
        }

        @Override
        public final String toString() {
            return HashUtils.appendIntAndBuild(new StringBuilder("UpdateDotCount(value="), value, ")");
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(value);
        }
    }

    /**
     * Stores the int as given, and both equality and the hash use the raw value.
     */
    final class UpdateDotSize implements EditorAction {
        public final int value;

        public UpdateDotSize(int value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateDotSize && value == ((UpdateDotSize) other).value;
        }

        @Override
        public final String toString() {
            return HashUtils.appendIntAndBuild(new StringBuilder("UpdateDotSize(value="), value, ")");
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(value);
        }
    }

    /**
     * Holds the value as a String and compares it by content, so two separately built strings "a"
     * produce equal actions.
     */
    final class UpdateDotChar implements EditorAction {
        public final String value;

        public UpdateDotChar(String value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateDotChar)) {
                return false;
            }
            return Intrinsics.areEqual(value, ((UpdateDotChar) other).value);
        }

        @Override
        public final String toString() {
            // The text is built through HashUtils from the prefix, the string value and the
            // closing parenthesis.
            return HashUtils.build(
                    new StringBuilder("UpdateDotChar(value="), value, ")");
        }

        @Override
        public final int hashCode() {
            // String.hashCode depends on content, which matches the content-based equals, but it
            // needs a non-null value.
            return value.hashCode();
        }
    }

    /**
     * Another int-valued setting that is stored without validation and compared as a raw int.
     */
    final class UpdateDotVariance implements EditorAction {
        public final int value;

        public UpdateDotVariance(int value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateDotVariance && value == ((UpdateDotVariance) other).value;
        }

        @Override
        public final String toString() {
            return HashUtils.appendIntAndBuild(new StringBuilder("UpdateDotVariance(value="), value, ")");
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(value);
        }
    }

    /**
     * A payload-free singleton; any ClickExport instance equals INSTANCE, because only the type is
     * checked.
     */
    final class ClickExport implements EditorAction {
        public static final ClickExport INSTANCE = new ClickExport();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ClickExport;
        }

        @Override
        public final int hashCode() {
            return 40855497;
        }

        @Override
        public final String toString() {
            return "ClickExport";
        }
    }

    /**
     * Carries the sentence text, which is compared by content through areEqual, so two null
     * sentences are equal.
     */
    final class ConfirmSentencePrompt implements EditorAction {
        public final String sentence;

        public ConfirmSentencePrompt(String sentence) {
            this.sentence = sentence;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConfirmSentencePrompt)) {
                return false;
            }
            return Intrinsics.areEqual(sentence, ((ConfirmSentencePrompt) other).sentence);
        }

        @Override
        public final String toString() {
            return HashUtils.build(
                    new StringBuilder("ConfirmSentencePrompt(sentence="), sentence, ")");
        }

        @Override
        public final int hashCode() {
            // Dereferences sentence, so hashing requires it to be non-null, unlike equals.
            return sentence.hashCode();
        }
    }

    /**
     * A payload-free singleton whose equality rests only on the runtime type.
     */
    final class DismissSentencePrompt implements EditorAction {
        public static final DismissSentencePrompt INSTANCE = new DismissSentencePrompt();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof DismissSentencePrompt;
        }

        @Override
        public final int hashCode() {
            return -887697666;
        }

        @Override
        public final String toString() {
            return "DismissSentencePrompt";
        }
    }

    /**
     * A payload-free singleton; a fixed hash constant keeps all instances hashing alike.
     */
    final class ShuffleDots implements EditorAction {
        public static final ShuffleDots INSTANCE = new ShuffleDots();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ShuffleDots;
        }

        @Override
        public final int hashCode() {
            return -480533680;
        }

        @Override
        public final String toString() {
            return "ShuffleDots";
        }
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so the only two possible values of
     * this action hash differently.
     */
    final class SetSentenceModeEnabled implements EditorAction {
        public final boolean enabled;

        public SetSentenceModeEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SetSentenceModeEnabled && enabled == ((SetSentenceModeEnabled) other).enabled;
        }

        @Override
        public final String toString() {
            return "SetSentenceModeEnabled(enabled=" + enabled + ")";
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(enabled);
        }
    }

    /**
     * Uses the same boolean pattern: equal when the flags match, with 1231 or 1237 as the hash.
     */
    final class SetLivePhotoEnabled implements EditorAction {
        public final boolean enabled;

        public SetLivePhotoEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SetLivePhotoEnabled && enabled == ((SetLivePhotoEnabled) other).enabled;
        }

        @Override
        public final String toString() {
            return "SetLivePhotoEnabled(enabled=" + enabled + ")";
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(enabled);
        }
    }

    /**
     * A boolean toggle kept in its own type, so SetOriginalLiveEnabled(true) never equals
     * SetLivePhotoEnabled(true).
     */
    final class SetOriginalLiveEnabled implements EditorAction {
        public final boolean enabled;

        public SetOriginalLiveEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SetOriginalLiveEnabled && enabled == ((SetOriginalLiveEnabled) other).enabled;
        }

        @Override
        public final String toString() {
            return "SetOriginalLiveEnabled(enabled=" + enabled + ")";
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(enabled);
        }
    }

    /**
     * Carries a LivePhotoMode that is compared by reference and hashed through its own hashCode,
     * which needs a non-null mode.
     */
    final class SelectLivePhotoMode implements EditorAction {
        public final LivePhotoMode mode;

        public SelectLivePhotoMode(LivePhotoMode mode) {
            this.mode = mode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SelectLivePhotoMode && mode == ((SelectLivePhotoMode) other).mode;
        }

        @Override
        public final String toString() {
            return "SelectLivePhotoMode(mode=" + mode + ")";
        }

        @Override
        public final int hashCode() {
            return mode.hashCode();
        }
    }

    /**
     * Carries a DotShape with the same reference comparison; a null shape fails only when the
     * action is hashed.
     */
    final class SelectDotShape implements EditorAction {
        public final DotShape shape;

        public SelectDotShape(DotShape shape) {
            this.shape = shape;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SelectDotShape && shape == ((SelectDotShape) other).shape;
        }

        @Override
        public final String toString() {
            return "SelectDotShape(shape=" + shape + ")";
        }

        @Override
        public final int hashCode() {
            return shape.hashCode();
        }
    }

    /**
     * Carries a SelectionMode, compared with == and hashed by the mode's own hashCode.
     */
    final class SelectDistributionMode implements EditorAction {
        public final SelectionMode mode;

        public SelectDistributionMode(SelectionMode mode) {
            this.mode = mode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SelectDistributionMode && mode == ((SelectDistributionMode) other).mode;
        }

        @Override
        public final String toString() {
            return "SelectDistributionMode(mode=" + mode + ")";
        }

        @Override
        public final int hashCode() {
            return mode.hashCode();
        }
    }

    /**
     * Describes one placement as a normalized x and y, a canvas width and height, and a
     * TargetSide; equals checks all five fields.
     */
    final class AddManualDot implements EditorAction {
        public final float normalizedX;
        public final float normalizedY;
        public final int canvasWidth;
        public final int canvasHeight;
        public final TargetSide side;

        public AddManualDot(float normalizedX, float normalizedY, int canvasWidth,
                            int canvasHeight, TargetSide side) {
            this.normalizedX = normalizedX;
            this.normalizedY = normalizedY;
            this.canvasWidth = canvasWidth;
            this.canvasHeight = canvasHeight;
            this.side = side;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddManualDot)) {
                return false;
            }
            AddManualDot dot = (AddManualDot) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so an
            // action at x=0.0f does not equal one at x=-0.0f; this agrees with Float.hashCode
            // below.
            return Float.compare(normalizedX, dot.normalizedX) == 0
                    && Float.compare(normalizedY, dot.normalizedY) == 0
                    && canvasWidth == dot.canvasWidth
                    && canvasHeight == dot.canvasHeight
                    && side == dot.side;
        }

        @Override
        public final int hashCode() {
            // Float.hashCode returns the float's raw bits, e.g. 0.5f gives 1056964608, and
            // multiplying by 31 may overflow the int, which Java wraps silently.
            int result = Float.hashCode(normalizedX) * 31;
            // HashUtils folds normalizedY, then canvasWidth, then canvasHeight into the running
            // result in the same order as equals, and each call also receives 31.
            result = HashUtils.hashCombineFloat(normalizedY, result, 31);
            result = app.hash.HashUtils.combine(canvasWidth, result, 31);
            result = app.hash.HashUtils.combine(canvasHeight, result, 31);
            // The side's hash is added last without another multiply, so a null side makes hashing
            // throw.
            return side.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "AddManualDot(normalizedX=" + normalizedX + ", normalizedY=" + normalizedY + ", canvasWidth="
                    + canvasWidth + ", canvasHeight=" + canvasHeight + ", side=" + side + ")";
        }
    }

    /**
     * A payload-free singleton with a fixed hash; every instance equals every other one.
     */
    final class UndoManualDot implements EditorAction {
        public static final UndoManualDot INSTANCE = new UndoManualDot();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UndoManualDot;
        }

        @Override
        public final int hashCode() {
            return 1998934092;
        }

        @Override
        public final String toString() {
            return "UndoManualDot";
        }
    }

    /**
     * A boolean flag compared directly and hashed with Boolean.hashCode, giving 1231 or 1237.
     */
    final class SetPrewarming implements EditorAction {
        public final boolean prewarming;

        public SetPrewarming(boolean prewarming) {
            this.prewarming = prewarming;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SetPrewarming && prewarming == ((SetPrewarming) other).prewarming;
        }

        @Override
        public final String toString() {
            return "SetPrewarming(prewarming=" + prewarming + ")";
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(prewarming);
        }
    }

    /**
     * Follows the same boolean pattern as SetPrewarming but is its own type, so the two flags
     * never compare equal.
     */
    final class SetExporting implements EditorAction {
        public final boolean exporting;

        public SetExporting(boolean exporting) {
            this.exporting = exporting;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SetExporting && exporting == ((SetExporting) other).exporting;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(exporting);
        }

        @Override
        public final String toString() {
            return "SetExporting(exporting=" + exporting + ")";
        }
    }

    /**
     * Holds one float that is compared with Float.compare instead of ==, so NaN equals NaN and
     * 0.0f differs from -0.0f.
     */
    final class UpdateSplitRatio implements EditorAction {
        public final float value;

        public UpdateSplitRatio(float value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateSplitRatio && Float.compare(value, ((UpdateSplitRatio) other).value) == 0;
        }

        @Override
        public final String toString() {
            return "UpdateSplitRatio(value=" + value + ")";
        }

        @Override
        public final int hashCode() {
            // Float.hashCode uses floatToIntBits, so 0.0f hashes to 0 and -0.0f to
            // Integer.MIN_VALUE, which agrees with equals.
            return Float.hashCode(value);
        }
    }

    /**
     * A payload-free singleton; equality comes from the type check alone.
     */
    final class RequestMainImageCrop implements EditorAction {
        public static final RequestMainImageCrop INSTANCE = new RequestMainImageCrop();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof RequestMainImageCrop;
        }

        @Override
        public final int hashCode() {
            return 36408502;
        }

        @Override
        public final String toString() {
            return "RequestMainImageCrop";
        }
    }

    /**
     * Carries a RectF by reference, as the constructor stores it without copying.
     */
    final class ApplyMainImageCrop implements EditorAction {
        public final RectF normalizedRect;

        public ApplyMainImageCrop(RectF normalizedRect) {
            this.normalizedRect = normalizedRect;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ApplyMainImageCrop)) {
                return false;
            }
            // RectF.equals compares the four coordinates, so two rects with the same bounds
            // produce equal actions.
            return Intrinsics.areEqual(normalizedRect, ((ApplyMainImageCrop) other).normalizedRect);
        }

        @Override
        public final String toString() {
            return "ApplyMainImageCrop(normalizedRect=" + normalizedRect + ")";
        }

        @Override
        public final int hashCode() {
            // RectF is mutable and its hash reads the current coordinates, so changing the rect
            // after construction changes this action's hash and equality.
            return normalizedRect.hashCode();
        }
    }

    /**
     * An int setting that is stored without any bounds check, so zero or negative values are kept
     * as given.
     */
    final class UpdateLiveIntervalMs implements EditorAction {
        public final int value;

        public UpdateLiveIntervalMs(int value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UpdateLiveIntervalMs && value == ((UpdateLiveIntervalMs) other).value;
        }

        @Override
        public final String toString() {
            return HashUtils.appendIntAndBuild(new StringBuilder("UpdateLiveIntervalMs(value="), value, ")");
        }

        @Override
        public final int hashCode() {
            // The hash is the raw int, e.g. a value of 500 hashes to 500.
            return Integer.hashCode(value);
        }
    }
}
