/*
 * Encodes a list of Bitmaps into an H.264 ("video/avc") MP4 file through a MediaCodec input
 * surface. encodeFramesToMp4 configures the encoder, builds an EGL context on its surface and
 * stores every handle in a GlTextureRenderer. For each frame it draws the bitmap, stamps a
 * presentation time, swaps, and calls drainEncoder to move encoded output into a MediaMuxer.
 * drainEncoder returns the track index and muxer-started flag as a Pair, which the loop feeds back
 * into the next call. After the final drain and release, the file is read back and zero durations
 * in its mvhd, tkhd and mdhd boxes are filled in.
 */
package com.soltarex.dooo0t.media.motion;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class Mp4Encoder {
    /**
     * Moves every ready output buffer from the encoder into the muxer and returns the possibly new
     * track index and started flag. Without endOfStream it returns as soon as no output is ready.
     * With endOfStream it loops until a buffer carrying the end flag is seen.
     */
    public static kotlin.Pair drainEncoder(MediaCodec mediaCodec, MediaMuxer mediaMuxer, MediaCodec.BufferInfo bufferInfo, int trackIndex, boolean muxerStarted, boolean endOfStream) {
        // At end of stream each dequeue waits up to 10 ms; otherwise it polls without blocking.
        long timeoutUs = endOfStream ? 10000L : 0L;
        boolean done = false;
        while (!done) {
            int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
            if (dequeueOutputBuffer != -2) {
                if (dequeueOutputBuffer != -1) {
                    if (dequeueOutputBuffer >= 0) {
                        ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(dequeueOutputBuffer);
                        if (outputBuffer != null) {
                            // Buffers with flag bit 2 set have their size zeroed, so they are
                            // never written as samples.
                            if ((bufferInfo.flags & 2) != 0) {
                                bufferInfo.size = 0;
                            }
                            // Output that arrives before the muxer has started is released without
                            // being written.
                            if (bufferInfo.size > 0 && muxerStarted) {
                                outputBuffer.position(bufferInfo.offset);
                                outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                                mediaMuxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                            }
                        }
                        mediaCodec.releaseOutputBuffer(dequeueOutputBuffer, false);
                        // Flag bit 4 ends the loop; at end of stream, draining continues until a
                        // buffer with that bit appears.
                        done = (bufferInfo.flags & 4) != 0;
                    }
                } else {
                    // No output yet: keep waiting only while draining the end of the stream.
                    done = !endOfStream;
                }
            } else {
                // The codec's output format is used to add the only track and start the muxer;
                // samples can be written only after this.
                trackIndex = mediaMuxer.addTrack(mediaCodec.getOutputFormat());
                mediaMuxer.start();
                muxerStarted = true;
            }
        }
        // Track index and started flag are returned because the caller must pass them into the
        // next call.
        return new kotlin.Pair(trackIndex, Boolean.valueOf(muxerStarted));
    }

    /**
     * Finds the first occurrence of the box type name and, if its version byte is 0, fills the
     * 32-bit duration field only when it is currently zero. Offsets count from the start of the
     * type name. With durationMs 3000, timescale 1000 stores 3000 and timescale 90000 stores
     * 270000, big-endian.
     */
    public static final void patchDurationAtom(byte[] original, long durationMs, byte[] patched, kotlin.jvm.internal.Ref.BooleanRef changed, String atom, int timescaleOffset, int durationOffset, Long timescale) {
        int atomIndex = indexOfBytes(original, atom.getBytes(kotlin.text.Charsets.UTF_8));
        // Only version 0 boxes are handled, where the time fields are four bytes each.
        if (atomIndex < 0 || (original[atomIndex + 4] & 255) != 0) {
            return;
        }
        // tkhd has no timescale of its own, so the caller supplies the movie timescale; the other
        // boxes read theirs at timescaleOffset.
        long longValue = timescale != null ? timescale.longValue() : readUInt32(original, atomIndex + timescaleOffset);
        int durationIndex = atomIndex + durationOffset;
        // Reading from original while writing to patched keeps the three calls independent of each
        // other's edits.
        if (readUInt32(original, durationIndex) == 0 && longValue > 0) {
            long duration = (durationMs * longValue) / 1000;
            patched[durationIndex] = (byte) ((duration >> 24) & 255);
            patched[durationIndex + 1] = (byte) ((duration >> 16) & 255);
            patched[durationIndex + 2] = (byte) ((duration >> 8) & 255);
            patched[durationIndex + 3] = (byte) (duration & 255);
            changed.element = true;
        }
    }

    /**
     * Reads four bytes big-endian, so 00 00 03 E8 gives 1000.
     */
    public static final long readUInt32(byte[] bytes, int offset) {
        return (bytes[offset + 3] & 255) | ((bytes[offset + 2] & 255) << 8) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16);
    }

    /**
     * Linear scan that returns the first start index of needle, or -1. A needle longer than the
     * haystack returns -1 at once, and an empty needle matches at 0.
     */
    public static int indexOfBytes(byte[] haystack, byte[] needle) {
        int lastStart = haystack.length - needle.length;
        if (lastStart >= 0) {
            int start = 0;
            outer:
            while (true) {
                int needleLength = needle.length;
                for (int offset = 0; offset < needleLength; offset++) {
                    if (haystack[start + offset] != needle[offset]) {
                        // A mismatch moves on to the next start; at the last possible start no
                        // match remains.
                        if (start != lastStart) {
                            start++;
                            continue outer;
                        }
                        return -1;
                    }
                }
                return start;
            }
        }
        return -1;
    }

    public static void encodeFramesToMp4(ArrayList frames, int width, int height, File file, int videoBitRate, long durationMs) {
        try {
            // An empty frame list throws IllegalArgumentException, which leaves through the outer
            // catch unchanged.
            if (!(!frames.isEmpty())) {
                throw new IllegalArgumentException("frames 不能为空".toString());
            }
            long frameDurationUs;
            // With no positive duration, or only one frame, frames are spaced 33333 µs apart,
            // about 30 fps. Otherwise the duration is split evenly: 2000 ms over 30 frames gives
            // 66666 µs.
            if (durationMs <= 0 || frames.size() <= 1) {
                frameDurationUs = 33333;
            } else {
                frameDurationUs = (1000 * durationMs) / frames.size();
            }
            // The integer rate follows from the spacing: 66666 µs gives 15. Spacing above one
            // second gives 0, which is raised to 1.
            int frameRate = (int) (1000000 / frameDurationUs);
            if (frameRate < 1) {
                frameRate = 1;
            }
            int bitRate;
            // Bit rates below 1,000,000 are raised to that floor.
            if (videoBitRate < 1000000) {
                bitRate = 1000000;
            } else {
                bitRate = videoBitRate;
            }
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
            format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger("bitrate", bitRate);
            format.setInteger("frame-rate", frameRate);
            format.setInteger("i-frame-interval", 1);
            MediaCodec encoder = MediaCodec.createEncoderByType("video/avc");
            Surface inputSurface = null;
            MediaMuxer mediaMuxer;
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            GlTextureRenderer glTextureRenderer = new GlTextureRenderer();
            try {
                encoder.configure(format, (Surface) null, (MediaCrypto) null, 1);
                // The input surface is created after configure and before start, as MediaCodec
                // requires for surface input.
                inputSurface = encoder.createInputSurface();
                encoder.start();
                mediaMuxer = new MediaMuxer(file.getAbsolutePath(), 0);
                // EGL is built on the encoder's input surface, so each buffer swap hands a
                // rendered frame to the encoder.
                glTextureRenderer.eglDisplay = EGL14.eglGetDisplay(0);
                int[] version = new int[2];
                EGL14.eglInitialize(glTextureRenderer.eglDisplay, version, 0, version, 1);
                int[] configAttributes = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12610, 1, 12344};
                EGLConfig[] configs = new EGLConfig[1];
                int[] configCount = new int[1];
                EGL14.eglChooseConfig(glTextureRenderer.eglDisplay, configAttributes, 0, configs, 0, 1, configCount, 0);
                glTextureRenderer.eglContext = EGL14.eglCreateContext(glTextureRenderer.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
                EGLDisplay display = glTextureRenderer.eglDisplay;
                int[] surfaceAttributes = {12344};
                EGLSurface windowSurface = EGL14.eglCreateWindowSurface(display, configs[0], inputSurface, surfaceAttributes, 0);
                glTextureRenderer.eglSurface = windowSurface;
                EGL14.eglMakeCurrent(glTextureRenderer.eglDisplay, windowSurface, windowSurface, glTextureRenderer.eglContext);
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                glTextureRenderer.textureId = textures[0];
                GLES20.glBindTexture(3553, textures[0]);
                // Filtering and wrap modes are set once here; drawBitmap only rebinds and
                // re-uploads the texture.
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameteri(3553, 10242, 33071);
                GLES20.glTexParameteri(3553, 10243, 33071);
                int vertexShader = GLES20.glCreateShader(35633);
                GLES20.glShaderSource(vertexShader, glTextureRenderer.vertexShaderSource);
                GLES20.glCompileShader(vertexShader);
                int fragmentShader = GLES20.glCreateShader(35632);
                GLES20.glShaderSource(fragmentShader, glTextureRenderer.fragmentShaderSource);
                GLES20.glCompileShader(fragmentShader);
                int program = GLES20.glCreateProgram();
                glTextureRenderer.programId = program;
                GLES20.glAttachShader(program, vertexShader);
                GLES20.glAttachShader(glTextureRenderer.programId, fragmentShader);
                GLES20.glLinkProgram(glTextureRenderer.programId);
                // Shader objects can be deleted after linking because the linked program keeps
                // working.
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader);
                // Attribute locations are looked up by the names declared in the vertex shader
                // source.
                glTextureRenderer.positionLocation = GLES20.glGetAttribLocation(glTextureRenderer.programId, "aPosition");
                glTextureRenderer.texCoordLocation = GLES20.glGetAttribLocation(glTextureRenderer.programId, "aTexCoord");
            } catch (Throwable th) {
                // If setup throws, the input surface and encoder are released before the throwable
                // is rethrown.
                if (inputSurface != null) {
                    inputSurface.release();
                }
                encoder.release();
                throw th;
            }
            boolean muxerStarted = false;
            boolean finalMuxerStarted;
            try {
                Iterator iterator = frames.iterator();
                int trackIndex = -1;
                int frameIndex = 0;
                while (iterator.hasNext()) {
                    Object frame = iterator.next();
                    int nextIndex = frameIndex + 1;
                    if (frameIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Bitmap bitmap = (Bitmap) frame;
                    // Frames in other configs are copied to ARGB_8888 for the upload, and the copy
                    // is recycled right after. The caller's own bitmaps are not recycled here.
                    Bitmap argbBitmap = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    glTextureRenderer.drawBitmap(argbBitmap, width, height);
                    if (argbBitmap != bitmap) {
                        argbBitmap.recycle();
                    }
                    // Frame n is stamped at n × frameDurationUs in nanoseconds, so frame 3 at
                    // 33333 µs is 99,999,000 ns.
                    long presentationTimeNs = frameIndex * frameDurationUs * 1000;
                    EGLExt.eglPresentationTimeANDROID(glTextureRenderer.eglDisplay, glTextureRenderer.eglSurface, presentationTimeNs);
                    EGL14.eglSwapBuffers(glTextureRenderer.eglDisplay, glTextureRenderer.eglSurface);
                    // A non-blocking drain after every swap keeps encoder output from backing up,
                    // and track index and muxer state carry over between frames.
                    kotlin.Pair drainResult = drainEncoder(encoder, mediaMuxer, bufferInfo, trackIndex, muxerStarted, false);
                    trackIndex = ((Number) drainResult.getFirst()).intValue();
                    muxerStarted = ((Boolean) drainResult.getSecond()).booleanValue();
                    frameIndex = nextIndex;
                }
                // After end of input, a final waiting drain runs until the encoder's last buffer
                // has been handled.
                encoder.signalEndOfInputStream();
                finalMuxerStarted = ((Boolean) drainEncoder(encoder, mediaMuxer, bufferInfo, trackIndex, muxerStarted, true).getSecond()).booleanValue();
            } catch (Throwable th) {
                glTextureRenderer.release();
                if (inputSurface != null) {
                    inputSurface.release();
                }
                encoder.stop();
                encoder.release();
                if (muxerStarted) {
                    mediaMuxer.stop();
                }
                mediaMuxer.release();
                throw th;
            }
            glTextureRenderer.release();
            if (inputSurface != null) {
                inputSurface.release();
            }
            encoder.stop();
            encoder.release();
            if (finalMuxerStarted) {
                mediaMuxer.stop();
            }
            mediaMuxer.release();
            // Without a requested duration, the header durations use frame count × spacing, so 30
            // frames at 33333 µs give 999 ms.
            if (durationMs <= 0) {
                durationMs = (frames.size() * frameDurationUs) / 1000;
            }
            // Fill in durations the muxer left as zero in the mvhd, tkhd and mdhd boxes.
            byte[] original = kotlin.io.FilesKt.readBytes(file);
            byte[] patched = Arrays.copyOf(original, original.length);
            kotlin.jvm.internal.Ref.BooleanRef changed = new kotlin.jvm.internal.Ref.BooleanRef();
            int mvhdIndex = indexOfBytes(original, "mvhd".getBytes(kotlin.text.Charsets.UTF_8));
            long movieTimescale;
            if (mvhdIndex >= 0) {
                // The mvhd timescale is read at the same offset patchDurationAtom uses for that
                // box; 10000 is the fallback when no mvhd is found.
                movieTimescale = readUInt32(original, mvhdIndex + 16);
            } else {
                movieTimescale = 10000L;
            }
            patchDurationAtom(original, durationMs, patched, changed, "mvhd", 16, 20, null);
            // tkhd durations are counted in the movie timescale, so the mvhd value is passed in.
            patchDurationAtom(original, durationMs, patched, changed, "tkhd", 0, 24, Long.valueOf(movieTimescale));
            patchDurationAtom(original, durationMs, patched, changed, "mdhd", 16, 20, null);
            // The file is rewritten in full only when at least one field was filled in.
            if (changed.element) {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(patched);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                        throw th2;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            }
        } catch (Throwable thrown) {
            // Any throwable leaves unchanged, including checked ones from MediaMuxer and file I/O.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
