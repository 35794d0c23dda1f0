/*
 * Gives a ShapeDrawable a clamped linear gradient through TextEditPanel.rainbowColors that runs
 * from its top-left to its bottom-right corner.
 */
package com.soltarex.collage.ui.panel;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class RainbowShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public final Shader resize(int w, int h) {
        return new LinearGradient(0.0f, 0.0f, w, h, TextEditPanel.rainbowColors, null, Shader.TileMode.CLAMP);
    }
}
