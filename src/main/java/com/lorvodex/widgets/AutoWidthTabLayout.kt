/*
 * A TabLayout that gives every added tab a plain TextView as its custom view, styled with the
 * layout's tab text size and colours. Each tab view is sized to that text's measured width plus
 * the tab's padding. Selection colouring is done by hand: setSelectedView paints one tab in the
 * selected colour and the rest in the normal colour, and it is driven from addTab and from a
 * replacement ViewPager page listener. setupWithViewPager swaps the listener that TabLayout
 * registers for its own through reflection, so page changes recolour the text.
 */
package com.lorvodex.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference

class AutoWidthTabLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Built on first access, which happens in setupWithViewPager, so no listener exists until a
     * pager is attached.
     */
    private val pageListenerLazy = lazy { AutoWidthTabLayoutOnPageChangeListener(this) }
    private val textSize: Float
    private val normalTextColor: Int
    private val selectedTextColor: Int

    private val mPageChangeListener: AutoWidthTabLayoutOnPageChangeListener
        get() = pageListenerLazy.value


    /**
     * Text size comes from the style named by tabTextAppearance, and both colours come from the
     * TabLayout attributes, defaulting to 0 and black. Both typed arrays are recycled even if a
     * read throws.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr,
                R.style.Widget_Design_TabLayout)
        try {
            val textAppearance = context.obtainStyledAttributes(array.getResourceId(R.styleable.TabLayout_tabTextAppearance,
                    R.style.TextAppearance_Design_Tab), R.styleable.TextAppearance)
            try {
                textSize = textAppearance.getDimension(R.styleable.TextAppearance_android_textSize, 0f)
            } finally {
                textAppearance.recycle()
            }

            normalTextColor = array.getColor(R.styleable.TabLayout_tabTextColor, Color.BLACK)
            selectedTextColor = array.getColor(R.styleable.TabLayout_tabSelectedTextColor, Color.BLACK)

        } finally {
            array.recycle()
        }
    }

    /**
     * Positions at or past tabCount are ignored. Each tab's custom view is cast to TextView,
     * matching what addTab installs.
     */
    private fun setSelectedView(position: Int) {
        if (position < tabCount) {
            for (i in 0 until tabCount) {
                if (i == position) {
                    (getTabAt(i)?.customView as TextView).setTextColor(selectedTextColor)
                } else {
                    (getTabAt(i)?.customView as TextView).setTextColor(normalTextColor)
                }
            }
        }
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        //set LayoutParams
        val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        val tv = TextView(context).apply {
            this.text = tab.text
            // Pixel units are used because getDimension already returned a pixel value.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@AutoWidthTabLayout.textSize)
            setTextColor(normalTextColor)
            layoutParams = params
        }

        tab.customView = tv
        super.addTab(tab, position, setSelected)
        val selectedPosition = selectedTabPosition
        // The new tab is coloured as selected when it is the selected tab, or when no tab is
        // selected yet and it was inserted at position 0.
        if (selectedPosition == unselectedPosition && position == 0 || selectedPosition == position) {
            setSelectedView(position)
        }
        // The first child is the tab strip, and its child at position is the tab view that
        // super.addTab just created.
        val viewgroup = getChildAt(0) as ViewGroup
        val tabView = viewgroup.getChildAt(position) as ViewGroup
        val tabParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT)
        // Zero specs are UNSPECIFIED, so this yields the text's natural width. For example, 120px
        // of text and 16px padding on each side give a 152px tab.
        tv.measure(0, 0)
        tabParams.width = tv.measuredWidth + tabView.paddingLeft + tabView.paddingRight
        tabView.layoutParams = tabParams
    }

    companion object {
        /**
         * Holds INVALID_POSITION, the value selectedTabPosition reports when no tab is selected.
         */
        private var unselectedPosition = TabLayout.Tab.INVALID_POSITION
        fun selectView(tabLayout: AutoWidthTabLayout, position: Int) {
            tabLayout.setSelectedView(position)
        }
    }

    class AutoWidthTabLayoutOnPageChangeListener(layout: AutoWidthTabLayout) : TabLayout.TabLayoutOnPageChangeListener(layout) {
        /**
         * A weak reference keeps the listener, which the ViewPager holds, from keeping the layout
         * alive.
         */
        private val layoutRef = WeakReference(layout)
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            layoutRef.get()?.run {
                selectView(this, position)
            }
        }
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        super.setupWithViewPager(viewPager, autoRefresh)
        if (viewPager == null) return
        try {
            val c = TabLayout::class.java
            // Reads TabLayout's private listener field by name. If the field is absent or has
            // another type, the exception is printed and the default listener stays registered.
            val field = c.getDeclaredField("mPageChangeListener")
            field.isAccessible = true
            val tabLayoutOnPageChangeListener = field.get(this) as TabLayoutOnPageChangeListener
            // The inherited listener is removed before this one is added, so only one listener
            // updates tab selection.
            viewPager.removeOnPageChangeListener(tabLayoutOnPageChangeListener)
            viewPager.addOnPageChangeListener(mPageChangeListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
