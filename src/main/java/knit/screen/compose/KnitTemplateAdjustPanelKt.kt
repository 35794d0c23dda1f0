/*
 * Builds the template panels of a knit editor in Jetpack Compose: a picker panel for layout,
 * fabric background, border style, stitch texture, lace border and effect, plus an adjust panel of
 * sliders. Every composable reads values from KnitEditorState and reports each user choice as an
 * EditorAction2 through onAction, never changing editor state itself. The only local state is a
 * set of remembered menu-open flags that decide whether a popup or grid is composed. Rows share
 * one layout: an 86dp title on the left, a weighted Spacer, then the control pushed to the right
 * end, with panelDivider lines between rows.
 */
package knit.screen.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.knit2.FabricBackground
import app.knit2.KnitEditorState
import app.knit2.EditorAction2
import app.knit2.KnitStitchType
import app.knit2.KnitTemplateEffect
import app.knit2.KnitTemplate
import app.knit2.TemplateBorderStyle
import app.knit2.LaceBorder
import com.soltarex.dooo0t.R
import popup.MenuPopupPositionProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.ColumnScope

/**
 * Shows every FabricBackground value in declaration order as a thumbnail in a horizontal strip,
 * highlighting the one equal to selectedBackground. A tap only calls onSelect, so the highlight
 * moves only when the caller passes back the new selection. The 76dp row height minus 8dp vertical
 * padding on each side leaves exactly 60dp, the thumbnail size.
 */
@Composable
public fun fabricBackgroundPreviewRow(selectedBackground: FabricBackground, onSelect: Function1<in FabricBackground, Unit>) {
  val scroll = rememberScrollState()
  Row(
    modifier = Modifier
      .fillMaxWidth().height(76.dp)
      .horizontalScroll(scroll)
      .padding(vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    for (background in FabricBackground.values()) {
      fabricBackgroundThumb(background = background, selected = selectedBackground == background, onClick = { onSelect(background) })
    }
  }
}

/**
 * A selected thumbnail gets a 2dp primary-coloured border and any other a 0.6dp separator border.
 * The image is cropped to fill the 60dp square and clipped to the same 8dp shape, so its corners
 * follow the border.
 */
@Composable
public fun fabricBackgroundThumb(
  background: FabricBackground,
  selected: Boolean,
  onClick: Function0<Unit>,
) {
  val shape = RoundedCornerShape(8.dp)
  val borderColor = if (selected) colorResource(R.color.knit_primary) else colorResource(R.color.knit_separator)
  Box(
    modifier = Modifier
      .size(60.dp).clip(shape)
      .background(colorResource(R.color.knit_surface_card))
      .border(if (selected) 2.dp else 0.6.dp, borderColor, shape)
      .clickable(onClick = onClick)
  ) {
    Image(
      painter = painterResource(background.drawableRes),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth().height(60.dp).clip(shape),
      contentScale = ContentScale.Crop
    )
  }
}

/**
 * The value button toggles a local expanded flag, and while it is true a popup lists every
 * TemplateBorderStyle. The flag lives only in this composition, so the menu opens closed each time
 * the row re-enters composition.
 */
@Composable
public fun fabricBorderRow(state: KnitEditorState, onAction: Function1<in EditorAction2, Unit>) {
  var expanded: Boolean by remember { mutableStateOf(false) }
  Row(
    modifier = Modifier.fillMaxWidth().height(56.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.knit_template_border_title),
      modifier = Modifier.width(86.dp),
      color = colorResource(R.color.knit_body),
      fontSize = 16.sp
    )
    // The weighted Spacer takes all the width left after the 86dp title, pushing the picker to the
    // right end.
    Spacer(modifier = Modifier.weight(1f))
    Box(
      modifier = Modifier.height(56.dp),
      contentAlignment = Alignment.CenterEnd
    ) {
      Row(
        modifier = Modifier.clip(RoundedCornerShape(10.dp))
          .clickable { expanded = !expanded }
          .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = stringResource(state.selectedFabricBorderStyle.labelRes),
          color = colorResource(R.color.knit_body),
          fontSize = 16.sp
        )
        Text(
          text = stringResource(R.string.knit_template_picker_arrow),
          modifier = Modifier.padding(start = 4.dp),
          color = colorResource(R.color.knit_body),
          fontSize = 16.sp
        )
      }
      // The popup exists only while expanded is true, so every way of closing it must reset the
      // flag: a dismiss request and each item click both do so.
      if (expanded != false) {
        Popup(popupPositionProvider = MenuPopupPositionProvider, onDismissRequest = { expanded = false }, properties = PopupProperties(
          focusable = true,
          dismissOnBackPress = true,
          dismissOnClickOutside = true
        )) {
          pickerMenuPanel(Modifier.width(168.dp), 32.dp) {
            for (style in TemplateBorderStyle.values()) {
              pickerMenuItem(stringResource(style.labelRes), {
                // The selection is sent before the menu closes, and both happen in the same click.
                onAction(EditorAction2.SelectFabricBorderStyle(style))
                expanded = false
              })
            }
          }
        }
      }
    }
  }
}

/**
 * A full-width 1dp separator-coloured line placed between panel rows.
 */
@Composable
public fun panelDivider() {
  Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(R.color.knit_separator)))
}

/**
 * The surface of a picker popup menu: a rounded card in the panel's colours holding the items in a
 * column.
 */
@Composable
public fun pickerMenuPanel(modifier: Modifier, cornerRadius: Dp, content: @Composable ColumnScope.() -> Unit) {
  // Clipping comes before background, so the card colour fills only the rounded shape, and the
  // border uses the same cornerRadius so its outline lines up with the clip.
  Column(
    modifier = modifier
      .clip(RoundedCornerShape(cornerRadius))
      .background(colorResource(R.color.knit_surface_card))
      .border(0.6.dp, colorResource(R.color.knit_separator), RoundedCornerShape(cornerRadius))
      .padding(8.dp),
    content = content
  )
}

/**
 * One 40dp menu row: the label takes all spare width through weight(1f), so the trailing arrow
 * keeps its fixed 14dp slot at the right edge however long the label is.
 */
@Composable
public fun pickerMenuItem(label: String, onClick: Function0<Unit>) {
  Row(
    modifier = Modifier
      .fillMaxWidth().height(40.dp).clip(RoundedCornerShape(12.dp))
      .clickable(onClick = onClick)
      .padding(start = 6.dp, end = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = label,
      modifier = Modifier.weight(1f),
      color = colorResource(R.color.knit_body),
      fontSize = 16.sp,
      lineHeight = 24.sp
    )
    Text(text = stringResource(R.string.knit_template_picker_menu_arrow), modifier = Modifier.width(14.dp), color = colorResource(R.color.knit_body), fontSize = 15.sp, lineHeight = 20.sp)
  }
}

/**
 * Stateless picker row whose caller owns the popup: enabled decides whether the menu is composed,
 * onFirstAction runs on the value button, onSecondAction on a dismiss request, and onThirdAction
 * and onFourthAction on the two menu items. The caller must clear its open flag in onSecondAction,
 * or back presses and outside taps cannot close the menu; templatePickerPanel does this in the
 * dismiss and item callbacks.
 */
@Composable
public fun pickerRow(
  title: String,
  subtitle: String,
  enabled: Boolean,
  onFirstAction: Function0<Unit>,
  onSecondAction: Function0<Unit>,
  onThirdAction: Function0<Unit>,
  onFourthAction: Function0<Unit>,
  selected: Boolean = false,
  onSelect: Function0<Unit> = {},
) {
  Row(
    modifier = Modifier.fillMaxWidth().height(56.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = title,
      modifier = Modifier.width(86.dp),
      color = colorResource(R.color.knit_body),
      fontSize = 16.sp
    )
    Spacer(modifier = Modifier.weight(1f))
    // Optional crop button shown in front of the value picker
    if (selected != false) {
      // The chip is 30dp tall with a 15dp corner radius, so its ends are fully round; a tap calls
      // onSelect.
      Box(
        modifier = Modifier.height(30.dp)
          .clip(RoundedCornerShape(15.dp))
          .background(colorResource(R.color.knit_surface_card))
          .border(0.6.dp, colorResource(R.color.knit_separator), RoundedCornerShape(15.dp))
          .clickable(onClick = onSelect)
          .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center
      ) {
        Text(
          text = stringResource(R.string.knit_template_layout_crop),
          color = colorResource(R.color.knit_body),
          fontSize = 13.sp
        )
      }
      Spacer(modifier = Modifier.width(8.dp))
    }
    Box(
      modifier = Modifier.height(56.dp),
      contentAlignment = Alignment.CenterEnd
    ) {
      Row(
        modifier = Modifier.clip(RoundedCornerShape(10.dp))
          .clickable(onClick = onFirstAction)
          .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = subtitle,
          color = colorResource(R.color.knit_body),
          fontSize = 16.sp
        )
        Text(
          text = stringResource(R.string.knit_template_picker_arrow),
          modifier = Modifier.padding(start = 4.dp),
          color = colorResource(R.color.knit_body),
          fontSize = 16.sp
        )
      }
      // Presence of the popup follows enabled directly, with no local flag.
      if (enabled != false) {
        Popup(popupPositionProvider = MenuPopupPositionProvider, onDismissRequest = onSecondAction, properties = PopupProperties(
          focusable = true,
          dismissOnBackPress = true,
          dismissOnClickOutside = true
        )) {
          pickerMenuPanel(Modifier.width(168.dp), 32.dp) {
            // The menu offers exactly these two entries, so no other KnitTemplate value can be
            // chosen from this row.
            pickerMenuItem(stringResource(R.string.knit_template_random_layout), onThirdAction)
            pickerMenuItem(stringResource(R.string.knit_template_layout_fabric_background), onFourthAction)
          }
        }
      }
    }
  }
}

/**
 * Stateless row whose button calls onClick on each tap, with no debounce.
 */
@Composable
public fun randomLayoutAgainRow(onClick: Function0<Unit>) {
  Row(
    modifier = Modifier.fillMaxWidth().height(56.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.knit_template_random_layout),
      modifier = Modifier.width(86.dp),
      color = colorResource(R.color.knit_body),
      fontSize = 16.sp
    )
    Spacer(modifier = Modifier.weight(1f))
    Text(
      text = stringResource(R.string.knit_template_random_again),
      modifier = Modifier.clip(RoundedCornerShape(18.dp))
        .background(colorResource(R.color.knit_fill_soft))
        .clickable(onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 8.dp),
      color = colorResource(R.color.knit_body),
      fontSize = 16.sp
    )
  }
}

/**
 * Same selection scheme as the thumbnails but smaller: a 1.2dp primary border when selected, 0.6dp
 * separator otherwise, and the stitch preview is fitted whole into a 24dp-high strip.
 */
@Composable
public fun stitchTextureChip(
  stitch: KnitStitchType,
  selected: Boolean,
  onClick: Function0<Unit>,
  modifier: Modifier = Modifier,
) {
  val shape = RoundedCornerShape(10.dp)
  val borderColor = if (selected) colorResource(R.color.knit_primary) else colorResource(R.color.knit_separator)
  Box(
    modifier = modifier
      .height(44.dp).clip(shape)
      .background(colorResource(R.color.knit_surface_card))
      .border(if (selected) 1.2.dp else 0.6.dp, borderColor, shape)
      .clickable(onClick = onClick)
      .padding(horizontal = 12.dp),
    contentAlignment = Alignment.Center
  ) {
    Image(
      painter = painterResource(stitch.previewRes),
      contentDescription = null,
      modifier = Modifier
        .fillMaxWidth().height(24.dp)
        .layout { measurable, constraints ->
          val placeable = measurable.measure(constraints)
          layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
          }
        }
        .graphicsLayer { },
      contentScale = ContentScale.Fit
    )
  }
}

/**
 * Splits the KnitStitchType values into rows of two with chunked(2); for example five types give
 * rows [1,2], [3,4], [5]. The viewport is capped at 132dp: two 44dp rows plus 10dp spacing plus
 * 16dp padding need 114dp and fit, while three rows need 168dp and scroll.
 */
@Composable
public fun stitchTexturePickerGrid(selectedStitch: KnitStitchType, onSelect: Function1<in KnitStitchType, Unit>) {
  val scroll = rememberScrollState()
  val rows = KnitStitchType.values().toList().chunked(2)
  Column(
    modifier = Modifier.fillMaxWidth().heightIn(max = 132.dp)
      .verticalScroll(scroll)
      .padding(vertical = 8.dp),
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.Start
  ) {
    for (rowItems in rows) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        for (item in rowItems) {
          stitchTextureChip(stitch = item, selected = selectedStitch == item, onClick = { onSelect(item) }, modifier = Modifier.weight(1f))
        }
        // Without this Spacer the lone chip in a final odd row would take the full width through
        // its weight(1f); the Spacer keeps it at half, like the chips above.
        if (rowItems.size == 1) {
          Spacer(modifier = Modifier.weight(1f))
        }
      }
    }
  }
}

/**
 * Every slider change is sent as an EditorAction2 carrying the new value, and the sliders show
 * whatever values come back in state. The border width slider appears only when both checks below
 * hold, and the re-randomize row only for the RANDOM template.
 */
@Composable
public fun templateAdjustPanel(state: KnitEditorState, onAction: Function1<in EditorAction2, Unit>) {
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    val countTitle = stringResource(R.string.knit_template_adjust_count)
    // The count slider passes max = 20; the size slider leaves KnitSliderRow's other parameters at
    // their defaults.
    KnitSliderRow(countTitle, state.stitchCount, max = 20, onValueChange = { onAction(EditorAction2.UpdateStitchCount(it)) })
    panelDivider()
    val sizeTitle = stringResource(R.string.knit_template_adjust_size)
    KnitSliderRow(sizeTitle, state.stitchSize, onValueChange = { onAction(EditorAction2.UpdateStitchSize(it)) })
    // Both conditions must hold, so a lace or other border style hides the width slider even on
    // the fabric background template.
    if (state.selectedTemplateEntry == KnitTemplate.FABRIC_BACKGROUND && state.selectedFabricBorderStyle == TemplateBorderStyle.KNIT) {
      panelDivider()
      val borderWidthTitle = stringResource(R.string.knit_template_border_width)
      KnitSliderRow(borderWidthTitle, state.fabricPhotoBorderWidth, 3, 20, { onAction(EditorAction2.UpdateFabricPhotoBorderWidth(it)) })
    }
    if (state.selectedTemplateEntry == KnitTemplate.RANDOM) {
      panelDivider()
      randomLayoutAgainRow(onClick = {
        onAction(EditorAction2.RandomizeTemplateLayout.INSTANCE)
      })
    }
  }
}

/**
 * The 42x52dp outer box is 2dp wider and taller than the 40x50dp card, leaving room for the
 * selected backdrop offset 1dp right and 2dp down, which shows as a primary-coloured edge along
 * the card's right and bottom. The card border is 1dp in the title colour when selected and 0dp
 * otherwise.
 */
@Composable
public fun templateEffectCard(effect: KnitTemplateEffect, selected: Boolean, onClick: Function0<Unit>) {
  val shape = RoundedCornerShape(8.dp)
  Box(modifier = Modifier.size(42.dp, 52.dp)) {
    // Offset backdrop drawn behind the selected card
    if (selected != false) {
      Box(
        modifier = Modifier
          .offset(1.dp, 2.dp).size(40.dp, 50.dp)
          .clip(shape)
          .background(colorResource(R.color.knit_primary))
      )
    }
    // Declared after the backdrop, so the card is drawn on top of it.
    Box(
      modifier = Modifier
        .size(40.dp, 50.dp).clip(shape)
        .background(colorResource(R.color.knit_surface_card))
        .border(if (selected) 1.dp else 0.dp, colorResource(R.color.knit_title), shape)
        .clickable(onClick = onClick),
      contentAlignment = Alignment.Center
    ) {
      Text(
        text = stringResource(effect.labelRes),
        color = colorResource(R.color.knit_title),
        fontSize = 18.sp
      )
    }
  }
}

/**
 * Lists every KnitTemplateEffect as a card in a horizontally scrolling row placed after the title;
 * the card equal to state.selectedTemplateEffect is highlighted, and a tap sends
 * SelectTemplateEffect.
 */
@Composable
public fun templateEffectRow(state: KnitEditorState, onAction: Function1<in EditorAction2, Unit>) {
  Row(
    modifier = Modifier.fillMaxWidth().height(66.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.knit_template_effect_title),
      modifier = Modifier.width(86.dp),
      color = colorResource(R.color.knit_body),
      fontSize = 16.sp
    )
    Spacer(modifier = Modifier.weight(1f))
    Row(
      modifier = Modifier.horizontalScroll(rememberScrollState()),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      for (effect in KnitTemplateEffect.values()) {
        templateEffectCard(effect = effect, selected = state.selectedTemplateEffect == effect, onClick = { onAction(EditorAction2.SelectTemplateEffect(effect)) })
      }
    }
  }
}

/**
 * Holds two local flags, one for the layout popup and one for the stitch texture grid, and
 * composes sections in order: layout picker, then the fabric sections if the fabric template is
 * chosen, then the effect row if the template has a templateId.
 */
@Composable
public fun templatePickerPanel(state: KnitEditorState, onAction: Function1<in EditorAction2, Unit>) {
  var layoutMenuExpanded: Boolean by remember { mutableStateOf(false) }
  var borderStyleMenuExpanded: Boolean by remember { mutableStateOf(false) }
  // The stitch texture menu only applies to the knit border style
  LaunchedEffect(state.selectedFabricBorderStyle) {
    if (state.selectedFabricBorderStyle != TemplateBorderStyle.KNIT) {
      borderStyleMenuExpanded = false
    }
  }
  // Drives both the crop chip in the layout row and the whole fabric section below.
  val isFabricTemplate = state.selectedTemplateEntry == KnitTemplate.FABRIC_BACKGROUND
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    val layoutTitle = stringResource(R.string.knit_template_picker_layout)
    // The when has no else branch, so it must cover every KnitTemplate value; both placeholder
    // entries share one generic label.
    val layoutLabel = stringResource(
      when (state.selectedTemplateEntry) {
        KnitTemplate.RANDOM -> R.string.knit_template_random_layout
        KnitTemplate.FABRIC_BACKGROUND -> R.string.knit_template_layout_fabric_background
        KnitTemplate.PLACEHOLDER_ONE, KnitTemplate.PLACEHOLDER_TWO -> R.string.knit_template_layout_template
      }
    )
    // The value button toggles the layout menu; a dismiss closes it; each menu item selects its
    // template and then closes it. The crop chip appears only for the fabric template and sends
    // LaunchFabricPhotoCrop.
    pickerRow(title = layoutTitle, subtitle = layoutLabel, enabled = layoutMenuExpanded, onFirstAction = { layoutMenuExpanded = !layoutMenuExpanded }, onSecondAction = {
      layoutMenuExpanded = false
    }, onThirdAction = {
      onAction(EditorAction2.SelectTemplateEntry(KnitTemplate.RANDOM))
      layoutMenuExpanded = false
    }, onFourthAction = {
      onAction(EditorAction2.SelectTemplateEntry(KnitTemplate.FABRIC_BACKGROUND))
      layoutMenuExpanded = false
    }, selected = isFabricTemplate, onSelect = {
      onAction(EditorAction2.LaunchFabricPhotoCrop.INSTANCE)
    })
    if (isFabricTemplate != false) {
      panelDivider()
      fabricBackgroundPreviewRow(state.selectedFabricBackground, { onAction(EditorAction2.SelectFabricBackground(it)) })
      panelDivider()
      fabricBorderRow(state, onAction)
      // For the knit style a toggle chip opens the texture grid; picking a texture sends it and
      // closes the grid in the same click.
      if (state.selectedFabricBorderStyle == TemplateBorderStyle.KNIT) {
        panelDivider()
        fabricBorderStyleRow(selected = borderStyleMenuExpanded, onClick = {
          borderStyleMenuExpanded = !borderStyleMenuExpanded
        })
        if (borderStyleMenuExpanded != false) {
          // The grid highlights the KnitStitchType equal to state.fabricKnitBorderTextureId.
          stitchTexturePickerGrid(state.fabricKnitBorderTextureId, {
            onAction(EditorAction2.SelectKnitBorderTexture(it))
            borderStyleMenuExpanded = false
          })
        }
      }
      // The lace strip appears only for the LACE style, and only within the fabric template
      // section.
      if (state.selectedFabricBorderStyle == TemplateBorderStyle.LACE) {
        panelDivider()
        laceBorderPreviewRow(state.selectedLaceBorderAsset, { onAction(EditorAction2.SelectLaceBorderAsset(it)) })
      }
    }
    // Checked independently of the fabric section: any template with a non-null templateId shows
    // the effect row.
    if (state.selectedTemplateEntry.templateId != null) {
      panelDivider()
      templateEffectRow(state, onAction)
    }
  }
}

/**
 * Stateless toggle chip: the passed open flag only restyles the border, 1.2dp primary when open
 * and 0.6dp separator when closed, and each tap calls onClick.
 */
@Composable
public fun fabricBorderStyleRow(selected: Boolean, onClick: Function0<Unit>) {
  Row(
    modifier = Modifier.fillMaxWidth().height(56.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.knit_template_border_style),
      modifier = Modifier.width(86.dp),
      color = colorResource(R.color.knit_body),
      fontSize = 16.sp
    )
    Spacer(modifier = Modifier.weight(1f))
    Box(
      modifier = Modifier
        .height(30.dp)
        .clip(RoundedCornerShape(15.dp))
        .background(colorResource(R.color.knit_surface_card))
        .border(
          if (selected) 1.2.dp else 0.6.dp,
          colorResource(if (selected) R.color.knit_primary
    else R.color.knit_separator), RoundedCornerShape(15.dp)
        )
        .clickable(onClick = onClick)
        .padding(horizontal = 14.dp),
      contentAlignment = Alignment.Center
    ) {
      Text(
        text = stringResource(R.string.knit_template_border_thread_button),
        color = colorResource(R.color.knit_body),
        fontSize = 13.sp
      )
    }
  }
}

/**
 * Same layout as the fabric background strip: every LaceBorder value in declaration order, 60dp
 * thumbnails in a 76dp scrolling row, selection by equality, reported through onSelect.
 */
@Composable
public fun laceBorderPreviewRow(selectedBorder: LaceBorder, onSelect: Function1<in LaceBorder, Unit>) {
  val scroll = rememberScrollState()
  Row(
    modifier = Modifier
      .fillMaxWidth().height(76.dp)
      .horizontalScroll(scroll)
      .padding(vertical = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    for (border in LaceBorder.values()) {
      laceBorderThumb(border = border, selected = selectedBorder == border, onClick = { onSelect(border) })
    }
  }
}

/**
 * Unlike the fabric thumbnail, the background here is a fixed colour literal rather than a colour
 * resource. The image uses Fit instead of Crop, so the whole border drawing shows inside the 60dp
 * square with the background visible around it.
 */
@Composable
public fun laceBorderThumb(border: LaceBorder, selected: Boolean, onClick: Function0<Unit>) {
  val shape = RoundedCornerShape(8.dp)
  val borderColor = if (selected) colorResource(R.color.knit_primary) else colorResource(R.color.knit_separator)
  Box(
    modifier = Modifier
      .size(60.dp).clip(shape)
      .background(Color(0xFFEBE3D8))
      .border(if (selected) 2.dp else 0.6.dp, borderColor, shape)
      .clickable(onClick = onClick)
  ) {
    Image(
      painter = painterResource(border.drawableRes),
      contentDescription = null,
      modifier = Modifier.fillMaxWidth().height(60.dp).clip(shape),
      contentScale = ContentScale.Fit
    )
  }
}
