/*
 * Routes one shared one-argument callback to one of many small actions. The integer kind, fixed at
 * construction, picks the action, and target holds the object that action works on. Each branch
 * casts target and the argument to the types it expects, so a mismatched pairing fails with a
 * ClassCastException. Some branches change views, adapters or panels in place and return Unit.
 * Others build and return a new immutable state from the argument, so the same class also serves
 * as a state reducer. Any kind outside 0 to 28, including negative ones, falls through to the
 * music cable visibility branch.
 */
package app.callback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.layout.Placeable
import androidx.core.content.ContextCompat
import app.ascii.AsciiRenderConfig
import app.collage4.AspectRatio
import app.collage4.CollageCanvasState
import app.collage4.GrainEffect
import app.collage4.PatternStyle
import app.collage4.StickerCatalog
import app.collage4.StickerCategory
import app.collage4.StickerShape
import app.dots.DotState
import app.dots.EditLayer
import app.dots.SelectionMode
import app.event.BoolFlagEvent
import app.event.BoolStateEvent
import app.headphone.GrabSide
import app.headphone.JointType
import app.headphone.MusicCableState
import app.knit.KnitPlacedMaterial
import app.knit.PaletteColor
import app.knit2.EditorPanel
import app.knit2.KnitEditorState
import app.media3.ItemState
import app.ascii.AsciiImageRenderer
import app.dots.copy
import app.knit2.copy
import com.soltarex.album.preview.holder.LivePhotoItemHolder
import com.soltarex.album.preview.view.MaterialPreviewAdapterV2
import com.soltarex.album.select.core.MaterialSelectFragment
import com.soltarex.album.select.widget.CommonListPopWindow
import com.soltarex.collage.ui.panel.CollageBorderPanel
import com.soltarex.collage.ui.panel.CollageCanvasPanelController
import com.soltarex.collage.ui.panel.ColorEffectMode
import com.soltarex.collage.ui.panel.ColorSwatchPanel
import com.soltarex.collage.ui.panel.ShapeEditPanel
import com.soltarex.collage.ui.panel.ShapeLibraryPanel
import com.soltarex.collage.ui.panel.StickerPanel
import com.soltarex.dooo0t.editor.panel.BackgroundControlPanel
import com.soltarex.dooo0t.editor.panel.DotControlPanel
import com.soltarex.dooo0t.editor.panel.LayoutControlPanel
import com.soltarex.dooo0t.editor.panel.LivePhotoControlPanel
import com.soltarex.music.state.MusicState
import com.soltarex.music.state.Selection
import com.soltarex.music.state.copy
import dot.editor.state.EditorAction
import java.io.File

/** Shared callback whose behaviour is selected by [kind] and which acts on [target]. */
class ActionLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
  /**
   * Dispatch is a plain when over kind. Branches that return nothing fall out to the trailing
   * Unit.
   */
  override operator fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val holder = target as LivePhotoItemHolder
        val event = p1 as BoolStateEvent
        holder.adjustMuteIconLocation2(true)
      }
      1 -> {
        val view = target as TextView
        val selected = p1 as Boolean
        view.isSelected = selected
      }
      2 -> {
        val view = target as ImageView
        val bitmap = p1 as Bitmap
        view.setImageBitmap(bitmap)
      }
      3 -> {
        val holder = target as MaterialPreviewAdapterV2.VideoPreviewHolderV2
        val event = p1 as BoolFlagEvent
        MaterialPreviewAdapterV2.adjustProgressMargin(holder.progressLayout, event.enabled)
      }
      4 -> {
        val fragment = target as MaterialSelectFragment
        val event = p1 as ItemState
        // An enabled event fully refreshes every adapter. Otherwise each adapter is notified only
        // about the event's item and its related rows.
        for (adapter in fragment.adapters) {
          if (event.enabled) {
            adapter.notifyDataSetChanged()
          } else {
            adapter.notifyItemAndRelated(event.item, true)
          }
        }
        // Fullness is read after the adapters are notified. It is passed to the preview listener
        // with the item's new selected flag, and nothing is reported when no listener is set.
        val isFull = fragment.selectionManager.isFull
        val listener = fragment.previewListener
        if (listener != null) {
          listener.onSelectionChanged(event.item, event.selected, isFull, null)
        }
      }
      5 -> {
        val window = target as CommonListPopWindow
        val num = p1 as Boolean
        window.animateDismiss()
      }
      6 -> {
        val panel = target as ShapeEditPanel
        val mode = p1 as ColorEffectMode
        // The mode is forwarded only when a listener is attached; with none, the change is
        // dropped.
        val callback = panel.onEditModeChanged
        if (callback != null) {
          callback.invoke(mode)
        }
      }
      7 -> {
        val ratio = target as AspectRatio
        val state = p1 as CollageCanvasState
        // Kinds 7 to 9 return a fresh copy of the incoming state. Only the target value is
        // supplied, with nulls or zeros in the other slots. The final mask here works out to
        // 0xFFFFFFF and not 0x2, which is 0xFFFFFFD.
        return CollageCanvasState.copy(state, null, ratio, null, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, null, 0f, 0f, null, 0f, 0f, null, 0xFFFFFFF and 0x2.inv())
      }
      8 -> {
        val style = target as PatternStyle
        val state = p1 as CollageCanvasState
        // Same form as kind 7, with the pattern style supplied instead of the ratio. The mask is
        // 0xFFFFFFB.
        return CollageCanvasState.copy(state, null, null, style, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, null, 0f, 0f, null, 0f, 0f, null, 0xFFFFFFF and 0x4.inv())
      }
      9 -> {
        val grain = target as GrainEffect
        val state = p1 as CollageCanvasState
        // Same form again, with the grain effect supplied. Clearing 0x100000 gives a mask of
        // 0xFEFFFFF.
        return CollageCanvasState.copy(state, null, null, null, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, grain, 0f, 0f, null, 0f, 0f, null, 0xFFFFFFF and 0x100000.inv())
      }
      10 -> {
        val controller = target as CollageCanvasPanelController
        val num = p1 as Float
        val state = controller.state
        // Unlike kinds 7 to 9, the copy is written back into the controller's state instead of
        // being returned. The float fills its slot, and the mask is 0xFFFEFFF.
        controller.state = CollageCanvasState.copy(state, null, null, null, null, null, null, 0f, 0f, null, null, null, num, 0f, null, null, null, null, null, null, null, 0f, 0f, null, 0f, 0f, null, 0xFFFFFFF and 0x1000.inv())
      }
      11 -> {
        val panel = target as ColorSwatchPanel
        val s = p1 as String
        // Falls back to -1 when the text is not a valid color
        val color = runCatching { Color.parseColor(s) }.getOrDefault(-1)
        // An Android color int of -1 is opaque white, so bad text both selects white and opens the
        // dialog with it.
        panel.selectColor(color)
        panel.showColorDialog(color)
      }
      12 -> {
        val adapter = target as CollageBorderPanel.BorderOptionAdapter
        // getOrNull turns an out-of-range position into a no-op instead of a crash.
        val option = adapter.options.getOrNull(p1 as Int) as CollageBorderPanel.BorderOption?
        if (option != null) {
          adapter.onOptionClick(option)
        }
      }
      13 -> {
        val adapter = target as ShapeLibraryPanel.ShapeAdapter
        // Same guard as kind 12, applied to shape positions.
        val shape = adapter.shapes.getOrNull(p1 as Int) as StickerShape?
        if (shape != null) {
          adapter.onShapeClick(shape)
        }
      }
      14 -> {
        val panel = target as StickerPanel
        val category = p1 as StickerCategory
        // Reselecting the current category does nothing, so the sticker list keeps its scroll
        // position.
        if (panel.selectedCategory == category) {
        } else {
          panel.selectedCategory = category
          val adapter = panel.categoryAdapter
          // The category adapter is rebound only when its own selection differs from the new
          // category.
          if (adapter.selected != category) {
            adapter.selected = category
            adapter.notifyDataSetChanged()
          }
          val list = StickerCatalog.stickersForCategory(category)
          @Suppress("UNCHECKED_CAST")
          panel.stickerAdapter.submit(list as List<app.collage4.CollageSticker>)
          // After the new stickers are submitted, the list jumps back to the first item.
          panel.stickerList.scrollToPosition(0)
        }
      }
      15 -> {
        @Suppress("UNCHECKED_CAST")
        val list = target as List<Nothing>
        val dot = p1 as DotState
        // Kinds 15 to 17 return a modified copy of the dot state and leave the argument unchanged.
        return dot.copy(manualDots = list)
      }
      16 -> {
        val mode = target as SelectionMode
        val dot = p1 as DotState
        return dot.copy(dotDistributionMode = mode)
      }
      17 -> {
        val layer = target as EditLayer
        val dot = p1 as DotState
        // Plus builds a new list with the layer at the end. A layer already present is appended
        // again, not merged.
        val list = dot.editLayers + layer
        return dot.copy(editLayers = list)
      }
      18 -> {
        @Suppress("UNCHECKED_CAST")
        val holder = target as kotlin.jvm.internal.Ref.ObjectRef<File>
        // The file is stored in the shared holder, so any code holding the same holder reads it
        // after this call.
        holder.element = p1 as File
      }
      19 -> {
        val panel = target as BackgroundControlPanel
        val num = p1 as Int
        val callback = panel.onColorSelected
        if (callback != null) {
          // The int is wrapped as the first stripe color action. Nothing happens without a
          // listener.
          callback(EditorAction.UpdateStripeColor1(num))
        }
      }
      20 -> {
        val panel = target as DotControlPanel
        val index = p1 as Int
        val callback = panel.onSelectionChanged
        if (callback != null) {
          // The index must lie within the panel's shapes, because plain indexing throws for any
          // other value.
          callback(EditorAction.SelectDotShape(panel.shapes[index]))
        }
      }
      21 -> {
        val panel = target as LayoutControlPanel
        val index = p1 as Int
        // Compares by identity, so the result is true only when the entry at index is the very
        // object held as the current direction.
        return panel.directions[index] === panel.direction
      }
      22 -> {
        val panel = target as LivePhotoControlPanel
        val index = p1 as Int
        val callback = panel.onSelectionChanged
        if (callback != null) {
          // Same rule as kind 20: the index must be within range of the modes.
          callback(EditorAction.SelectLivePhotoMode(panel.modes[index]))
        }
      }
      23 -> {
        val config = target as AsciiRenderConfig
        // The renderer picks a character for the float under the given config. That character is
        // returned as a one-character String.
        return AsciiImageRenderer.charForValue(p1 as Float, config).toString()
      }
      24 -> {
        // The palette entry's color resource is resolved through the context into an ARGB int,
        // which becomes the return value.
        return ContextCompat.getColor(target as Context, (p1 as PaletteColor).getColorRes())
      }
      25 -> {
        val placeable = target as Placeable
        with(p1 as Placeable.PlacementScope) {
          // Shifts by half the side difference in opposite directions. With width 100 and height
          // 40 it places at (-30, 30), so its center lands at (20, 50), the center of a 40 by 100
          // box.
          placeable.place((placeable.height - placeable.width) / 2, (placeable.width - placeable.height) / 2)
        }
      }
      26 -> {
        val material = target as KnitPlacedMaterial
        val state = p1 as KnitEditorState
        val updated = state
        val list = updated.materials + material
        val materialId = material.id
        // The copy adds the material to the state's list. It switches to the material library
        // with this material selected.
        return updated.copy(activePanel = EditorPanel.MATERIAL_LIBRARY, materials = list, selectedMaterialId = materialId)
      }
      27 -> {
        val cable = target as MusicCableState
        val state = p1 as MusicState
        // Selects the cable's end joint, replaces the cable with the target, and marks that end as
        // not attached to the player.
        return state.copy(
          selection = Selection.CableEndpoint(JointType.END),
          cable = cable,
          isCableEndAttachedToPlayer = false
        )
      }
      28 -> {
        val bitmap = target as Bitmap
        val state = p1 as MusicState
        // Replaces the cover image with the target bitmap and keeps every other field.
        return state.copy(coverImage = bitmap)
      }
      else -> {
        val side = target as GrabSide
        val state = p1 as MusicState
        // Stores the side as the cable visibility in a new state copy.
        return state.copy(cableVisibility = side)
      }
    }
    // Result for the side-effect branches, so callers of those kinds get Unit.
    return Unit
  }
}
