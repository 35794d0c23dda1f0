package com.lorvodex.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.widgets.R;

import typography.TextFont;
import typography.TextSize;

import fonts.TypefaceLoader;

/**
 * Text view that maps design text sizes to TextSize tokens and picks a font from the textFont
 * attribute.
 */
public class XYTextView extends AppCompatTextView {

    public int textSize;
    public int textSizeUnit;
    public TextFont font;
    public boolean label;

    public XYTextView(Context context) {
        super(context);
        this.label = true;
        this.textSize = 0;
        this.textSizeUnit = 0;
    }

    public XYTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.label = true;
        this.textSize = 0;
        this.textSizeUnit = 0;
        readAttributes(context, attributeSet);
    }

    public XYTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.label = true;
        this.textSize = 0;
        this.textSizeUnit = 0;
        readAttributes(context, attributeSet);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attr = context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_XYTextView);
        this.label = attr.getBoolean(R.styleable.Widgets_XYTextView_widgets_isLabel, true);
        this.textSize = attr.getInt(R.styleable.Widgets_XYTextView_widgets_textSize, 0);
        int font1 = attr.getInt(R.styleable.Widgets_XYTextView_widgets_textFont, 0);
        this.textSizeUnit = attr.getInt(R.styleable.Widgets_XYTextView_widgets_textSizeUnit, 0);
        attr.recycle();
        // Depends on textSizeUnit, which is read just above. Keep that read before this call.
        applyTextSize(this.textSize, this.label);
        TextFont textFont = TextFont.SYSTEM;
        // Font codes map as 1 NORMAL, 2 BOLD, 3 NUMBER_BOLD, 4 NUMBER_MEDIUM, 5 NUMBER_REGULAR.
        // Any other code leaves SYSTEM, and setTextFont then keeps the current typeface.
        if (font1 != 1) {
            if (font1 != 2) {
                if (font1 != 3) {
                    if (font1 != 4) {
                        if (font1 == 5) {
                            textFont = TextFont.NUMBER_REGULAR;
                        }
                    }
                    else {
                        textFont = TextFont.NUMBER_MEDIUM;
                    }
                }
                else {
                    textFont = TextFont.NUMBER_BOLD;
                }
            }
            else {
                textFont = TextFont.BOLD;
            }
        }
        else {
            textFont = TextFont.NORMAL;
        }
        this.font = textFont;
        setTextFont(textFont);
    }

    public final void applyTextSize(int i, boolean z) {
        TextSize textSize2;
        this.textSize = i;
        switch (i) {
            case 10:
                textSize2 = TextSize.MICRO;
                break;
            case 12:
                textSize2 = TextSize.T3;
                break;
            case 14:
                textSize2 = TextSize.T2;
                break;
            case 16:
                textSize2 = TextSize.T1;
                break;
            case 18:
                textSize2 = TextSize.H3;
                break;
            case 20:
                textSize2 = TextSize.H2;
                break;
            case 24:
                textSize2 = TextSize.H1;
                break;
            case 32:
                textSize2 = TextSize.DISPLAY;
                break;
            default:
                textSize2 = TextSize.DEFAULT;
                break;
        }
        // Sizes without a token use 1.2 times the size for a label and 1.6 times for a paragraph,
        // both truncated. For example, 15 gives 18 and 24.
        int labelHeight = textSize2 == TextSize.DEFAULT ? (int) (((float) i) * 1.2f) : textSize2.getLabelHeight();
        int paragraphHeight = textSize2 == TextSize.DEFAULT ? (int) (((float) i) * 1.6f) : textSize2.getParagraphHeight();
        // Paragraph mode replaces the label height with the paragraph height.
        if (!z) {
            labelHeight = paragraphHeight;
        }
        // Unit 1 is dip. Any other value, including the default 0, uses sp.
        if (this.textSizeUnit == 1) {
            setTextSize(1, (float) i);
        } else {
            setTextSize(2, (float) i);
        }
        // Extra line height is split evenly between top and bottom padding, and an odd remainder
        // is dropped. For example, a 15 label gives (18 - 15) / 2 = 1.
        int i2 = (labelHeight - i) / 2;
        int paddingPx = (int) TypedValue.applyDimension(this.textSizeUnit == 1 ? 1 : 2, (float) i2,
                getResources().getDisplayMetrics());
        setIncludeFontPadding(false);
        setPadding(0, paddingPx, 0, paddingPx);
    }

    /**
     * Re-applies size and font so that padding follows the new label or paragraph mode.
     */
    public void setLabel(boolean z) {
        this.label = z;
        setXYTextSize(this.textSize);
        setTextFont(this.font);
    }

    public void setTextFont(TextFont textFont) {
        // SYSTEM returns before touching the font field or the typeface.
        if (TextFont.SYSTEM == textFont) {
            return;
        }
        this.font = textFont;
        String fontPath = textFont.getFontPath();
        Typeface typeface = null;
        if (getContext() != null) {
            try {
                // If the file cannot be loaded, typeface stays null and null is what setTypeface
                // receives.
                typeface = Typeface.createFromFile(TypefaceLoader.resolveFontFile(getContext(), fontPath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setTypeface(typeface);
    }

    public void setXYTextSize(int i) {
        this.textSize = i;
        applyTextSize(i, this.label);
    }
}
