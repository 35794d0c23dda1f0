/*
 * Binds one grid cell of a media picker to a MaterialItem and handles the cell's taps and its
 * selection. bind stores the shared collaborators that every later call reads: the selection
 * cache, the listener, the helper and the config. It has to run before bindItem, which also wires
 * the tick, thumbnail, preview and live-photo clicks. Taps end in onItemClicked or the companion
 * onSelectViewClicked, which check the item, change the ItemCache selection and notify the
 * listener and helper. After a change, a payload of 1 makes bindPayloads rerun updateItemState and
 * updateOverlay, which set the cell's index badge, enabled and clickable flags and overlay from
 * the cache's fullness, cache state and checkAllItems result.
 */
package com.soltarex.album.select.ui.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.media3.ItemCache
import app.select.callback.SelectCallbacks
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.select.ui.item.MaterialItem
import com.soltarex.album.select.ui.recyclerview.BaseViewHolder
import com.soltarex.album.select.ui.recyclerview.MaterialSelectBaseAdapter
import com.soltarex.album.select.widget.MaterialSelectItemLayout
import com.lorvodex.widgets.R.dimen
import config3.TabType
import config3.MaterialSelectConfig
import config3.SelectListener
import select.holder.ItemClickAction
import select.holder.ItemSelectAction
import select.holder.ItemUpdateAction
import select.holder.MaterialBindAction
import app.imagecache.BitmapLruCache
import log.Logger2
import app.callback.PanelActionFunction
import skin.res.SkinResources
import app.toast.ToastHelper
import app.toast.ToastTheme
import app.ui2.MediaTypes
import app.ui2.ClickBinder

class MaterialItemHolder(itemView: View) : BaseViewHolder(itemView) {

  /**
   * Null when the view has no materialSelectItem child; bindItem, bindPayloads and release then
   * skip all layout work.
   */
  val itemLayout: MaterialSelectItemLayout? =
      itemView.findViewById(R.id.materialSelectItem)
  /**
   * These four stay null until bind runs. bindItem, bindPayloads, selectItem and updateOverlay
   * dereference viewConfig with !!, so calling any of them before bind throws.
   */
  @JvmField var viewConfig: MaterialSelectConfig? = null
  @JvmField var selectManager: ItemCache? = null
  @JvmField var selectListener: SelectListener? = null
  @JvmField var selectHelper: SelectCallbacks? = null
  /**
   * Copied onto the layout at the start of every bindItem and bindPayloads, so a change takes
   * effect only on the next bind.
   */
  var tabType: String = "all"


  // 视频允许的最大边长，单位像素
  var maxVideoSize: Long = 8192

  /**
   * Only stores references and configures the layout. The load-finished callback is assigned only
   * when finished is non-null; otherwise any callback set by an earlier bind stays on the layout.
   */
  override fun bind(
      thumbnailCache: BitmapLruCache?,
      selectAdapter: SelectListener,
      selectHelper: SelectCallbacks?,
      selectManager: ItemCache?,
      viewConfig: MaterialSelectConfig,
      tabType: String,
      finished: Function0<*>?
  ) {
    if (finished != null) itemLayout?.thumbnailLoadFinishCallback = { finished.invoke() }
    itemLayout?.thumbnailCache = thumbnailCache
    viewConfig?.let { itemLayout?.setViewConfig(it) }
    this.selectHelper = selectHelper
    this.selectManager = selectManager
    this.viewConfig = viewConfig
    this.selectListener = selectAdapter
    this.tabType = tabType
  }

  /**
   * Full bind. It copies tabType, writes adapterPosition into mediaType, lets the layout bind the
   * item, then styles the live-photo label and registers throttled click handlers before it
   * computes the selection state.
   */
  override fun bindItem(item: TabType) {
    val mediaItem: MaterialItem = item as MaterialItem
    val materialSelectItemLayout = itemLayout
    val currentTabType = tabType
    materialSelectItemLayout?.tabType = currentTabType
    mediaItem.mediaType = adapterPosition
    materialSelectItemLayout?.bindItem(mediaItem)

    if (materialSelectItemLayout != null) {
      val selectableViewFl = materialSelectItemLayout.findViewById<FrameLayout>(R.id.selectableView_fl)
      val selectableLayout = materialSelectItemLayout.findViewById<FrameLayout>(R.id.selectableLayout)!!
      val selectView = selectableLayout.findViewById<TextView>(R.id.selectedIndexView)
      val thumbnailIv = materialSelectItemLayout.findViewById<View>(R.id.thumbnailIv)
      val selectViewIv = materialSelectItemLayout.findViewById<View>(R.id.previewIv)
      val livePhotoTv = materialSelectItemLayout.findViewById<TextView>(R.id.livePhotoStatus)
      val livePhotoView = materialSelectItemLayout.findViewById<View>(R.id.livePhotoTag)
      // The label and the tag share one LayoutParams object: pinned to the top-left, with its
      // height from the 18 dimension and the 5 dimension used for both the top and left margins.
      val livePhotoViewLayoutParams = RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          materialSelectItemLayout.resources.getDimensionPixelSize(dimen.xhs_theme_dimension_18)
      )
      livePhotoViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
      livePhotoViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
      val topMargin = materialSelectItemLayout.resources.getDimensionPixelSize(dimen.xhs_theme_dimension_5)
      livePhotoViewLayoutParams.topMargin = topMargin
      livePhotoViewLayoutParams.leftMargin = topMargin
      livePhotoTv!!.layoutParams = livePhotoViewLayoutParams
      livePhotoView!!.layoutParams = livePhotoViewLayoutParams
      livePhotoTv.background = SkinResources.getDrawable(R.drawable.capa_album_livephoto_background_new)
      livePhotoTv.setTextColor(SkinResources.getColor(R.color.capa_white))
      val liveDrawable = SkinResources.getDrawable(R.drawable.capa_album_item_live_photo)
      liveDrawable?.setBounds(
          0,
          0,
          materialSelectItemLayout.resources.getDimensionPixelSize(dimen.xhs_theme_dimension_16),
          materialSelectItemLayout.resources.getDimensionPixelSize(dimen.xhs_theme_dimension_16)
      )
      livePhotoTv.setCompoundDrawablesWithIntrinsicBounds(liveDrawable, null, null, null)

      // reg click event
      ClickBinder.bindThrottledClick(selectableLayout, MaterialBindAction(
          this, mediaItem, materialSelectItemLayout, selectableLayout, 0
      ))

      // adapterPosition is read inside the lambda, so it is the position when the tap fires, not
      // when the handler was bound.
      ClickBinder.bindThrottledClick(thumbnailIv) {
        onItemClicked(materialSelectItemLayout, mediaItem, adapterPosition)
      }

      ClickBinder.bindThrottledClick(selectViewIv, ItemUpdateAction(0, this, materialSelectItemLayout, mediaItem))

      ClickBinder.bindThrottledClick(livePhotoTv, PanelActionFunction(2, mediaItem, materialSelectItemLayout, this))
      // updateItemState must run before updateOverlay. Both read the ItemCache as it is at this
      // moment, and viewConfig must already be set by bind.
      updateItemState(mediaItem, materialSelectItemLayout, viewConfig!!)
      updateOverlay(mediaItem, materialSelectItemLayout)
    }
  }

  /**
   * Partial rebind. Only an Int payload equal to 1 refreshes state, and each 1 in the list reruns
   * the refresh. Other payloads and an empty list leave the cell unchanged. Click handlers are not
   * rebound here.
   */
  override fun bindPayloads(item: TabType, payloads: List<Any>) {
    val mediaItem: MaterialItem = item as MaterialItem
    val materialSelectItemLayout = itemLayout
    val currentTabType = tabType
    materialSelectItemLayout?.tabType = currentTabType
    mediaItem.mediaType = adapterPosition
    if (materialSelectItemLayout != null) {
      val selectableViewFl = materialSelectItemLayout.findViewById<FrameLayout>(R.id.selectableView_fl)
      val selectableLayout = materialSelectItemLayout.findViewById<FrameLayout>(R.id.selectableLayout)!!
      val selectView = selectableLayout.findViewById<TextView>(R.id.selectedIndexView)
      val thumbnailIv = materialSelectItemLayout.findViewById<View>(R.id.thumbnailIv)
      payloads.forEach {
        if ((it as? Int) == 1) {
          updateItemState(mediaItem, materialSelectItemLayout, viewConfig!!)
          updateOverlay(mediaItem, materialSelectItemLayout)
        }
      }
    }
  }

  /**
   * Detaches the thumbnail controller and the load callback, so a recycled cell no longer points
   * at the previous item's thumbnail state.
   */
  override fun release() {
    Logger2.info("MaterialItemHolder", "releaseDepend called")
    val materialSelectItemLayout = itemLayout
    if (materialSelectItemLayout != null) {
      materialSelectItemLayout.thumbnailView.controller = null
      materialSelectItemLayout.thumbnailLoadFinishCallback = null
    }
  }

  /**
   * Thumbnail tap. An isImage item must pass checkVideoSupported and the maxVideoSize limit; for
   * example, 9000×4000 has a longest side of 9000 > 8192 and only toasts. An item that passes goes
   * either to a posted ItemClickAction or to the helper's onItemView. Any other item must pass
   * checkImageSupported before bindItemLayout. A null item or manager does nothing.
   */
  fun onItemClicked(layout: MaterialSelectItemLayout, mediaItem: MaterialItem?, adapterPosition: Int) {
    if (mediaItem == null || selectManager == null) return
    if (mediaItem.isImage) {
      if (!checkVideoSupported(mediaItem)) {
        return
      }
      val maxSize = Math.max(mediaItem.width, mediaItem.height)
      if (maxSize > maxVideoSize) {
        ToastHelper.showResId(R.string.capa_import_too_large_video)
        return
      }
      // != false sends a null result to the posted path as well as true. Posting to the layout
      // runs ItemClickAction after the current touch event finishes.
      if (selectManager?.isEmpty() != false) {
        layout.post(ItemClickAction(
            this, mediaItem, layout, adapterPosition
        ))
        return
      }
      selectHelper?.onItemView(layout, mediaItem)
    } else {
      if (!checkImageSupported(mediaItem)) {
        return
      }
      selectHelper?.bindItemLayout(layout, mediaItem)
    }
  }

  /**
   * The action is built first but invoked only when the item is not filtered. With
   * filterMarkedItems on, a marked item is ignored silently, with no toast.
   */
  fun selectItem(mediaItem: MaterialItem, adapterPosition: Int, payloads: Any?) {
    val selectAction = ItemSelectAction(this, mediaItem, payloads, adapterPosition)
    if (viewConfig!!.filterMarkedItems && mediaItem.isMarked) {
      return
    }
    selectAction.invoke()
  }

  /**
   * Tells the listener what to redraw after a full selection shrinks. Without slides support it
   * always resets. With slides, cache state 1 or 3 resets and 2 reports a change for this item.
   * State 0, any other value, and -1 (no manager) notify nothing.
   */
  fun dispatchSelect(mediaItem: Item, payloads: Any?) {
    val config = viewConfig
    if (config?.isSupportSlides == true) {
      val manager = selectManager
      val value = manager?.getCacheState() ?: -1
      when (value) {
        1 -> {
          selectListener?.onReset()
        }

        2 -> {
          selectListener?.onItemChanged(mediaItem, true, payloads)
        }

        3 -> {
          selectListener?.onReset()
        }
      }
    } else {
      selectListener?.onReset()
    }
  }

  /**
   * Checks run in order, and only the first failure toasts: missing file, width over 8192, height
   * over 8192, then the helper's matchesKeyword on the path and content URI. The limits are
   * strict, so 8192×8192 passes the size checks. A null helper or a false or null match rejects
   * the item.
   */
  fun checkImageSupported(mediaItem: Item): Boolean {
    if (!mediaItem.getFileCompat().exists()) {
      ToastHelper.showResId(R.string.capa_media_slection_error_tip)
      return false
    }
    return when {
      mediaItem.width > 8192 -> {
        ToastHelper.showResId(R.string.capa_import_too_large_image)
        false
      }

      mediaItem.height > 8192 -> {
        ToastHelper.showResId(R.string.capa_import_too_large_image)
        false
      }

      else -> {
        val flag = selectHelper?.matchesKeyword(mediaItem.getFileCompat().path, mediaItem.getFileCompat().contentUri)
        if (flag == true) {
          return true
        } else {
          Logger2.debug("MaterialItemHolder", "isImageSupported: path = ${mediaItem.getFileCompat()}")
          ToastHelper.showResId(R.string.capa_image_format_not_supported)
          false
        }
      }
    }
  }

  /**
   * Same shape as checkImageSupported but with no size limit. The when has only an else branch, so
   * matchesSearch always runs once the file exists, and a null helper rejects the item.
   */
  fun checkVideoSupported(mediaItem: Item): Boolean {
    if (!mediaItem.getFileCompat().exists()) {
      ToastHelper.showResId(R.string.capa_media_slection_error_tip)
      return false
    }
    return when {
      else -> {
        val flag = selectHelper?.matchesSearch(mediaItem.getFileCompat().path, mediaItem.getFileCompat().contentUri)
        if (flag == true) {
          return true
        } else {
          Logger2.debug("MaterialItemHolder", "isImageSupported: path = ${mediaItem.getFileCompat()}")
          ToastHelper.showResId(R.string.capa_video_format_not_supported)
          false
        }
      }
    }
  }

  /**
   * The tick's checks before any selection change (the grid's and the preview's), each failure
   * with its toast: zero or negative dimensions, then for an isImage item a longest side over
   * maxVideoSize or a duration under 1000 ms (so such an item can't be deselected by the grid's
   * tick either).
   */
  fun checkTickable(mediaItem: Item): Boolean {
    // The dimension check comes first, so a 0×0 item gets the invalid-size toast even when its
    // duration is also short.
    if (mediaItem.width <= 0 || mediaItem.height <= 0) {
      ToastHelper.showResId(R.string.capa_image_size_invalid)
      return false
    }
    if (mediaItem.isImage && Math.max(mediaItem.width, mediaItem.height) > maxVideoSize) {
      ToastHelper.showResId(R.string.capa_import_too_large_video)
      return false
    }
    if (mediaItem.isImage && mediaItem.readDurationFromMetadata() < 1000) {
      ToastHelper.showResId(R.string.capa_video_duration_less_tip)
      return false
    }
    return true
  }

  /**
   * Both tips format the same string resource; this one fills it with threshold, and
   * showMaxVideoTip fills it with limit.
   */
  fun showMaxPhotoTip() {
    ToastHelper.show(ToastTheme.LIGHT_MODEL, java.lang.String.format(
        SkinResources.getString(R.string.capa_album_max_select_video_tip_two),
        selectManager?.threshold
    ))
  }

  fun showMaxVideoTip() {
    ToastHelper.show(ToastTheme.LIGHT_MODEL, java.lang.String.format(
        SkinResources.getString(R.string.capa_album_max_select_video_tip_two),
        selectManager?.limit
    ))
  }

  fun updateItemState(
      item: Item,
      materialSelectItemLayout: MaterialSelectItemLayout?,
      viewConfig: MaterialSelectConfig
  ) {
    // A missing manager gives 0. Only positive positions are shifted by cornerMarkerStartNum:
    // position 2 with a start of 1 shows 3, while 0 stays 0 and is passed on as not selected,
    // because shownIndex > 0 is false.
    val selectIndex = selectManager?.getPosition(item) ?: 0
    val cornerMarkerStartNum = viewConfig.cornerMarkerStartNum
    val shownIndex = if (selectIndex > 0) (selectIndex + cornerMarkerStartNum) else (selectIndex)
    // With canSelectAllType, enabling depends on the file type and duration, not on what is
    // already selected.
    if (viewConfig.canSelectAllType) {
      materialSelectItemLayout?.setSelectedIndex(shownIndex)
      materialSelectItemLayout?.updateLivePhotoVisibility(
          shownIndex > 0,
          item.isVideo,
          item.enabled
      )
      // Items that are not isImage, and isImage items shorter than 1000 ms, are enabled only when
      // the path's MIME type starts with image/ and its extension is in imageExtensions. isImage
      // items of 1000 ms or more are enabled outright.
      materialSelectItemLayout?.isEnabled = if (!item.isImage || item.readDurationFromMetadata() < 1 * 1000) {
        // 仅支持的图片格式可用
        val path = item.path
        val mimeType = MediaTypes.getMimeType(path)
        val extension = if (mimeType?.startsWith("image/") == true) MediaTypes.getExtension(path) else null
        extension != null && MediaTypes.imageExtensions.contains(extension)
      } else {
        true
      }
      materialSelectItemLayout?.canClickable =
          item.isImage || item.isImageFile
      // updateEnabledState assigns isEnabled on every path, so it sets the final isEnabled. The
      // lasting effect of the lines above is canClickable.
      updateEnabledState(item, materialSelectItemLayout)
      return
    }
    materialSelectItemLayout?.setSelectedIndex(shownIndex)
    materialSelectItemLayout?.updateLivePhotoVisibility(
        shownIndex > 0,
        item.isVideo,
        item.enabled
    )
    // Taken when nothing is selected or checkAllItems returns null. isImage is tested before
    // isImageFile, so an item with both flags follows the isImage rule: enabled only at 1000 ms or
    // more.
    if (selectManager?.isEmpty() == true || selectManager?.checkAllItems() == null) {
      if (item.isImage) {
        materialSelectItemLayout?.isEnabled = (item.readDurationFromMetadata() < 1 * 1000).not()
        materialSelectItemLayout?.canClickable = true
      } else if (item.isImageFile) {
        materialSelectItemLayout?.isEnabled = true
        materialSelectItemLayout?.canClickable = true
      } else {
        materialSelectItemLayout?.isEnabled = false
        materialSelectItemLayout?.canClickable = false
      }
    } else {
      // Here checkAllItems decides the mix. When it is true, isImage items are disabled and
      // unclickable and isImageFile items are allowed. When it is false this is reversed, and
      // isImage items still need 1000 ms.
      val isImage = selectManager?.checkAllItems() == true
      if (item.isImage) {
        materialSelectItemLayout?.isEnabled = if (isImage) false else (item.readDurationFromMetadata() < 1 * 1000).not()
        materialSelectItemLayout?.canClickable = !isImage
      } else if (item.isImageFile) {
        materialSelectItemLayout?.isEnabled = isImage
        materialSelectItemLayout?.canClickable = isImage
      } else {
        materialSelectItemLayout?.isEnabled = false
        materialSelectItemLayout?.canClickable = false
      }
    }
    updateEnabledState(item, materialSelectItemLayout)
  }

  /**
   * Chooses the Boolean pair passed to the layout's updateEnabledState. An item in the config's
   * disable list, or one whose helper disable config has enable false, gets (true, false) whatever
   * the selection is. When the selection is not full, every other item gets (false, false).
   */
  fun updateOverlay(
      item: Item,
      materialSelectItemLayout: MaterialSelectItemLayout?
  ) {
    val isDisableIten = viewConfig!!.disableItemListConfig?.disableItemList?.contains(item) == true
    if (isDisableIten || selectHelper?.getDisableConfig(item)?.enable == false) {
      materialSelectItemLayout?.updateEnabledState(true, false)
    } else {
      // Full selection. With add_style every item gets (true, true). Otherwise a contained item
      // gets (false, false) and the rest get (true, true). The exception is slides with
      // checkAllItems true: there states 1 and 2 give (true, true) to isImage items and (false,
      // false) to the others, and any state other than 1, 2 or 3 leaves the overlay unchanged.
      if (selectManager?.isFull() == true) {
        if (viewConfig!!.uiType == "add_style") {
          materialSelectItemLayout?.updateEnabledState(true, true)
          return
        }
        if (viewConfig?.isSupportSlides == true) {
          if (selectManager?.checkAllItems() == true) {
            when (selectManager?.getCacheState()) {
              1, 2 -> {
                if (item.isImage) {
                  materialSelectItemLayout?.updateEnabledState(true, true)
                } else {
                  materialSelectItemLayout?.updateEnabledState(false, false)
                }
              }

              3 -> {
                if (selectManager?.contains(item) == true) {
                  materialSelectItemLayout?.updateEnabledState(false, false)
                } else {
                  materialSelectItemLayout?.updateEnabledState(true, true)
                }
              }
            }
          } else {
            if (selectManager?.contains(item) == true) {
              materialSelectItemLayout?.updateEnabledState(false, false)
            } else {
              materialSelectItemLayout?.updateEnabledState(true, true)
            }
          }
        } else {
          if (selectManager?.contains(item) == true) {
            materialSelectItemLayout?.updateEnabledState(false, false)
          } else {
            materialSelectItemLayout?.updateEnabledState(true, true)
          }
        }
      } else {
        materialSelectItemLayout?.updateEnabledState(false, false)
      }
    }
  }

  /**
   * Sets the final isEnabled. Without slides, a full selection enables only contained items;
   * otherwise every item is enabled. With slides and checkAllItems false the same rule applies.
   * When checkAllItems is true or null, the cache state decides: 1 or 2 enables only isImageFile
   * items, 3 enables only contained items, and any other value enables all.
   */
  fun updateEnabledState(
      item: Item,
      layout: MaterialSelectItemLayout?
  ) {
    if (viewConfig?.isSupportSlides == true) {
      if (selectManager?.checkAllItems() == false) {
        if (selectManager?.isFull() == true) {
          layout?.isEnabled = selectManager?.contains(item) == true
        } else {
          layout?.isEnabled = true
        }
      } else {
        when (selectManager?.getCacheState()) {
          1, 2 -> {
            layout?.isEnabled = item.isImageFile
          }

          3 -> {
            layout?.isEnabled = selectManager?.contains(item) == true
          }

          else -> {
            layout?.isEnabled = true
          }
        }
      }
    } else if (selectManager?.isFull() == true) {
      layout?.isEnabled = selectManager?.contains(item) == true
    } else {
      layout?.isEnabled = true
    }
  }

  companion object {
    const val NO_TYPE = 0

    @JvmStatic
    fun onSelectViewClicked(holder: MaterialItemHolder, mediaItem: MaterialItem, adapterPosition: Int) {
      // 1 is the payload value that bindPayloads treats as a state refresh.
      val payloads: Int = 1
      val manager = holder.selectManager ?: return
      Logger2.debug(
          "MaterialItemHolder",
          "onSelectViewClicked: isVideo = ${mediaItem.isImage}, path = ${mediaItem.path}, width = ${mediaItem.width}, height = ${mediaItem.height}"
      )
      if (!holder.checkTickable(mediaItem)) {
        return
      }
      // isImageFile path. A contained item is removed unless uiType is add_style, where every tap
      // takes the add route. wasFull is read before the removal, so dispatchSelect runs only when
      // a formerly full selection shrinks.
      if (mediaItem.isImageFile) {
        if (manager.contains(mediaItem) && holder.viewConfig!!.uiType != "add_style") {
          // 取消选中
          val wasFull = manager.isFull()
          manager.removeItem(mediaItem)
          manager.removeFromIndex(mediaItem)
          holder.selectHelper?.onItemUpdate(mediaItem, false, wasFull, payloads)
          if (wasFull) {
            holder.dispatchSelect(mediaItem, payloads)
          } else {
            holder.selectListener?.onItemChanged(mediaItem, true, payloads)
          }
        } else {
          if (!holder.checkImageSupported(mediaItem)) {
            return
          }
          // Full selection. With slides and checkAllItems true, states 1, 2 and 0 still call
          // selectItem, state 3 shows the limit tip, and other states do nothing. Every other full
          // case shows the threshold tip.
          if (manager.isFull()) {
            if (holder.viewConfig?.isSupportSlides == true) {
              val cacheState = holder.selectManager?.getCacheState()
              if (holder.selectManager?.checkAllItems() == true) {
                if (cacheState == 1 || cacheState == 2) {
                  if (mediaItem.isImageFile) {
                    holder.selectItem(mediaItem, adapterPosition, payloads)
                  } else {
                    ToastHelper.showResId(R.string.capa_slides_max_select_video_tip)
                  }
                } else if (cacheState == 3) {
                  holder.showMaxVideoTip()
                } else if (cacheState == 0) {
                  holder.selectItem(mediaItem, adapterPosition, payloads)
                }
              } else {
                holder.showMaxPhotoTip()
              }
            } else {
              holder.showMaxPhotoTip()
            }
          } else {
            holder.selectItem(mediaItem, adapterPosition, payloads)
          }
        }
      }
      // The isImageFile block above does not return, so an item carrying both flags is processed
      // here too, against the selection as that block left it.
      if (mediaItem.isImage) {
        if (manager.contains(mediaItem) && holder.viewConfig!!.uiType != "add_style") {
          // 取消选中
          val wasFull = manager.isFull()
          manager.removeItem(mediaItem)
          manager.removeFromIndex(mediaItem)
          holder.selectHelper?.onItemUpdate(mediaItem, false, wasFull, payloads)
          if (wasFull) {
            holder.selectListener?.onReset()
            return
          }
          holder.selectListener?.onItemChanged(mediaItem, true, payloads)
          return
        }
        if (!holder.checkVideoSupported(mediaItem)) {
          return
        }
        // When full, slides with checkAllItems true toasts for states 1 and 2, shows the limit tip
        // for 3, and returns silently for other states. All other full cases show the threshold
        // tip.
        if (manager.isFull()) {
          if (holder.viewConfig?.isSupportSlides == true && manager.checkAllItems() == true) {
            val cacheState = manager.getCacheState()
            if (cacheState == 1 || cacheState == 2) {
              ToastHelper.showResId(R.string.capa_slides_max_select_video_tip)
            }
            if (cacheState == 3) {
              holder.showMaxVideoTip()
            }
            return
          }
          holder.showMaxPhotoTip()
          return
        }
        // The item is added to the selection (list and index). isFull
        // is read after the add so onItemUpdate sees the new state.
        ItemCache.reportItemSize(mediaItem)
        // Both the list and the index receive the item, matching the removal paths, which call
        // removeItem and removeFromIndex together.
        manager.items.add(mediaItem)
        manager.add(mediaItem)
        val isFull = manager.isFull()
        holder.selectHelper?.onItemUpdate(mediaItem, true, isFull, payloads)
        // onPositionChanged receives the tapped position before the reset or change notice that
        // follows.
        holder.selectListener?.onPositionChanged(adapterPosition)
        if (isFull) {
          holder.selectListener?.onReset()
          return
        }
        holder.selectListener?.onItemChanged(mediaItem, false, payloads)
      }
    }
  }

}
