/*
 * Immutable record of the whole knit editor state. It covers the file name, the panel and category
 * choices, the layout and template selection with two seeds, the stitch settings, placed materials
 * and paint strokes, brush and drawing settings, and fabric background, border and photo options.
 * The masked constructor takes every field plus a bitmask whose set bits replace individual
 * arguments with built-in defaults. The no-arg constructor sets every bit. equals, hashCode and
 * toString all cover every field in declaration order, with lists taken by content.
 */
package app.knit2;


import kotlin.jvm.internal.Intrinsics;

import app.hash.HashUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class KnitEditorSnapshot {
    /**
     * No argument supplies this field; it comes only from bit 0 of the constructor mask. It is 1
     * when that bit is set and 0 otherwise.
     */
    public final int version;
    public final String fileName;
    public final String activePanel;
    public final String selectedCategory;
    public final String layoutMode;
    public final String selectedTemplateEntry;
    public final String selectedTemplateId;
    public final String selectedTemplateEffect;
    public final long templateSeedOffset;
    public final int stitchCount;
    public final int stitchSize;
    /**
     * This is either the caller's list as passed or the shared Kotlin EmptyList default, which
     * cannot be modified.
     */
    public final List<PlacedMaterialSnapshot> materials;
    /**
     * Nullable, and null by default. It adds 0 to the hash when null.
     */
    public final String selectedMaterialId;
    /**
     * This is either the caller's list or the same shared EmptyList used for materials. Equality
     * takes the strokes in order.
     */
    public final List<PaintStrokeSnapshot> paintStrokes;
    public final boolean isDrawMode;
    public final String selectedBrushType;
    public final String selectedBrushCategory;
    /**
     * Nullable, and null by default. It is hashed inline with 0 for null.
     */
    public final String selectedBrushColor;
    public final int drawUniformity;
    public final int drawSize;
    public final int drawGap;
    public final long templateSeed;
    public final int nextMaterialId;
    public final String selectedFabricBackground;
    public final String selectedFabricBorderStyle;
    public final String selectedLaceBorderAsset;
    /**
     * Nullable list, null by default. It is compared and hashed by content when present.
     */
    public final List<Float> fabricPhotoCropRect;
    /**
     * The default is the name of the enum constant KnitStitchType.DEFAULT, so the field holds an
     * enum name as a String.
     */
    public final String fabricKnitBorderTextureId;
    public final int fabricPhotoBorderWidth;
    /**
     * Nullable list, null by default. It is the last field folded into the hash.
     */
    public final List<Float> fabricPhotoOffset;

    /**
     * The mask 1073741823 is 2^30 - 1, so bits 0 to 29 are all set and every null or zero argument
     * is ignored. The fields take their defaults: version 1, stitchCount 10, stitchSize 55,
     * drawSize 40, fabricPhotoBorderWidth 8, empty lists, null optional fields and the listed
     * default names.
     */
    public KnitEditorSnapshot() {
        this(null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, null, 0, 0, 0, 0L, 0, null, null, null, null, null, 0, null, 1073741823);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public KnitEditorSnapshot(String fileName, String activePanel, String selectedCategory, String layoutMode, String selectedTemplateEntry, String selectedTemplateId, String selectedTemplateEffect, long templateSeedOffset, int stitchCount, int stitchSize, ArrayList materialList, String selectedMaterialId, List strokeList, boolean isDrawMode, String selectedBrushType, String selectedBrushCategory, String selectedBrushColor, int drawUniformity, int drawSize, int drawGap, long templateSeed, int nextMaterialId, String selectedFabricBackground, String selectedFabricBorderStyle, String selectedLaceBorderAsset, List fabricPhotoCropRect, String fabricKnitBorderTextureId, int fabricPhotoBorderWidth, List fabricPhotoOffset, int defaultsMask) {
        // One shared empty list is the default for both materials and paintStrokes.
        EmptyList emptyItems = EmptyList.INSTANCE;
        // For example, mask 0 gives version 0 and keeps every argument, while mask 1 gives version
        // 1 and still keeps every argument.
        int version = (defaultsMask & 1) != 0 ? 1 : 0;
        // Each bit after bit 0 maps to one field in parameter order: bit 1 (value 2) is fileName,
        // and each later field uses the next bit, up to bit 29 (536870912) for fabricPhotoOffset.
        // Bits above 29 have no effect.
        fileName = (defaultsMask & 2) != 0 ? "" : fileName;
        activePanel = (defaultsMask & 4) != 0 ? "MATERIAL_LIBRARY" : activePanel;
        selectedCategory = (defaultsMask & 8) != 0 ? "RECENT" : selectedCategory;
        layoutMode = (defaultsMask & 16) != 0 ? "FABRIC_BACKGROUND" : layoutMode;
        selectedTemplateEntry = (defaultsMask & 32) != 0 ? "FABRIC_BACKGROUND" : selectedTemplateEntry;
        selectedTemplateId = (defaultsMask & 64) != 0 ? "FOOD_SCATTER" : selectedTemplateId;
        selectedTemplateEffect = (defaultsMask & 128) != 0 ? "CLASSIC" : selectedTemplateEffect;
        templateSeedOffset = (defaultsMask & 256) != 0 ? 0L : templateSeedOffset;
        // For example, mask 1536 (512 | 1024) with stitchCount 4 and stitchSize 7 yields
        // stitchCount 10, stitchSize 55 and version 0, with every other argument kept.
        stitchCount = (defaultsMask & 512) != 0 ? 10 : stitchCount;
        stitchSize = (defaultsMask & 1024) != 0 ? 55 : stitchSize;
        // Unless bit 11 (2048) is set, the ArrayList argument is stored as this snapshot's
        // materials without a copy.
        List materials = (defaultsMask & 2048) != 0 ? emptyItems : materialList;
        // This field, selectedBrushColor, fabricPhotoCropRect and fabricPhotoOffset all default to
        // null, so any snapshot may hold null in them.
        selectedMaterialId = (defaultsMask & 4096) != 0 ? null : selectedMaterialId;
        List paintStrokes = (defaultsMask & 8192) != 0 ? emptyItems : strokeList;
        isDrawMode = (defaultsMask & 16384) != 0 ? false : isDrawMode;
        selectedBrushType = (defaultsMask & 32768) != 0 ? "BASIC_01" : selectedBrushType;
        selectedBrushCategory = (defaultsMask & 65536) != 0 ? "BASIC" : selectedBrushCategory;
        selectedBrushColor = (defaultsMask & 131072) != 0 ? null : selectedBrushColor;
        drawUniformity = (defaultsMask & 262144) != 0 ? 0 : drawUniformity;
        drawSize = (defaultsMask & 524288) != 0 ? 40 : drawSize;
        drawGap = (defaultsMask & 1048576) != 0 ? 0 : drawGap;
        templateSeed = (defaultsMask & 2097152) != 0 ? 0L : templateSeed;
        nextMaterialId = (defaultsMask & 4194304) != 0 ? 0 : nextMaterialId;
        selectedFabricBackground = (defaultsMask & 8388608) != 0 ? "BG_01" : selectedFabricBackground;
        selectedFabricBorderStyle = (defaultsMask & 16777216) != 0 ? "KNIT" : selectedFabricBorderStyle;
        selectedLaceBorderAsset = (defaultsMask & 33554432) != 0 ? "BORDER_1" : selectedLaceBorderAsset;
        fabricPhotoCropRect = (defaultsMask & 67108864) != 0 ? null : fabricPhotoCropRect;
        // The default is read from the enum when the snapshot is built, so it always matches
        // KnitStitchType.DEFAULT.name().
        fabricKnitBorderTextureId = (defaultsMask & 134217728) != 0 ? KnitStitchType.DEFAULT.name() : fabricKnitBorderTextureId;
        fabricPhotoBorderWidth = (defaultsMask & 268435456) != 0 ? 8 : fabricPhotoBorderWidth;
        fabricPhotoOffset = (defaultsMask & 536870912) != 0 ? null : fabricPhotoOffset;
        // The fields are assigned only from the resolved locals, so each one ends up holding
        // either its argument or its default.
        this.version = version;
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
        this.paintStrokes = paintStrokes;
        this.isDrawMode = isDrawMode;
        this.selectedBrushType = selectedBrushType;
        this.selectedBrushCategory = selectedBrushCategory;
        this.selectedBrushColor = selectedBrushColor;
        this.drawUniformity = drawUniformity;
        this.drawSize = drawSize;
        this.drawGap = drawGap;
        this.templateSeed = templateSeed;
        this.nextMaterialId = nextMaterialId;
        this.selectedFabricBackground = selectedFabricBackground;
        this.selectedFabricBorderStyle = selectedFabricBorderStyle;
        this.selectedLaceBorderAsset = selectedLaceBorderAsset;
        this.fabricPhotoCropRect = fabricPhotoCropRect;
        this.fabricKnitBorderTextureId = fabricKnitBorderTextureId;
        this.fabricPhotoBorderWidth = fabricPhotoBorderWidth;
        this.fabricPhotoOffset = fabricPhotoOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnitEditorSnapshot)) {
            return false;
        }
        // All thirty fields take part. Primitives and the two long seeds compare with !=, and
        // references go through Intrinsics.areEqual, which treats two nulls as equal and compares
        // lists element by element.
        KnitEditorSnapshot knitEditorSnapshot = (KnitEditorSnapshot) obj;
        // Lists compare by content through Intrinsics.areEqual. Two snapshots built from equal but
        // distinct lists are therefore equal.
        if (this.version != knitEditorSnapshot.version || !Intrinsics.areEqual(this.fileName, knitEditorSnapshot.fileName) || !Intrinsics.areEqual(this.activePanel, knitEditorSnapshot.activePanel) || !Intrinsics.areEqual(this.selectedCategory, knitEditorSnapshot.selectedCategory) || !Intrinsics.areEqual(this.layoutMode, knitEditorSnapshot.layoutMode) || !Intrinsics.areEqual(this.selectedTemplateEntry, knitEditorSnapshot.selectedTemplateEntry) || !Intrinsics.areEqual(this.selectedTemplateId, knitEditorSnapshot.selectedTemplateId) || !Intrinsics.areEqual(this.selectedTemplateEffect, knitEditorSnapshot.selectedTemplateEffect) || this.templateSeedOffset != knitEditorSnapshot.templateSeedOffset || this.stitchCount != knitEditorSnapshot.stitchCount || this.stitchSize != knitEditorSnapshot.stitchSize || !Intrinsics.areEqual(this.materials, knitEditorSnapshot.materials) || !Intrinsics.areEqual(this.selectedMaterialId, knitEditorSnapshot.selectedMaterialId) || !Intrinsics.areEqual(this.paintStrokes, knitEditorSnapshot.paintStrokes) || this.isDrawMode != knitEditorSnapshot.isDrawMode || !Intrinsics.areEqual(this.selectedBrushType, knitEditorSnapshot.selectedBrushType) || !Intrinsics.areEqual(this.selectedBrushCategory, knitEditorSnapshot.selectedBrushCategory) || !Intrinsics.areEqual(this.selectedBrushColor, knitEditorSnapshot.selectedBrushColor) || this.drawUniformity != knitEditorSnapshot.drawUniformity || this.drawSize != knitEditorSnapshot.drawSize || this.drawGap != knitEditorSnapshot.drawGap || this.templateSeed != knitEditorSnapshot.templateSeed || this.nextMaterialId != knitEditorSnapshot.nextMaterialId || !Intrinsics.areEqual(this.selectedFabricBackground, knitEditorSnapshot.selectedFabricBackground) || !Intrinsics.areEqual(this.selectedFabricBorderStyle, knitEditorSnapshot.selectedFabricBorderStyle) || !Intrinsics.areEqual(this.selectedLaceBorderAsset, knitEditorSnapshot.selectedLaceBorderAsset) || !Intrinsics.areEqual(this.fabricPhotoCropRect, knitEditorSnapshot.fabricPhotoCropRect) || !Intrinsics.areEqual(this.fabricKnitBorderTextureId, knitEditorSnapshot.fabricKnitBorderTextureId) || this.fabricPhotoBorderWidth != knitEditorSnapshot.fabricPhotoBorderWidth || !Intrinsics.areEqual(this.fabricPhotoOffset, knitEditorSnapshot.fabricPhotoOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash accumulates over all thirty fields in the same order equals checks them, so
        // equal snapshots hash alike. Each HashUtils call receives the field, the running value
        // and the multiplier 31.
        int i = Integer.hashCode(this.version) * 31;
        int g = HashUtils.hashString(this.fileName, i, 31);
        int g1 = HashUtils.hashString(this.activePanel, g, 31);
        int g2 = HashUtils.hashString(this.selectedCategory, g1, 31);
        int g3 = HashUtils.hashString(this.layoutMode, g2, 31);
        int g4 = HashUtils.hashString(this.selectedTemplateEntry, g3, 31);
        int g5 = HashUtils.hashString(this.selectedTemplateId, g4, 31);
        int g6 = HashUtils.hashString(this.selectedTemplateEffect, g5, 31);
        int e = HashUtils.hashLong(this.templateSeedOffset, g6, 31);
        int c = HashUtils.combine(this.stitchCount, e, 31);
        int c1 = HashUtils.combine(this.stitchSize, c, 31);
        int f = HashUtils.combine(this.materials, c1, 31);
        String materialId = this.selectedMaterialId;
        // The nullable fields are folded in by hand: the field's hash, or 0 for null, is added to
        // the running value, and the sum is multiplied by 31 before the next field.
        int i2 = (f + (materialId == null ? 0 : materialId.hashCode())) * 31;
        int f1 = HashUtils.combine(this.paintStrokes, i2, 31);
        int h = HashUtils.combine(this.isDrawMode, f1, 31);
        int g7 = HashUtils.hashString(this.selectedBrushType, h, 31);
        int g8 = HashUtils.hashString(this.selectedBrushCategory, g7, 31);
        String brushColor = this.selectedBrushColor;
        // selectedBrushColor follows the same inline null-to-0 pattern as selectedMaterialId.
        int i3 = (g8 + (brushColor == null ? 0 : brushColor.hashCode())) * 31;
        int c2 = HashUtils.combine(this.drawUniformity, i3, 31);
        int c3 = HashUtils.combine(this.drawSize, c2, 31);
        int c4 = HashUtils.combine(this.drawGap, c3, 31);
        int e1 = HashUtils.hashLong(this.templateSeed, c4, 31);
        int c5 = HashUtils.combine(this.nextMaterialId, e1, 31);
        int g9 = HashUtils.hashString(this.selectedFabricBackground, c5, 31);
        int g10 = HashUtils.hashString(this.selectedFabricBorderStyle, g9, 31);
        int g11 = HashUtils.hashString(this.selectedLaceBorderAsset, g10, 31);
        List<Float> list = this.fabricPhotoCropRect;
        // The crop rect list contributes its content hash, or 0 when null, before the texture id
        // is added.
        int i4 = (g11 + (list == null ? 0 : list.hashCode())) * 31;
        int g12 = HashUtils.hashString(this.fabricKnitBorderTextureId, i4, 31);
        int c6 = HashUtils.combine(this.fabricPhotoBorderWidth, g12, 31);
        List<Float> list2 = this.fabricPhotoOffset;
        // The last field is added without a trailing multiply, so the result is the running value
        // plus fabricPhotoOffset's hash, or plus 0 when it is null.
        return c6 + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists appear through their own toString, and null fields print as the text null because
        // of string concatenation.
        return "KnitEditorSnapshot(version=" + this.version + ", fileName=" + this.fileName + ", activePanel=" + this.activePanel + ", selectedCategory=" + this.selectedCategory + ", layoutMode=" + this.layoutMode + ", selectedTemplateEntry=" + this.selectedTemplateEntry + ", selectedTemplateId=" + this.selectedTemplateId + ", selectedTemplateEffect=" + this.selectedTemplateEffect + ", templateSeedOffset=" + this.templateSeedOffset + ", stitchCount=" + this.stitchCount + ", stitchSize=" + this.stitchSize + ", materials=" + this.materials + ", selectedMaterialId=" + this.selectedMaterialId + ", paintStrokes=" + this.paintStrokes + ", isDrawMode=" + this.isDrawMode + ", selectedBrushType=" + this.selectedBrushType + ", selectedBrushCategory=" + this.selectedBrushCategory + ", selectedBrushColor=" + this.selectedBrushColor + ", drawUniformity=" + this.drawUniformity + ", drawSize=" + this.drawSize + ", drawGap=" + this.drawGap + ", templateSeed=" + this.templateSeed + ", nextMaterialId=" + this.nextMaterialId + ", selectedFabricBackground=" + this.selectedFabricBackground + ", selectedFabricBorderStyle=" + this.selectedFabricBorderStyle + ", selectedLaceBorderAsset=" + this.selectedLaceBorderAsset + ", fabricPhotoCropRect=" + this.fabricPhotoCropRect + ", fabricKnitBorderTextureId=" + this.fabricKnitBorderTextureId + ", fabricPhotoBorderWidth=" + this.fabricPhotoBorderWidth + ", fabricPhotoOffset=" + this.fabricPhotoOffset + ")";
    }
}
