package app.knit2;


import kotlin.jvm.internal.Intrinsics;

import app.hash.HashUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Immutable snapshot of the knit editor state. equals, hashCode and toString each cover all 30
 * fields, so a new field must be added to all three and to the mask constructor.
 */
public final class KnitEditorSnapshot {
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
    public final List<PlacedMaterialSnapshot> materials;
    public final String selectedMaterialId;
    public final List<PaintStrokeSnapshot> paintStrokes;
    public final boolean isDrawMode;
    public final String selectedBrushType;
    public final String selectedBrushCategory;
    public final String selectedBrushColor;
    public final int drawUniformity;
    public final int drawSize;
    public final int drawGap;
    public final long templateSeed;
    public final int nextMaterialId;
    public final String selectedFabricBackground;
    public final String selectedFabricBorderStyle;
    public final String selectedLaceBorderAsset;
    public final List<Float> fabricPhotoCropRect;
    public final String fabricKnitBorderTextureId;
    public final int fabricPhotoBorderWidth;
    public final List<Float> fabricPhotoOffset;

    public KnitEditorSnapshot() {
        // The mask 1073741823 is 2^30 − 1, so bits 0–29 are all set. Every field therefore takes
        // its default and version becomes 1, and the null arguments are discarded.
        this(null, null, null, null, null, null, null, 0L, 0, 0, null, null, null, false, null, null, null, 0, 0, 0, 0L, 0, null, null, null, null, null, 0, null, 1073741823);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public KnitEditorSnapshot(String str, String str2, String str3, String str4, String str5, String str6, String str7, long j, int i, int i2, ArrayList arrayList, String str8, List list, boolean z, String str9, String str10, String str11, int i3, int i4, int i5, long j2, int i6, String str12, String str13, String str14, List list2, String str15, int i7, List list3, int i8) {
        EmptyList emptyItems = EmptyList.INSTANCE;
        // No version argument exists, so bit 0 alone picks the version: 1 when set, 0 when clear.
        // A caller clearing bit 0 thus stores version 0. Bit k for k ≥ 1 covers the k-th argument.
        // Example: to keep only stitchCount (9th, bit 512), pass 1073741823 − 512 = 1073741311.
        int version = (i8 & 1) != 0 ? 1 : 0;
        str = (i8 & 2) != 0 ? "" : str;
        str2 = (i8 & 4) != 0 ? "MATERIAL_LIBRARY" : str2;
        str3 = (i8 & 8) != 0 ? "RECENT" : str3;
        str4 = (i8 & 16) != 0 ? "FABRIC_BACKGROUND" : str4;
        str5 = (i8 & 32) != 0 ? "FABRIC_BACKGROUND" : str5;
        str6 = (i8 & 64) != 0 ? "FOOD_SCATTER" : str6;
        str7 = (i8 & 128) != 0 ? "CLASSIC" : str7;
        long j3 = (i8 & 256) != 0 ? 0L : j;
        i = (i8 & 512) != 0 ? 10 : i;
        i2 = (i8 & 1024) != 0 ? 55 : i2;
        // When defaulted, both materials and paintStrokes share the EmptyItems instance. A
        // caller's list is stored as passed, not copied.
        List materials = (i8 & 2048) != 0 ? emptyItems : arrayList;
        // selectedMaterialId, selectedBrushColor, fabricPhotoCropRect and fabricPhotoOffset are
        // the only fields that default to null. hashCode checks exactly those four for null
        // explicitly.
        String str16 = (i8 & 4096) != 0 ? null : str8;
        List paintStrokes = (i8 & 8192) != 0 ? emptyItems : list;
        boolean z2 = (i8 & 16384) != 0 ? false : z;
        String str17 = (i8 & 32768) != 0 ? "BASIC_01" : str9;
        String str18 = (i8 & 65536) != 0 ? "BASIC" : str10;
        String str19 = (i8 & 131072) != 0 ? null : str11;
        int i9 = (i8 & 262144) != 0 ? 0 : i3;
        int i10 = (i8 & 524288) != 0 ? 40 : i4;
        int i11 = (i8 & 1048576) != 0 ? 0 : i5;
        long j4 = (i8 & 2097152) != 0 ? 0L : j2;
        int i12 = (i8 & 4194304) != 0 ? 0 : i6;
        String str20 = (i8 & 8388608) != 0 ? "BG_01" : str12;
        String str21 = (i8 & 16777216) != 0 ? "KNIT" : str13;
        String str22 = (i8 & 33554432) != 0 ? "BORDER_1" : str14;
        List cropRect = (i8 & 67108864) != 0 ? null : list2;
        // This default is computed from KnitStitchType.DEFAULT.name() at construction, so renaming
        // that constant changes newly built snapshots.
        String str23 = (i8 & 134217728) != 0 ? KnitStitchType.DEFAULT.name() : str15;
        int i13 = (i8 & 268435456) != 0 ? 8 : i7;
        List photoOffset = (i8 & 536870912) != 0 ? null : list3;
        this.version = version;
        this.fileName = str;
        this.activePanel = str2;
        this.selectedCategory = str3;
        this.layoutMode = str4;
        this.selectedTemplateEntry = str5;
        this.selectedTemplateId = str6;
        this.selectedTemplateEffect = str7;
        this.templateSeedOffset = j3;
        this.stitchCount = i;
        this.stitchSize = i2;
        this.materials = materials;
        this.selectedMaterialId = str16;
        this.paintStrokes = paintStrokes;
        this.isDrawMode = z2;
        this.selectedBrushType = str17;
        this.selectedBrushCategory = str18;
        this.selectedBrushColor = str19;
        this.drawUniformity = i9;
        this.drawSize = i10;
        this.drawGap = i11;
        this.templateSeed = j4;
        this.nextMaterialId = i12;
        this.selectedFabricBackground = str20;
        this.selectedFabricBorderStyle = str21;
        this.selectedLaceBorderAsset = str22;
        this.fabricPhotoCropRect = cropRect;
        this.fabricKnitBorderTextureId = str23;
        this.fabricPhotoBorderWidth = i13;
        this.fabricPhotoOffset = photoOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnitEditorSnapshot)) {
            return false;
        }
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
        // The hash chain is seeded with version times 31. Each inline step adds a field's hash and
        // multiplies by 31, and the helper calls fold each remaining field into the running value
        // in the same order. Reordering steps changes the resulting values.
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
        // A null-valued field contributes 0 here, matching the null default of selectedMaterialId.
        int i2 = (f + (materialId == null ? 0 : materialId.hashCode())) * 31;
        int f1 = HashUtils.combine(this.paintStrokes, i2, 31);
        int h = HashUtils.combine(this.isDrawMode, f1, 31);
        int g7 = HashUtils.hashString(this.selectedBrushType, h, 31);
        int g8 = HashUtils.hashString(this.selectedBrushCategory, g7, 31);
        String brushColor = this.selectedBrushColor;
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
        int i4 = (g11 + (list == null ? 0 : list.hashCode())) * 31;
        int g12 = HashUtils.hashString(this.fabricKnitBorderTextureId, i4, 31);
        int c6 = HashUtils.combine(this.fabricPhotoBorderWidth, g12, 31);
        List<Float> list2 = this.fabricPhotoOffset;
        // The last field is added without a trailing multiply, so the chain ends here.
        return c6 + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, with nulls printed as "null".
        return "KnitEditorSnapshot(version=" + this.version + ", fileName=" + this.fileName + ", activePanel=" + this.activePanel + ", selectedCategory=" + this.selectedCategory + ", layoutMode=" + this.layoutMode + ", selectedTemplateEntry=" + this.selectedTemplateEntry + ", selectedTemplateId=" + this.selectedTemplateId + ", selectedTemplateEffect=" + this.selectedTemplateEffect + ", templateSeedOffset=" + this.templateSeedOffset + ", stitchCount=" + this.stitchCount + ", stitchSize=" + this.stitchSize + ", materials=" + this.materials + ", selectedMaterialId=" + this.selectedMaterialId + ", paintStrokes=" + this.paintStrokes + ", isDrawMode=" + this.isDrawMode + ", selectedBrushType=" + this.selectedBrushType + ", selectedBrushCategory=" + this.selectedBrushCategory + ", selectedBrushColor=" + this.selectedBrushColor + ", drawUniformity=" + this.drawUniformity + ", drawSize=" + this.drawSize + ", drawGap=" + this.drawGap + ", templateSeed=" + this.templateSeed + ", nextMaterialId=" + this.nextMaterialId + ", selectedFabricBackground=" + this.selectedFabricBackground + ", selectedFabricBorderStyle=" + this.selectedFabricBorderStyle + ", selectedLaceBorderAsset=" + this.selectedLaceBorderAsset + ", fabricPhotoCropRect=" + this.fabricPhotoCropRect + ", fabricKnitBorderTextureId=" + this.fabricKnitBorderTextureId + ", fabricPhotoBorderWidth=" + this.fabricPhotoBorderWidth + ", fabricPhotoOffset=" + this.fabricPhotoOffset + ")";
    }
}
