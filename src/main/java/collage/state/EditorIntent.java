/*
 * Defines the messages the collage editor's state layer accepts, each as an immutable value type
 * nested in the marker interface EditorIntent. Intents without arguments are singleton classes
 * reached through INSTANCE, compared by class alone and given a fixed hash. Intents with arguments
 * keep them in public final fields set once in the constructor. Their equals compares fields with
 * Intrinsics.areEqual for references, Float.compare for floats and == for primitives and for panel
 * and shape kinds. Their hashCode folds the fields in declaration order with the multiplier 31,
 * and toString prints the class name followed by its fields.
 */
package collage.state;

import app.collage4.CollageElement;

import app.collage4.CanvasBackgroundImage;
import app.collage4.CollageCanvasState;
import app.collage4.CollageSticker;
import app.collage4.LivePhotoSource;
import app.collage4.OverlayElement;
import app.collage4.StickerShape;
import app.collage4.Transform;
import java.util.List;
import app.hash.HashUtils;

/**
 * Declares no methods, so code that receives an EditorIntent tells the cases apart by runtime
 * class. Every member class declared inside the interface is implicitly public and static, whether
 * or not it says so. The shared type is the only link between the cases.
 */
public interface EditorIntent {
    /**
     * Argument-free intent with no fields, so every instance is interchangeable with INSTANCE and
     * equality depends on the class alone.
     */
    final class InitializeWithPhoto implements EditorIntent {
        /**
         * Shared instance to pass around. Other instances can still be made through the implicit
         * public constructor, which is why equals does not rely on identity alone.
         */
        public static final InitializeWithPhoto INSTANCE = new InitializeWithPhoto();

        @Override
        public final boolean equals(Object other) {
            // A reference to the same object returns at once, before the type test.
            if (this == other) {
                return true;
            }
            // A null other fails this instanceof test and gives false. Any other
            // InitializeWithPhoto, not only INSTANCE, reaches the final true, since there are no
            // fields to compare.
            if (!(other instanceof InitializeWithPhoto)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with equals: every instance is equal, so
            // every instance must return the same value.
            return -440369830;
        }

        @Override
        public final String toString() {
            return "InitializeWithPhoto";
        }
    }
    /**
     * Argument-free like InitializeWithPhoto, but a distinct class, so the two never compare equal
     * even though both carry no data.
     */
    final class InitializeWithBlankCanvas implements EditorIntent {
        public static final InitializeWithBlankCanvas INSTANCE = new InitializeWithBlankCanvas();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InitializeWithBlankCanvas)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant hash shared by every instance of this class; equality never depends on it
            // differing from the other singletons' constants.
            return 1602544884;
        }

        @Override
        public final String toString() {
            return "InitializeWithBlankCanvas";
        }
    }
    /**
     * Carries a chosen background, a palette and an optional live source. backgroundImage must be
     * non-null for hashCode, while live may be null throughout.
     */
    final class InitializeWithSelectedPhoto implements EditorIntent {
        public final CanvasBackgroundImage backgroundImage;
        /**
         * The list reference is stored as passed, not copied, so its contents take part in equals
         * and hashCode, and changing the list later changes both results for this intent.
         */
        public final List<String> extractedPalette;
        /**
         * May be null: equals treats two nulls as equal and hashCode counts a null source as 0.
         */
        public final LivePhotoSource live;

        /**
         * Performs no checks. The null rules only surface later, when hashCode dereferences
         * backgroundImage and extractedPalette is passed to HashUtils.combine.
         */
        public InitializeWithSelectedPhoto(CanvasBackgroundImage backgroundImage, List<String> extractedPalette, LivePhotoSource live) {
            this.backgroundImage = backgroundImage;
            this.extractedPalette = extractedPalette;
            this.live = live;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InitializeWithSelectedPhoto)) {
                return false;
            }
            InitializeWithSelectedPhoto that = (InitializeWithSelectedPhoto) other;
            // Intrinsics.areEqual returns true for two nulls, false for one null, and otherwise
            // uses the first argument's equals, so a null field on either side never throws here.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(backgroundImage, that.backgroundImage)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(extractedPalette, that.extractedPalette)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(live, that.live)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Seeds the hash with the background image's hash times 31. It throws
            // NullPointerException if backgroundImage is null, a value that equals would have
            // accepted.
            int result = backgroundImage.hashCode() * 31;
            // Folds the palette into the running value through HashUtils.combine, passing the
            // list, the current result and the 31 multiplier.
            int combined = HashUtils.combine(extractedPalette, result, 31);
            // Adds the live source last without a further multiply. A null source adds 0, matching
            // the null case that equals allows.
            return combined + (live == null ? 0 : live.hashCode());
        }

        @Override
        public final String toString() {
            return "InitializeWithSelectedPhoto(backgroundImage=" + backgroundImage + ", extractedPalette=" + extractedPalette + ", live=" + live + ")";
        }
    }
    /**
     * Carries a full canvas state plus a recordHistory flag. The flag takes part in equals and
     * hashCode, so the same canvas with different flags makes two unequal intents.
     */
    final class UpdateCanvas implements EditorIntent {
        public final CollageCanvasState canvas;
        public final boolean recordHistory;

        public UpdateCanvas(CollageCanvasState canvas, boolean recordHistory) {
            this.canvas = canvas;
            this.recordHistory = recordHistory;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateCanvas)) {
                return false;
            }
            UpdateCanvas that = (UpdateCanvas) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(canvas, that.canvas)) {
                return false;
            }
            // The flag is compared last and with ==, since it is a primitive.
            return recordHistory == that.recordHistory;
        }

        @Override
        public final int hashCode() {
            // canvas must be non-null here. Boolean.hashCode gives 1231 for true and 1237 for
            // false, so a canvas hashing to 10 gives 310 + 1231 = 1541 when recording and 310 +
            // 1237 = 1547 when not.
            int result = canvas.hashCode() * 31;
            return Boolean.hashCode(recordHistory) + result;
        }

        @Override
        public final String toString() {
            return "UpdateCanvas(canvas=" + canvas + ", recordHistory=" + recordHistory + ")";
        }
    }
    /**
     * Carries the new canvas together with its size before and after the change. The four floats
     * are stored as given, with no check for zero, negative or NaN values. A width change from 720
     * to 1080 therefore reaches the receiver as the raw pair, and any ratio such as 1080 / 720 =
     * 1.5 is left to it.
     */
    final class UpdateCanvasAspectPreservingElements implements EditorIntent {
        public final CollageCanvasState canvas;
        public final float oldWidth;
        public final float oldHeight;
        public final float newWidth;
        public final float newHeight;
        public final boolean recordHistory;


        public UpdateCanvasAspectPreservingElements(CollageCanvasState canvas, float oldWidth, float oldHeight, float newWidth, float newHeight, boolean recordHistory) {
            this.canvas = canvas;
            this.oldWidth = oldWidth;
            this.oldHeight = oldHeight;
            this.newWidth = newWidth;
            this.newHeight = newHeight;
            this.recordHistory = recordHistory;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateCanvasAspectPreservingElements)) {
                return false;
            }
            UpdateCanvasAspectPreservingElements that = (UpdateCanvasAspectPreservingElements) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(canvas, that.canvas)) {
                return false;
            }
            // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f from -0.0f. That
            // keeps equals reflexive even when a size is NaN.
            if (Float.compare(oldWidth, that.oldWidth) != 0) {
                return false;
            }
            if (Float.compare(oldHeight, that.oldHeight) != 0) {
                return false;
            }
            if (Float.compare(newWidth, that.newWidth) != 0) {
                return false;
            }
            if (Float.compare(newHeight, that.newHeight) != 0) {
                return false;
            }
            return recordHistory == that.recordHistory;
        }

        @Override
        public final int hashCode() {
            // Each mixFloatHash call takes a float, the previous running value and 31, and its
            // result feeds the next call. The fields are folded in declaration order: canvas,
            // oldWidth, oldHeight, newWidth, newHeight.
            int result = canvas.hashCode() * 31;
            int withOldWidth = HashUtils.mixFloatHash(oldWidth, result, 31);
            int withOldHeight = HashUtils.mixFloatHash(oldHeight, withOldWidth, 31);
            int withNewWidth = HashUtils.mixFloatHash(newWidth, withOldHeight, 31);
            int withNewHeight = HashUtils.mixFloatHash(newHeight, withNewWidth, 31);
            // The flag is added last, as in UpdateCanvas, so two intents differing only in
            // recordHistory differ by 6 in hash (1237 minus 1231).
            return Boolean.hashCode(recordHistory) + withNewHeight;
        }

        @Override
        public final String toString() {
            // Appends every field but the flag to the builder directly, then hands the builder,
            // the flag and the closing text to HashUtils.build to finish the string.
            return HashUtils.build(new StringBuilder("UpdateCanvasAspectPreservingElements(canvas=")
                    .append(canvas).append(", oldWidth=").append(oldWidth).append(", oldHeight=").append(oldHeight).append(", newWidth=")
                    .append(newWidth).append(", newHeight=").append(newHeight).append(", recordHistory="), recordHistory, ")");
        }
    }
    /**
     * Same fields and the same equality and hash rules as InitializeWithSelectedPhoto, but a
     * separate class. An UpdateBackgroundImage never equals an InitializeWithSelectedPhoto holding
     * identical fields, even though their hash codes match.
     */
    final class UpdateBackgroundImage implements EditorIntent {
        public final CanvasBackgroundImage backgroundImage;
        public final List<String> extractedPalette;
        public final LivePhotoSource live;

        /**
         * No checks here: backgroundImage must be non-null for hashCode, while live may be null.
         */
        public UpdateBackgroundImage(CanvasBackgroundImage backgroundImage, List<String> extractedPalette, LivePhotoSource live) {
            this.backgroundImage = backgroundImage;
            this.extractedPalette = extractedPalette;
            this.live = live;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateBackgroundImage)) {
                return false;
            }
            UpdateBackgroundImage that = (UpdateBackgroundImage) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(backgroundImage, that.backgroundImage)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(extractedPalette, that.extractedPalette)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(live, that.live)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = backgroundImage.hashCode() * 31;
            // Palette folded through HashUtils.combine exactly as in InitializeWithSelectedPhoto,
            // so equal field values give equal hashes across the two classes.
            int combined = HashUtils.combine(extractedPalette, result, 31);
            return combined + (live == null ? 0 : live.hashCode());
        }

        @Override
        public final String toString() {
            return "UpdateBackgroundImage(backgroundImage=" + backgroundImage + ", extractedPalette=" + extractedPalette + ", live=" + live + ")";
        }
    }
    /**
     * Argument-free singleton, unlike AddElement, which carries a complete element.
     */
    final class AddTextElement implements EditorIntent {
        public static final AddTextElement INSTANCE = new AddTextElement();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddTextElement)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant hash consistent with class-only equality.
            return 418226416;
        }

        @Override
        public final String toString() {
            return "AddTextElement";
        }
    }

    /** Carries the whole element; element must be non-null for hashCode. */
    public static final class AddElement implements EditorIntent {
        /**
         * Held by reference, so equality and hash follow CollageElement's own equals and hashCode.
         */
        public final CollageElement element;

        public AddElement(CollageElement element) {
            this.element = element;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddElement)) {
                return false;
            }
            // The cast is reached only after the instanceof test, so a foreign type returns false
            // instead of throwing ClassCastException.
            return kotlin.jvm.internal.Intrinsics.areEqual(element, ((AddElement) other).element);
        }

        @Override
        public final int hashCode() {
            // Returns the element's own hash unchanged. An AddElement and a ReplaceElement
            // wrapping the same element share a hash while never being equal.
            return element.hashCode();
        }

        @Override
        public final String toString() {
            return "AddElement(element=" + element + ")";
        }
    }

    /** Carries the whole element; element must be non-null for hashCode. */
    public static final class ReplaceElement implements EditorIntent {
        /**
         * Same single-field layout as AddElement; the class alone keeps the two intents apart in
         * equals.
         */
        public final CollageElement element;

        public ReplaceElement(CollageElement element) {
            this.element = element;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReplaceElement)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(element, ((ReplaceElement) other).element);
        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException for a null element, although equals accepts two nulls.
            return element.hashCode();
        }

        @Override
        public final String toString() {
            return "ReplaceElement(element=" + element + ")";
        }
    }

    public static final class AddPhotoElements implements EditorIntent {
        /**
         * Stored as passed, not copied. Since List equality is order-sensitive, the same imports
         * in another order make a different intent, and an empty list equals any other empty list.
         */
        public final List<CollagePhotoImport> imports;

        public AddPhotoElements(List<CollagePhotoImport> imports) {
            this.imports = imports;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddPhotoElements)) {
                return false;
            }
            AddPhotoElements that = (AddPhotoElements) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(imports, that.imports)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // imports must be non-null here, although equals accepts null. Under the List contract
            // an empty list hashes to 1.
            return imports.hashCode();
        }

        @Override
        public final String toString() {
            return "AddPhotoElements(imports=" + imports + ")";
        }
    }

    public static final class AddStickerElement implements EditorIntent {
        /**
         * Carries the sticker definition rather than a placed element. It must be non-null for
         * hashCode, while equals tolerates null.
         */
        public final CollageSticker definition;

        public AddStickerElement(CollageSticker definition) {
            this.definition = definition;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddStickerElement)) {
                return false;
            }
            AddStickerElement that = (AddStickerElement) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(definition, that.definition)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return definition.hashCode();
        }

        @Override
        public final String toString() {
            return "AddStickerElement(definition=" + definition + ")";
        }
    }

    public static final class AddShapeElement implements EditorIntent {
        /**
         * Compared with ==, so two intents are equal only when they hold the same StickerShape
         * instance. Two nulls also compare equal, but hashCode then throws.
         */
        public final StickerShape kind;

        public AddShapeElement(StickerShape kind) {
            this.kind = kind;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddShapeElement)) {
                return false;
            }
            AddShapeElement that = (AddShapeElement) other;
            return kind == that.kind;
        }

        @Override
        public final int hashCode() {
            return kind.hashCode();
        }

        @Override
        public final String toString() {
            return "AddShapeElement(kind=" + kind + ")";
        }
    }

    public static final class FlipStickerElement implements EditorIntent {
        /**
         * Names its target by id only. It must be non-null for hashCode, though equals accepts
         * null.
         */
        public final String elementId;

        public FlipStickerElement(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlipStickerElement)) {
                return false;
            }
            FlipStickerElement that = (FlipStickerElement) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return elementId.hashCode();
        }

        @Override
        public final String toString() {
            // The text is finished by HashUtils.appendAndBuild from the prefix builder, the id and
            // the closing text.
            return HashUtils.appendAndBuild(new StringBuilder("FlipStickerElement(elementId="), elementId, ")");
        }
    }

    final class SelectElement implements EditorIntent {
        /**
         * Unlike most id-carrying intents, a null elementId is accepted throughout: equals matches
         * two nulls and hashCode returns 0, so SelectElement(null) is a usable value.
         */
        public final String elementId;

        public SelectElement(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectElement)) {
                return false;
            }
            SelectElement that = (SelectElement) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return elementId == null ? 0 : elementId.hashCode();
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndBuild(new StringBuilder("SelectElement(elementId="), elementId, ")");
        }
    }
    final class SelectPanel implements EditorIntent {
        /**
         * Compared by reference with ==, like AddShapeElement's kind. It must be non-null for
         * hashCode.
         */
        public final EditorPanel panel;

        public SelectPanel(EditorPanel panel) {
            this.panel = panel;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectPanel)) {
                return false;
            }
            SelectPanel that = (SelectPanel) other;
            return panel == that.panel;
        }

        @Override
        public final int hashCode() {
            return panel.hashCode();
        }

        @Override
        public final String toString() {
            return "SelectPanel(panel=" + panel + ")";
        }
    }
    /**
     * Argument-free singleton; unlike SelectPanel it names no panel.
     */
    final class DismissPanel implements EditorIntent {
        public static final DismissPanel INSTANCE = new DismissPanel();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DismissPanel)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1931219292;
        }

        @Override
        public final String toString() {
            return "DismissPanel";
        }
    }
    /**
     * Argument-free singleton. Like every singleton here, its equals matches any instance of its
     * own class and nothing else.
     */
    final class LaunchPhotoLibrary implements EditorIntent {
        public static final LaunchPhotoLibrary INSTANCE = new LaunchPhotoLibrary();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchPhotoLibrary)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 348475326;
        }

        @Override
        public final String toString() {
            return "LaunchPhotoLibrary";
        }
    }
    /**
     * Argument-free singleton with a fixed hash and class-only equality.
     */
    final class LaunchBackgroundPicker implements EditorIntent {
        public static final LaunchBackgroundPicker INSTANCE = new LaunchBackgroundPicker();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LaunchBackgroundPicker)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 631843441;
        }

        @Override
        public final String toString() {
            return "LaunchBackgroundPicker";
        }
    }
    final class UpdateTransform implements EditorIntent {
        /**
         * Identifies one element, together with its new transform and the history flag. elementId
         * and transform must both be non-null for hashCode.
         */
        public final String elementId;
        public final Transform transform;
        public final boolean recordHistory;

        public UpdateTransform(String elementId, Transform transform, boolean recordHistory) {
            this.elementId = elementId;
            this.transform = transform;
            this.recordHistory = recordHistory;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateTransform)) {
                return false;
            }
            UpdateTransform that = (UpdateTransform) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(transform, that.transform)) {
                return false;
            }
            return recordHistory == that.recordHistory;
        }

        @Override
        public final int hashCode() {
            int result = elementId.hashCode() * 31;
            // For elementId "a" (hash 97), a transform hashing to 5 and recordHistory true: 97 ×
            // 31 = 3007, then (5 + 3007) × 31 = 93372, plus 1231 gives 94603.
            int withTransform = (transform.hashCode() + result) * 31;
            return Boolean.hashCode(recordHistory) + withTransform;
        }

        @Override
        public final String toString() {
            return HashUtils.build(new StringBuilder("UpdateTransform(elementId=").append(elementId)
                    .append(", transform=").append(transform).append(", recordHistory="), recordHistory, ")");
        }
    }
    final class UpdateStyle implements EditorIntent {
        public final String elementId;
        /**
         * Typed as a whole OverlayElement, so equality of this field follows OverlayElement's own
         * equals.
         */
        public final OverlayElement style;
        public final boolean recordHistory;

        public UpdateStyle(String elementId, OverlayElement style, boolean recordHistory) {
            this.elementId = elementId;
            this.style = style;
            this.recordHistory = recordHistory;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateStyle)) {
                return false;
            }
            UpdateStyle that = (UpdateStyle) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(style, that.style)) {
                return false;
            }
            return recordHistory == that.recordHistory;
        }

        @Override
        public final int hashCode() {
            int result = elementId.hashCode() * 31;
            // Same layout as UpdateTransform's hash, with the style in place of the transform;
            // style must be non-null.
            int withStyle = (style.hashCode() + result) * 31;
            return Boolean.hashCode(recordHistory) + withStyle;
        }

        @Override
        public final String toString() {
            return HashUtils.build(new StringBuilder("UpdateStyle(elementId=").append(elementId)
                    .append(", style=").append(style).append(", recordHistory="), recordHistory, ")");
        }
    }

    public static final class ToggleElementLock implements EditorIntent {
        /**
         * Names only the element. The lock value is not in the intent, unlike SetPhotoLocked, so
         * two toggles of the same id are equal.
         */
        public final String elementId;

        public ToggleElementLock(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToggleElementLock)) {
                return false;
            }
            ToggleElementLock that = (ToggleElementLock) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return elementId.hashCode();
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndBuild(new StringBuilder("ToggleElementLock(elementId="), elementId, ")");
        }
    }

    /** Locks or unlocks a photo layer; elementId must be non-null for hashCode. */
    public static final class SetPhotoLocked implements EditorIntent {
        public final String elementId;
        public final boolean locked;

        public SetPhotoLocked(String elementId, boolean locked) {
            this.elementId = elementId;
            this.locked = locked;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetPhotoLocked)) {
                return false;
            }
            SetPhotoLocked that = (SetPhotoLocked) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId) && locked == that.locked;
        }

        @Override
        public final int hashCode() {
            // For elementId "a" (hash 97) and locked true: 97 × 31 + 1231 = 4238; with locked
            // false it is 4244.
            return elementId.hashCode() * 31 + Boolean.hashCode(locked);
        }

        @Override
        public final String toString() {
            return "SetPhotoLocked(elementId=" + elementId + ", locked=" + locked + ")";
        }
    }

    /** Clears the selection as an undoable step. */
    final class ClearSelection implements EditorIntent {
        public static final ClearSelection INSTANCE = new ClearSelection();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClearSelection)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes the class name string on each call instead of using a literal. The result is
            // the same every time, so it stays consistent with equals.
            return "ClearSelection".hashCode();
        }

        @Override
        public final String toString() {
            return "ClearSelection";
        }
    }

    /** Gives the named photo the default photo style again; elementId must name a photo. */
    final class ResetPhotoStyle implements EditorIntent {
        public final String elementId;

        public ResetPhotoStyle(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResetPhotoStyle)) {
                return false;
            }
            ResetPhotoStyle that = (ResetPhotoStyle) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId);
        }

        @Override
        public final int hashCode() {
            // Tolerates a null id in both equals and hashCode, hashing it to 0, even though the
            // class comment asks for a photo id.
            return elementId == null ? 0 : elementId.hashCode();
        }

        @Override
        public final String toString() {
            return "ResetPhotoStyle(elementId=" + elementId + ")";
        }
    }

    /**
     * Moves an element to targetIndex in the layer order. elementId must be non-null for hashCode.
     */
    public static final class MoveLayer implements EditorIntent {
        public final String elementId;
        /**
         * Stored as given: a negative or out-of-range index is kept, since nothing here clamps it.
         */
        public final int targetIndex;

        public MoveLayer(String elementId, int targetIndex) {
            this.elementId = elementId;
            this.targetIndex = targetIndex;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MoveLayer)) {
                return false;
            }
            MoveLayer that = (MoveLayer) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId) && targetIndex == that.targetIndex;
        }

        @Override
        public final int hashCode() {
            // For elementId "a" and targetIndex 2: 97 × 31 + 2 = 3009.
            return elementId.hashCode() * 31 + targetIndex;
        }

        @Override
        public final String toString() {
            return "MoveLayer(elementId=" + elementId + ", targetIndex=" + targetIndex + ")";
        }
    }

    public static final class BeginLayerEditing implements EditorIntent {
        /**
         * Names the element by id only; it must be non-null for hashCode.
         */
        public final String elementId;

        public BeginLayerEditing(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BeginLayerEditing)) {
                return false;
            }
            BeginLayerEditing that = (BeginLayerEditing) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return elementId.hashCode();
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndBuild(new StringBuilder("BeginLayerEditing(elementId="), elementId, ")");
        }
    }

    public static final class PreviewLayerReorder implements EditorIntent {
        /**
         * Same fields as MoveLayer but its own class, so a preview and a move with equal fields
         * never compare equal.
         */
        public final String elementId;
        public final int targetIndex;

        public PreviewLayerReorder(String elementId, int targetIndex) {
            this.elementId = elementId;
            this.targetIndex = targetIndex;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreviewLayerReorder)) {
                return false;
            }
            PreviewLayerReorder that = (PreviewLayerReorder) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return targetIndex == that.targetIndex;
        }

        @Override
        public final int hashCode() {
            int result = elementId.hashCode() * 31;
            // Integer.hashCode returns the int itself, so this matches MoveLayer's formula: "a" at
            // index 2 also hashes to 3009.
            return Integer.hashCode(targetIndex) + result;
        }

        @Override
        public final String toString() {
            return "PreviewLayerReorder(elementId=" + elementId + ", targetIndex=" + targetIndex + ")";
        }
    }

    public static final class CommitLayerReorder implements EditorIntent {
        /**
         * Carries only the id and no index, unlike PreviewLayerReorder; it must be non-null for
         * hashCode.
         */
        public final String elementId;

        public CommitLayerReorder(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CommitLayerReorder)) {
                return false;
            }
            CommitLayerReorder that = (CommitLayerReorder) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return elementId.hashCode();
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndBuild(new StringBuilder("CommitLayerReorder(elementId="), elementId, ")");
        }
    }

    public static final class CyclePhotoCropShape implements EditorIntent {
        /**
         * Names no shape, only the element; it must be non-null for hashCode.
         */
        public final String elementId;

        public CyclePhotoCropShape(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CyclePhotoCropShape)) {
                return false;
            }
            CyclePhotoCropShape that = (CyclePhotoCropShape) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return elementId.hashCode();
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndBuild(new StringBuilder("CyclePhotoCropShape(elementId="), elementId, ")");
        }
    }

    final class DeleteElement implements EditorIntent {
        /**
         * Id of the element to remove. It must be non-null for hashCode, though equals accepts
         * null.
         */
        public final String elementId;

        public DeleteElement(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeleteElement)) {
                return false;
            }
            DeleteElement that = (DeleteElement) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return elementId.hashCode();
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndBuild(new StringBuilder("DeleteElement(elementId="), elementId, ")");
        }
    }
    final class DuplicateElement implements EditorIntent {
        /**
         * Id of the element to copy, with the same null rules as DeleteElement; the two classes
         * never equal each other.
         */
        public final String elementId;

        public DuplicateElement(String elementId) {
            this.elementId = elementId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DuplicateElement)) {
                return false;
            }
            DuplicateElement that = (DuplicateElement) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return elementId.hashCode();
        }

        @Override
        public final String toString() {
            return HashUtils.appendAndBuild(new StringBuilder("DuplicateElement(elementId="), elementId, ")");
        }
    }
    final class UpdateTextContent implements EditorIntent {
        /**
         * Both strings must be non-null for hashCode, while equals accepts nulls.
         */
        public final String elementId;
        public final String content;

        public UpdateTextContent(String elementId, String content) {
            this.elementId = elementId;
            this.content = content;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateTextContent)) {
                return false;
            }
            UpdateTextContent that = (UpdateTextContent) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(elementId, that.elementId)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(content, that.content)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = elementId.hashCode() * 31;
            // For elementId "a" and content "b": 97 × 31 + 98 = 3105. Empty content hashes to 0
            // under the String contract, so "a" with "" gives 3007.
            return content.hashCode() + result;
        }

        @Override
        public final String toString() {
            // The id goes onto the builder directly, and the content is passed to
            // HashUtils.appendAndBuild with the closing text.
            return HashUtils.appendAndBuild(new StringBuilder("UpdateTextContent(elementId=").append(elementId).append(", content="), content, ")");
        }
    }
    /**
     * Argument-free singleton, with no background or palette fields, unlike UpdateBackgroundImage.
     */
    final class DeleteBackgroundImage implements EditorIntent {
        public static final DeleteBackgroundImage INSTANCE = new DeleteBackgroundImage();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeleteBackgroundImage)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1500294688;
        }

        @Override
        public final String toString() {
            return "DeleteBackgroundImage";
        }
    }
    /**
     * Argument-free singleton, distinct from SetExporting, which carries a flag.
     */
    final class ClickExport implements EditorIntent {
        public static final ClickExport INSTANCE = new ClickExport();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClickExport)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1271421786;
        }

        @Override
        public final String toString() {
            return "ClickExport";
        }
    }
    final class SetExporting implements EditorIntent {
        /**
         * Only two distinct values exist; equals compares the flag with ==.
         */
        public final boolean exporting;

        public SetExporting(boolean exporting) {
            this.exporting = exporting;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetExporting)) {
                return false;
            }
            SetExporting that = (SetExporting) other;
            return exporting == that.exporting;
        }

        @Override
        public final int hashCode() {
            // Gives 1231 for true and 1237 for false, so the two possible intents hash
            // differently.
            return Boolean.hashCode(exporting);
        }

        @Override
        public final String toString() {
            return "SetExporting(exporting=" + exporting + ")";
        }
    }

    /** Export progress from 0 to 1. */
    public static final class SetExportProgress implements EditorIntent {
        /**
         * Stored as given: the 0 to 1 range is not checked here, so 1.5f is held unchanged.
         */
        public final float progress;

        public SetExportProgress(float progress) {
            this.progress = progress;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetExportProgress)) {
                return false;
            }
            // Float.compare makes SetExportProgress(Float.NaN) equal to itself and keeps 0.0f and
            // -0.0f apart.
            return Float.compare(progress, ((SetExportProgress) other).progress) == 0;
        }

        @Override
        public final int hashCode() {
            // Agrees with Float.compare on both points, since Float.hashCode is taken from the
            // float's bit pattern, with all NaNs collapsed to one.
            return Float.hashCode(progress);
        }

        @Override
        public final String toString() {
            return "SetExportProgress(progress=" + progress + ")";
        }
    }
    /**
     * Argument-free singleton carrying no step count.
     */
    final class Undo implements EditorIntent {
        public static final Undo INSTANCE = new Undo();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Undo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 132013734;
        }

        @Override
        public final String toString() {
            return "Undo";
        }
    }
    /**
     * Argument-free singleton; its own class keeps it unequal to Undo.
     */
    final class Redo implements EditorIntent {
        public static final Redo INSTANCE = new Redo();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Redo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 131915712;
        }

        @Override
        public final String toString() {
            return "Redo";
        }
    }
    /**
     * Argument-free singleton with a fixed hash and class-only equality.
     */
    final class ClearDraft implements EditorIntent {
        public static final ClearDraft INSTANCE = new ClearDraft();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ClearDraft)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -193108074;
        }

        @Override
        public final String toString() {
            return "ClearDraft";
        }
    }
    /**
     * Argument-free singleton. It names no draft, so the intent alone does not say which one.
     */
    final class RestoreDraft implements EditorIntent {
        public static final RestoreDraft INSTANCE = new RestoreDraft();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RestoreDraft)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1157971083;
        }

        @Override
        public final String toString() {
            return "RestoreDraft";
        }
    }
    /**
     * Argument-free singleton with a fixed hash; equality rests only on the class, as for every
     * singleton here.
     */
    final class CancelCanvasEdit implements EditorIntent {
        public static final CancelCanvasEdit INSTANCE = new CancelCanvasEdit();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CancelCanvasEdit)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -806643618;
        }

        @Override
        public final String toString() {
            return "CancelCanvasEdit";
        }
    }
}
