/*
 * A FrameLayout that inflates a fixed layout holding a header container and a body container, then
 * fills them from the expandableHeader and expandableBody attributes. The body is moved vertically
 * by setting its top margin. Vertical drags beyond touchSlop are intercepted and added to the body
 * offset. On release, the offset is animated to the minimum or maximum bound, chosen by fling
 * velocity or by which side of half the maximum it sits on. setBodyCurrentOffset clamps every
 * offset, records expandState and shifts the header by the parallax factor. Both bounds return 0
 * here, so every offset clamps to 0.
 */
package com.lorvodex.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.MotionEventCompat

class ExpandableLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    interface OffsetChangedListener {}

    interface ExpandeBodyScrollEnabledCallback {}

    // 布局加载器
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val animationDuration = 500L
    // The value is 2 at or below minBodyOffset, 0 at or above maxBodyOffset and 1 in between. It
    // is written only by setBodyCurrentOffset.
    var expandState: Int = 0
        private set

    // Obtained or cleared on ACTION_DOWN in onInterceptTouchEvent, then recycled and nulled on
    // ACTION_UP or ACTION_CANCEL in onTouchEvent.
    var velocityTracker: VelocityTracker? = null
    // Measured in pixels per second, to match the velocity computed over 1000 ms.
    val minFlingVelocity = 300

    val maxBodyOffset: Int
        get() = 0

    val minBodyOffset: Int
        get() = 0

    // The body container's top margin is the only place the offset is stored.
    private val currentBodyOffset: Int
        get() {
            val layoutParams = findViewById<FrameLayout>(R.id.expandableBody)!!.layoutParams
            return (layoutParams as FrameLayout.LayoutParams).topMargin
        }

    // 视差
    private var parallax: Float = 0.0f

    private var lastRawX: Int = 0
    private var lastRawY: Int = 0
    // 滚动的最小距离
    private val touchSlop = 5

    // A single shared animator whose every frame goes through setBodyCurrentOffset.
    private val mValueAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = animationDuration
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
                override
                fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                    setBodyCurrentOffset(valueAnimator.animatedValue as Int)
                }
            })
        }
    }

    // The fixed layout is inflated first so that the header and body containers exist before the
    // attribute layouts go into them. parallax stays 0 unless its attribute is given.
    init {
        inflater.inflate(R.layout.widgets_expandable_layout, this)

        val array = context.obtainStyledAttributes(attrs, R.styleable.Widgets_ExpandableLayout, defStyle, 0)
        var header = 0
        var body = 0
        for (i in 0 until array.indexCount) {
            val index = array.getIndex(i)
            if (index == R.styleable.Widgets_ExpandableLayout_widgets_expandableHeader) {
                header = array.getResourceId(index, 0)
            } else if (index == R.styleable.Widgets_ExpandableLayout_widgets_expandableBody) {
                body = array.getResourceId(index, 0)
            } else if (index == R.styleable.Widgets_ExpandableLayout_widgets_expandableParallax) {
                parallax = array.getFloat(index, 1.0f)
            }
        }
        array.recycle()

        if (header != 0) {
            val headerView = findViewById<FrameLayout>(R.id.expandableHeader)
            inflater.inflate(header, headerView)
        }

        if (body != 0) {
            val bodyView = findViewById<FrameLayout>(R.id.expandableBody)
            inflater.inflate(body, bodyView)
        }
    }

    // A running animation is ended, which jumps it to its end value, before the new range starts.
    // This way only one animation drives the body at a time.
    fun animateBodyOffset(from: Int, to: Int) {
        val animator = mValueAnimator
        if (animator.isRunning) {
            animator.end()
        }
        animator.duration = animationDuration
        animator.setIntValues(from, to)
        animator.start()
    }


    fun setExpandeBodyScrollEnabledCallback(callback: ExpandeBodyScrollEnabledCallback) {

    }

    fun setOnOffsetChangedListener(listener: OffsetChangedListener) {

    }

    // ACTION_DOWN only prepares the velocity tracker. For other actions, a mostly horizontal move
    // is never claimed here. An upward move past touchSlop is claimed while the body offset
    // exceeds minBodyOffset, and any downward move past touchSlop is claimed. Otherwise
    // FrameLayout decides. The raw position is stored on every event to serve as the base for the
    // next delta.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercepted = false

        val action = MotionEventCompat.getActionMasked(ev)
        if (action == MotionEvent.ACTION_DOWN) {
            val velocityTracker = velocityTracker
            if (velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain()
            } else {
                velocityTracker?.clear()
            }
        } else {
            val deltaX = ev.rawX - lastRawX
            val deltaY = ev.rawY - lastRawY
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                intercepted = false
            } else if ((deltaY < -touchSlop && currentBodyOffset > minBodyOffset)
                    || (deltaY > touchSlop)) {
                intercepted = true
            }
            if (!intercepted) {
                intercepted = super.onInterceptTouchEvent(ev)
            }
        }
        lastRawX = ev.rawX.toInt()
        lastRawY = ev.rawY.toInt()
        return intercepted
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches during an animation are refused, so a drag cannot fight the animator.
        if (mValueAnimator.isRunning) {
            return false
        }

        velocityTracker?.addMovement(event)

        val deltaY = event.rawY - lastRawY

        when (MotionEventCompat.getActionMasked(event)) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> {
                if ((deltaY < -touchSlop && currentBodyOffset > minBodyOffset)
                        || (deltaY > touchSlop && currentBodyOffset < maxBodyOffset)) {
                    // Adds the finger delta to the offset. For example, offset 100 and a 12px
                    // downward move give 112, which setBodyCurrentOffset then clamps.
                    setBodyCurrentOffset(currentBodyOffset + deltaY.toInt())
                }
                lastRawY = event.rawY.toInt()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.computeCurrentVelocity(1000)
                // Negated so that an upward fling is positive. Without a tracker the velocity is
                // 0.
                val velocityY = -(velocityTracker?.yVelocity ?: 0f)

                val overallYScroll = maxBodyOffset / 2

                // Fast upward flings go to minBodyOffset and fast downward flings go to
                // maxBodyOffset. Slower releases move to the bound on their side of half of
                // maxBodyOffset. An offset exactly at that midpoint is left where it is.
                if (velocityY > minFlingVelocity) {
                    animateBodyOffset(currentBodyOffset, minBodyOffset)
                } else if (velocityY < -minFlingVelocity) {
                    animateBodyOffset(currentBodyOffset, maxBodyOffset)
                } else if (currentBodyOffset < overallYScroll) {
                    animateBodyOffset(currentBodyOffset, minBodyOffset)
                } else if (currentBodyOffset > overallYScroll) {
                    animateBodyOffset(currentBodyOffset, maxBodyOffset)
                }

                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        lastRawY = event.rawY.toInt()
        return true
    }

    // Clamps offsetY to the bounds, testing min first, and sets expandState. The header is moved
    // by (offset − max) × parallax, so with max 400, offset 200 and parallax 0.5 its top margin
    // becomes −100. The body margin is written only when it changed.
    fun setBodyCurrentOffset(offsetY: Int) {
        var offset = offsetY
        val max = maxBodyOffset
        val min = minBodyOffset
        if (offset <= min) {
            offset = min
            expandState = 2
        } else if (offset >= max) {
            offset = max
            expandState = 0
        } else {
            expandState = 1
        }

        val headerParams = findViewById<FrameLayout>(R.id.expandableHeader)!!.layoutParams as FrameLayout.LayoutParams
        headerParams.topMargin = (((offset - maxBodyOffset) * parallax).toInt())
        findViewById<FrameLayout>(R.id.expandableHeader)!!.layoutParams = headerParams

        val bodyParams = findViewById<FrameLayout>(R.id.expandableBody)!!.layoutParams as FrameLayout.LayoutParams
        if (bodyParams.topMargin != offset) {
            bodyParams.topMargin = offset
            findViewById<FrameLayout>(R.id.expandableBody)!!.layoutParams = bodyParams
        }
    }
}
