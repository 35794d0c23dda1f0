/*
 * Defines the editor's actions as small immutable value objects, one nested final class per
 * action, all sharing the EditorAction2 type. Actions without a payload are reached through a
 * static INSTANCE field and hash to a fixed constant. Actions with a payload hold public final
 * fields that their constructors set once. Their equals, hashCode and toString are built from
 * those fields, so two actions with equal payloads compare equal and print as Name(field=value).
 * None of the classes check their arguments or enforce any order between actions, such as starting
 * a paint stroke before appending points to it.
 */
package app.knit2;

import android.graphics.Bitmap;
import android.graphics.RectF;
import app.hash.HashUtils;
import app.knit.BrushCategory;
import app.knit.BrushStyle;
import app.knit.BrushTexture;
import app.knit.IconSpec;
import app.knit.PaletteColor;
import app.knit.ScatterType;
import app.overlay.Overlay;
import app.paint.state.StrokeWrapper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no methods, so the only thing any action shares is this type, which lets one parameter
 * or collection accept every kind of action.
 */
public interface EditorAction2 {

    /**
     * Asks for a new material built from an icon spec to be added; carries only that spec.
     */
    public static final class AddMaterial implements EditorAction2 {
        /**
         * Compared by reference in equals, so two AddMaterial values are equal only when they hold
         * the very same IconSpec object, not merely an equal one.
         */
        public final IconSpec asset;

        public AddMaterial(IconSpec asset) {
            this.asset = asset;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Identity comparison here pairs with hashCode using the spec's own hashCode: same
            // object gives same hash, so the equals/hashCode contract holds even though IconSpec's
            // equality is not consulted.
            return (obj instanceof AddMaterial) && this.asset == ((AddMaterial) obj).asset;
        }

        public int hashCode() {
            // Dereferences asset without a null check, so hashing an AddMaterial built with null
            // throws NullPointerException, while equals on it still works.
            return this.asset.hashCode();
        }

        public String toString() {
            return "AddMaterial(asset=" + this.asset + ")";
        }
    }

    /**
     * One intermediate touch point of a paint stroke; x and y are passed in unchanged, with no
     * check of their range.
     */
    public static final class AppendPaintPoint implements EditorAction2 {
        public final float x;
        public final float y;

        public AppendPaintPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppendPaintPoint)) {
                return false;
            }
            AppendPaintPoint appendPaintPoint = (AppendPaintPoint) obj;
            // Float.compare, not ==, decides equality: NaN equals NaN here and 0.0f differs from
            // -0.0f, which matches Float.hashCode and keeps equal actions hashing alike.
            if (Float.compare(this.x, appendPaintPoint.x) == 0 && Float.compare(this.y, appendPaintPoint.y) == 0) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Combines as hash(x)*31 + hash(y) with int overflow; for x=1.0f, y=2.0f:
            // 1065353216*31 wraps to -1333788672, plus 1073741824 gives -260046848.
            return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
        }

        public String toString() {
            return "AppendPaintPoint(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    /**
     * Carries the crop rectangle chosen for the fabric photo; the rectangle may be null, and the
     * equality and hashing code below allow for that.
     */
    public static final class ApplyFabricPhotoCrop implements EditorAction2 {
        public final RectF rect;

        public ApplyFabricPhotoCrop(RectF rect) {
            this.rect = rect;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Intrinsics.areEqual is null-tolerant: two null rects are equal, null never equals a
            // non-null rect, otherwise RectF.equals compares the four edges.
            return (obj instanceof ApplyFabricPhotoCrop) && Intrinsics.areEqual(this.rect, ((ApplyFabricPhotoCrop) obj).rect);
        }

        public int hashCode() {
            RectF rectF = this.rect;
            // A null rect hashes to 0, so every action carrying null hashes the same, consistent
            // with equals treating them as equal.
            if (rectF == null) {
                return 0;
            }
            return rectF.hashCode();
        }

        public String toString() {
            return "ApplyFabricPhotoCrop(rect=" + this.rect + ")";
        }
    }

    /**
     * Payload-free action; equals accepts any Back, so even an instance made through the implicit
     * public constructor equals INSTANCE.
     */
    public static final class Back implements EditorAction2 {
        /**
         * Shared instance to pass around instead of allocating; identity is not required, since
         * equals tests the type only.
         */
        public static final Back INSTANCE = new Back();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Back;
        }

        public int hashCode() {
            // Fixed value because there are no fields to hash; every Back therefore lands in the
            // same bucket, which is correct since all Backs are equal.
            return -2104215594;
        }

        public String toString() {
            return "Back";
        }
    }

    /**
     * Starts a paint stroke at (x, y) with the stamp to draw with; the later point and finish
     * actions carry no stamp, so the stamp is given only here.
     */
    public static final class BeginPaintStroke implements EditorAction2 {
        public final float x;
        public final float y;
        /**
         * Declared as Overlay but the constructor accepts only a StrokeWrapper, so every value
         * stored here is a StrokeWrapper seen through the Overlay type.
         */
        public final Overlay stamp;

        public BeginPaintStroke(float x, float y, StrokeWrapper stamp) {
            this.x = x;
            this.y = y;
            this.stamp = stamp;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BeginPaintStroke)) {
                return false;
            }
            BeginPaintStroke beginPaintStroke = (BeginPaintStroke) obj;
            // All three parts must match: both coordinates under Float.compare rules and the
            // stamps under null-tolerant Intrinsics.areEqual.
            if (Float.compare(this.x, beginPaintStroke.x) == 0 && Float.compare(this.y, beginPaintStroke.y) == 0 && Intrinsics.areEqual(this.stamp, beginPaintStroke.stamp)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Folds x and y through HashUtils.addFloatHash with multiplier 31, then adds the
            // stamp's hash; stamp is dereferenced directly, so a null stamp throws here even
            // though equals accepts it.
            return this.stamp.hashCode() + HashUtils.addFloatHash(this.y, Float.hashCode(this.x) * 31, 31);
        }

        public String toString() {
            return "BeginPaintStroke(x=" + this.x + ", y=" + this.y + ", stamp=" + this.stamp + ")";
        }
    }

    /**
     * Payload-free signal to drop the stroke in progress; it carries no coordinates, unlike
     * FinishPaintStroke.
     */
    public static final class CancelPaintStroke implements EditorAction2 {
        public static final CancelPaintStroke INSTANCE = new CancelPaintStroke();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof CancelPaintStroke;
        }

        public int hashCode() {
            // Constant hash for a field-less type; any two CancelPaintStroke values are equal, so
            // sharing one hash is required, not just allowed.
            return 1360785101;
        }

        public String toString() {
            return "CancelPaintStroke";
        }
    }

    /**
     * Payload-free action raised for the export button; identity-independent equality as in the
     * other singletons.
     */
    public static final class ClickExport implements EditorAction2 {
        public static final ClickExport INSTANCE = new ClickExport();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ClickExport;
        }

        public int hashCode() {
            return 1295118733;
        }

        public String toString() {
            return "ClickExport";
        }
    }

    /**
     * Payload-free counterpart to OpenBrushStylePicker; the two are distinct types, so neither
     * equals the other despite both having no fields.
     */
    public static final class CloseBrushStylePicker implements EditorAction2 {
        public static final CloseBrushStylePicker INSTANCE = new CloseBrushStylePicker();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof CloseBrushStylePicker;
        }

        public int hashCode() {
            return -1269183218;
        }

        public String toString() {
            return "CloseBrushStylePicker";
        }
    }

    /**
     * Payload-free action separate from RandomizeTemplateLayout and DismissRandomLayoutConfirm;
     * nothing here links the three or fixes their order.
     */
    public static final class ConfirmRandomizeTemplateLayout implements EditorAction2 {
        public static final ConfirmRandomizeTemplateLayout INSTANCE = new ConfirmRandomizeTemplateLayout();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ConfirmRandomizeTemplateLayout;
        }

        public int hashCode() {
            return 1327561636;
        }

        public String toString() {
            return "ConfirmRandomizeTemplateLayout";
        }
    }

    /**
     * Names no material itself, unlike SelectMaterial or MoveMaterial, so whatever it acts on is
     * decided by the receiver rather than carried in the action.
     */
    public static final class DeleteSelectedMaterial implements EditorAction2 {
        public static final DeleteSelectedMaterial INSTANCE = new DeleteSelectedMaterial();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof DeleteSelectedMaterial;
        }

        public int hashCode() {
            return 1343748572;
        }

        public String toString() {
            return "DeleteSelectedMaterial";
        }
    }

    /**
     * Payload-free action; equals only checks the type, so every instance is interchangeable with
     * INSTANCE.
     */
    public static final class DismissRandomLayoutConfirm implements EditorAction2 {
        public static final DismissRandomLayoutConfirm INSTANCE = new DismissRandomLayoutConfirm();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof DismissRandomLayoutConfirm;
        }

        public int hashCode() {
            return 1605241592;
        }

        public String toString() {
            return "DismissRandomLayoutConfirm";
        }
    }

    /**
     * Like DeleteSelectedMaterial, it carries no material id.
     */
    public static final class DuplicateSelectedMaterial implements EditorAction2 {
        public static final DuplicateSelectedMaterial INSTANCE = new DuplicateSelectedMaterial();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof DuplicateSelectedMaterial;
        }

        public int hashCode() {
            return 825119870;
        }

        public String toString() {
            return "DuplicateSelectedMaterial";
        }
    }

    /**
     * Payload-free action paired by name with ExitDrawMode; each is its own type and hashes to its
     * own constant.
     */
    public static final class EnterDrawMode implements EditorAction2 {
        public static final EnterDrawMode INSTANCE = new EnterDrawMode();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof EnterDrawMode;
        }

        public int hashCode() {
            return 1386960368;
        }

        public String toString() {
            return "EnterDrawMode";
        }
    }

    /**
     * Payload-free action; the constant hash below differs from EnterDrawMode's, though only
     * equals decides equality.
     */
    public static final class ExitDrawMode implements EditorAction2 {
        public static final ExitDrawMode INSTANCE = new ExitDrawMode();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ExitDrawMode;
        }

        public int hashCode() {
            return -1913549772;
        }

        public String toString() {
            return "ExitDrawMode";
        }
    }

    /**
     * Same fields and hash formula as AppendPaintPoint, so AppendPaintPoint(1,2) and
     * FinishPaintStroke(1,2) hash alike; the instanceof check in equals keeps them unequal.
     */
    public static final class FinishPaintStroke implements EditorAction2 {
        public final float x;
        public final float y;

        public FinishPaintStroke(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FinishPaintStroke)) {
                return false;
            }
            FinishPaintStroke finishPaintStroke = (FinishPaintStroke) obj;
            // Equality uses Float.compare, so a finish point with NaN coordinates still equals
            // another with NaN in the same place.
            if (Float.compare(this.x, finishPaintStroke.x) == 0 && Float.compare(this.y, finishPaintStroke.y) == 0) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
        }

        public String toString() {
            return "FinishPaintStroke(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    /**
     * Carries a decoded bitmap together with the file name it came from.
     */
    public static final class ImageLoaded implements EditorAction2 {
        public final Bitmap bitmap;
        public final String fileName;

        public ImageLoaded(Bitmap bitmap, String fileName) {
            this.bitmap = bitmap;
            this.fileName = fileName;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageLoaded)) {
                return false;
            }
            ImageLoaded imageLoaded = (ImageLoaded) obj;
            // Both fields go through Intrinsics.areEqual, so null fields are tolerated here, and
            // the bitmaps are compared with whatever Bitmap.equals does.
            if (!Intrinsics.areEqual(this.bitmap, imageLoaded.bitmap) || !Intrinsics.areEqual(this.fileName, imageLoaded.fileName)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Computed as hash(bitmap)*31 + hash(fileName) with no null checks, so a null bitmap
            // or fileName makes hashCode throw while equals would still succeed.
            return this.fileName.hashCode() + (this.bitmap.hashCode() * 31);
        }

        public String toString() {
            return "ImageLoaded(bitmap=" + this.bitmap + ", fileName=" + this.fileName + ")";
        }
    }

    /**
     * Payload-free action; the crop result itself arrives separately through ApplyFabricPhotoCrop.
     */
    public static final class LaunchFabricPhotoCrop implements EditorAction2 {
        public static final LaunchFabricPhotoCrop INSTANCE = new LaunchFabricPhotoCrop();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof LaunchFabricPhotoCrop;
        }

        public int hashCode() {
            return -378498693;
        }

        public String toString() {
            return "LaunchFabricPhotoCrop";
        }
    }

    /**
     * Moves the material with the given id so its center sits at the given ratios; the constructor
     * stores the values as given, with no bounds applied.
     */
    public static final class MoveMaterial implements EditorAction2 {
        public final String materialId;
        public final float centerXRatio;
        public final float centerYRatio;

        public MoveMaterial(String materialId, float centerXRatio, float centerYRatio) {
            this.materialId = materialId;
            this.centerXRatio = centerXRatio;
            this.centerYRatio = centerYRatio;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MoveMaterial)) {
                return false;
            }
            MoveMaterial moveMaterial = (MoveMaterial) obj;
            // Returns false as soon as the id or either ratio differs; the ratios use
            // Float.compare, so 0.0f and -0.0f count as different positions.
            if (!Intrinsics.areEqual(this.materialId, moveMaterial.materialId) || Float.compare(this.centerXRatio, moveMaterial.centerXRatio) != 0 || Float.compare(this.centerYRatio, moveMaterial.centerYRatio) != 0) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Seeds with materialId.hashCode()*31, folds in centerXRatio via
            // HashUtils.addFloatHash, then adds the hash of centerYRatio; the id is dereferenced,
            // so a null id throws here.
            return Float.hashCode(this.centerYRatio) + HashUtils.addFloatHash(this.centerXRatio, this.materialId.hashCode() * 31, 31);
        }

        public String toString() {
            // Builds "MoveMaterial(materialId=…, centerXRatio=…, centerYRatio=" and lets
            // HashUtils.appendFloatSuffix add the last ratio and the closing parenthesis.
            return HashUtils.appendFloatSuffix(new StringBuilder("MoveMaterial(materialId=").append(this.materialId).append(", centerXRatio=").append(this.centerXRatio)
                    .append(", centerYRatio="), this.centerYRatio, ")");
        }
    }

    /**
     * Payload-free action; it carries no brush style, which is chosen later through
     * SelectBrushType.
     */
    public static final class OpenBrushStylePicker implements EditorAction2 {
        public static final OpenBrushStylePicker INSTANCE = new OpenBrushStylePicker();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof OpenBrushStylePicker;
        }

        public int hashCode() {
            return 157515102;
        }

        public String toString() {
            return "OpenBrushStylePicker";
        }
    }

    /**
     * Payload-free action with no material id; like the other "Selected" actions it names no
     * target of its own.
     */
    public static final class OpenSelectedMaterialEditPanel implements EditorAction2 {
        public static final OpenSelectedMaterialEditPanel INSTANCE = new OpenSelectedMaterialEditPanel();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof OpenSelectedMaterialEditPanel;
        }

        public int hashCode() {
            return -1911187425;
        }

        public String toString() {
            return "OpenSelectedMaterialEditPanel";
        }
    }

    /**
     * Payload-free action; the picked image comes back as a separate ImageLoaded action carrying
     * the bitmap and name.
     */
    public static final class PickImage implements EditorAction2 {
        public static final PickImage INSTANCE = new PickImage();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof PickImage;
        }

        public int hashCode() {
            return -1599967189;
        }

        public String toString() {
            return "PickImage";
        }
    }

    /**
     * Payload-free action distinct from ConfirmRandomizeTemplateLayout; equality and hash are by
     * type only.
     */
    public static final class RandomizeTemplateLayout implements EditorAction2 {
        public static final RandomizeTemplateLayout INSTANCE = new RandomizeTemplateLayout();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof RandomizeTemplateLayout;
        }

        public int hashCode() {
            return -1452147450;
        }

        public String toString() {
            return "RandomizeTemplateLayout";
        }
    }

    /**
     * Payload-free partner of UndoPaintStroke; neither carries a stroke or a count.
     */
    public static final class RedoPaintStroke implements EditorAction2 {
        public static final RedoPaintStroke INSTANCE = new RedoPaintStroke();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof RedoPaintStroke;
        }

        public int hashCode() {
            return -1156132599;
        }

        public String toString() {
            return "RedoPaintStroke";
        }
    }

    /**
     * Payload-free action; unlike SelectBrushColor it holds no PaletteColor.
     */
    public static final class ResetBrushColor implements EditorAction2 {
        public static final ResetBrushColor INSTANCE = new ResetBrushColor();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ResetBrushColor;
        }

        public int hashCode() {
            return -1125912407;
        }

        public String toString() {
            return "ResetBrushColor";
        }
    }

    /**
     * Payload-free partner to UpdateSelectedMaterialColor; it names neither a color nor a
     * material.
     */
    public static final class ResetSelectedMaterialColor implements EditorAction2 {
        public static final ResetSelectedMaterialColor INSTANCE = new ResetSelectedMaterialColor();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ResetSelectedMaterialColor;
        }

        public int hashCode() {
            return 944192321;
        }

        public String toString() {
            return "ResetSelectedMaterialColor";
        }
    }

    /**
     * Carries one BrushCategory, compared by reference in equals and hashed through its own
     * hashCode, which throws on null.
     */
    public static final class SelectBrushCategory implements EditorAction2 {
        public final BrushCategory category;

        public SelectBrushCategory(BrushCategory category) {
            this.category = category;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectBrushCategory) && this.category == ((SelectBrushCategory) obj).category;
        }

        public int hashCode() {
            return this.category.hashCode();
        }

        public String toString() {
            return "SelectBrushCategory(category=" + this.category + ")";
        }
    }

    /**
     * Same shape as UpdateSelectedMaterialColor, also holding a PaletteColor, but a different
     * type, so the two never compare equal.
     */
    public static final class SelectBrushColor implements EditorAction2 {
        public final PaletteColor brushColor;

        public SelectBrushColor(PaletteColor brushColor) {
            this.brushColor = brushColor;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Reference comparison: equal only when both hold the same PaletteColor object.
            return obj instanceof SelectBrushColor && this.brushColor == ((SelectBrushColor) obj).brushColor;
        }

        public int hashCode() {
            return this.brushColor.hashCode();
        }

        public String toString() {
            return "SelectBrushColor(brushColor=" + this.brushColor + ")";
        }
    }

    /**
     * The field is named brushType but typed BrushStyle; equality is by reference on that value.
     */
    public static final class SelectBrushType implements EditorAction2 {
        public final BrushStyle brushType;

        public SelectBrushType(BrushStyle brushType) {
            this.brushType = brushType;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectBrushType) && this.brushType == ((SelectBrushType) obj).brushType;
        }

        public int hashCode() {
            return this.brushType.hashCode();
        }

        public String toString() {
            return "SelectBrushType(brushType=" + this.brushType + ")";
        }
    }

    /**
     * Carries one MaterialCategory; reference equality, and hashCode dereferences it, so null is
     * not hashable.
     */
    public static final class SelectCategory implements EditorAction2 {
        public final MaterialCategory category;

        public SelectCategory(MaterialCategory category) {
            this.category = category;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectCategory) && this.category == ((SelectCategory) obj).category;
        }

        public int hashCode() {
            return this.category.hashCode();
        }

        public String toString() {
            return "SelectCategory(category=" + this.category + ")";
        }
    }

    /**
     * Carries one FabricBackground value; a separate type from the payload-free
     * SelectFabricBackgroundLayout.
     */
    public static final class SelectFabricBackground implements EditorAction2 {
        public final FabricBackground background;

        public SelectFabricBackground(FabricBackground background) {
            this.background = background;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectFabricBackground) && this.background == ((SelectFabricBackground) obj).background;
        }

        public int hashCode() {
            return this.background.hashCode();
        }

        public String toString() {
            return "SelectFabricBackground(background=" + this.background + ")";
        }
    }

    /**
     * Payload-free action despite sharing a prefix with SelectFabricBackground; it carries no
     * background value.
     */
    public static final class SelectFabricBackgroundLayout implements EditorAction2 {
        public static final SelectFabricBackgroundLayout INSTANCE = new SelectFabricBackgroundLayout();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof SelectFabricBackgroundLayout;
        }

        public int hashCode() {
            return -1648178488;
        }

        public String toString() {
            return "SelectFabricBackgroundLayout";
        }
    }

    /**
     * Carries one TemplateBorderStyle; equals uses == on it, so a different but equal style object
     * would not match.
     */
    public static final class SelectFabricBorderStyle implements EditorAction2 {
        public final TemplateBorderStyle style;

        public SelectFabricBorderStyle(TemplateBorderStyle style) {
            this.style = style;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectFabricBorderStyle) && this.style == ((SelectFabricBorderStyle) obj).style;
        }

        public int hashCode() {
            return this.style.hashCode();
        }

        public String toString() {
            return "SelectFabricBorderStyle(style=" + this.style + ")";
        }
    }

    /**
     * The field is named texture but holds a KnitStitchType; identity equality, hash from the
     * value.
     */
    public static final class SelectKnitBorderTexture implements EditorAction2 {
        public final KnitStitchType texture;

        public SelectKnitBorderTexture(KnitStitchType texture) {
            this.texture = texture;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectKnitBorderTexture) && this.texture == ((SelectKnitBorderTexture) obj).texture;
        }

        public int hashCode() {
            return this.texture.hashCode();
        }

        public String toString() {
            return "SelectKnitBorderTexture(texture=" + this.texture + ")";
        }
    }

    /**
     * Carries one LaceBorder; the same identity-based pattern as the other single-field
     * selections.
     */
    public static final class SelectLaceBorderAsset implements EditorAction2 {
        public final LaceBorder asset;

        public SelectLaceBorderAsset(LaceBorder asset) {
            this.asset = asset;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectLaceBorderAsset) && this.asset == ((SelectLaceBorderAsset) obj).asset;
        }

        public int hashCode() {
            return this.asset.hashCode();
        }

        public String toString() {
            return "SelectLaceBorderAsset(asset=" + this.asset + ")";
        }
    }

    /**
     * Carries one LayoutMode; a null mode can be stored but makes hashCode throw.
     */
    public static final class SelectLayoutMode implements EditorAction2 {
        public final LayoutMode mode;

        public SelectLayoutMode(LayoutMode mode) {
            this.mode = mode;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof SelectLayoutMode && this.mode == ((SelectLayoutMode) obj).mode;
        }

        public int hashCode() {
            return this.mode.hashCode();
        }

        public String toString() {
            return "SelectLayoutMode(mode=" + this.mode + ")";
        }
    }

    /**
     * Selects a material by id; unlike the other id-carrying actions here, this one tolerates a
     * null id in both equals and hashCode.
     */
    public static final class SelectMaterial implements EditorAction2 {
        public final String materialId;

        public SelectMaterial(String materialId) {
            this.materialId = materialId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectMaterial)) {
                return false;
            }
            SelectMaterial selectMaterial = (SelectMaterial) obj;
            // Null-tolerant comparison: SelectMaterial(null) equals another SelectMaterial(null)
            // and nothing else.
            if (!Intrinsics.areEqual(this.materialId, selectMaterial.materialId)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.materialId;
            // A null id hashes to 0, matching the equality above so null selections share one
            // hash.
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        public String toString() {
            // HashUtils.appendWithSuffix is given the builder, the id and ")" to finish the text.
            return HashUtils.appendWithSuffix(new StringBuilder("SelectMaterial(materialId="), this.materialId, ")");
        }
    }

    /**
     * Carries one EditorPanel, compared by reference and hashed through its own hashCode.
     */
    public static final class SelectPanel implements EditorAction2 {
        public final EditorPanel panel;

        public SelectPanel(EditorPanel panel) {
            this.panel = panel;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectPanel) && this.panel == ((SelectPanel) obj).panel;
        }

        public int hashCode() {
            return this.panel.hashCode();
        }

        public String toString() {
            return "SelectPanel(panel=" + this.panel + ")";
        }
    }

    /**
     * The field is named templateId but holds a ScatterType value, compared by reference, not by
     * any id.
     */
    public static final class SelectTemplate implements EditorAction2 {
        public final ScatterType templateId;

        public SelectTemplate(ScatterType templateId) {
            this.templateId = templateId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof SelectTemplate && this.templateId == ((SelectTemplate) obj).templateId;
        }

        public int hashCode() {
            return this.templateId.hashCode();
        }

        public String toString() {
            return "SelectTemplate(templateId=" + this.templateId + ")";
        }
    }

    /**
     * Carries one KnitTemplateEffect; the same single-field identity pattern as the other
     * selections.
     */
    public static final class SelectTemplateEffect implements EditorAction2 {
        public final KnitTemplateEffect effect;

        public SelectTemplateEffect(KnitTemplateEffect effect) {
            this.effect = effect;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SelectTemplateEffect) && this.effect == ((SelectTemplateEffect) obj).effect;
        }

        public int hashCode() {
            return this.effect.hashCode();
        }

        public String toString() {
            return "SelectTemplateEffect(effect=" + this.effect + ")";
        }
    }

    /**
     * Holds a whole KnitTemplate, compared with ==, so only the same template object yields equal
     * actions.
     */
    public static final class SelectTemplateEntry implements EditorAction2 {
        public final KnitTemplate entry;

        public SelectTemplateEntry(KnitTemplate entry) {
            this.entry = entry;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof SelectTemplateEntry && this.entry == ((SelectTemplateEntry) obj).entry;
        }

        public int hashCode() {
            return this.entry.hashCode();
        }

        public String toString() {
            return "SelectTemplateEntry(entry=" + this.entry + ")";
        }
    }

    /**
     * Payload-free action; its constant hash differs from RedoPaintStroke's, though equals alone
     * decides equality.
     */
    public static final class UndoPaintStroke implements EditorAction2 {
        public static final UndoPaintStroke INSTANCE = new UndoPaintStroke();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UndoPaintStroke;
        }

        public int hashCode() {
            return -1183504797;
        }

        public String toString() {
            return "UndoPaintStroke";
        }
    }

    /**
     * Carries a raw int with no range check; equality is plain int comparison.
     */
    public static final class UpdateDrawGap implements EditorAction2 {
        public final int value;

        public UpdateDrawGap(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UpdateDrawGap && this.value == ((UpdateDrawGap) obj).value;
        }

        public int hashCode() {
            // Integer.hashCode returns the value itself, so UpdateDrawGap(12) hashes to 12.
            return Integer.hashCode(this.value);
        }

        public String toString() {
            return "UpdateDrawGap(value=" + this.value + ")";
        }
    }

    /**
     * Same shape as UpdateDrawGap but a separate type, so UpdateDrawSize(12) and UpdateDrawGap(12)
     * share hash 12 yet are unequal.
     */
    public static final class UpdateDrawSize implements EditorAction2 {
        public final int value;

        public UpdateDrawSize(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UpdateDrawSize) && this.value == ((UpdateDrawSize) obj).value;
        }

        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        public String toString() {
            // Passes the builder, the value and ")" to HashUtils.appendIntSuffix to finish the
            // text.
            return HashUtils.appendIntSuffix(new StringBuilder("UpdateDrawSize(value="), this.value, ")");
        }
    }

    /**
     * Carries a raw int that the constructor stores unchecked; negative or large values pass
     * through as given.
     */
    public static final class UpdateDrawUniformity implements EditorAction2 {
        public final int value;

        public UpdateDrawUniformity(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UpdateDrawUniformity) && this.value == ((UpdateDrawUniformity) obj).value;
        }

        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        public String toString() {
            return HashUtils.appendIntSuffix(new StringBuilder("UpdateDrawUniformity(value="), this.value, ")");
        }
    }

    /**
     * Carries the border width as a raw int with no bounds applied here.
     */
    public static final class UpdateFabricPhotoBorderWidth implements EditorAction2 {
        public final int value;

        public UpdateFabricPhotoBorderWidth(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UpdateFabricPhotoBorderWidth) && this.value == ((UpdateFabricPhotoBorderWidth) obj).value;
        }

        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        public String toString() {
            return HashUtils.appendIntSuffix(new StringBuilder("UpdateFabricPhotoBorderWidth(value="), this.value, ")");
        }
    }

    /**
     * Carries the photo offset as two floats, stored without clamping.
     */
    public static final class UpdateFabricPhotoOffset implements EditorAction2 {
        public final float offsetX;
        public final float offsetY;

        public UpdateFabricPhotoOffset(float offsetX, float offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateFabricPhotoOffset)) {
                return false;
            }
            UpdateFabricPhotoOffset updateFabricPhotoOffset = (UpdateFabricPhotoOffset) obj;
            if (Float.compare(this.offsetX, updateFabricPhotoOffset.offsetX) == 0 && Float.compare(this.offsetY, updateFabricPhotoOffset.offsetY) == 0) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // hash(offsetX)*31 + hash(offsetY), the same formula as the paint-point actions, so
            // equal coordinates give equal hashes across those types.
            return Float.hashCode(this.offsetY) + (Float.hashCode(this.offsetX) * 31);
        }

        public String toString() {
            return "UpdateFabricPhotoOffset(offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ")";
        }
    }

    /**
     * Sets size and rotation for the material with the given id; the floats are stored as given,
     * with no normalizing of the degrees.
     */
    public static final class UpdateMaterialTransform implements EditorAction2 {
        public final String materialId;
        public final float sizeRatio;
        public final float rotationDegrees;

        public UpdateMaterialTransform(String materialId, float sizeRatio, float rotationDegrees) {
            this.materialId = materialId;
            this.sizeRatio = sizeRatio;
            this.rotationDegrees = rotationDegrees;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateMaterialTransform)) {
                return false;
            }
            UpdateMaterialTransform updateMaterialTransform = (UpdateMaterialTransform) obj;
            // Id under null-tolerant Intrinsics.areEqual, then both floats under Float.compare;
            // any mismatch returns false at once.
            if (!Intrinsics.areEqual(this.materialId, updateMaterialTransform.materialId) || Float.compare(this.sizeRatio, updateMaterialTransform.sizeRatio) != 0 || Float.compare(this.rotationDegrees, updateMaterialTransform.rotationDegrees) != 0) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Seeds with materialId.hashCode()*31, folds sizeRatio through HashUtils.addFloatHash,
            // then adds the hash of rotationDegrees; a null id throws here even though equals
            // accepts it.
            return Float.hashCode(this.rotationDegrees) + HashUtils.addFloatHash(this.sizeRatio, this.materialId.hashCode() * 31, 31);
        }

        public String toString() {
            return HashUtils.appendFloatSuffix(new StringBuilder("UpdateMaterialTransform(materialId=").append(this.materialId).append(", sizeRatio=")
                    .append(this.sizeRatio).append(", rotationDegrees="), this.rotationDegrees, ")");
        }
    }

    /**
     * Despite the field name brushColor, this sets the selected material's color, not the brush's,
     * and it names no material id.
     */
    public static final class UpdateSelectedMaterialColor implements EditorAction2 {
        public final PaletteColor brushColor;

        public UpdateSelectedMaterialColor(PaletteColor brushColor) {
            this.brushColor = brushColor;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UpdateSelectedMaterialColor && this.brushColor == ((UpdateSelectedMaterialColor) obj).brushColor;
        }

        public int hashCode() {
            return this.brushColor.hashCode();
        }

        public String toString() {
            return "UpdateSelectedMaterialColor(brushColor=" + this.brushColor + ")";
        }
    }

    /**
     * Carries a progress int, stored unchecked; it is not a ratio like the sizeRatio in
     * UpdateMaterialTransform.
     */
    public static final class UpdateSelectedMaterialSize implements EditorAction2 {
        public final int progress;

        public UpdateSelectedMaterialSize(int progress) {
            this.progress = progress;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UpdateSelectedMaterialSize && this.progress == ((UpdateSelectedMaterialSize) obj).progress;
        }

        public int hashCode() {
            return Integer.hashCode(this.progress);
        }

        public String toString() {
            return "UpdateSelectedMaterialSize(progress=" + this.progress + ")";
        }
    }

    /**
     * Carries one BrushTexture, compared by reference; hashCode dereferences it, so it must be
     * non-null to hash.
     */
    public static final class UpdateSelectedMaterialTexture implements EditorAction2 {
        public final BrushTexture texture;

        public UpdateSelectedMaterialTexture(BrushTexture texture) {
            this.texture = texture;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UpdateSelectedMaterialTexture && this.texture == ((UpdateSelectedMaterialTexture) obj).texture;
        }

        public int hashCode() {
            return this.texture.hashCode();
        }

        public String toString() {
            return "UpdateSelectedMaterialTexture(texture=" + this.texture + ")";
        }
    }

    /**
     * Raw int count with no lower bound enforced here; zero or negative values are stored as
     * given.
     */
    public static final class UpdateStitchCount implements EditorAction2 {
        public final int value;

        public UpdateStitchCount(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UpdateStitchCount && this.value == ((UpdateStitchCount) obj).value;
        }

        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        public String toString() {
            return "UpdateStitchCount(value=" + this.value + ")";
        }
    }

    /**
     * Same int-payload pattern as UpdateStitchCount, but a separate type, so equal values in the
     * two never compare equal.
     */
    public static final class UpdateStitchSize implements EditorAction2 {
        public final int value;

        public UpdateStitchSize(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UpdateStitchSize && this.value == ((UpdateStitchSize) obj).value;
        }

        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        public String toString() {
            return "UpdateStitchSize(value=" + this.value + ")";
        }
    }

    /**
     * Raw int count, stored as given; its toString goes through HashUtils.appendIntSuffix instead
     * of plain concatenation.
     */
    public static final class UpdateTemplateCount implements EditorAction2 {
        public final int value;

        public UpdateTemplateCount(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UpdateTemplateCount) && this.value == ((UpdateTemplateCount) obj).value;
        }

        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        public String toString() {
            return HashUtils.appendIntSuffix(new StringBuilder("UpdateTemplateCount(value="), this.value, ")");
        }
    }

    /**
     * Raw int size with the same value equality as the other single-int actions.
     */
    public static final class UpdateTemplateSize implements EditorAction2 {
        public final int value;

        public UpdateTemplateSize(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UpdateTemplateSize) && this.value == ((UpdateTemplateSize) obj).value;
        }

        /**
         * Integer.hashCode(value) equals value, so UpdateTemplateSize(5) hashes to 5, the same as
         * every other single-int action holding 5.
         */
        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        public String toString() {
            return HashUtils.appendIntSuffix(new StringBuilder("UpdateTemplateSize(value="), this.value, ")");
        }
    }
}
