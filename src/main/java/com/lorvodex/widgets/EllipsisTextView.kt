/*
 * A TextView that trims text running past maxLines and appends postFix itself, instead of using
 * the platform ellipsize. After each measure it checks whether the current text is the one last
 * processed. If not, and the layout has more lines than maxLines, it shortens the last allowed
 * line until that line plus postFix fits the available width. It then sets the shortened text and
 * measures again. originalText records the processed text, which stops the second measure from
 * trimming again.
 */
package com.lorvodex.widgets

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ascii.sticker.EditorHelpers

class EllipsisTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    var postFix = "..."
    var originalText = ""

    init {
        ellipsize = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (originalText == text.toString()) {
            return
        }
        layout?.run {
            val maxLines = maxLines
            if (maxLines > 0 && lineCount > maxLines && !postFix.isNullOrEmpty()) {
                originalText = this@EllipsisTextView.text.toString()
                val lineEnd = getLineEnd(maxLines - 1)
                val lineStart = getLineStart(maxLines - 1)
                val widthPostFix = Layout.getDesiredWidth(postFix, 0, postFix.length, this@EllipsisTextView.paint)
                val availableWidth =
                        measuredWidth - compoundPaddingLeft.toFloat() - compoundPaddingRight.toFloat()
                var desiredWidthPost = widthPostFix + availableWidth
                var newLineEnd = lineEnd
                // desiredWidthPost starts above availableWidth, which forces at least one pass.
                // For example, with a 30px postfix and 200px of width, characters are dropped
                // until the line measures at most 170px.
                while (desiredWidthPost > availableWidth && newLineEnd > lineStart) {
                    newLineEnd--
                    desiredWidthPost = widthPostFix + Layout.getDesiredWidth(originalText, lineStart, newLineEnd, this@EllipsisTextView.paint)
                }
                // Steps back over a high surrogate so that a surrogate pair is never split before
                // postFix.
                if (newLineEnd > 0 && Character.isHighSurrogate(originalText.get(newLineEnd - 1))) {
                    newLineEnd--
                }
                if (newLineEnd > 0) {
                    this@EllipsisTextView.text = EditorHelpers.newBuilder(originalText.substring(0, newLineEnd)).append(postFix).toString()
                    originalText = this@EllipsisTextView.text.toString()
                    measure(widthMeasureSpec, heightMeasureSpec)
                }
            }
        }
    }

}
