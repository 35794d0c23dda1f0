package app.knit2

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import app.collage.stroke.StrokeLayer
import app.knit.BrushCategory
import app.knit.BrushStyle
import app.knit.KnitPlacedMaterial
import app.knit.PaletteColor
import app.knit.ScatterType

/** Named-argument copy for Kotlin callers; the Java class only has the static masked copy. */
fun KnitEditorState.copy(
    previewBitmap: Bitmap? = this.previewBitmap,
    fileName: String = this.fileName,
    activePanel: EditorPanel = this.activePanel,
    selectedCategory: MaterialCategory = this.selectedCategory,
    layoutMode: LayoutMode = this.layoutMode,
    selectedTemplateEntry: KnitTemplate = this.selectedTemplateEntry,
    selectedTemplateId: ScatterType = this.selectedTemplateId,
    selectedTemplateEffect: KnitTemplateEffect = this.selectedTemplateEffect,
    templateSeedOffset: Long = this.templateSeedOffset,
    stitchCount: Int = this.stitchCount,
    stitchSize: Int = this.stitchSize,
    materials: List<KnitPlacedMaterial> = this.materials,
    selectedMaterialId: String? = this.selectedMaterialId,
    paintLayer: StrokeLayer? = this.paintLayer,
    isDrawMode: Boolean = this.isDrawMode,
    selectedBrushType: BrushStyle = this.selectedBrushType,
    selectedBrushCategory: BrushCategory = this.selectedBrushCategory,
    isBrushStylePickerOpen: Boolean = this.isBrushStylePickerOpen,
    isRandomLayoutConfirmDialogVisible: Boolean = this.isRandomLayoutConfirmDialogVisible,
    selectedBrushColor: PaletteColor? = this.selectedBrushColor,
    drawUniformity: Int = this.drawUniformity,
    drawSize: Int = this.drawSize,
    drawGap: Int = this.drawGap,
    canUndoPaint: Boolean = this.canUndoPaint,
    canRedoPaint: Boolean = this.canRedoPaint,
    selectedFabricBackground: FabricBackground = this.selectedFabricBackground,
    selectedFabricBorderStyle: TemplateBorderStyle = this.selectedFabricBorderStyle,
    selectedLaceBorderAsset: LaceBorder = this.selectedLaceBorderAsset,
    fabricKnitBorderTextureId: KnitStitchType = this.fabricKnitBorderTextureId,
    fabricPhotoBorderWidth: Int = this.fabricPhotoBorderWidth,
    fabricPhotoCropRect: RectF? = this.fabricPhotoCropRect,
    fabricPhotoOffset: PointF = this.fabricPhotoOffset,
) = KnitEditorState(
    previewBitmap, fileName, activePanel, selectedCategory, layoutMode, selectedTemplateEntry, selectedTemplateId, selectedTemplateEffect, templateSeedOffset, stitchCount, stitchSize, materials, selectedMaterialId, paintLayer, isDrawMode, selectedBrushType, selectedBrushCategory, isBrushStylePickerOpen, isRandomLayoutConfirmDialogVisible, selectedBrushColor, drawUniformity, drawSize, drawGap, canUndoPaint, canRedoPaint, selectedFabricBackground, selectedFabricBorderStyle, selectedLaceBorderAsset, fabricKnitBorderTextureId, fabricPhotoBorderWidth, fabricPhotoCropRect, fabricPhotoOffset,
)
