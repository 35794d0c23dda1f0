/*
 * Applies a typography token to a text view. An integer token picks a style from TextStyleTable,
 * shifted into a per-setting block by the stored font-size preference. That style sets the
 * typeface, the text size and a line-height span. The constructor reads the token from the
 * tokenName attribute, and setTokenName passes an enum's ordinal. applyToken stores the span in
 * tokenSpan and reassigns the text, so the overridden setText wraps the whole text in it, and text
 * set later is wrapped the same way.
 */
package com.lorvodex.xhstheme.view.texttoken.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.typography.AppContext
import app.typography.RomDetector
import app.typography.TypographyStyle
import app.typography.TextStyleTable
import app.typography.TokenSpan
import com.lorvodex.xhstheme.R
import util.DimensionUtils
import skin.core.NightMode
import fonts.TypefaceLoader

open class TextTokenCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Index into the chosen style's widths array, whose entry becomes the typeface weight. It
     * stays 5 unless the tokenName attribute is set, in which case the constructor replaces it
     * with RomDetector.getRomType() before the first applyToken.
     */
    @JvmField
    var sizeIndex = 5

    /**
     * Line-height span built by applyToken; while it is null, setText leaves text unwrapped.
     */
    @JvmField
    var tokenSpan: TokenSpan? = null

    init {
        // In the layout editor only the text size is set, looked up by the raw token with no
        // preference offset, and no typeface or span is applied; when nothing is found, including
        // for an absent attribute, the size is left alone.
        if (isInEditMode){
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.TextTokenCustomView, defStyle, 0)
            try {
                val tokenName = ta.getInt(R.styleable.TextTokenCustomView_tokenName, -1)
                val style = TextStyleTable.styles.get(tokenName)
                if (style != null) {
                    textSize = style.size
                }
            } finally {
                ta.recycle()
            }
        }else{
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.TextTokenCustomView, defStyle, 0)
            try {
                val tokenName = ta.getInt(R.styleable.TextTokenCustomView_tokenName, -1)
                if (tokenName != -1) {
                    sizeIndex = RomDetector.getRomType()
                    applyToken(tokenName)
                }
            } finally {
                ta.recycle()
            }
        }
    }

    fun applyToken(tokenName: Int) {
        // 动态字号模式增加偏移量
        val currentFontSize: Int = AppContext.application.getSharedPreferences("font_size_setting", 0)
                .getInt("font_size_setting", -1);
        // The style table holds one block of TypographyStyle.values().size entries per font-size
        // setting. Setting 1 reads the second block, setting 2 the third, and any other value,
        // including the unset -1, the first. With N styles, token 3 under setting 2 reads entry 3
        // + 2N.
        var offset = when (currentFontSize) {
            1 -> TypographyStyle.values().size
            2 -> TypographyStyle.values().size * 2
            else -> 0
        }
        val style = TextStyleTable.styles[tokenName + offset]
        // Throws if the table has no entry at tokenName + offset.
        var tokenWeight = style!!.widths[sizeIndex]
        val fontFamily = style.fontFamily.id
        val defaultTypeface = TypefaceLoader.getTypeface(context, 0)
        val tokenTypeface: Typeface
        // Family 1, or any family while custom fonts are enabled, picks a loaded face by
        // style.emphasis; otherwise the default face is re-weighted with the widths entry.
        if (!NightMode.customFontEnabled && fontFamily != 1) {
            tokenTypeface = Typeface.create(defaultTypeface, tokenWeight, false)
        } else {
            tokenTypeface = when (fontFamily) {
                1 -> when (style.emphasis) {
                    1 -> Typeface.createFromAsset(context.assets, "fonts/REDNumber-Medium.ttf")
                    2 -> Typeface.create(Typeface.createFromAsset(context.assets, "fonts/REDNumber-Medium.ttf"), Typeface.BOLD)
                    else -> Typeface.createFromAsset(context.assets, "fonts/REDNumber-Regular.ttf")
                }
                else -> when (style.emphasis) {
                    1 -> TypefaceLoader.getCustomTypeface(context, 1)
                    2 -> TypefaceLoader.getCustomTypeface(context, 2)
                    else -> TypefaceLoader.getCustomTypeface(context, 0)
                }
            }
        }
        setTypeface(tokenTypeface)

        val tokenSize = style.size
        // With no setting chosen, the size goes through setTextSize(float), which is in sp and
        // follows the system font scale. A chosen setting uses dp, so that scale is ignored. The
        // line height below follows the same rule.
        if (currentFontSize == -1) {
            setTextSize(tokenSize)
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, tokenSize)
        }

        val lineHeight = style.lineHeight
        val px = if (currentFontSize == -1) {
            DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP, lineHeight)
        } else {
            DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineHeight)
        }
        tokenSpan = TokenSpan(px.toInt())
        // Reassigning the current text runs setText again so the new span covers it; without this,
        // existing text would keep the old span or none.
        text = text
        invalidate()
    }

    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null or empty text, or no span yet, passes through unchanged. Otherwise a new
        // SpannableString carries the span from 0 to its length, so a 5-character text is covered
        // over [0, 5).
        if (tokenSpan != null && !text.isNullOrEmpty()) {
            val spannableString = SpannableString(text).also {
                it.setSpan(tokenSpan, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            super.setText(spannableString, type)
        } else {
            super.setText(text, type)
        }
    }

    /**
     * The ordinal is used as the token, so the table's first block must follow TypographyStyle's
     * declaration order.
     */
    open fun setTokenName(tokenName: TypographyStyle) { applyToken(tokenName.ordinal) }
}
