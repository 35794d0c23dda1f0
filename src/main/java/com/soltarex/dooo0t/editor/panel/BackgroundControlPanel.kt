/*
 * Builds a background settings panel that keeps the chosen background type, a solid color and two
 * stripe colors as public fields, and offers helpers for labels, swatches and color picking. The
 * color picker opens a bottom sheet where an HSV picker and a hex field update each other, and
 * every accepted color goes to the onPicked callback given by the caller. A BooleanRef shared by
 * the picker listener and HexTextWatcher stops a picker change from coming back through the text
 * field. The eyedropper button closes the sheet and hands the request to onEyedropperRequest.
 */
package com.soltarex.dooo0t.editor.panel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.dots.BackgroundType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltarex.collage.ui.panel.BottomSheetShowListener
import com.soltarex.collage.ui.panel.EditorDoneListener
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.databinding.PanelBackgroundControlBinding
import com.soltarex.widgets.view.HsvColorPickerView
import dot.editor.state.EditorAction
import java.util.Locale
import kotlin.jvm.internal.Ref

class BackgroundControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: PanelBackgroundControlBinding =
        PanelBackgroundControlBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    var backgroundType: BackgroundType = BackgroundType.SOLID_COLOR
    @JvmField
    var solidColor: Int = Color.parseColor("#BEF3FF")
    @JvmField
    var stripeColor1: Int = Color.parseColor("#59C7FF")
    @JvmField
    var stripeColor2: Int = Color.parseColor("#E9FFBE")
    @JvmField
    val backgroundTypes = listOf(BackgroundType.SOLID_COLOR, BackgroundType.STRIPES, BackgroundType.PHOTO)

    @JvmField
    var onColorSelected: ((EditorAction) -> Unit)? = null
    @JvmField
    var onPickBackgroundPhoto: (() -> Unit)? = null
    /**
     * The receiver gets a callback to call with the color it picks; showColorPicker passes one
     * that forwards that color to its own onPicked.
     */
    @JvmField
    var onEyedropperRequest: ((callback: (Int) -> Unit) -> Unit)? = null

    fun getTypeLabel(type: BackgroundType): String = when (type) {
        BackgroundType.SOLID_COLOR -> context.getString(R.string.dot_bg_solid)
        BackgroundType.STRIPES -> context.getString(R.string.dot_bg_stripes)
        BackgroundType.PHOTO -> context.getString(R.string.dot_bg_photo)
    }

    fun styleSwatch(color: Int, view: View) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.resources.displayMetrics.density * 6f
            setColor(color)
            // Weighted brightness from 0 to 255: #BEF3FF gives about 228.5 and gets a grey border,
            // while #59C7FF gives about 172.5 and gets a transparent one.
            val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
            // 浅色色块加描边以便与背景区分
            val strokeColor = if (luminance > 200) Color.parseColor("#D0CEC9") else Color.TRANSPARENT
            // The border is 1dp cut down to whole pixels, so at density 1.5 it is 1 px and at
            // density 0.75 it is 0 px.
            setStroke(
                (context.resources.displayMetrics.density * 1f).toInt(),
                strokeColor
            )
        }
        view.background = drawable
    }

    fun showColorPicker(currentColor: Int, onPicked: (Int) -> Unit) {
        val sheet = BottomSheetDialog(context)
        val view =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_color_picker, null)
        sheet.setContentView(view)
        sheet.setOnShowListener(BottomSheetShowListener(sheet, 1))

        // The picker and the hex field must be in the layout or !! throws; the eyedropper button
        // is optional and is simply not wired when absent.
        val colorPickerView = view.findViewById<HsvColorPickerView>(R.id.color_picker_view)!!
        val etHexColor = view.findViewById<EditText>(R.id.et_hex_color)!!
        val btnEyedropper = view.findViewById<View?>(R.id.btn_eyedropper)

        // 初始化当前颜色
        colorPickerView.color = currentColor
        etHexColor.setText(toHexString(currentColor))
        etHexColor.setHintTextColor(Color.parseColor("#555555"))

        // Set to true only while the picker listener writes the hex text, so HexTextWatcher skips
        // that text; the picker is then not set again, and onPicked is not called twice for one
        // change.
        val updatingFromText = Ref.BooleanRef()

        // 拾色器变化 → 更新Hex输入
        colorPickerView.onColorChanged = { color ->
            updatingFromText.element = true
            etHexColor.setText(toHexString(color))
            updatingFromText.element = false
            onPicked(color)
        }

        // Hex输入 → 更新拾色器
        etHexColor.addTextChangedListener(HexTextWatcher(updatingFromText, colorPickerView, onPicked))

        etHexColor.setOnEditorActionListener(EditorDoneListener(sheet, 2))

        btnEyedropper?.setOnClickListener {
            // The sheet is closed before the request, and the color that comes back goes to the
            // onPicked of this call.
            sheet.dismiss()
            // 吸管取色：通过回调取色
            onEyedropperRequest?.invoke { pickedColor ->
                onPicked(pickedColor)
            }
        }

        sheet.show()
    }

    class HexTextWatcher(
        private val updatingFromText: Ref.BooleanRef,
        private val colorPickerView: HsvColorPickerView,
        private val onPicked: (Int) -> Unit
    ) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Only exactly six hex digits count after trimming and dropping one leading #. For
         * example, " #ff8800 " sets the picker and calls onPicked. Input such as "fff", an
         * eight-digit value or "zzzzzz" leaves everything as it was; the parse failure of the last
         * one is swallowed.
         */
        override fun afterTextChanged(s: Editable?) {
            if (updatingFromText.element) return
            s?.toString()?.let { text ->
                val hex = text.trim().removePrefix("#")
                if (hex.length == 6) {
                    try {
                        val color = Color.parseColor("#$hex")
                        colorPickerView.color = color
                        onPicked(color)
                    } catch (_: IllegalArgumentException) {}
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun toHexString(color: Int): String {
            // Alpha is dropped and the digits are lowercase, so 0x80FF8800 becomes #ff8800;
            // Locale.ROOT keeps the digits ASCII whatever the device locale.
            return String.format(Locale.ROOT, "#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color))
        }
    }
}
