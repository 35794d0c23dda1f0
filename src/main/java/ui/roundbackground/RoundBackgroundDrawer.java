/*
 * Builds a rounded, state-dependent background and text color set for an Android view, picking
 * light or dark color variants from the darkMode flag. readAttributes copies the RoundBackground
 * XML attributes into five style holders and then calls updateTextColor and updateBackground,
 * which read those holders and the darkMode flag. Throughout, a color equal to its holder's
 * unsetColor counts as "not configured" and triggers a fallback chain that ends in another
 * variant, the view's own value, grey or transparent. register subscribes to ThemeManager and
 * refreshes if the mode changed since construction. updatePath separately builds a Path with the
 * same corner radii.
 */
package ui.roundbackground;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import function.Function1;

import com.lorvodex.widgets.R;

import java.lang.ref.WeakReference;

import skin.core.NightMode;
import skin.core.ThemeManager;

import style.BackgroundStyle;
import style.RadiusStyle;
import style.RoundRadiusStyle;
import style.StrokeStyle;
import style.TextStyle2;

public final class RoundBackgroundDrawer implements ThemeManager.SkinChangeListener {
    /**
     * Target view whose background and padding are replaced by updateBackground, and whose text
     * colors are replaced by updateTextColor when it is a TextView.
     */
    public final View view;

    /**
     * The five holders below are shared by all build methods; every color check compares against
     * the holder's own unsetColor rather than a literal.
     */
    public final BackgroundStyle colors = new BackgroundStyle(0);
    public final TextStyle2 textColors = new TextStyle2(0);
    public final StrokeStyle strokeConfig = new StrokeStyle(0);
    public final RadiusStyle shapeConfig = new RadiusStyle(0);
    public final RoundRadiusStyle radii = new RoundRadiusStyle(0);

    public boolean rippleEnabled;
    public boolean radiusHalfHeight;
    public boolean clipPathEnabled;
    /**
     * Reused Path that updatePath clears and rebuilds; addRoundRectPath only appends to it.
     */
    public final Path path = new Path();

    /**
     * Captured once at construction and used to choose every dark or light variant; register
     * re-reads the night mode and rebuilds if it changed in between.
     */
    public boolean darkMode = !NightMode.isLightMode();

    public RoundBackgroundDrawer(View view) {
        this.view = view;
    }

    /**
     * With null attrs, nothing is read, but the text colors and background are still applied from
     * the current holder values.
     */
    public final void readAttributes(Context ctx, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.RoundBackground);
            // Order matters in this block: several defaults below are fields just written above,
            // so moving a read changes which value an absent attribute inherits.
            strokeConfig.strokeColor = array.getColor(R.styleable.RoundBackground_rv_strokeColor, strokeConfig.strokeColor);
            strokeConfig.strokeColorDark = array.getColor(R.styleable.RoundBackground_rv_strokeColorDark, strokeConfig.strokeColorDark);
            // An absent pressed stroke color inherits the stroke color read on the line above, and
            // an absent disable color then inherits that pressed color; for example, only
            // rv_strokeColor set gives all three the same value.
            strokeConfig.strokePressColor = array.getColor(R.styleable.RoundBackground_rv_strokePressColor, strokeConfig.strokeColor);
            strokeConfig.strokePressColorDark = array.getColor(R.styleable.RoundBackground_rv_strokePressColorDark, strokeConfig.strokeColorDark);

            strokeConfig.strokeDisableColor = array.getColor(R.styleable.RoundBackground_rv_strokeDisableColor, strokeConfig.strokePressColor);
            strokeConfig.strokeDisableColorDark = array.getColor(R.styleable.RoundBackground_rv_strokeDisableColorDark, strokeConfig.strokePressColorDark);

            // getDimension returns pixels as a float; it is truncated to an int when the stroke is
            // applied.
            strokeConfig.strokeWidth = array.getDimension(R.styleable.RoundBackground_rv_strokeWidth, strokeConfig.strokeWidth);

            textColors.normalTextColor = array.getColor(R.styleable.RoundBackground_rv_colorNormalText, textColors.normalTextColor);
            textColors.normalTextColorDark = array.getColor(R.styleable.RoundBackground_rv_colorNormalTextDark, textColors.normalTextColorDark);
            // Pressed text colors default to the normal ones, but the disable text colors below
            // keep their previous values, so they stay unset unless given explicitly.
            textColors.pressedTextColor = array.getColor(R.styleable.RoundBackground_rv_colorPressedText, textColors.normalTextColor);
            textColors.pressedTextColorDark = array.getColor(R.styleable.RoundBackground_rv_colorPressedTextDark, textColors.normalTextColorDark);
            textColors.disableTextColor = array.getColor(R.styleable.RoundBackground_rv_colorDisableText, textColors.disableTextColor);
            textColors.disableTextColorDark = array.getColor(R.styleable.RoundBackground_rv_colorDisableTextDark, textColors.disableTextColorDark);

            colors.colorNormal = array.getColor(R.styleable.RoundBackground_rv_colorNormal, colors.colorNormal);
            colors.colorNormalDark = array.getColor(R.styleable.RoundBackground_rv_colorNormalDark, colors.colorNormalDark);

            // The same chain as the stroke colors applies here: an absent pressed color copies
            // normal, and an absent disable color copies pressed, so a lone rv_colorNormal fills
            // all three.
            colors.colorPressed = array.getColor(R.styleable.RoundBackground_rv_colorPressed, colors.colorNormal);
            colors.colorPressedDark = array.getColor(R.styleable.RoundBackground_rv_colorPressedDark, colors.colorNormalDark);

            colors.colorDisable = array.getColor(R.styleable.RoundBackground_rv_colorDisable, colors.colorPressed);
            colors.colorDisableDark = array.getColor(R.styleable.RoundBackground_rv_colorDisableDark, colors.colorPressedDark);

            colors.colorNormalStart = array.getColor(R.styleable.RoundBackground_rv_colorNormalStart, colors.colorNormalStart);
            colors.colorNormalStartDark = array.getColor(R.styleable.RoundBackground_rv_colorNormalStartDark, colors.colorNormalStartDark);
            colors.colorNormalEnd = array.getColor(R.styleable.RoundBackground_rv_colorNormalEnd, colors.colorNormalEnd);
            colors.colorNormalEndDark = array.getColor(R.styleable.RoundBackground_rv_colorNormalEndDark, colors.colorNormalEndDark);

            colors.colorPressedStart = array.getColor(R.styleable.RoundBackground_rv_colorPressedStart, colors.colorPressedStart);
            colors.colorPressedStartDark = array.getColor(R.styleable.RoundBackground_rv_colorPressedStartDark, colors.colorPressedStartDark);
            colors.colorPressedEnd = array.getColor(R.styleable.RoundBackground_rv_colorPressedEnd, colors.colorPressedEnd);
            colors.colorPressedEndDark = array.getColor(R.styleable.RoundBackground_rv_colorPressedEndDark, colors.colorPressedEndDark);

            GradientDrawable.Orientation go;
            // Maps the attribute integer to an orientation; a missing attribute or any value
            // outside 1 to 7 yields LEFT_RIGHT. For example, 4 gives TR_BL.
            switch (array.getInt(R.styleable.RoundBackground_rv_gradientOrientation, 0)) {
                case 0:
                default:
                    go = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 1:
                    go = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 2:
                    go = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 3:
                    go = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 4:
                    go = GradientDrawable.Orientation.TR_BL;
                    break;
                case 5:
                    go = GradientDrawable.Orientation.BL_TR;
                    break;
                case 6:
                    go = GradientDrawable.Orientation.BR_TL;
                    break;
                case 7:
                    go = GradientDrawable.Orientation.TL_BR;
                    break;
            }
            colors.gradientOrientation = go;

            // Each light and dark ripple color defaults to the resolved color of its own mode.
            // These reads must come after the normal and pressed colors are read.
            colors.colorRippleNormal = array.getColor(R.styleable.RoundBackground_rv_colorRippleNormal,
                    colors.resolveNormalColor(false));
            colors.colorRippleNormalDark = array.getColor(R.styleable.RoundBackground_rv_colorRippleNormalDark,
                    colors.resolveNormalColor(true));
            colors.colorRipplePressed = array.getColor(R.styleable.RoundBackground_rv_colorRipplePressed,
                    colors.resolvePressedColor(false));
            colors.colorRipplePressedDark = array.getColor(R.styleable.RoundBackground_rv_colorRipplePressedDark,
                    colors.resolvePressedColor(true));

            colors.colorDisableStart = array.getColor(R.styleable.RoundBackground_rv_colorDisableStart, colors.colorDisableStart);
            colors.colorDisableStartDark = array.getColor(R.styleable.RoundBackground_rv_colorDisableStartDark, colors.colorDisableStartDark);
            colors.colorDisableEnd = array.getColor(R.styleable.RoundBackground_rv_colorDisableEnd, colors.colorDisableEnd);
            colors.colorDisableEndDark = array.getColor(R.styleable.RoundBackground_rv_colorDisableEndDark, colors.colorDisableEndDark);

            // Radii default to 0 rather than to their previous values, so a second readAttributes
            // call with attrs clears any radius not present in the XML.
            shapeConfig.cornerRadius = array.getDimension(R.styleable.RoundBackground_rv_cornerRadius, 0f);
            radii.radiusTL = array.getDimension(R.styleable.RoundBackground_rv_radius_TL, 0f);
            radii.radiusTR = array.getDimension(R.styleable.RoundBackground_rv_radius_TR, 0f);
            radii.radiusBR = array.getDimension(R.styleable.RoundBackground_rv_radius_BR, 0f);
            radii.radiusBL = array.getDimension(R.styleable.RoundBackground_rv_radius_BL, 0f);

            // The three flags default to false when the attribute is absent.
            rippleEnabled = array.getBoolean(R.styleable.RoundBackground_rv_isRippleEnable, false);
            radiusHalfHeight = array.getBoolean(R.styleable.RoundBackground_rv_isRadiusHalfHeight, false);
            clipPathEnabled = array.getBoolean(R.styleable.RoundBackground_rv_clipPath, false);
            // The TypedArray must be recycled only after the last read above.
            array.recycle();
        }

        // Both steps read darkMode and the holders filled above, so they must run after the
        // attributes are stored.
        updateTextColor();
        updateBackground();
    }

    /**
     * The listener list keeps only a WeakReference, so the subscription alone does not keep this
     * drawer or its view reachable.
     */
    public final void register() {
        ThemeManager.getInstance(view.getContext()).listeners.add(new WeakReference<>(this));

        // darkMode was fixed at construction; when the current mode differs, both the text colors
        // and the background are rebuilt with the new variant.
        boolean flag = !NightMode.isLightMode();
        if (darkMode != flag) {
            darkMode = !NightMode.isLightMode();
            updateTextColor();
            updateBackground();
        }
    }

    /**
     * Removes this drawer through ThemeManager's own removal method rather than touching the
     * listener list directly.
     */
    public final void unregister() {
        ThemeManager.getInstance(view.getContext()).removeSkinChangeListener(this);
    }

    public final void updateTextColor() {
        View view1 = view;
        // Views that are not TextViews get no text colors; the method then does nothing.
        TextView textView = (view1 instanceof TextView ? (TextView) view1 : null);
        if (textView != null) {
            int colorFallback = textColors.unsetColor;
            int normalColor;
            // In dark mode, an unset dark normal color falls back to the light normal color before
            // the view's own color is used.
            if (darkMode) {
                normalColor = textColors.normalTextColorDark;
                if (normalColor == colorFallback) {
                    normalColor = textColors.normalTextColor;
                }
            } else {
                normalColor = textColors.normalTextColor;
            }
            if (normalColor == colorFallback) {
                // No normal color configured: take the view's own text color and remember it
                ColorStateList colorstatelist = textView.getTextColors();
                int defaultColor;
                if (colorstatelist != null) {
                    defaultColor = colorstatelist.getDefaultColor();
                } else {
                    // Grey is used when the view reports no text colors.
                    defaultColor = 0xFF888888;
                }
                // Storing the view's color makes it the configured normal color, so later calls,
                // including dark-mode fallbacks, reuse it instead of reading the view again.
                textColors.normalTextColor = defaultColor;
                normalColor = defaultColor;
            }
            int pressedColor;
            // Dark mode tries pressed dark, then normal dark, and only then the holder's resolver;
            // light mode goes straight to the resolver.
            if (darkMode) {
                pressedColor = textColors.pressedTextColorDark;
                if (pressedColor == colorFallback) {
                    pressedColor = textColors.normalTextColorDark;
                    if (pressedColor == colorFallback) {
                        pressedColor = textColors.resolvePressedTextColor(textView);
                    }
                }
            } else {
                pressedColor = textColors.resolvePressedTextColor(textView);
            }
            int disableColor;
            // Dark mode tries disable dark, pressed dark and normal dark in turn before
            // resolveTextColor; light mode always calls resolveTextColor.
            if (darkMode) {
                disableColor = textColors.disableTextColorDark;
                if (disableColor == colorFallback) {
                    disableColor = textColors.pressedTextColorDark;
                    if (disableColor == colorFallback) {
                        disableColor = textColors.normalTextColorDark;
                        if (disableColor == colorFallback) {
                            disableColor = textColors.resolveTextColor(textView);
                        }
                    }
                }
            } else {
                disableColor = textColors.resolveTextColor(textView);
            }
            // ColorStateList takes the first row whose states all match. A pressed but disabled
            // view fails the first row because it needs state_enabled, so it gets disableColor;
            // the empty last row catches every other state.
            textView.setTextColor(new ColorStateList(new int[][]{
                    {android.R.attr.state_pressed, android.R.attr.state_enabled},
                    {-android.R.attr.state_enabled},
                    {}
                    },
                    new int[]{pressedColor, disableColor, normalColor}));
        }
    }

    /**
     * The rectangle is the view's size inset by its padding. The eight radii are x/y pairs for
     * top-left, top-right, bottom-right and bottom-left.
     */
    public final void addRoundRectPath(float[] radii, int w, int h) {
        path.addRoundRect(
                new RectF((float) view.getPaddingLeft(), (float) view.getPaddingTop(),
                        w - view.getPaddingRight(), h - view.getPaddingBottom()),
                radii,
                Path.Direction.CW
        );
    }

    /**
     * A non-zero cornerRadius overrides the four per-corner radii. For example, cornerRadius 8
     * gives eight 8s. With cornerRadius 0 and only radiusTL 4, it gives {4,4,0,0,0,0,0,0}.
     */
    public final void updatePath(int w, int h) {
        // Without the reset, each call would add another rounded rectangle to the path.
        path.reset();
        if (shapeConfig.cornerRadius != 0f) {
            float r = shapeConfig.cornerRadius;
            addRoundRectPath(new float[]{r, r, r, r, r, r, r, r}, w, h);
            return;
        }
        float r = radii.radiusTL;
        float r2 = radii.radiusTR;
        float r3 = radii.radiusBR;
        float r4 = radii.radiusBL;
        addRoundRectPath(new float[]{r, r, r2, r2, r3, r3, r4, r4}, w, h);
    }

    /**
     * Uses the same precedence as updatePath, so the clip path and the drawn shape agree on their
     * corners.
     */
    public final void applyCornerRadius(GradientDrawable drawable) {
        float cornerRadius = shapeConfig.cornerRadius;
        if (cornerRadius != 0.0f) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            drawable.setCornerRadii(new float[]{
                    radii.radiusTL, radii.radiusTL,
                    radii.radiusTR, radii.radiusTR,
                    radii.radiusBR, radii.radiusBR,
                    radii.radiusBL, radii.radiusBL
            });
        }
    }

    /**
     * Builds the drawable used for the pressed, focused and selected states; it is filled from the
     * pressed color fields, with stroke and fill falling back toward the normal colors.
     */
    public final GradientDrawable createNormalBackground() {
        GradientDrawable res = new GradientDrawable();
        applyCornerRadius(res);
        int colorFallback = colors.unsetColor;

        // A gradient is drawn only when both the pressed start and end colors are set for the
        // current mode; otherwise a solid fill is used.
        boolean hasGradient = darkMode
                ? (colors.colorPressedStartDark != colorFallback
                && colors.colorPressedEndDark != colorFallback)
                : (colors.colorPressedStart != colorFallback
                && colors.colorPressedEnd != colorFallback);
        if (hasGradient) {
            res.setOrientation(colors.gradientOrientation);
            res.setColors(new int[]{
                    darkMode
                            ? (colors.colorPressedStartDark) != colorFallback ? colors.colorPressedStartDark
                            : colors.colorNormalStartDark != colorFallback ? colors.colorNormalStartDark
                            : colors.colorPressedStart != colorFallback ? colors.colorPressedStart
                            : colors.colorNormalStart != colorFallback ? colors.colorNormalStart : 0
                            : colors.colorPressedStart != colorFallback ? colors.colorPressedStart
                            : colors.colorNormalStart != colorFallback ? colors.colorNormalStart : 0,
                    darkMode
                            ? (colors.colorPressedEndDark) != colorFallback ? colors.colorPressedEndDark
                            : colors.colorNormalEndDark != colorFallback ? colors.colorNormalEndDark
                            : colors.colorPressedEnd != colorFallback ? colors.colorPressedEnd
                            : colors.colorNormalEnd != colorFallback ? colors.colorNormalEnd : 0
                            : colors.colorPressedEnd != colorFallback ? colors.colorPressedEnd
                            : colors.colorNormalEnd != colorFallback ? colors.colorNormalEnd : 0
            });
        } else {
            // Dark mode tries pressed dark, normal dark, pressed and normal in turn, and light
            // mode tries pressed then normal; if none is set, the fill is 0, which is fully
            // transparent.
            res.setColor(darkMode
                    ? (colors.colorPressedDark) != colorFallback ? colors.colorPressedDark
                    : colors.colorNormalDark != colorFallback ? colors.colorNormalDark
                    : colors.colorPressed != colorFallback ? colors.colorPressed
                    : colors.colorNormal != colorFallback ? colors.colorNormal : 0
                    : colors.colorPressed != colorFallback ? colors.colorPressed
                    : colors.colorNormal != colorFallback ? colors.colorNormal : 0);
        }

        // The float width is truncated, so 1.5 px becomes a 1 px stroke.
        int width = (int) strokeConfig.strokeWidth;
        int strokeFallback = strokeConfig.unsetColor;
        // The stroke color follows the same order as the fill: pressed dark, stroke dark, pressed,
        // then stroke; it ends in 0, a transparent border.
        int color = darkMode
                ? (strokeConfig.strokePressColorDark) != strokeFallback ? strokeConfig.strokePressColorDark
                : strokeConfig.strokeColorDark != strokeFallback ? strokeConfig.strokeColorDark
                : strokeConfig.strokePressColor != strokeFallback ? strokeConfig.strokePressColor
                : strokeConfig.strokeColor != strokeFallback ? strokeConfig.strokeColor : 0
                : strokeConfig.strokePressColor != strokeFallback ? strokeConfig.strokePressColor
                : strokeConfig.strokeColor != strokeFallback ? strokeConfig.strokeColor : 0;
        res.setStroke(width, color);
        return res;
    }

    /**
     * A new StateListDrawable is built on every call, so the result always reflects the current
     * holders and darkMode.
     */
    public final void updateBackground() {
        StateListDrawable sld = new StateListDrawable();
        // Starts as the state list and may be wrapped in a ripple below; the final value is what
        // the view receives.
        Drawable background = sld;
        // The state list picks the first entry whose states match, in the order added: pressed,
        // focused, disabled, selected, then default. Pressed and focused therefore outrank
        // disabled.
        sld.addState(
                new int[]{android.R.attr.state_pressed},
                createNormalBackground()
        );
        sld.addState(
                new int[]{android.R.attr.state_focused},
                createNormalBackground()
        );
        int[] disabledStates = {-android.R.attr.state_enabled};
        GradientDrawable disabledBackground = new GradientDrawable();
        applyCornerRadius(disabledBackground);
        int colorFallback = colors.unsetColor;
        // The disabled gradient needs both disable end colors for the current mode; otherwise a
        // solid fill is used.
        boolean hasGradient = darkMode
                ? (colors.colorDisableStartDark != colorFallback
                && colors.colorDisableEndDark != colorFallback
        )
                : (colors.colorDisableStart != colorFallback
                && colors.colorDisableEnd != colorFallback);
        if (hasGradient) {
            disabledBackground.setOrientation(colors.gradientOrientation);

            // Each gradient end falls back from disable to pressed to normal, dark variants first
            // in dark mode, and ends in opaque grey rather than transparent.
            disabledBackground.setColors(new int[]{
                    darkMode
                            ? (colors.colorDisableStartDark) != colorFallback ? colors.colorDisableStartDark
                            : colors.colorPressedStartDark != colorFallback ? colors.colorPressedStartDark
                            : colors.colorNormalStartDark != colorFallback ? colors.colorNormalStartDark
                            : colors.colorDisableStart != colorFallback ? colors.colorDisableStart
                            : colors.colorPressedStart != colorFallback ? colors.colorPressedStart
                            : colors.colorNormalStart != colorFallback ? colors.colorNormalStart : 0xFF888888 : (colors.colorDisableStart) != colorFallback ? colors.colorDisableStart
                            : colors.colorPressedStart != colorFallback ? colors.colorPressedStart
                            : colors.colorNormalStart != colorFallback ? colors.colorNormalStart : 0xFF888888,
                    darkMode
                            ? (colors.colorDisableEndDark) != colorFallback ? colors.colorDisableEndDark
                            : colors.colorPressedEndDark != colorFallback ? colors.colorPressedEndDark
                            : colors.colorNormalEndDark != colorFallback ? colors.colorNormalEndDark : 0xFF888888 : (colors.colorDisableEnd) != colorFallback ? colors.colorDisableEnd
                            : colors.colorPressedEnd != colorFallback ? colors.colorPressedEnd
                            : colors.colorNormalEnd != colorFallback ? colors.colorNormalEnd : 0xFF888888
            });
        } else {
            // The solid disabled fill follows the same order. For example, in light mode with only
            // rv_colorNormal red, readAttributes already copied red into colorPressed and
            // colorDisable, so the disabled fill is red.
            disabledBackground.setColor(darkMode
                    ? (colors.colorDisableDark) != colorFallback ? colors.colorDisableDark
                    : colors.colorPressedDark != colorFallback ? colors.colorPressedDark
                    : colors.colorNormalDark != colorFallback ? colors.colorNormalDark
                    : colors.colorDisable != colorFallback ? colors.colorDisable
                    : colors.colorPressed != colorFallback ? colors.colorPressed
                    : colors.colorNormal != colorFallback ? colors.colorNormal : 0xFF888888 : (colors.colorDisable) != colorFallback ? colors.colorDisable
                    : colors.colorPressed != colorFallback ? colors.colorPressed
                    : colors.colorNormal != colorFallback ? colors.colorNormal : 0xFF888888);
        }
        // width and strokeFallback are also reused for the default drawable's stroke below.
        int width = (int) strokeConfig.strokeWidth;
        int strokeFallback = strokeConfig.unsetColor;
        // The disabled stroke tries disable, then pressed, then plain stroke colors, dark variants
        // first in dark mode, and ends in 0.
        int strokeColor = darkMode
                ? (strokeConfig.strokeDisableColorDark) != strokeFallback ? strokeConfig.strokeDisableColorDark
                : strokeConfig.strokePressColorDark != strokeFallback ? strokeConfig.strokePressColorDark
                : strokeConfig.strokeColorDark != strokeFallback ? strokeConfig.strokeColorDark
                : strokeConfig.strokeDisableColor != strokeFallback ? strokeConfig.strokeDisableColor
                : strokeConfig.strokePressColor != strokeFallback ? strokeConfig.strokePressColor
                : strokeConfig.strokeColor != strokeFallback ? strokeConfig.strokeColor : 0 : (strokeConfig.strokeDisableColor) != strokeFallback ? strokeConfig.strokeDisableColor
                : strokeConfig.strokePressColor != strokeFallback ? strokeConfig.strokePressColor
                : strokeConfig.strokeColor != strokeFallback ? strokeConfig.strokeColor : 0;
        disabledBackground.setStroke(width, strokeColor);
        sld.addState(disabledStates, disabledBackground);
        // The selected state reuses the pressed-style drawable.
        sld.addState(
                new int[]{android.R.attr.state_selected},
                createNormalBackground()
        );
        // An empty state set matches every state, so this entry has to be added last to act only
        // as the default.
        int[] states1 = {};
        GradientDrawable normalBackground = new GradientDrawable();
        applyCornerRadius(normalBackground);
        normalBackground.setShape(GradientDrawable.RECTANGLE);
        // The default border uses only the plain stroke colors, the dark variant first in dark
        // mode; 0 draws no visible border.
        normalBackground.setStroke(
                width,
                darkMode
                        ? (strokeConfig.strokeColorDark) != strokeFallback ? strokeConfig.strokeColorDark
                        : strokeConfig.strokeColor != strokeFallback ? strokeConfig.strokeColor : 0 : strokeConfig.strokeColor != strokeFallback ? strokeConfig.strokeColor : 0
        );

        // The default gradient requires both normal end colors for the current mode.
        boolean hasNormalGradient = darkMode
                ? (colors.colorNormalStartDark != colorFallback
                && colors.colorNormalEndDark != colorFallback
        )
                : (colors.colorNormalStart != colorFallback
                && colors.colorNormalEnd != colorFallback);
        if (hasNormalGradient) {
            normalBackground.setOrientation(colors.gradientOrientation);
            normalBackground.setColors(new int[]{
                    darkMode
                            ? (colors.colorNormalStartDark) != colorFallback ? colors.colorNormalStartDark
                            : colors.colorNormalStart != colorFallback ? colors.colorNormalStart : 0 : colors.colorNormalStart != colorFallback ? colors.colorNormalStart : 0,
                    darkMode
                            ? (colors.colorNormalEndDark) != colorFallback ? colors.colorNormalEndDark
                            : colors.colorNormalEnd != colorFallback ? colors.colorNormalEnd : 0 : colors.colorNormalEnd != colorFallback ? colors.colorNormalEnd : 0
            });
        } else {
            // The default solid fill tries normal dark then normal in dark mode; if neither is
            // set, it is transparent.
            normalBackground.setColor(darkMode
                    ? (colors.colorNormalDark) != colorFallback ? colors.colorNormalDark
                    : colors.colorNormal != colorFallback ? colors.colorNormal : 0 : colors.colorNormal != colorFallback ? colors.colorNormal : 0);
        }
        sld.addState(states1, normalBackground);
        // Padding is saved before setBackground, because setting a background can apply the
        // drawable's own padding to the view; it is restored afterwards.
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        // With ripple enabled, the state list becomes the ripple's content. The ripple uses the
        // pressed color for the pressed, focused and activated states and the normal color
        // otherwise, both resolved for the current mode.
        if (rippleEnabled) {
            int normalColor = colors.resolveNormalColor(darkMode);
            int pressedColor = colors.resolvePressedColor(darkMode);
            ColorStateList colorstatelist = new ColorStateList(
                    new int[][]{
                            {android.R.attr.state_pressed},
                            {android.R.attr.state_focused},
                            {android.R.attr.state_activated},
                            {}
                    },
                    new int[]{
                            pressedColor, pressedColor, pressedColor,
                            normalColor
                    }
            );
            background = new RippleDrawable(colorstatelist, background, null);
        }
        view.setBackground(background);
        // Restores the padding saved above so that changing the background does not shift the
        // content.
        view.setPadding(left, top, right, bottom);
    }

    /**
     * All radii are cleared first, so only what the callback sets on shapeConfig takes effect; for
     * example, setting cornerRadius to 12 rounds all four corners by 12. The background is then
     * rebuilt, but path changes only when updatePath runs.
     */
    public final void resetShape(Function1 configure) {
        radii.radiusTL = 0f;
        radii.radiusTR = 0f;
        radii.radiusBR = 0f;
        radii.radiusBL = 0f;
        shapeConfig.cornerRadius = 0f;
        configure.invoke(shapeConfig);
        updateBackground();
    }
}
