/*
 * Holds one snapshot of the knit editor's settings in 32 final fields, so an edit builds a new
 * state instead of changing an existing one. The static copy method builds the next snapshot from
 * a source state, taking each field either from the source or from its arguments as a bitmask
 * decides. The updater and function classes in this package call it with masks that replace only
 * the materials, the selection or the paint history flags. equals and hashCode cover all 32 fields
 * in declaration order, and the no-argument constructor gives the starting state.
 */
package app.knit2;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import app.collage.stroke.StrokeLayer;
import app.hash.HashUtils;
import app.knit.BrushCategory;
import app.knit.BrushStyle;
import app.knit.KnitPlacedMaterial;
import app.knit.PaletteColor;
import app.knit.ScatterType;

import java.util.List;

/**
 * All fields are final, but the constructor and copy share the Bitmap, List, StrokeLayer, RectF
 * and PointF objects rather than copying them; changing one in place changes every state that
 * holds it, including what equals and hashCode see.
 */
public final class KnitEditorState {
    /**
     * Null in the default state; equals and hashCode both accept null here.
     */
    public final Bitmap previewBitmap;
    public final String fileName;
    public final EditorPanel activePanel;
    public final MaterialCategory selectedCategory;
    /**
     * Starts at FABRIC_BACKGROUND, with selectedTemplateEntry KnitTemplate.FABRIC_BACKGROUND and
     * effect CLASSIC.
     */
    public final LayoutMode layoutMode;
    public final KnitTemplate selectedTemplateEntry;
    /**
     * Holds a ScatterType; the default state uses FOOD_SCATTER.
     */
    public final ScatterType selectedTemplateId;
    public final KnitTemplateEffect selectedTemplateEffect;
    /**
     * A long: equals compares it with != and hashCode folds it in with HashUtils.combineLong; it
     * starts at 0.
     */
    public final long templateSeedOffset;
    /**
     * Starts at 10, with stitchSize at 55.
     */
    public final int stitchCount;
    public final int stitchSize;
    /**
     * Starts as Kotlin's EmptyList; the updaters in this package build a new list rather than
     * changing the current one.
     */
    public final List<KnitPlacedMaterial> materials;
    /**
     * Null means no selection: updateMaterialBrush then returns the state unchanged, while the
     * shade and tint functions set it to their own material id.
     */
    public final String selectedMaterialId;
    public final StrokeLayer paintLayer;
    /**
     * isDrawMode, isBrushStylePickerOpen and isRandomLayoutConfirmDialogVisible all start false.
     */
    public final boolean isDrawMode;
    /**
     * Starts at BrushStyle.defaultType with brush category BASIC.
     */
    public final BrushStyle selectedBrushType;
    public final BrushCategory selectedBrushCategory;
    public final boolean isBrushStylePickerOpen;
    public final boolean isRandomLayoutConfirmDialogVisible;
    /**
     * Nullable, and equals compares it with != rather than areEqual, so two equal-valued colour
     * objects count as equal only if they are the same instance.
     */
    public final PaletteColor selectedBrushColor;
    /**
     * Defaults are 0, 40 and 0 for drawUniformity, drawSize and drawGap.
     */
    public final int drawUniformity;
    public final int drawSize;
    public final int drawGap;
    /**
     * PaintHistorySync overwrites this pair from its PaintStateHolder with mask -25165825, which
     * clears only bits 8388608 and 16777216, so no other field changes.
     */
    public final boolean canUndoPaint;
    public final boolean canRedoPaint;
    /**
     * These four start at BG_01, KNIT, BORDER_1 and KnitStitchType.DEFAULT; none may be null,
     * because hashCode calls their hashCode directly.
     */
    public final FabricBackground selectedFabricBackground;
    public final TemplateBorderStyle selectedFabricBorderStyle;
    public final LaceBorder selectedLaceBorderAsset;
    public final KnitStitchType fabricKnitBorderTextureId;
    /**
     * Starts at 8.
     */
    public final int fabricPhotoBorderWidth;
    /**
     * Null in the default state; hashCode counts it as 0 when null.
     */
    public final RectF fabricPhotoCropRect;
    /**
     * Must be non-null, because hashCode calls its hashCode without a null check. Each default
     * state gets its own new PointF, so default states do not share one mutable offset.
     */
    public final PointF fabricPhotoOffset;

    /**
     * Stores every argument as given, with no validation or defensive copy; the parameter order
     * here is the bit order that copy's mask follows.
     */
    public KnitEditorState(
            Bitmap previewBitmap, String fileName, EditorPanel activePanel, MaterialCategory selectedCategory,
            LayoutMode layoutMode, KnitTemplate selectedTemplateEntry, ScatterType selectedTemplateId,
            KnitTemplateEffect selectedTemplateEffect, long templateSeedOffset, int stitchCount, int stitchSize,
            List<KnitPlacedMaterial> materials, String selectedMaterialId, StrokeLayer paintLayer, boolean isDrawMode,
            BrushStyle selectedBrushType, BrushCategory selectedBrushCategory, boolean isBrushStylePickerOpen,
            boolean isRandomLayoutConfirmDialogVisible, PaletteColor selectedBrushColor, int drawUniformity,
            int drawSize, int drawGap, boolean canUndoPaint, boolean canRedoPaint,
            FabricBackground selectedFabricBackground, TemplateBorderStyle selectedFabricBorderStyle,
            LaceBorder selectedLaceBorderAsset, KnitStitchType fabricKnitBorderTextureId,
            int fabricPhotoBorderWidth, RectF fabricPhotoCropRect, PointF fabricPhotoOffset) {
        this.previewBitmap = previewBitmap;
        this.fileName = fileName;
        this.activePanel = activePanel;
        this.selectedCategory = selectedCategory;
        this.layoutMode = layoutMode;
        this.selectedTemplateEntry = selectedTemplateEntry;
        this.selectedTemplateId = selectedTemplateId;
        this.selectedTemplateEffect = selectedTemplateEffect;
        this.templateSeedOffset = templateSeedOffset;
        this.stitchCount = stitchCount;
        this.stitchSize = stitchSize;
        this.materials = materials;
        this.selectedMaterialId = selectedMaterialId;
        this.paintLayer = paintLayer;
        this.isDrawMode = isDrawMode;
        this.selectedBrushType = selectedBrushType;
        this.selectedBrushCategory = selectedBrushCategory;
        this.isBrushStylePickerOpen = isBrushStylePickerOpen;
        this.isRandomLayoutConfirmDialogVisible = isRandomLayoutConfirmDialogVisible;
        this.selectedBrushColor = selectedBrushColor;
        this.drawUniformity = drawUniformity;
        this.drawSize = drawSize;
        this.drawGap = drawGap;
        this.canUndoPaint = canUndoPaint;
        this.canRedoPaint = canRedoPaint;
        this.selectedFabricBackground = selectedFabricBackground;
        this.selectedFabricBorderStyle = selectedFabricBorderStyle;
        this.selectedLaceBorderAsset = selectedLaceBorderAsset;
        this.fabricKnitBorderTextureId = fabricKnitBorderTextureId;
        this.fabricPhotoBorderWidth = fabricPhotoBorderWidth;
        this.fabricPhotoCropRect = fabricPhotoCropRect;
        this.fabricPhotoOffset = fabricPhotoOffset;
    }

    /**
     * The int argument is ignored, and the no-argument constructor delegates here, so both build
     * the same starting state: nullable fields are null and materials is empty.
     */
    public KnitEditorState(int unused) {
        this(
                null,
                "",
                EditorPanel.MATERIAL_LIBRARY,
                MaterialCategory.RECENT,
                LayoutMode.FABRIC_BACKGROUND,
                KnitTemplate.FABRIC_BACKGROUND,
                ScatterType.FOOD_SCATTER,
                KnitTemplateEffect.CLASSIC,
                0L,
                10,
                55,
                kotlin.collections.EmptyList.INSTANCE,
                null,
                null,
                false,
                BrushStyle.defaultType,
                BrushCategory.BASIC,
                false,
                false,
                null,
                0,
                40,
                0,
                false,
                false,
                FabricBackground.BG_01,
                TemplateBorderStyle.KNIT,
                LaceBorder.BORDER_1,
                KnitStitchType.DEFAULT,
                8,
                null,
                new PointF(0f, 0f)
        );
    }

    public KnitEditorState() {
        this(0);
    }

    // Each set bit of mask keeps the source's value for the matching field, in declaration order.
    public static KnitEditorState copy(
            KnitEditorState source,
            Bitmap previewBitmap, String fileName, EditorPanel activePanel, MaterialCategory selectedCategory,
            LayoutMode layoutMode, KnitTemplate selectedTemplateEntry, ScatterType selectedTemplateId,
            KnitTemplateEffect selectedTemplateEffect, long templateSeedOffset, int stitchCount, int stitchSize,
            List materials, String selectedMaterialId, StrokeLayer paintLayer, boolean isDrawMode,
            BrushStyle selectedBrushType, BrushCategory selectedBrushCategory, boolean isBrushStylePickerOpen,
            boolean isRandomLayoutConfirmDialogVisible, PaletteColor selectedBrushColor, int drawUniformity,
            int drawSize, int drawGap, boolean canUndoPaint, boolean canRedoPaint,
            FabricBackground selectedFabricBackground, TemplateBorderStyle selectedFabricBorderStyle,
            LaceBorder selectedLaceBorderAsset, KnitStitchType fabricKnitBorderTextureId,
            int fabricPhotoBorderWidth, RectF fabricPhotoCropRect, PointF fabricPhotoOffset, int mask) {
        // Example: mask -2049 has every bit set except 2048, so every field except materials comes
        // from source, and the other arguments, nulls and zeros alike, are ignored.
        // Integer.MIN_VALUE is bit 31, the last of the 32 fields. source is read only for set
        // bits, so mask 0 builds a state from the arguments alone.
        return new KnitEditorState(
                (mask & 1) != 0 ? source.previewBitmap : previewBitmap,
                (mask & 2) != 0 ? source.fileName : fileName,
                (mask & 4) != 0 ? source.activePanel : activePanel,
                (mask & 8) != 0 ? source.selectedCategory : selectedCategory,
                (mask & 16) != 0 ? source.layoutMode : layoutMode,
                (mask & 32) != 0 ? source.selectedTemplateEntry : selectedTemplateEntry,
                (mask & 64) != 0 ? source.selectedTemplateId : selectedTemplateId,
                (mask & 128) != 0 ? source.selectedTemplateEffect : selectedTemplateEffect,
                (mask & 256) != 0 ? source.templateSeedOffset : templateSeedOffset,
                (mask & 512) != 0 ? source.stitchCount : stitchCount,
                (mask & 1024) != 0 ? source.stitchSize : stitchSize,
                (mask & 2048) != 0 ? source.materials : materials,
                (mask & 4096) != 0 ? source.selectedMaterialId : selectedMaterialId,
                (mask & 8192) != 0 ? source.paintLayer : paintLayer,
                (mask & 16384) != 0 ? source.isDrawMode : isDrawMode,
                (mask & 32768) != 0 ? source.selectedBrushType : selectedBrushType,
                (mask & 65536) != 0 ? source.selectedBrushCategory : selectedBrushCategory,
                (mask & 131072) != 0 ? source.isBrushStylePickerOpen : isBrushStylePickerOpen,
                (mask & 262144) != 0 ? source.isRandomLayoutConfirmDialogVisible : isRandomLayoutConfirmDialogVisible,
                (mask & 524288) != 0 ? source.selectedBrushColor : selectedBrushColor,
                (mask & 1048576) != 0 ? source.drawUniformity : drawUniformity,
                (mask & 2097152) != 0 ? source.drawSize : drawSize,
                (mask & 4194304) != 0 ? source.drawGap : drawGap,
                (mask & 8388608) != 0 ? source.canUndoPaint : canUndoPaint,
                (mask & 16777216) != 0 ? source.canRedoPaint : canRedoPaint,
                (mask & 33554432) != 0 ? source.selectedFabricBackground : selectedFabricBackground,
                (mask & 67108864) != 0 ? source.selectedFabricBorderStyle : selectedFabricBorderStyle,
                (mask & 134217728) != 0 ? source.selectedLaceBorderAsset : selectedLaceBorderAsset,
                (mask & 268435456) != 0 ? source.fabricKnitBorderTextureId : fabricKnitBorderTextureId,
                (mask & 536870912) != 0 ? source.fabricPhotoBorderWidth : fabricPhotoBorderWidth,
                (mask & 1073741824) != 0 ? source.fabricPhotoCropRect : fabricPhotoCropRect,
                (mask & Integer.MIN_VALUE) != 0 ? source.fabricPhotoOffset : fabricPhotoOffset
        );
    }

    @Override
    public boolean equals(Object other) {
        // An identity match returns at once, before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof KnitEditorState)) {
            return false;
        }

        KnitEditorState rhs = (KnitEditorState) other;
        // areEqual treats two nulls as equal and otherwise calls equals on the first value.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.previewBitmap, rhs.previewBitmap)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileName, rhs.fileName)) {
            return false;
        }
        // Enum fields are compared by reference, and the object fields go through kotlin.jvm.internal.Intrinsics.areEqual.
        if (this.activePanel != rhs.activePanel) {
            return false;
        }
        if (this.selectedCategory != rhs.selectedCategory) {
            return false;
        }
        if (this.layoutMode != rhs.layoutMode) {
            return false;
        }
        if (this.selectedTemplateEntry != rhs.selectedTemplateEntry) {
            return false;
        }
        if (this.selectedTemplateId != rhs.selectedTemplateId) {
            return false;
        }
        if (this.selectedTemplateEffect != rhs.selectedTemplateEffect) {
            return false;
        }
        if (this.templateSeedOffset != rhs.templateSeedOffset) {
            return false;
        }
        if (this.stitchCount != rhs.stitchCount) {
            return false;
        }
        if (this.stitchSize != rhs.stitchSize) {
            return false;
        }
        // List equality is element by element in order, so the same materials in a different order
        // make the states unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.materials, rhs.materials)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedMaterialId, rhs.selectedMaterialId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.paintLayer, rhs.paintLayer)) {
            return false;
        }
        if (this.isDrawMode != rhs.isDrawMode) {
            return false;
        }
        if (this.selectedBrushType != rhs.selectedBrushType) {
            return false;
        }
        if (this.selectedBrushCategory != rhs.selectedBrushCategory) {
            return false;
        }
        if (this.isBrushStylePickerOpen != rhs.isBrushStylePickerOpen) {
            return false;
        }
        if (this.isRandomLayoutConfirmDialogVisible != rhs.isRandomLayoutConfirmDialogVisible) {
            return false;
        }
        if (this.selectedBrushColor != rhs.selectedBrushColor) {
            return false;
        }
        if (this.drawUniformity != rhs.drawUniformity) {
            return false;
        }
        if (this.drawSize != rhs.drawSize) {
            return false;
        }
        if (this.drawGap != rhs.drawGap) {
            return false;
        }
        if (this.canUndoPaint != rhs.canUndoPaint) {
            return false;
        }
        if (this.canRedoPaint != rhs.canRedoPaint) {
            return false;
        }
        if (this.selectedFabricBackground != rhs.selectedFabricBackground) {
            return false;
        }
        if (this.selectedFabricBorderStyle != rhs.selectedFabricBorderStyle) {
            return false;
        }
        if (this.selectedLaceBorderAsset != rhs.selectedLaceBorderAsset) {
            return false;
        }
        if (this.fabricKnitBorderTextureId != rhs.fabricKnitBorderTextureId) {
            return false;
        }
        if (this.fabricPhotoBorderWidth != rhs.fabricPhotoBorderWidth) {
            return false;
        }
        // RectF and PointF go through their own equals, which compares their coordinate values.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fabricPhotoCropRect, rhs.fabricPhotoCropRect)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fabricPhotoOffset, rhs.fabricPhotoOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from previewBitmap's hash, or 0 when it is null, times 31; each later step adds
        // one field and multiplies by 31, in the same field order that equals uses.
        int result = (this.previewBitmap == null ? 0 : this.previewBitmap.hashCode()) * 31;
        result = HashUtils.combineString(this.fileName, result, 31);
        // Enum hashCode is Object's identity hash, so the result can differ between process runs
        // and is not suited to persisting; these enum fields must also be non-null.
        result = (this.activePanel.hashCode() + result) * 31;
        result = (this.selectedCategory.hashCode() + result) * 31;
        result = (this.layoutMode.hashCode() + result) * 31;
        result = (this.selectedTemplateEntry.hashCode() + result) * 31;
        result = (this.selectedTemplateId.hashCode() + result) * 31;
        result = (this.selectedTemplateEffect.hashCode() + result) * 31;
        result = HashUtils.combineLong(this.templateSeedOffset, result, 31);
        result = HashUtils.combine(this.stitchCount, result, 31);
        result = HashUtils.combine(this.stitchSize, result, 31);
        result = HashUtils.combine(this.materials, result, 31);
        // A nullable field adds 0 when it is null, before the multiplication by 31.
        result = (result + (this.selectedMaterialId == null ? 0 : this.selectedMaterialId.hashCode())) * 31;
        result = (result + (this.paintLayer == null ? 0 : this.paintLayer.hashCode())) * 31;
        result = HashUtils.combine(this.isDrawMode, result, 31);
        result = (this.selectedBrushType.hashCode() + result) * 31;
        result = (this.selectedBrushCategory.hashCode() + result) * 31;
        result = HashUtils.combine(this.isBrushStylePickerOpen, result, 31);
        result = HashUtils.combine(this.isRandomLayoutConfirmDialogVisible, result, 31);
        result = (result + (this.selectedBrushColor == null ? 0 : this.selectedBrushColor.hashCode())) * 31;
        result = HashUtils.combine(this.drawUniformity, result, 31);
        result = HashUtils.combine(this.drawSize, result, 31);
        result = HashUtils.combine(this.drawGap, result, 31);
        result = HashUtils.combine(this.canUndoPaint, result, 31);
        result = HashUtils.combine(this.canRedoPaint, result, 31);
        result = (this.selectedFabricBackground.hashCode() + result) * 31;
        result = (this.selectedFabricBorderStyle.hashCode() + result) * 31;
        result = (this.selectedLaceBorderAsset.hashCode() + result) * 31;
        result = (this.fabricKnitBorderTextureId.hashCode() + result) * 31;
        result = HashUtils.combine(this.fabricPhotoBorderWidth, result, 31);
        result = (result + (this.fabricPhotoCropRect == null ? 0 : this.fabricPhotoCropRect.hashCode())) * 31;
        // The last field is added without a final multiplication by 31.
        return this.fabricPhotoOffset.hashCode() + result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; the bitmap, list and layer print through their
        // own toString, so the output grows with the number of materials.
        return "KnitEditorState(" +
                "previewBitmap=" + this.previewBitmap +
                ", fileName=" + this.fileName +
                ", activePanel=" + this.activePanel +
                ", selectedCategory=" + this.selectedCategory +
                ", layoutMode=" + this.layoutMode +
                ", selectedTemplateEntry=" + this.selectedTemplateEntry +
                ", selectedTemplateId=" + this.selectedTemplateId +
                ", selectedTemplateEffect=" + this.selectedTemplateEffect +
                ", templateSeedOffset=" + this.templateSeedOffset +
                ", stitchCount=" + this.stitchCount +
                ", stitchSize=" + this.stitchSize +
                ", materials=" + this.materials +
                ", selectedMaterialId=" + this.selectedMaterialId +
                ", paintLayer=" + this.paintLayer +
                ", isDrawMode=" + this.isDrawMode +
                ", selectedBrushType=" + this.selectedBrushType +
                ", selectedBrushCategory=" + this.selectedBrushCategory +
                ", isBrushStylePickerOpen=" + this.isBrushStylePickerOpen +
                ", isRandomLayoutConfirmDialogVisible=" + this.isRandomLayoutConfirmDialogVisible +
                ", selectedBrushColor=" + this.selectedBrushColor +
                ", drawUniformity=" + this.drawUniformity +
                ", drawSize=" + this.drawSize +
                ", drawGap=" + this.drawGap +
                ", canUndoPaint=" + this.canUndoPaint +
                ", canRedoPaint=" + this.canRedoPaint +
                ", selectedFabricBackground=" + this.selectedFabricBackground +
                ", selectedFabricBorderStyle=" + this.selectedFabricBorderStyle +
                ", selectedLaceBorderAsset=" + this.selectedLaceBorderAsset +
                ", fabricKnitBorderTextureId=" + this.fabricKnitBorderTextureId +
                ", fabricPhotoBorderWidth=" + this.fabricPhotoBorderWidth +
                ", fabricPhotoCropRect=" + this.fabricPhotoCropRect +
                ", fabricPhotoOffset=" + this.fabricPhotoOffset +
                ")";
    }
}
