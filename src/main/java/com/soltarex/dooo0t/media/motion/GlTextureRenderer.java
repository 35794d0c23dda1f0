/*
 * Holds the EGL display, context and surface, plus the GL program, attribute locations and texture
 * id, needed to draw a Bitmap as a full-frame quad. Mp4Encoder.encodeFramesToMp4 fills every field
 * during its setup, then calls drawBitmap once per frame and release at the end. drawBitmap
 * assumes that setup has run and that the context is current on the calling thread.
 */
package com.soltarex.dooo0t.media.motion;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GlTextureRenderer {
    public int positionLocation;
    public int programId;
    public int texCoordLocation;
    public int textureId;
    /**
     * The EGL handles start as the library's NO_* values, which release uses to tell which objects
     * were actually created.
     */
    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    /**
     * The vertex shader passes positions through unchanged and forwards texture coordinates; the
     * fragment shader outputs the sampled texel with no colour change.
     */
    public final String vertexShaderSource = "attribute vec4 aPosition;\nattribute vec2 aTexCoord;\nvarying vec2 vTexCoord;\nvoid main() {\n    gl_Position = aPosition;\n    vTexCoord = aTexCoord;\n}";
    public final String fragmentShaderSource = "precision mediump float;\nuniform sampler2D uTexture;\nvarying vec2 vTexCoord;\nvoid main() {\n    gl_FragColor = texture2D(uTexture, vTexCoord);\n}";

    public final void drawBitmap(Bitmap bitmap, int width, int height) {
        // Four clip-space corners drawn as a strip cover the whole viewport, so the bitmap is
        // stretched to width by height whatever its aspect ratio.
        float[] positions = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
        // Texture v runs from 1 at the bottom vertices to 0 at the top, because row 0 of the
        // uploaded bitmap sits at v=0; this keeps the image upright.
        float[] texCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        GLES20.glBindTexture(3553, this.textureId);
        // The bitmap is uploaded into the single texture on every call, replacing the previous
        // frame.
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(this.programId);
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        int positionAttrib = this.positionLocation;
        // GL reads attribute data through a native pointer, so the buffers must be direct and in
        // native byte order, at 4 bytes per float.
        ByteBuffer positionBytes = ByteBuffer.allocateDirect(positions.length * 4);
        positionBytes.order(ByteOrder.nativeOrder());
        FloatBuffer positionBuffer = positionBytes.asFloatBuffer();
        positionBuffer.put(positions);
        // Rewinding to 0 after put is needed because GL reads from the buffer's current position,
        // which put left at the end.
        positionBuffer.position(0);
        GLES20.glVertexAttribPointer(positionAttrib, 2, 5126, false, 0, (Buffer) positionBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordLocation);
        int texCoordAttrib = this.texCoordLocation;
        ByteBuffer texCoordBytes = ByteBuffer.allocateDirect(texCoords.length * 4);
        texCoordBytes.order(ByteOrder.nativeOrder());
        FloatBuffer texCoordBuffer = texCoordBytes.asFloatBuffer();
        texCoordBuffer.put(texCoords);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, 5126, false, 0, (Buffer) texCoordBuffer);
        // The sampler reads texture unit 0, the default unit the texture was bound on.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(this.programId, "uTexture"), 0);
        GLES20.glDrawArrays(5, 0, 4);
    }

    public final void release() {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.eglDisplay, EGL14.EGL_NO_DISPLAY)) {
            EGLDisplay display = this.eglDisplay;
            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
            // Detaches the context from the thread before its surface and context are destroyed.
            EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.eglSurface, EGL14.EGL_NO_SURFACE)) {
                EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.eglContext, EGL14.EGL_NO_CONTEXT)) {
                EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            }
            EGL14.eglTerminate(this.eglDisplay);
        }
        // Resetting all three handles makes any later call skip the teardown.
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
    }
}
