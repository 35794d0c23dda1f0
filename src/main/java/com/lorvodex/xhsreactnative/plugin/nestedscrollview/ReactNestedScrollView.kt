/*
 * Hosts React Native content in an AndroidX NestedScrollView and splits vertical scrolling between
 * this outer view and a deeper nested scroll view, while emitting React drag, scroll and momentum
 * events. Finger drags go through onNestedPreScroll, which either leaves the delta to the inner
 * view or scrolls this view by the part that reveals or hides the header above it. Flings go
 * through onNestedPreFling, which starts scrollHelper's scroller. computeScroll then splits each
 * frame's delta between the inner view and this view. startMomentumTicker polls every 20 ms until
 * scrollPending stays false, then ends momentum. The flags dragging, touchActive,
 * startMomentumScroll, scrollPending and refreshing are shared across these paths, so changing one
 * path affects the others.
 */
package com.lorvodex.xhsreactnative.plugin.nestedscrollview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import android.widget.ScrollView

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.MeasureSpecAssertions
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.uimanager.ReactClippingViewGroup
import com.facebook.react.uimanager.ReactClippingViewGroupHelper
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.NativeGestureUtil
import com.facebook.react.views.scroll.FpsListener
import com.facebook.react.views.scroll.OnScrollDispatchHelper
import com.facebook.react.views.scroll.ReactScrollView
import com.facebook.react.views.scroll.ReactScrollViewHelper
import com.facebook.react.views.scroll.VelocityHelper
import com.facebook.react.views.view.ReactViewBackgroundManager

import listener.ScrollChangeListener

import java.lang.ref.WeakReference
import java.lang.reflect.Field

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

import nestedscroll.AppVersionHelper
import nestedscroll.ScrollViewTagUIBlock

import rounding.PixelRounder

import logging.Logger

/**
 * fpsListener may be null; when it is, hasFpsTracking is false and the ticker never enables or
 * disables FPS tracking.
 */
class ReactNestedScrollView(
    context: ReactContext,
    @JvmField val fpsListener: FpsListener?
) : NestedScrollView(context, null), ReactClippingViewGroup, ViewGroup.OnHierarchyChangeListener,
    ReactScrollViewHelper.HasScrollEventThrottle, View.OnLayoutChangeListener {
    /**
     * Pixel offset used by computeScroll as nestChildScrollOffset = scrollY - firstScrollViewTopY
     * - tabBarHeight. setFirstScrollViewTopY converts from DIP; setMFirstScrollViewTopY stores the
     * value as given.
     */
    @JvmField
    var firstScrollViewTopY = 0

    /**
     * Pixels subtracted from every window-relative nested offset, so a child that sits just below
     * the tab bar counts as offset 0. setTabBarHeight converts from DIP; setMTabBarHeight stores
     * the value as given.
     */
    @JvmField
    var tabBarHeight = 0

    /**
     * Window Y of this view, re-measured in onNestedPreScroll and computeScroll right before the
     * nested offset is computed from it.
     */
    @JvmField
    var locationInWindowY = 0

    /**
     * scrollY captured at ACTION_DOWN; inside this class it is only exposed through
     * getMActionDownY.
     */
    @JvmField
    var actionDownY = 0

    /**
     * True from the first drag signal until ACTION_UP. It is set by onInterceptTouchEvent, by
     * onScrollChanged while a finger is down, and by onNestedPreScroll when it consumes a delta.
     * While it is true, computeScroll emits no momentum events.
     */
    @JvmField
    var dragging = false
    /**
     * Gates every momentum begin and end event emitted by the ticker and by computeScroll.
     */
    @JvmField
    var sendMomentumEvents = false
    /**
     * True between ACTION_DOWN and ACTION_UP. onScrollChanged uses it to start a drag when the
     * view moves under a finger without intercepting.
     */
    @JvmField
    var touchActive = false
    /**
     * Pairs momentum events: set when a begin event is emitted and cleared when the end event is
     * emitted, so neither is emitted twice in a row.
     */
    @JvmField
    var startMomentumScroll = false

    /**
     * Set in onNestedPreScroll when this view is at scrollY 0 and the drag goes down. While set,
     * upward drags skip the early return and are consumed by this view. ACTION_UP clears it.
     */
    @JvmField
    var refreshing = false

    /**
     * Reset to false on every ACTION_DOWN.
     */
    @JvmField
    var developerInitiatedScroll = false

    /**
     * One-shot flag. The next onNestedPreScroll or onNestedPreFling hands it to the inner
     * ReactScrollView and then clears it here.
     */
    @JvmField
    var maintainScrollAtBottom = false
    /**
     * When false, intercept and touch handling return false. It also stops this view from taking
     * deltas in onNestedPreScroll and in computeScroll's no-child branch.
     */
    @JvmField
    var scrollEnabled = true
    /**
     * Guards every read and write of scrollViews in registerScrollView.
     */
    @JvmField
    val scrollViewsLock = Any()
    /**
     * Weak references to inner ScrollView instances seen during nested scrolls, so registering
     * here does not keep a removed view alive.
     */
    @JvmField
    val scrollViews = ArrayList<WeakReference<ViewGroup>>()
    /**
     * Reflective handle to the parent class's private scroller field. It stays null if the lookup
     * failed, and then scroller is null.
     */
    @JvmField
    var overScrollerField: Field?
    @JvmField
    var scrollerFieldResolved = false
    /**
     * Backs the HasScrollEventThrottle getter and setter.
     */
    @JvmField
    var lastScrollDispatchTime: Long = 0

    /**
     * Set on every scroll change and when snapAndFling starts an animation. The ticker clears it
     * and checks again 20 ms later, so momentum ends only after a full 20 ms window with no scroll
     * change.
     */
    @JvmField
    var scrollPending = false

    /**
     * Allocated only by setRemoveClippedSubviews(true). getClippingRect and updateClippingRect
     * dereference it with !!.
     */
    @JvmField
    var clippingRect: Rect? = null

    /**
     * Routes fling through snapAndFling and makes the ticker snap once with zero velocity before
     * it finishes.
     */
    @JvmField
    var pagingEnabled = false
    /**
     * The running momentum Runnable, or null. startMomentumTicker refuses to start a second one
     * while it is set.
     */
    @JvmField
    var scrollTicker: Runnable? = null
    @JvmField
    var removeClippedSubviews = false

    /**
     * FPS tracking runs only when this is non-empty and fpsListener is non-null.
     */
    @JvmField
    var scrollPerfTag: String? = null
    /**
     * Created by setEndFillColor. draw paints it under the gap between the child's bottom and this
     * view's bottom.
     */
    @JvmField
    var endFillDrawable: ColorDrawable? = null

    @JvmField
    var endFillColor = Color.TRANSPARENT
    @JvmField
    var scrollEventThrottle = 0

    // pixels, defaults to 0
    @JvmField
    var snapInterval = 0

    /**
     * Explicit snap positions in pixels. When non-empty they replace interval-based snapping in
     * snapAndFling.
     */
    @JvmField
    var snapOffsets: MutableList<Int>? = null

    /**
     * When false, a fling predicted to end at or above 0 goes straight to 0 instead of to a snap
     * point.
     */
    @JvmField
    var snapToStart = true

    /**
     * When false, a fling predicted to end at or past maxScrollY goes straight to maxScrollY
     * instead of to a snap point.
     */
    @JvmField
    var snapToEnd = true

    /**
     * The most recently added child. maxScrollY reads its height, and onChildViewRemoved detaches
     * the layout listener from it.
     */
    @JvmField
    var contentView: View? = null

    @JvmField
    val backgroundManager: ReactViewBackgroundManager
    /**
     * Any value other than "visible", including null, makes draw clip to the visible rect.
     */
    @JvmField
    var overflow: String? = "hidden"
    /**
     * Reused by draw so no Rect is allocated per frame.
     */
    @JvmField
    val drawingRect = Rect()
    /**
     * Decides in onScrollChanged whether a scroll event is due. Its yFlingVelocity sign also
     * overrides the fling direction in fling.
     */
    @JvmField
    val scrollDispatchHelper = OnScrollDispatchHelper()
    /**
     * Fed every touch event in dispatchTouchEvent. It supplies the velocities of the end-drag
     * event.
     */
    @JvmField
    val velocityHelper = VelocityHelper()
    /**
     * Friction for both the real and the predicting scroller is 1 - decelerationRate. The default
     * 0.985 gives friction 0.015.
     */
    @JvmField
    var decelerationRate: Float
    /**
     * The parent class's own OverScroller, read through reflection. It is null when the field
     * could not be found.
     */
    @JvmField
    val scroller: OverScroller?
    @JvmField
    val scrollHelper: AppVersionHelper

    /**
     * Property initializers above run first, so scrollerFieldResolved is already false. Setting
     * overScrollerField here must come before reading overScrollerFromParent.
     */
    init {
        backgroundManager = ReactViewBackgroundManager(this)

        overScrollerField = null
        decelerationRate = 0.985f
        scroller = overScrollerFromParent
        scrollHelper = AppVersionHelper(this)

        // Makes onChildViewAdded and onChildViewRemoved fire, which keeps contentView and its
        // layout listener current.
        setOnHierarchyChangeListener(this)
        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
        setOnScrollChangeListener(ScrollChangeListener(this, 5))
    }

    /**
     * Content height minus the padded inner height, floored at 0. Example: content 2000, height
     * 800, no padding gives 1200; content 500 gives 0. Throws if no child has been added yet.
     */
    private val maxScrollY: Int
        get() {
            val i = contentView!!.height - (height - paddingBottom - paddingTop)
            return if (i < 0) 0 else i
        }

    /**
     * The field lookup runs once. scrollerFieldResolved is set before trying, so a failed lookup
     * is not retried. Each call then reads the field from this instance.
     */
    private val overScrollerFromParent: OverScroller?
        get() {
            if (!scrollerFieldResolved) {
                scrollerFieldResolved = true
                try {
                    //noinspection getDeclaredField
                    overScrollerField = NestedScrollView::class.java.getDeclaredField("mScroller")
                    (overScrollerField as Field).setAccessible(true)
                } catch (e: NoSuchFieldException) {
                    Logger.warn(
                        "ReactNative",
                        "Failed to get mScroller field for ScrollView! This app will exhibit the bounce-back scrolling bug :("
                    )
                }
            }
            try {
                // A null field (failed lookup) yields null; a value of another type also yields
                // null.
                val o = (overScrollerField ?: return null)[this]
                return if (o is OverScroller) o else null
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Failed to get mScroller from ScrollView!", e)
            }
        }

    /**
     * A snapInterval of 0 means one page per view height.
     */
    private fun getSnapInterval(): Int = if (snapInterval == 0) height else snapInterval

    /**
     * Only ScrollView instances are kept. The same instance is added once; a second call with it
     * returns early inside the lock.
     */
    fun registerScrollView(childView: ViewGroup?) {
        if (childView is ScrollView) {
            synchronized(scrollViewsLock) {
                for (scrollViewWeakReference in scrollViews) {
                    val scrollView = scrollViewWeakReference.get()
                    if (scrollView == childView) return
                }
                scrollViews.add(WeakReference(childView as ViewGroup))
            }
        }
    }

    fun flashScrollbars() {
        awakenScrollBars()
    }

    /**
     * Snaps after a fling or a stop. With no interval and no offsets, it pages by view height from
     * the current position and moves at most one page. Example: height 800, scrollY 1000, velocity
     * > 0, predicted end 2500 gives index 1.25, floor 1, ceil 2, closest 1, target index 3.
     * closest becomes 2, so it smooth-scrolls to 1600. Otherwise it snaps around the predicted end
     * point.
     */
    fun snapAndFling(velocityY: Int) {
        if (childCount <= 0) return
        if (snapInterval == 0) {
            if (snapOffsets == null || snapOffsets!!.isEmpty()) {
                val snapInterval = getSnapInterval().toDouble()
                val currentY = scrollY.toDouble()
                val target = predictFlingEndY(velocityY).toDouble()
                val snapIndex = currentY / snapInterval
                var snapIndexFloor = floor(snapIndex).toInt()
                var snapIndexCeil = ceil(snapIndex).toInt()
                var snapIndexClosest = Math.round(snapIndex).toInt()
                val snapIndexTarget = Math.round(target / snapInterval).toInt()
                // Exactly on a page edge, floor equals ceil. The bound in the fling direction is
                // widened by one page, e.g. scrollY 1600 with velocity > 0 gives ceil 3.
                if (velocityY > 0 && snapIndexCeil == snapIndexFloor) {
                    snapIndexCeil += 1
                } else if (velocityY < 0 && snapIndexFloor == snapIndexCeil) {
                    snapIndexFloor -= 1
                }
                //当velocity不为零并且scrollTargetIndex处于正常的区间，更新closest到target，快速滑动时，fling将跳过closest
                if (velocityY > 0 && snapIndexClosest < snapIndexCeil && snapIndexTarget > snapIndexFloor) {
                    snapIndexClosest = snapIndexCeil
                } else if (velocityY < 0 && snapIndexClosest > snapIndexFloor && snapIndexTarget < snapIndexCeil) {
                    snapIndexClosest = snapIndexFloor
                }
                val smoothScrollY = (snapIndexClosest * snapInterval).toInt()
                // No animation and no scrollPending when already on the chosen page.
                if (smoothScrollY != currentY.toInt()) {
                    scrollPending = true
                    smoothScrollTo(scrollX, smoothScrollY)
                }
                return
            }
        }
        // Reached when snapInterval is set or snapOffsets is non-empty. Snapping here works around
        // the predicted end point, not the current position.
        val maximumOffset = maxScrollY
        val target = predictFlingEndY(velocityY)
        var previousOffset = 0
        var nextOffset = maximumOffset
        // previousOffset starts at 0 and nextOffset at maxScrollY. The loop keeps the closest
        // offset at or below the target and the closest offset at or above it.
        if (snapOffsets != null && !snapOffsets!!.isEmpty()) {
            for (offset in snapOffsets!!) {
                if (offset <= target && target - offset < target - previousOffset) {
                    previousOffset = offset
                }
                if (offset >= target && offset - target < nextOffset - target) {
                    nextOffset = offset
                }
            }
        } else {
            // Example: interval 500, predicted end 1320 gives 2.64, so previous 1000 and next
            // 1500. next is then capped at maxScrollY.
            val interval = getSnapInterval().toDouble()
            val offsetToTop = target / interval
            previousOffset = (floor(offsetToTop) * interval).toInt()
            nextOffset = (ceil(offsetToTop) * interval).toInt()
            if (nextOffset > maximumOffset) nextOffset = maximumOffset
        }
        // Nearer neighbour, used only when velocityY is 0.
        val offset =
            if (target - previousOffset < nextOffset - target) previousOffset else nextOffset
        // Priority: an end overshoot with snapToEnd off, then a start overshoot with snapToStart
        // off, then the fling direction picks next or previous, and zero velocity takes the nearer
        // one.
        val scrollToY =
            if (!snapToEnd && target >= maximumOffset) maximumOffset else if (!snapToStart && target <= 0) 0 else if (velocityY > 0) nextOffset else if (velocityY < 0) previousOffset else offset
        //修复上下越界的问题
        val targetY = max(0, scrollToY).let {
            if (it > maximumOffset) maximumOffset else it
        }
        // Min and max are both targetY, so the fling settles exactly on it. A zero velocity is
        // replaced by the remaining distance so the view still moves. Half-height overscroll is
        // allowed only when the target is an edge.
        if (scroller != null) {
            scrollPending = true
            scroller.fling(
                scrollX,
                scrollY,
                0,
                if (velocityY != 0) velocityY else targetY - scrollY,
                0,
                0,
                targetY,
                targetY,
                0,
                if (targetY == 0 || targetY == maximumOffset) height / 2 else 0
            )
            postInvalidateOnAnimation()
            return
        }
        // Without the reflected scroller, snapping uses the parent's smooth scroll.
        smoothScrollTo(scrollX, targetY)
    }

    /**
     * Runs the fling that onNestedPreFling started on scrollHelper's scroller. Each frame's delta
     * dy goes to the inner view and this view by their pinned state, passing through
     * AppVersionHelper.consumeScroll, and the value that comes back is kept as the rest.
     */
    override fun computeScroll() {
        super.computeScroll()
        val helper = scrollHelper
        val flingScroller = helper.scroller
        if (!flingScroller.isFinished) {
            flingScroller.computeScrollOffset()
            val surplus_y = flingScroller.currY
            var dy = surplus_y - helper.lastScrollY
            // Storing currY makes the next frame's dy only the new movement.
            helper.lastScrollY = surplus_y
            val mPinnedLocation = IntArray(2)
            val childLocation = IntArray(2)
            val parentView = helper.scrollView as ReactNestedScrollView
            parentView.getLocationInWindow(mPinnedLocation)
            // Refreshes the stored window Y so getMLocationInWindowY reads this frame's position.
            parentView.setMLocationInWindowY(mPinnedLocation[1])
            helper.nestedChild?.getLocationInWindow(childLocation)
            // Example: child at window y 300, this view at 100, tab bar 50 gives 150, so the child
            // is not pinned yet. 0 means it sits right under the tab bar.
            val nestScrollViewScrollOffset =
                childLocation[1] - parentView.getMLocationInWindowY() - parentView.tabBarHeight
            // -1, 0 or 1. Restores direction after the code below takes minimums of magnitudes.
            val y = sign(dy.toDouble())
            val nestChildScrollOffset =
                parentView.scrollY - parentView.firstScrollViewTopY - parentView.tabBarHeight
            val nestedChild = helper.nestedChild
            if (nestedChild != null) {
                //满足条件，可以进行嵌套滑动
                //scrollView往上ScrollY值增加，处于起始状态ScrollY值最小，处于底部时ScrollY值最大
                //在手指上滑的情况下,dy的正负: 往上为正，往下为负
                if (nestScrollViewScrollOffset == 0) {
                    //1、两个都内容够滚动
                    //上滑且外层scrollView未到底部的情况下,内层优先滑动到底部; 下滑且还scrollView在滑动的情况下,内层优先滑动到最小值
                    if (dy > 0 && nestedChild.canScrollVertically(1) || dy < 0 && nestedChild.canScrollVertically(
                            -1
                        )
                    ) {
                        // dy becomes what consumeScroll hands back, so later steps work only with
                        // that value.
                        dy = AppVersionHelper.consumeScroll(
                            dy,
                            nestedChild
                        )
                    }
                    // A non-zero dy left over goes to this view. When scrolled past
                    // firstScrollViewTopY and moving down, its share is capped at that distance.
                    // Example: dy -40, nestChildScrollOffset 25 gives outerDy -25.
                    if (dy != 0) {
                        val outerDy = if (nestChildScrollOffset > 0 && dy < 0) (y * min(
                            abs(dy).toDouble(),
                            abs(nestChildScrollOffset).toDouble()
                        )).toInt() else dy
                        // dy drops the part of outerDy that consumeScroll did not hand back.
                        dy -= outerDy - AppVersionHelper.consumeScroll(
                            outerDy,
                            parentView
                        )
                    }
                } else {
                    //  3、只有一个滚动
                    var outerDy = dy
                    if (nestScrollViewScrollOffset < 0 && dy < 0 || nestScrollViewScrollOffset > 0 && dy > 0 && nestChildScrollOffset < 0) {
                        //从中间滑动，向下滑动(dy < 0)内层scroller优先于外部scroller滑动; 向上滑动(dy > 0)内层scrolller优先于外部scroller滑动
                        outerDy = (y * min(
                            abs(dy).toDouble(),
                            abs(nestScrollViewScrollOffset).toDouble()
                        )).toInt()
                    } else if (nestScrollViewScrollOffset > 0 && dy < 0 && nestChildScrollOffset >= 0) {
                        //从底部下滑，外部scroller优先于内部scroller滑动
                        outerDy = (y * min(abs(dy).toDouble(), abs(nestChildScrollOffset).toDouble())).toInt()
                    }
                    //消费了才执行内层scroller进行滚动操作，否则外层scroller消费了无需内层消费
                    dy -= outerDy - AppVersionHelper.consumeScroll(
                        outerDy,
                        parentView
                    )
                    // Whatever this view left is offered to the inner view.
                    if (dy != 0) dy = AppVersionHelper.consumeScroll(
                        dy,
                        nestedChild
                    )
                }
            } else {
                //只有外层scrollView在消费，没有内层可以滑动的情况不做处理
                if (parentView.getMScrollEnabled()) dy =
                    AppVersionHelper.consumeScroll(dy, parentView)
                // In this branch helper.nestedChild is null, and it is still passed as the target.
                dy = AppVersionHelper.consumeScroll(
                    dy, helper.nestedChild
                )
            }
            //慢滑动时候用onScrollChanged监听的dragging始终为false，所以这里使用mScrollEnabled判断，只有scrollView依然开启才监听事件
            if (parentView.getMScrollEnabled() && !parentView.getMDragging()) if (dy == 0 && !parentView.getMStartMomentumScroll() && parentView.getMSendMomentumEvents()) {
                // Begin is emitted the first time a frame's delta is fully taken while no drag is
                // active.
                parentView.setMStartMomentumScroll(true)
                ReactScrollViewHelper.emitScrollMomentumBeginEvent(parentView, 0, dy)
            } else if (dy != 0 && parentView.getMStartMomentumScroll() && parentView.getMSendMomentumEvents()) {
                parentView.setMStartMomentumScroll(false)
                ReactScrollViewHelper.emitScrollMomentumEndEvent(parentView)
            }
            // A leftover means the delta was not fully taken, so the fling is stopped.
            if (dy != 0) {
                helper.scroller.abortAnimation()
            }
            // Frames keep being requested until the scroller finishes. Finishing ends any open
            // momentum event.
            if (!flingScroller.isFinished) {
                ViewCompat.postInvalidateOnAnimation(parentView)
            } else if (parentView.getMStartMomentumScroll() && parentView.getMSendMomentumEvents()) {
                parentView.setMStartMomentumScroll(false)
                ReactScrollViewHelper.emitScrollMomentumEndEvent(parentView)
            }
        }
    }

    /**
     * Returns early when no momentum events, paging or FPS tracking are wanted, or when a ticker
     * already runs.
     */
    fun startMomentumTicker(velocityX: Int, velocityY: Int) {
        if (!sendMomentumEvents && !pagingEnabled && !hasFpsTracking()) return  // early exit
        if (scrollTicker != null) return  // ticker already running

        if (sendMomentumEvents) {
            if (hasFpsTracking()) {
                // The !! is backed by hasFpsTracking, which checked both values.
                fpsListener!!.enable(scrollPerfTag!!)
            }
            // Emits begin only once per momentum, even when computeScroll or an earlier ticker
            // already did.
            if (!startMomentumScroll) {
                //竖直方向拖拽视为一次滑动
                startMomentumScroll = true
                ReactScrollViewHelper.emitScrollMomentumBeginEvent(this, velocityX, velocityY)
            }
        }

        // onScrollChanged sets this again while the view keeps scrolling
        scrollPending = false
        // Each run is one of three steps: still scrolling, so check again; paging not yet snapped,
        // so snap once; otherwise finish.
        val ticker = object : Runnable {
            var snapped: Boolean = false

            override fun run() {
                if (scrollPending) {
                    // be sure to check back again in 20 milliseconds once scrolling stops
                    scrollPending = false
                    ViewCompat.postOnAnimationDelayed(this@ReactNestedScrollView, this, 20)
                } else if (pagingEnabled && !snapped) {
                    snapped = true
                    snapAndFling(0) //velocity to 0: just snap, do not fling
                    ViewCompat.postOnAnimationDelayed(this@ReactNestedScrollView, this, 20)
                } else {
                    // Ends momentum only if a begin was emitted, then frees scrollTicker so a new
                    // ticker can start.
                    if (getMSendMomentumEvents() && getMStartMomentumScroll()) {
                        //if start momentum scroll then end the momentum scroll event
                        setMStartMomentumScroll(false)
                        ReactScrollViewHelper.emitScrollMomentumEndEvent(this@ReactNestedScrollView)
                    }
                    scrollTicker = null
                    if (hasFpsTracking()) {
                        fpsListener!!.disable(scrollPerfTag!!)
                    }
                }
            }
        }
        scrollTicker = ticker
        // getting this rolling
        ViewCompat.postOnAnimationDelayed(this, ticker, 20)
    }

    /**
     * On ACTION_DOWN, stops any nested fling and forgets the nested child so the new gesture
     * starts clean. Every event feeds velocityHelper. super is called last, so these flags are set
     * before the parent class handles the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val helper = scrollHelper
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            helper.scroller.abortAnimation()
            helper.nestedChild = null
        }
        val actionMasked = event.actionMasked
        velocityHelper.calculateVelocity(event)
        if (actionMasked == MotionEvent.ACTION_UP) {
            touchActive = false
            refreshing = false
            // End-drag and the ticker run only if a drag had started.
            if (dragging) {
                touchActive = false
                val velocityX = velocityHelper.xVelocity
                val velocityY = velocityHelper.yVelocity
                ReactScrollViewHelper.emitScrollEndDragEvent(this, velocityX, velocityY)
                dragging = false
                startMomentumTicker(Math.round(velocityX), Math.round(velocityY))
            }
        }
        // stopNestedScroll ends any nested scroll this view still takes part in before the new
        // gesture.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            touchActive = true
            actionDownY = scrollY
            developerInitiatedScroll = false
            stopNestedScroll()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The end fill is drawn first, so content paints over it. Example: child bottom 600 in an
     * 800-high view fills 600 to 800.
     */
    override fun draw(canvas: Canvas) {
        if (endFillDrawable != null) {
            val child = this.getChildAt(0)
            if (child != null && child.getBottom() < height) {
                endFillDrawable!!.setBounds(0, child.bottom, width, height)
                endFillDrawable!!.draw(canvas)
            }
        }
        getDrawingRect(drawingRect)
        // drawingRect includes the scroll offset, so the clip follows the visible area.
        if (overflow != "visible") {
            canvas.clipRect(drawingRect)
        }
        super.draw(canvas)
    }

    fun hasFpsTracking(): Boolean = fpsListener != null && !scrollPerfTag.isNullOrEmpty()

    /**
     * Simulates a fling on a throwaway OverScroller with this view's friction, bounds
     * 0..maxScrollY and half-height overscroll, and returns where it would settle. Nothing is
     * animated.
     */
    fun predictFlingEndY(velocityY: Int): Int {
        val mScroller = OverScroller(getContext())
        mScroller.setFriction(1f - decelerationRate)
        val maximumOffset = maxScrollY
        val height = height - paddingBottom - paddingTop
        mScroller.fling(
            scrollX,
            scrollY,
            0,
            velocityY,
            0,
            0,
            0,
            maximumOffset,
            0,
            height / 2
        )
        return mScroller.finalY
    }

    /**
     * Direction comes from the last tracked scroll velocity when it is non-zero, otherwise from
     * the argument; the magnitude always comes from the argument. Example: velocityY 3000 with
     * yFlingVelocity -1.2 gives -3000.
     */
    override fun fling(velocityY: Int) {
        val flingDirection = sign(
            scrollDispatchHelper.yFlingVelocity.toDouble()
        ).takeIf { it != 0.0 }
            ?: sign(
                velocityY.toDouble()
            )
        var vel = (abs(velocityY) * flingDirection).toInt()
        if (pagingEnabled) {
            snapAndFling(vel)
        } else if (scroller != null) {
            // We provide our own version of fling that uses a different call to the standard OverScroller
            // which takes into account the possibility of adding new content while the ScrollView is
            // animating. Because we give a much larger "max" value, then if the user starts to scroll
            // within that range there are no glitches.
            //
            // The x direction is hardcoded - for now we don't support horizontal scrolling in this
            // implementation, but for our use cases it's much more likely the we skip this step anyway
            // since our horiz scrollview probably won't be the one getting flung.
            //
            // OverScroller#fling is called as in the standard Android library version except that
            // the max value is set as high as possible, Integer.MAX_VALUE.
            super.fling(vel)
            val height = height - paddingBottom - paddingTop
            scroller.fling(
                scrollX,
                scrollY,
                0,
                vel,
                0,
                0,
                0,
                Int.MAX_VALUE,
                0,
                height / 2
            )
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            super.fling(vel) // keep default behavior (nested scrolling)
        }
        // Always called. The ticker returns early by itself when no momentum work is wanted.
        startMomentumTicker(0, vel)
    }

    /**
     * Requires clippingRect, which exists only after setRemoveClippedSubviews(true).
     */
    override fun getClippingRect(outClippingRect: Rect) {
        outClippingRect.set(clippingRect!!)
    }

    override fun getLastScrollDispatchTime(): Long = lastScrollDispatchTime

    //=================================私有属性读取接口
    fun getMActionDownY(): Int {
        return actionDownY
    }

    fun getMDragging(): Boolean {
        return dragging
    }

    fun getMFirstScrollViewTopY(): Int {
        return firstScrollViewTopY
    }

    fun getMLocationInWindowY(): Int {
        return locationInWindowY
    }

    fun getMMaintainScrollAtBottom(): Boolean {
        return maintainScrollAtBottom
    }

    fun getMRefresh(): Boolean {
        return refreshing
    }

    fun getMScrollEnabled(): Boolean {
        return scrollEnabled
    }

    fun getMSendMomentumEvents(): Boolean {
        return sendMomentumEvents
    }

    fun getMStartMomentumScroll(): Boolean {
        return startMomentumScroll
    }

    fun getMTabBarHeight(): Int {
        return tabBarHeight
    }

    override fun getRemoveClippedSubviews(): Boolean = removeClippedSubviews

    //=============================================
    override fun getScrollEventThrottle(): Int = scrollEventThrottle

    /**
     * Each added child replaces contentView. Its layout listener lets onLayoutChange pull scrollY
     * back when the content shrinks.
     */
    override fun onChildViewAdded(parent: View, child: View) {
        // we only support using one view inside the Scroll View.
        contentView = child
        child.addOnLayoutChangeListener(this)
    }

    /**
     * Detaches the listener from the current contentView, not from the child passed in.
     */
    override fun onChildViewRemoved(parent: View, child: View) {
        contentView!!.removeOnLayoutChangeListener(this)
    }

    /**
     * When disabled, touches pass to children. A successful intercept marks a native gesture,
     * emits begin-drag and sets dragging.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollEnabled) {
            return false
        }

        if (super.onInterceptTouchEvent(ev)) {
            NativeGestureUtil.notifyNativeGestureStarted(this, ev)
            ReactScrollViewHelper.emitScrollBeginDragEvent(this)
            dragging = true
            return true
        }
        return false
    }

    /**
     * super.onLayout is not called, so this view does not position its child here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Call with the present values in order to re-layout if necessary
        scrollTo(scrollX, scrollY)
    }

    /**
     * Example: content shrinks from 2000 to 1000 in an 800-high view, so maxScrollY is 200; a
     * scrollY of 1200 is moved to 200.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // keep the scroll position within range when the child's height changes
        if (scrollY > maxScrollY) {
            scrollTo(scrollX, maxScrollY)
        }
    }

    /**
     * Requires exact measure specs from React's layout. Size is taken straight from the specs, and
     * children are not measured here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpecAssertions.assertExplicitMeasureSpec(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    /**
     * Claims the fling when the deepest nested scroll view exists and has children. It starts
     * scrollHelper's scroller from that child's scrollY with unbounded limits, so only the
     * consumption in computeScroll stops it. Returning false leaves the fling to default handling.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        if (!scrollEnabled) {
            return false
        }
        val helper = scrollHelper

        //手动重置child的maintainScrollAtBottom状态
        val parentView = helper.scrollView as ReactNestedScrollView
        if (parentView.getMMaintainScrollAtBottom()) {
            val childContainer = AppVersionHelper.findChildScrollView(
                parentView.getChildAt(0)
            )
            if (childContainer is ReactScrollView) {
                childContainer.setMaintainScrollAtBottom(true)
            }
            parentView.setMMaintainScrollAtBottom(false)
        }

        //target当前等于当前的nestedScrollView的child,如果子都为ScrollView，保留链路上嵌套最深的
        val nestedChild = AppVersionHelper.findNestedScrollView(
            target
        )
        // Stored for computeScroll, and cleared again on the next ACTION_DOWN.
        helper.nestedChild = nestedChild

        if (nestedChild != null && nestedChild.childCount > 0) {
            parentView.registerScrollView(nestedChild)
            val cy = sign(velocityY.toDouble()).toInt()
            // Keeps the sign of velocityY and truncates it to an integer.
            val velocityY_ = (abs(velocityY.toDouble()) * cy).toInt()
            helper.scroller.fling(
                nestedChild.scrollX,
                nestedChild.scrollY,
                0,
                velocityY_,
                0,
                0,
                Int.MIN_VALUE,
                Int.MAX_VALUE
            )
            // Starting from the child's scrollY makes the first computeScroll delta relative to
            // it.
            helper.lastScrollY = nestedChild.scrollY
            ViewCompat.postInvalidateOnAnimation(parentView)
            return true
        }
        return false
    }

    /**
     * If the inner scroll view is pinned under the tab bar and can still scroll in the drag
     * direction, it returns without consuming anything so the inner view scrolls. Otherwise the
     * parent class consumes first, and this view then scrolls the rest, capped by the distance the
     * inner view sits below the tab bar.
     */
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        //把mMaintainScrollAtBottom=true状态交给内层的ReactScrollView
        if (maintainScrollAtBottom) {
            val contDom = getChildAt(0)
            val contChild = AppVersionHelper.findChildScrollView(contDom)
            if (contChild is ReactScrollView) {
                contChild.setMaintainScrollAtBottom(true)
            }
            maintainScrollAtBottom = false
        }

        val y = sign(dy.toDouble())
        //嵌套NestedScrollView时外层的Header作为一个子点不滑动，先滑动完
        val mPinnedLocation = IntArray(2)
        val childLocation = IntArray(2)
        //当前view在窗口中的坐标高度
        getLocationInWindow(mPinnedLocation)
        // Stored so computeScroll and getMLocationInWindowY see the latest position.
        locationInWindowY = mPinnedLocation[1]
        //target在窗口中的坐标高度
        target.getLocationInWindow(childLocation)
        //nested offset
        val nestedOffset = childLocation[1] - locationInWindowY - tabBarHeight

        //target当前等于当前的nestedScrollView的child,如果子都为ScrollView，保留链路上嵌套最深的
        val temChildScorllView = AppVersionHelper.findNestedScrollView(target)


        if (temChildScorllView != null && temChildScorllView.childCount > 0) {
            registerScrollView(temChildScorllView)
            // Pulling down at the very top enters the refreshing state.
            if (scrollY == 0 && dy < 0) {
                //触顶后才进入到刷新状态
                refreshing = true
            }
            if (refreshing && dy > 0) {
                //return 如果外层触发了onRefresh 返回外层消费
            } else {
                // Returning here leaves consumed untouched, so the whole delta stays with the
                // inner view.
                if (nestedOffset == 0 && (dy > 0 && temChildScorllView.canScrollVertically(1) || dy < 0 && temChildScorllView.canScrollVertically(
                        -1
                    ))
                ) {
                    return
                }
            }
        }

        // 一样是判断外层布局是否需要被消耗
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        // The part of dy the parent class did not consume.
        val dy_consume = dy - consumed[1]
        if (scrollEnabled && dy_consume != 0) {
            //nested offset
            val oldY = scrollY
            //返回负数是使头部显示出来，返回正数是隐藏，范围不能超过嵌套部分高度
            val newScrollY = (y * min(abs(dy_consume).toDouble(), abs(
                nestedOffset
            ).toDouble())).toInt()
            // Capped by the nested offset. Example: 30 left and a nested offset of 12 scrolls 12.
            // An offset of 0 moves nothing.
            scrollBy(0, newScrollY)
            // Counts the real change in scrollY, which can differ from the requested amount.
            consumed[1] += scrollY - oldY
            if (consumed[1] != 0) {
                // The first consumed delta of a gesture starts a drag and emits begin-drag once.
                if (!dragging) {
                    dragging = true
                    ReactScrollViewHelper.emitScrollBeginDragEvent(this)
                }
            }
        }
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        // Treat animating scrolls differently; see #computeScroll for more information.
        //
        // On Android M+, the ReactScrollView will keep on scrolling if the user tries to scroll
        // further down when the maximum offset is reached. this also occurs when a new maximum offset
        // is set and the user scrolls down further through user-generated scrolling (as opposed to
        // smooth or animated scrolling).
        //
        // This workaround condition is here to prevent this extra scrolling from happening while the
        // animation is going on. this extra scrolling prevents the animation from finishing, which
        // further views using this workaround from animating in properly.
        if (this.scroller != null && this.getChildAt(0) != null && !this.scroller.isFinished
            && this.scroller.currY != this.scroller.finalY && scrollY >= this.maxScrollY
        ) {
            // Stops the reflected scroller when it reaches the bottom while it still has distance
            // left.
            this.scroller.abortAnimation()
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * Every change marks scrollPending for the ticker. scrollDispatchHelper decides whether a
     * scroll event is due, and clipping is updated before that event.
     */
    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        // Movement under a finger that never went through intercept still counts as a drag.
        if (touchActive && !dragging) {
            dragging = true
            ReactScrollViewHelper.emitScrollBeginDragEvent(this)
        }
        scrollPending = true
        if (scrollDispatchHelper.onScrollChanged(x, y)) {
            if (this.removeClippedSubviews) {
                this.updateClippingRect()
            }
            ReactScrollViewHelper.emitScrollEvent(
                this,
                scrollDispatchHelper.xFlingVelocity,
                scrollDispatchHelper.yFlingVelocity
            )
        }
    }

    /**
     * A new size changes the visible area, so clipping is recomputed.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (removeClippedSubviews) {
            updateClippingRect()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!scrollEnabled) {
            return false
        }
        return super.onTouchEvent(ev) // might mutate ev.action
    }

    /**
     * Background goes through backgroundManager instead of the View's own background handling.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundManager.setBackgroundColor(color)
    }

    fun setBorderRadius(borderRadius: Float) {
        backgroundManager.setBorderRadius(borderRadius)
    }

    fun setBorderStyle(borderStyle: String?) {
        backgroundManager.setBorderStyle(borderStyle)
    }

    /**
     * Keeps the reflected scroller's friction the same as the one predictFlingEndY uses, so
     * predicted and real flings agree.
     */
    fun setDecelerationRate(decelerationRate: Float) {
        this.decelerationRate = decelerationRate
        if (scroller != null) {
            scroller.setFriction(1f - decelerationRate)
        }
    }

    fun setDeveloperInitiatedScroll(developerInitiatedScroll: Boolean) {
        this.developerInitiatedScroll = developerInitiatedScroll
    }

    /**
     * A new drawable is made only when the color changes.
     */
    fun setEndFillColor(color: Int) {
        if (color != endFillColor) {
            endFillColor = color
            endFillDrawable = ColorDrawable(endFillColor)
        }
    }

    /**
     * DIP converted to pixels and rounded. Compare setMFirstScrollViewTopY, which stores pixels
     * unchanged.
     */
    fun setFirstScrollViewTopY(firstScrollViewTopY: Int) {
        this.firstScrollViewTopY = PixelRounder.round(
            PixelUtil.toPixelFromDIP(
                firstScrollViewTopY.toDouble()
            )
        )
    }

    override fun setLastScrollDispatchTime(lastScrollDispatchTime: Long) {
        this.lastScrollDispatchTime = lastScrollDispatchTime
    }

    //=======================================================
    //接收私有属性修改接口
    fun setMActionDownY(mActionDownY: Int) {
        this.actionDownY = mActionDownY
    }

    fun setMDragging(mDragging: Boolean) {
        this.dragging = mDragging
    }

    fun setMFirstScrollViewTopY(mFirstScrollViewTopY: Int) {
        this.firstScrollViewTopY = mFirstScrollViewTopY
    }

    fun setMLocationInWindowY(mLocationInWindowY: Int) {
        this.locationInWindowY = mLocationInWindowY
    }

    fun setMMaintainScrollAtBottom(mMaintainScrollAtBottom: Boolean) {
        this.maintainScrollAtBottom = mMaintainScrollAtBottom
    }

    fun setMRefresh(mRefresh: Boolean) {
        this.refreshing = mRefresh
    }

    fun setMScrollEnabled(mScrollEnabled: Boolean) {
        this.scrollEnabled = mScrollEnabled
    }

    fun setMSendMomentumEvents(mSendMomentumEvents: Boolean) {
        this.sendMomentumEvents = mSendMomentumEvents
    }

    fun setMStartMomentumScroll(mStartMomentumScroll: Boolean) {
        this.startMomentumScroll = mStartMomentumScroll
    }

    fun setMTabBarHeight(mTabBarHeight: Int) {
        this.tabBarHeight = mTabBarHeight
    }

    //==============================================
    fun setMaintainScrollAtBottom(maintainScrollAtBottom: Boolean) {
        this.maintainScrollAtBottom = maintainScrollAtBottom
    }

    /**
     * Invalidating makes draw apply the new clip rule.
     */
    fun setOverflow(overflow: String?) {
        this.overflow = overflow
        invalidate()
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }

    /**
     * The rect is allocated before updateClippingRect, which dereferences it. Turning removal off
     * keeps the old rect.
     */
    override fun setRemoveClippedSubviews(removeClippedSubviews: Boolean) {
        if (removeClippedSubviews && clippingRect == null) {
            clippingRect = Rect()
        }
        this.removeClippedSubviews = removeClippedSubviews
        updateClippingRect()
    }

    fun setScrollEnabled(scrollEnabled: Boolean) {
        this.scrollEnabled = scrollEnabled
    }

    override fun setScrollEventThrottle(scrollEventThrottle: Int) {
        this.scrollEventThrottle = scrollEventThrottle
    }

    fun setScrollPerfTag(scrollPerfTag: String?) {
        this.scrollPerfTag = scrollPerfTag
    }

    /**
     * Does nothing outside a ThemedReactContext or when UIManagerModule is missing. Otherwise it
     * queues a ScrollViewTagUIBlock carrying reactTag.
     */
    fun setScrollViewReactTag(reactTag: Int) {
        val context = context
        //react层和原生层之间传递的tags
        if (context !is ThemedReactContext) return
        val uimp = context.reactApplicationContext.getNativeModule(UIManagerModule::class.java)
        uimp?.addUIBlock(ScrollViewTagUIBlock(reactTag))
    }

    //==============================
    fun setSendMomentumEvents(sendMomentumEvents: Boolean) {
        this.sendMomentumEvents = sendMomentumEvents
    }

    fun setSnapInterval(snapInterval: Int) {
        this.snapInterval = snapInterval
    }

    fun setSnapOffsets(snapOffsets: MutableList<Int>) {
        this.snapOffsets = snapOffsets
    }

    fun setSnapToEnd(snapToEnd: Boolean) {
        this.snapToEnd = snapToEnd
    }

    fun setSnapToStart(snapToStart: Boolean) {
        this.snapToStart = snapToStart
    }

    /**
     * DIP converted to pixels and rounded. Compare setMTabBarHeight, which stores pixels
     * unchanged.
     */
    fun setTabBarHeight(tabBarHeight: Int) {
        this.tabBarHeight = PixelRounder.round(
            PixelUtil.toPixelFromDIP(tabBarHeight.toDouble())
        )
    }

    fun setViewWindowYSet(viewWindowYSet: Boolean) {
    }

    /**
     * Does nothing while removal is off. Otherwise it recomputes this view's clip and passes the
     * update down to a clipping child.
     */
    override fun updateClippingRect() {
        if (!this.removeClippedSubviews) {
            return
        }
        ReactClippingViewGroupHelper.calculateClippingRect(this, clippingRect!!)
        val child = this.getChildAt(0)
        if (child is ReactClippingViewGroup) {
            child.updateClippingRect()
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
