/*
 * Exposes ReactNestedScrollView to React Native under the component name RCTNestedScrollView. JS
 * props are converted (DIP to pixels, colors split into RGB and alpha, snap values scaled by
 * screen density) and passed to the view or its backgroundManager. Commands arrive either by
 * string name through receiveCommand or through the ScrollCommandHandler overloads, and the names
 * in getCommandsMap must match the string branches in receiveCommand. The optional FpsListener
 * given to the constructor is handed to every view this manager creates, and a dropped view has
 * its tracked scrollViews cleared after the base cleanup runs.
 */
package com.lorvodex.xhsreactnative.plugin.nestedscrollview

import android.widget.OverScroller
import androidx.core.view.ViewCompat
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.DisplayMetricsHolder
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.Spacing
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.annotations.ReactPropGroup
import com.facebook.react.views.scroll.FpsListener
import com.facebook.react.views.scroll.ReactScrollViewCommandHelper
import com.facebook.react.views.scroll.ReactScrollViewHelper
import com.facebook.react.views.scroll.ScrollEventType
import kotlin.math.roundToInt
import util.FloatUndefinedCheck

/**
 * View manager for [ReactNestedScrollView] components.
 */
@ReactModule(name = ReactNestedScrollViewManager.REACT_CLASS)
class ReactNestedScrollViewManager(private val mFpsListener: FpsListener? = null) :
  ViewGroupManager<ReactNestedScrollView>(),
  ReactScrollViewCommandHelper.ScrollCommandHandler<ReactNestedScrollView> {

  override

  fun getName(): String {
    return REACT_CLASS
  }

  override

  fun createViewInstance(context: ThemedReactContext): ReactNestedScrollView {
    return ReactNestedScrollView(context, mFpsListener)
  }

  /**
   * When the prop is removed, the default of 0 is passed on to setEndFillColor.
   */
  @ReactProp(customType = "Color", defaultInt = 0, name = "endFillColor")
  
  fun setBottomFillColor(
    view: ReactNestedScrollView,
    color: Int) {
    view.setEndFillColor(color)
  }

  @ReactPropGroup(
    names = [
      "borderRadius",
      "borderTopLeftRadius",
      "borderTopRightRadius",
      "borderBottomRightRadius",
      "borderBottomLeftRadius",
    ],
    defaultFloat = Float.NaN
  )
  /**
   * The index follows the names array: 0 (borderRadius) goes through the view's own setter, while
   * 1 to 4 are corner radii passed to backgroundManager as index - 1, so borderTopLeftRadius
   * becomes corner 0 and borderBottomLeftRadius becomes corner 3.
   */
  fun setBorderRadius(view: ReactNestedScrollView, index: Int, borderRadius: Float) {
    var realBorderRadius = borderRadius
    // The NaN default means the value is unset and is passed on as NaN, so only defined values are
    // converted from DIP to pixels.
    if (!FloatUndefinedCheck.isUndefined(borderRadius)) {
      realBorderRadius = PixelUtil.toPixelFromDIP(borderRadius)
    }
    if (index == 0) {
      view.setBorderRadius(realBorderRadius)
    } else {
      view.backgroundManager.setBorderRadius(realBorderRadius, index - 1)
    }
  }

  @ReactProp(name = "borderStyle")
  fun setBorderStyle(view: ReactNestedScrollView, borderStyle: String?) {
    view.setBorderStyle(borderStyle)
  }

  @ReactPropGroup(
    names = [
      "borderWidth",
      "borderLeftWidth",
      "borderRightWidth",
      "borderTopWidth",
      "borderBottomWidth",
    ],
    defaultFloat = Float.NaN
  )
  /**
   * The index picks from SPACING_TYPES in the same order as the names array, so borderWidth maps
   * to Spacing.ALL and borderTopWidth maps to Spacing.TOP; a NaN value means unset and is passed
   * on unconverted.
   */
  fun setBorderWidth(view: ReactNestedScrollView, index: Int, width: Float) {
    var realWidth = width
    if (!FloatUndefinedCheck.isUndefined(realWidth)) {
      realWidth = PixelUtil.toPixelFromDIP(realWidth)
    }
    view.backgroundManager.setBorderWidth(SPACING_TYPES[index], realWidth)
  }

  @ReactPropGroup(
    customType = "Color",
    names = [
      "borderColor",
      "borderLeftColor",
      "borderRightColor",
      "borderTopColor",
      "borderBottomColor",
    ]
  )
  /**
   * A null color sends NaN for both parts. Otherwise the low 24 bits give the RGB part and ushr
   * gives the alpha byte without sign extension, so 0x80FF0000 gives 16711680 and 128, where shr
   * would give -128.
   */
  fun setBorderColor(view: ReactNestedScrollView, index: Int, color: Int?) {
    val rgbComponent = if (color == null) Float.NaN else (color and 0x00FFFFFF).toFloat()
    val alphaComponent = if (color == null) Float.NaN else (color ushr 24).toFloat()
    view.backgroundManager.setBorderColor(SPACING_TYPES[index], rgbComponent, alphaComponent)
  }

  @ReactProp(name = "overflow")
  fun setOverflow(view: ReactNestedScrollView, overflow: String?) {
    view.setOverflow(overflow)
  }

  @ReactProp(name = "decelerationRate")
  fun setDecelerationRate(view: ReactNestedScrollView, decelerationRate: Float) {
    view.setDecelerationRate(decelerationRate)
  }

  @ReactProp(name = "firstScrollViewTopY")
  fun setFirstScrollViewTopY(view: ReactNestedScrollView, firstScrollViewTopY: Int) {
    view.setFirstScrollViewTopY(firstScrollViewTopY)
  }

  @ReactProp(name = "maintainScrollAtBottom")
  fun setMaintainScrollAtBottom(view: ReactNestedScrollView, maintainScrollAtBottom: Boolean) {
    view.setMaintainScrollAtBottom(maintainScrollAtBottom)
  }

  @ReactProp(name = "nestedScrollEnabled")
  fun setNestedScrollEnabled(view: ReactNestedScrollView, value: Boolean) {
    // Goes through ViewCompat instead of a setter on the view itself.
    ViewCompat.setNestedScrollingEnabled(view, value)
  }

  @ReactProp(name = "overScrollMode")
  fun setOverScrollMode(view: ReactNestedScrollView, value: String?) {
    // The string prop is turned into a View over-scroll constant by ReactScrollViewHelper before
    // it is set.
    view.overScrollMode = ReactScrollViewHelper.parseOverScrollMode(value)
  }

  @ReactProp(name = "pagingEnabled")
  fun setPagingEnabled(view: ReactNestedScrollView, pagingEnabled: Boolean) {
    view.setPagingEnabled(pagingEnabled)
  }

  @ReactProp(name = "persistentScrollbar")
  fun setPersistentScrollbar(view: ReactNestedScrollView, persistent: Boolean) {
    // Inverted because "persistent" means the scrollbar does not fade.
    view.isScrollbarFadingEnabled = !persistent
  }

  @ReactProp(name = "removeClippedSubviews")
  fun setRemoveClippedSubviews(view: ReactNestedScrollView, removeClippedSubviews: Boolean) {
    view.setRemoveClippedSubviews(removeClippedSubviews)
  }

  /**
   * Defaults to true, so removing the prop from JS turns scrolling back on.
   */
  @ReactProp(name = "scrollEnabled", defaultBoolean = true)
  fun setScrollEnabled(view: ReactNestedScrollView, value: Boolean) {
    view.setScrollEnabled(value)
  }

  @ReactProp(name = "scrollPerfTag")
  fun setScrollPerfTag(view: ReactNestedScrollView, scrollPerfTag: String?) {
    view.setScrollPerfTag(scrollPerfTag)
  }

  @ReactProp(name = "sendMomentumEvents")
  fun setSendMomentumEvents(view: ReactNestedScrollView, sendMomentumEvents: Boolean) {
    view.setSendMomentumEvents(sendMomentumEvents)
  }

  @ReactProp(name = "showsVerticalScrollIndicator")
  fun setShowsVerticalScrollIndicator(view: ReactNestedScrollView, value: Boolean) {
    view.isVerticalScrollBarEnabled = value
  }

  @ReactProp(name = "snapToEnd")
  fun setSnapToEnd(view: ReactNestedScrollView, snapToEnd: Boolean) {
    view.setSnapToEnd(snapToEnd)
  }

  @ReactProp(name = "snapToInterval")
  fun setSnapToInterval(view: ReactNestedScrollView, snapToInterval: Float) {
    // The interval arrives in DIP; it is multiplied by screen density and then truncated, so 33.3
    // at density 3 gives 99.9, which becomes 99.
    val screenDisplayMetrics = DisplayMetricsHolder.getScreenDisplayMetrics()
    view.setSnapInterval((snapToInterval * screenDisplayMetrics.density).toInt())
  }

  @ReactProp(name = "snapToOffsets")
  fun setSnapToOffsets(view: ReactNestedScrollView, snapToOffsets: ReadableArray?) {
    val screenDisplayMetrics = DisplayMetricsHolder.getScreenDisplayMetrics()
    // A null array still calls setSnapOffsets, with an empty list.
    val offsets: MutableList<Int> = ArrayList()
    if (snapToOffsets != null) {
      for (i in 0 until snapToOffsets.size()) {
        // Multiply by the density first, then truncate to int
        offsets.add((snapToOffsets.getDouble(i) * screenDisplayMetrics.density).toInt())
      }
    }
    view.setSnapOffsets(offsets)
  }

  @ReactProp(name = "snapToStart")
  fun setSnapToStart(view: ReactNestedScrollView, snapToStart: Boolean) {
    view.setSnapToStart(snapToStart)
  }

  @ReactProp(name = "tabBarHeight")
  fun setTabBarHeight(view: ReactNestedScrollView, tabBarHeight: Int) {
    // Passed through as given, with no density conversion, unlike the snap props.
    view.setTabBarHeight(tabBarHeight)
  }
  override

  fun flashScrollIndicators(scrollView: ReactNestedScrollView) {
    scrollView.flashScrollbars()
  }

  override

  fun onDropViewInstance(view: ReactNestedScrollView) {
    super.onDropViewInstance(view)
    // The view's list of tracked scroll views is emptied only after the base class has handled the
    // drop.
    view.scrollViews.clear()
  }

  override

  /**
   * Args must not be null for any command, including flashScrollIndicators, or requireNotNull
   * throws before dispatch; an unknown command name throws IllegalArgumentException.
   */
  fun receiveCommand(
    scrollView: ReactNestedScrollView,
    commandId: String?,
    args: ReadableArray?
  ) {
    requireNotNull(args) { "Args cannot be null" }
    when (commandId) {
      "flashScrollIndicators" -> flashScrollIndicators(scrollView)
      "scrollTo" -> scrollTo(scrollView, args)
      "scrollToEnd" -> scrollToEnd(scrollView, args)
      "nestedScrollMoveToTop" -> nestedScrollMoveToTop(scrollView, args)
      "setScrollViewReactTag" -> setScrollViewReactTag(scrollView, args)
      else -> throw IllegalArgumentException(
        "Unsupported command " +
            commandId +
            " received by " +
            ReactNestedScrollViewManager::class.simpleName +
            "."
      )
    }
  }

  /**
   * Takes a single boolean argument, animated, at index 0. Running animations on both the view's
   * scroller and its scrollHelper's scroller are stopped first, so an ongoing fling cannot keep
   * moving the content after the reset. Then, while holding scrollViewsLock, each tracked inner
   * view that is still referenced is moved to (0, 0), and the outer view is moved last. The cast
   * assumes scrollHelper.scroller is an OverScroller.
   */
  fun nestedScrollMoveToTop(scrollView: ReactNestedScrollView, args: ReadableArray?) {
    requireNotNull(args) { "Args cannot be null" }
    val animated = args.getBoolean(0)
    scrollView.scroller?.let {
      it.abortAnimation()
    }
    (scrollView.scrollHelper.scroller as OverScroller).abortAnimation()
    if (animated) {
      synchronized(scrollView.scrollViewsLock) {
        for (view in scrollView.scrollViews) {
          view.get()?.smoothScrollTo(0, 0)
        }
      }
      scrollView.smoothScrollTo(0, 0)
    } else {
      scrollView.let {
        synchronized(it.scrollViewsLock) {
          for (view in it.scrollViews) {
            view.get()?.scrollTo(0, 0)
          }
        }
      }
      scrollView.scrollTo(0, 0)
    }
  }

  /**
   * Args are [x, y, animated], with x and y in DIP. Each is converted to pixels and rounded, so
   * 10.5 at density 3 gives 31.5, which rounds to 32. The scroll is marked as developer-initiated
   * before it starts.
   */
  fun scrollTo(scrollView: ReactNestedScrollView, args: ReadableArray?) {
    requireNotNull(args) { "Args cannot be null" }
    val destX = PixelUtil.toPixelFromDIP(
      args.getDouble(
        0
      ).toFloat()
    ).roundToInt()
    val destY = PixelUtil.toPixelFromDIP(
      args.getDouble(
        1
      ).toFloat()
    ).roundToInt()
    val animated = args.getBoolean(2)
    scrollView.setDeveloperInitiatedScroll(true)
    if (animated) {
      scrollView.smoothScrollTo(destX, destY)
    } else {
      scrollView.scrollTo(destX, destY)
    }
  }

  /**
   * The target y is the height of the single child plus bottom padding, so a 2000 px child with 40
   * px padding scrolls to 2040. The current scrollX is kept, and the scroll is marked
   * developer-initiated.
   */
  fun scrollToEnd(scrollView: ReactNestedScrollView, args: ReadableArray?) {
    requireNotNull(args) { "Args cannot be null" }

    // ScrollView always has one child
    val h = scrollView.getChildAt(0).height + scrollView.paddingBottom
    val animated = args.getBoolean(0)
    scrollView.setDeveloperInitiatedScroll(true)
    if (animated) {
      scrollView.smoothScrollTo(scrollView.scrollX, h)
    } else {
      scrollView.scrollTo(scrollView.scrollX, h)
    }
  }

  /**
   * Reads an int tag from args index 0 and hands it to the view.
   */
  fun setScrollViewReactTag(scrollView: ReactNestedScrollView, args: ReadableArray?) {
    requireNotNull(args) { "Args cannot be null" }
    scrollView.setScrollViewReactTag(args.getInt(0))
  }

  override

  /**
   * Uses mDestX and mDestY exactly as given, with no DIP conversion here, and does not mark the
   * scroll as developer-initiated, unlike the string-based scrollTo.
   */
  fun scrollTo(
    scrollView: ReactNestedScrollView,
    scrollToCommandData: ReactScrollViewCommandHelper.ScrollToCommandData
  ) {
    if (scrollToCommandData.mAnimated) {
      scrollView.smoothScrollTo(
        scrollToCommandData.mDestX,
        scrollToCommandData.mDestY
      )
    } else {
      scrollView.scrollTo(scrollToCommandData.mDestX, scrollToCommandData.mDestY)
    }
  }

  override

  /**
   * Same end target as the string-based scrollToEnd, child height plus bottom padding, but without
   * setting the developer-initiated flag.
   */
  fun scrollToEnd(
    scrollView: ReactNestedScrollView,
    scrollToEndCommandData: ReactScrollViewCommandHelper.ScrollToEndCommandData
  ) {
    // ScrollView always has one child
    val h = scrollView.getChildAt(0).height + scrollView.paddingBottom
    if (scrollToEndCommandData.mAnimated) {
      scrollView.smoothScrollTo(scrollView.scrollX, h)
    } else {
      scrollView.scrollTo(scrollView.scrollX, h)
    }
  }

  override

  /**
   * Maps each command name to the numeric ids 1 to 5 defined in the companion object.
   */
  fun getCommandsMap(): Map<String, Int> {
    return MapBuilder.of(
      "scrollTo",
      COMMAND_SCROLL_TO,
      "scrollToEnd",
      COMMAND_SCROLL_TO_END,
      "flashScrollIndicators",
      COMMAND_FLASH_SCROLL_INDICATORS,
      "nestedScrollMoveToTop",
      COMMAND_NESTED_SCROLL_MOVE_TO_TOP,
      "setScrollViewReactTag",
      COMMAND_SET_SCROLLVIEW_REACT_TAG
    )
  }

  override

  /**
   * Maps each native scroll event name to the JS prop that receives it. Only these five scroll
   * event types are registered as direct events.
   */
  fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {

    return MapBuilder.builder<String, Any>()
      .put(
        ScrollEventType.getJSEventName(ScrollEventType.SCROLL),
        MapBuilder.of("registrationName", "onScroll")
      )
      .put(
        ScrollEventType.getJSEventName(ScrollEventType.BEGIN_DRAG),
        MapBuilder.of("registrationName", "onScrollBeginDrag")
      )
      .put(
        ScrollEventType.getJSEventName(ScrollEventType.END_DRAG),
        MapBuilder.of("registrationName", "onScrollEndDrag")
      )
      .put(
        ScrollEventType.getJSEventName(ScrollEventType.MOMENTUM_BEGIN),
        MapBuilder.of("registrationName", "onMomentumScrollBegin")
      )
      .put(
        ScrollEventType.getJSEventName(ScrollEventType.MOMENTUM_END),
        MapBuilder.of("registrationName", "onMomentumScrollEnd")
      )
      .build()
  }

  companion object {
    /**
     * Used by both the ReactModule annotation and getName, so the JS side must use this same
     * component name.
     */
    const val REACT_CLASS = "RCTNestedScrollView"
    private const val COMMAND_SCROLL_TO = 1
    private const val COMMAND_SCROLL_TO_END = 2
    private const val COMMAND_FLASH_SCROLL_INDICATORS = 3
    private const val COMMAND_NESTED_SCROLL_MOVE_TO_TOP = 4
    private const val COMMAND_SET_SCROLLVIEW_REACT_TAG = 5

    /**
     * The order must match the names in the borderWidth and borderColor prop groups, because their
     * index selects the entry here.
     */
    private val SPACING_TYPES = intArrayOf(
      Spacing.ALL,
      Spacing.LEFT,
      Spacing.RIGHT,
      Spacing.TOP,
      Spacing.BOTTOM
    )
  }
}
