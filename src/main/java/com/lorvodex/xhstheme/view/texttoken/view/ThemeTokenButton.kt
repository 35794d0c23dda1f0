/*
 * A button built on the token text view that draws its own rounded background, text colour, stroke
 * and padding from a style resource chosen by token type, and takes its text style and minimum
 * width from the token size. Its public setters for text colour, token name, padding, background
 * and minimum width do nothing, so those values change only through applyStyle, applyPadding and
 * setTokenSize, which reach the superclass through private helpers. Colours pass through
 * resolveColor, which may swap in a "_night" variant. tokenTypeIndex and tokenSize must be set
 * before either apply method runs, as the constructor does first.
 */
package com.lorvodex.xhstheme.view.texttoken.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import app.typography.TypographyStyle
import com.lorvodex.xhstheme.R
import util.DimensionUtils
import app.hash.HashUtils
import skin.core.NightMode
import theme.ThemeAware
import skin.res.SkinResources
import buttontoken.TokenConfig
import buttontoken.TokenSize
import buttontoken.TokenType

class ThemeTokenButton @kotlin.jvm.JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : TextTokenCustomView(context, attrs), ThemeAware {
    /**
     * Style resource id passed as defStyleRes when reading btnTokenType attributes, so it selects
     * one type's colour and padding set.
     */
    @JvmField
    var tokenTypeIndex: Int
    @JvmField
    var tokenSize: TokenSize
    @JvmField
    var disabled = false
    @JvmField
    var block = false
    /**
     * The setters leave at most one of forceLight and forceNight true; resolveColor checks
     * forceLight first.
     */
    @JvmField
    var forceLight = false
    @JvmField
    var forceNight = false

    /**
     * An id of 0 means an unset attribute and stays 0, so applyStyle skips that colour. Otherwise
     * forceLight keeps the id and forceNight switches it. With neither set, the night variant is
     * used whenever NightMode.isLightMode() is false.
     */
    fun resolveColor(v: Int): Int {
        if (v == 0) {
            return 0
        } else if (forceLight) {
            return v
        } else if (forceNight) {
            return resolveNightColor(v)
        }
        return if (!NightMode.isLightMode()) {
            resolveNightColor(v)
        } else v
    }

    /**
     * Returns a resource id, not a colour value: the colour resource whose name is
     * HashUtils.concat of v's entry name and "_night", or v itself when getIdentifier finds
     * nothing and returns 0.
     */
    fun resolveNightColor(v: Int): Int {
        val res = context.resources
        val nightColorName = HashUtils.concat(res.getResourceEntryName(v), "_night")
        val nightId = res.getIdentifier(nightColorName, "color", context.packageName)
        return if (nightId != 0) nightId else v
    }

    /**
     * These private helpers call the superclass directly because this class's own overrides of the
     * same setters are no-ops.
     */
    private fun setBackgroundPrivate(d: Drawable?) {
        super.setBackground(d)
    }

    private fun setMinWidthPrivate(v: Int) {
        super.setMinWidth(v)
    }

    private fun setTextColorPrivate(v: Int) {
        super.setTextColor(v)
    }

    private fun setTokenNamePrivate(tokenName: TypographyStyle) {
        super.setTokenName(tokenName)
    }

    /**
     * Enabling force-dark also forces night colours; disabling it clears forceNight without
     * setting forceLight.
     */
    override fun setForceDarkAllowed(value: Boolean) {
        super.setForceDarkAllowed(value)
        setForceNight(value)
    }

    override fun refreshTheme() {
        applyStyle()
    }

    fun setForceLight(value: Boolean) {
        forceLight = value
        forceNight = false
        applyStyle()
    }

    fun setForceNight(value: Boolean) {
        forceLight = false
        forceNight = value
        applyStyle()
    }

    fun setBlock(value: Boolean) {
        block = value
        // Sets width -1 (MATCH_PARENT) only on params that already exist; params assigned later
        // get it in setLayoutParams.
        if (block) {
            val lp: ViewGroup.LayoutParams? = layoutParams
            if (lp != null) {
                lp.width = -1
            }
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Block buttons get width -1. Otherwise only a positive width below minWidth is raised, so
        // 100 px with a minWidth of 160 becomes 160, while WRAP_CONTENT, MATCH_PARENT and 0 pass
        // through.
        if (block) {
            if (params != null) {
                params.width = -1
            }
        } else if (params != null && params.width > 0 && params.width < minWidth) {
            params.width = minWidth
        }
        super.setLayoutParams(params)
    }

    fun setType(type: TokenType) {
        // A type missing from typeIndices keeps the current index, but style and padding are still
        // reapplied.
        tokenTypeIndex = TokenConfig.typeIndices.get(type) ?: tokenTypeIndex
        applyStyle()
        applyPadding()
    }

    fun setTokenSize(size: TokenSize?) {
        // A null size throws here, before anything changes.
        tokenSize = size!!
        when (size) {
            TokenSize.LARGE -> {
                setTokenNamePrivate(TypographyStyle.T2)
                setMinWidthPrivate(context.resources.getDimension(R.dimen.xhs_theme_dimension_102).toInt())
            }
            TokenSize.MEDIUM -> {
                setTokenNamePrivate(TypographyStyle.T3)
                setMinWidthPrivate(context.resources.getDimension(R.dimen.xhs_theme_dimension_82).toInt())
            }
            TokenSize.SMALL -> {
                setTokenNamePrivate(TypographyStyle.C1Emphasized)
                setMinWidthPrivate(context.resources.getDimension(R.dimen.xhs_theme_dimension_63).toInt())
            }
            TokenSize.MINI -> {
                setTokenNamePrivate(TypographyStyle.C2Emphasized)
                setMinWidthPrivate(context.resources.getDimension(R.dimen.xhs_theme_dimension_52).toInt())
            }
            TokenSize.MICRO -> {
                setTokenNamePrivate(TypographyStyle.C3Emphasized)
                setMinWidthPrivate(context.resources.getDimension(R.dimen.xhs_theme_dimension_40).toInt())
            }
            else -> {
                setTokenNamePrivate(TypographyStyle.T2)
                setMinWidthPrivate(DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112).toInt())
            }
        }
        applyPadding()
    }

    fun applyPadding() {
        // tokenTypeIndex is only the default style, so btnTokenType attributes written directly on
        // the view in layout XML override the type's values.
        val a = context.obtainStyledAttributes(attrs, R.styleable.btnTokenType, 0, tokenTypeIndex)
        // When the attribute is missing, padding falls back to 32 dp horizontally and 12 dp
        // vertically, truncated to whole pixels.
        val padHorizontalTokenType = when (tokenSize) {
            TokenSize.LARGE -> a.getDimension(R.styleable.btnTokenType_large_padding_start_and_end, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32).toInt().toFloat())
            TokenSize.MEDIUM -> a.getDimension(R.styleable.btnTokenType_medium_padding_start_and_end, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32).toInt().toFloat())
            TokenSize.SMALL -> a.getDimension(R.styleable.btnTokenType_small_padding_start_and_end, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32).toInt().toFloat())
            TokenSize.MINI -> a.getDimension(R.styleable.btnTokenType_mini_padding_start_and_end, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32).toInt().toFloat())
            TokenSize.MICRO -> a.getDimension(R.styleable.btnTokenType_micro_padding_start_and_end, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32).toInt().toFloat())
            else -> a.getDimension(R.styleable.btnTokenType_xlarge_padding_start_and_end, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32).toInt().toFloat())
        }
        val padVerticalTokenType = when (tokenSize) {
            TokenSize.LARGE -> a.getDimension(R.styleable.btnTokenType_large_padding_top_and_bottom, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12).toInt().toFloat())
            TokenSize.MEDIUM -> a.getDimension(R.styleable.btnTokenType_medium_padding_top_and_bottom, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12).toInt().toFloat())
            TokenSize.SMALL -> a.getDimension(R.styleable.btnTokenType_small_padding_top_and_bottom, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12).toInt().toFloat())
            TokenSize.MINI -> a.getDimension(R.styleable.btnTokenType_mini_padding_top_and_bottom, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12).toInt().toFloat())
            TokenSize.MICRO -> a.getDimension(R.styleable.btnTokenType_micro_padding_top_and_bottom, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12).toInt().toFloat())
            else -> a.getDimension(R.styleable.btnTokenType_xlarge_padding_top_and_bottom, DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12).toInt().toFloat())
        }
        // Uses one value for both sides and one for both ends; super is required because this
        // class's setPadding does nothing.
        super.setPadding(padHorizontalTokenType.toInt(), padVerticalTokenType.toInt(), padHorizontalTokenType.toInt(), padVerticalTokenType.toInt())
        a.recycle()
    }

    fun setDisabled(value: Boolean) {
        disabled = value
        applyStyle()
    }

    fun applyStyle() {
        val a = context.obtainStyledAttributes(attrs, R.styleable.btnTokenType, 0, tokenTypeIndex)
        // A new drawable is built on each call, so a theme or state change replaces the whole
        // background. It is set even when no background colour is found, leaving it unfilled.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = getContext().resources.getDimension(R.dimen.ButtonBorderRadius)
        // The disabled flag switches each lookup to its Disabled attribute. The id found goes
        // through resolveColor and then SkinResources.getColor.
        val backgroundColor = resolveColor(a.getResourceId(if (!disabled) R.styleable.btnTokenType_typeBackgroundColor else R.styleable.btnTokenType_typeBackgroundColorDisabled, 0))
        val textColor = resolveColor(a.getResourceId(if (!disabled) R.styleable.btnTokenType_typeTextColor else R.styleable.btnTokenType_typeTextColorDisabled, 0))
        val strokeColor = resolveColor(a.getResourceId(if (!disabled) R.styleable.btnTokenType_typeStrokeColor else R.styleable.btnTokenType_typeStrokeColorDisabled, 0))
        if (backgroundColor != 0) {
            drawable.setColor(SkinResources.getColor(backgroundColor))
        }
        if (textColor != 0) {
            setTextColorPrivate(SkinResources.getColor(textColor))
        }
        if (strokeColor != 0) {
            drawable.setStroke(getContext().resources.getDimension(R.dimen.xhs_theme_dimension_0_5).toInt(), SkinResources.getColor(strokeColor))
        }
        setBackgroundPrivate(drawable)
        a.recycle()
    }

    /**
     * These overrides ignore outside calls so theme styling is not overwritten; change the look
     * through setType, setTokenSize, setDisabled or the force setters instead.
     */
    override fun setTextColor(textColor: Int) {}
    override fun setTokenName(tokenName: TypographyStyle) {}
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}
    override fun setBackground(background: Drawable?) {}
    override fun setMinWidth(minWidth: Int) {}

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ThemeTokenButton, 0, 0)
        // The tokenType attribute is a position in the values of typeIndices, so it depends on
        // that map's iteration order; the default 0 takes the first. tokenSize likewise indexes
        // TokenConfig.sizes and throws if no entry exists.
        tokenTypeIndex = TokenConfig.typeIndices.values.toList()[a.getInt(R.styleable.ThemeTokenButton_tokenType, 0)]
        tokenSize = TokenConfig.sizes[a.getInt(R.styleable.ThemeTokenButton_tokenSize, 0)]!!

        disabled = a.getBoolean(R.styleable.ThemeTokenButton_disabled, false)
        block = a.getBoolean(R.styleable.ThemeTokenButton_block, false)
        // Unlimited lines (below 1 or Int.MAX_VALUE) become one, so with END ellipsizing long text
        // is cut to a single line; an explicit positive limit is kept.
        if (maxLines < 1 || maxLines == Int.MAX_VALUE) {
            maxLines = 1
        }
        a.recycle()
        gravity = Gravity.CENTER
        ellipsize = TextUtils.TruncateAt.END
        // Runs only after tokenTypeIndex and tokenSize are read. setTokenSize then applies the
        // size's text style, which replaces any tokenName already applied by the superclass
        // constructor, and then the padding.
        applyStyle()
        setTokenSize(tokenSize)
    }
}
