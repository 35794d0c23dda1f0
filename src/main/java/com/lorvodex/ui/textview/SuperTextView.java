package com.lorvodex.ui.textview;

import com.lorvodex.utils.core.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.widgets.R;

import devkit.typography.FontHeightSpan;

import util.DimensionUtils;

/**
 * Text view whose size, style and paragraph mode come from XML attributes. Paragraph mode sets
 * line spacing and padding. Otherwise the text gets a FontHeightSpan.
 */
public class SuperTextView extends AppCompatTextView {

    public boolean paragraph;
    public float lineSpacing;
    public int textScale;
    public int textStyle;
    public String text;

    public SuperTextView(Context context) {
        super(context);
        this.text = "";
        this.paragraph = true;
        this.lineSpacing = 0f;
        this.textScale = 0;
        this.textStyle = -101;
    }

    public SuperTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.text = "";
        this.paragraph = true;
        this.lineSpacing = 0f;
        this.textScale = 0;
        this.textStyle = -101;
        readAttributes(context, attributeSet);
    }

    public SuperTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.text = "";
        this.paragraph = true;
        this.lineSpacing = 0f;
        this.textScale = 0;
        this.textStyle = -101;
        readAttributes(context, attributeSet);
    }

    private void setTextBySpan(CharSequence charSequence) {
        if (charSequence == null) {
            return;
        }
        int textSize = (int) getTextSize();
        // A SpannableStringBuilder that is passed in gets the span added in place, not on a copy.
        SpannableStringBuilder spannableStringBuilder = charSequence instanceof SpannableStringBuilder ? (SpannableStringBuilder) charSequence : new SpannableStringBuilder(charSequence);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span covers the whole text but not text
        // inserted at its ends.
        spannableStringBuilder.setSpan(new FontHeightSpan(textSize), 0, charSequence.length(), 33);
        setLineHeight((int) DimensionUtils.applyDimension(2, this.lineSpacing));
        setText(spannableStringBuilder);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attr1 = context.obtainStyledAttributes(attributeSet, R.styleable.Widgets_SuperTextView);
        this.text = attr1.getString(R.styleable.Widgets_SuperTextView_widgets_text);
        this.paragraph = attr1.getBoolean(R.styleable.Widgets_SuperTextView_widgets_isParagraph, true);
        this.textScale = attr1.getInteger(R.styleable.Widgets_SuperTextView_widgets_textScale, 0);
        this.textStyle = attr1.getResourceId(R.styleable.Widgets_SuperTextView_widgets_textStyle, 0);
        // Line height is 1.6 times the scale. For example, a scale of 14 gives 22.4.
        this.lineSpacing = ((float) this.textScale) * 1.6f;
        attr1.recycle();
        setIncludeFontPadding(false);
        // Unit 2 is sp.
        setTextSize(2, (float) this.textScale);
        int i = this.textStyle;
        if (i != -101 && i != 0) {
            setTextAppearance(getContext(), i);
        }
        // Non-paragraph text returns here, so it gets neither line spacing nor vertical padding.
        if (!this.paragraph) {
            setTextBySpan(this.text);
            return;
        }
        setLineSpacing(DisplayUtils.dpToPx(this.textStyle == 1 ? this.lineSpacing - 1.0f : this.lineSpacing), 0.0f);
        setText(this.text);
        // Padding is a quarter of the gap between line height and text size, truncated. At density
        // 1 and font scale 1, a scale of 14 gives (22 - 14) / 4 = 2 px.
        int dpToPx = (DisplayUtils.dpToPx(this.lineSpacing) - ((int) DimensionUtils.applyDimension(2, (float) this.textScale))) / 4;
        if (this.textStyle == 1) {
            dpToPx += DisplayUtils.dpToPx(1);
        }
        setPadding(0, dpToPx, 0, dpToPx);
    }
}
