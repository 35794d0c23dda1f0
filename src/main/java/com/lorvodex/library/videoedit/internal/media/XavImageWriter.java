/*
 * Wraps an Android ImageWriter that feeds RGBA_8888 hardware-buffer images into a caller-supplied
 * Surface. The writer is built through reflection on ImageWriter.Builder, and only on API 33 and
 * above. Each frame follows a fixed order: dequeueInputImage stores the image in mImage, then
 * getHardwareBuffer reads that image's buffer into mHardwareBuffer for the caller to fill, then
 * queueInputImage stamps a data space and timestamp and submits the image. Most public steps first
 * check isValid, which needs a built writer, a valid surface and mRunning. stop clears mRunning so
 * later steps are refused, and release closes the writer.
 */
package com.lorvodex.library.videoedit.internal.media;

import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import log.Logger2;

public class XavImageWriter {
    private static final String TAG = "XavImageWriter";

    private final int BT2020 = 302383104;
    private final int BT709 = 281083904;
    private final int P3 = 143261696;
    /**
     * Data-space value that queueInputImage stamps on each image. The constructor replaces it
     * unless the surface is null, and setColorSpace changes it for later frames.
     */
    private int mCurrentColorSpace = BT709;

    private ImageWriter mImageWriter = null;
    private Image mImage = null;
    private HardwareBuffer mHardwareBuffer = null;
    private Surface mSurface = null;
    /**
     * The constructor sets this false when the builder path fails or the API level is below 33, so
     * isValid then rejects every per-frame call.
     */
    private boolean mRunning = true;

    /**
     * Only records the value, which takes effect at the next queueInputImage. It is refused once
     * isValid fails.
     */
    public boolean setColorSpace(int colorSpace) {
        if (!isValid()) {
            Logger2.error(TAG, "setColorSpace: ImageWriter or Surface is invalid");
            return false;
        }
        mCurrentColorSpace = colorSpace;
        return true;
    }

    /**
     * A null surface returns early and leaves mImageWriter null, so isValid stays false and every
     * later step is refused.
     */
    public XavImageWriter(int width, int height, Surface surface, int maxImages, int colorSpace) {
        if (surface == null) {
            Logger2.error(TAG, "Constructor: surface is null");
            return;
        }

        mSurface = surface;
        mCurrentColorSpace = colorSpace;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // Because the builder is reached by reflection, each setter's return value
                // replaces builderInst. A missing method or a rejected argument lands in the
                // catch.
                Class<?> builderClass = Class.forName("android.media.ImageWriter$Builder");
                Constructor<?> builderConstructor = builderClass.getDeclaredConstructor(Surface.class);
                Object builderInst = builderConstructor.newInstance(surface);

                Method setMaxImagesMethod = builderClass.getMethod("setMaxImages", int.class);
                builderInst = setMaxImagesMethod.invoke(builderInst, maxImages);

                Method setWidthAndHeightMethod = builderClass.getMethod("setWidthAndHeight", int.class, int.class);
                builderInst = setWidthAndHeightMethod.invoke(builderInst, width, height);

                Method setHardwareBufferFormatMethod = builderClass.getMethod("setHardwareBufferFormat", int.class);
                // The format is fixed to RGBA_8888 whatever the arguments, while colorSpace goes
                // to setDataSpace unchanged.
                builderInst = setHardwareBufferFormatMethod.invoke(builderInst, HardwareBuffer.RGBA_8888);

                Method setDataSpaceMethod = builderClass.getMethod("setDataSpace", int.class);
                builderInst = setDataSpaceMethod.invoke(builderInst, colorSpace);

                Method buildMethod = builderClass.getMethod("build");
                mImageWriter = (ImageWriter) buildMethod.invoke(builderInst);
                mRunning = true;
            } catch (Exception e) {
                Logger2.errorThrowable(TAG, "Failed to create ImageWriter with Builder", e);
                mRunning = false;
            }
        } else {
            Logger2.error(TAG, "no support create image writer in old version");
            mRunning = false;
        }
    }

    public boolean isValid() {
        // All three must hold. stop makes this false while the writer and surface remain, and
        // release makes it false for good by nulling the writer.
        return (mImageWriter != null && isSurfaceValid() && mRunning);
    }

    private boolean isSurfaceValid() {
        if (mSurface == null) {
            return false;
        }
        // Any exception from the check counts as an invalid surface instead of propagating to the
        // caller.
        try {
            return mSurface.isValid();
        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "Error checking surface validity", e);
            return false;
        }
    }

    /**
     * Closes the current image and buffer but leaves the writer open. release closes the writer
     * separately.
     */
    public void stop() {
        mRunning = false;
        if (mImage != null) {
            mImage.close();
        }
        if (mHardwareBuffer != null) {
            mHardwareBuffer.close();
        }
    }

    public boolean dequeueInputImage() {
        if (!isValid()) {
            Logger2.error(TAG, "dequeueInputImage: ImageWriter or Surface is invalid");
            return false;
        }

        try {
            // The image stored in mImage is the one that the following getHardwareBuffer and
            // queueInputImage calls use.
            mImage = mImageWriter.dequeueInputImage();
            if (mImage == null) {
                Logger2.error(TAG, "dequeueInputImage: failed to dequeue image");
                return false;
            }
            return true;
        } catch (IllegalStateException e) {
            Logger2.errorThrowable(TAG, "dequeueInputImage: Surface has been abandoned or ImageWriter is closed", e);
            return false;
        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "dequeueInputImage: Unexpected error", e);
            return false;
        }
    }

    public HardwareBuffer getHardwareBuffer() {
        if (!isValid()) {
            Logger2.error(TAG, "getHardwareBuffer: ImageWriter or Surface is invalid");
            return null;
        }
        
        try {
            // Needs a prior successful dequeueInputImage. A null mImage raises
            // NullPointerException, which the generic handler catches and turns into a null
            // return.
            mHardwareBuffer = mImage.getHardwareBuffer();
            if (mHardwareBuffer == null) {
                Logger2.error(TAG, "getHardwareBuffer: failed to get hardware buffer");
                return null;
            }
            return mHardwareBuffer;
        } catch (IllegalStateException e) {
            Logger2.errorThrowable(TAG, "getHardwareBuffer: Image or Surface is no longer valid", e);
            return null;
        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "getHardwareBuffer: Unexpected error", e);
            return null;
        }
    }

    /**
     * Returns the raw writer with no validity check, so the result can be null.
     */
    public ImageWriter getImageWriter() {
        return mImageWriter;
    }

    /**
     * Unlike release, this keeps the writer open. When isValid fails, for example after stop, it
     * returns false without closing anything.
     */
    public boolean close() {
        if (!isValid()) {
            Logger2.error(TAG, "close: mImageWriter is null");
            return false;
        }

        if (mImage != null) {
            mImage.close();
        }
        if (mHardwareBuffer != null) {
            mHardwareBuffer.close();
        }

        return true;
    }

    public void release() {
        if (mImageWriter != null) {
            mImageWriter.close();
            mImageWriter = null;
        }
    }

    public boolean queueInputImage(long timestamp) {
        if (!isValid()) {
            Logger2.error(TAG, "queueInputImage: ImageWriter or Surface is invalid");
            return false;
        }
        
        // 设置图像的数据空间（颜色空间）
        try {
            // setDataSpace is looked up on the image's runtime class. If lookup or invocation
            // fails, the frame is dropped before the timestamp is set or the image is queued.
            Method setDataSpaceMethod = mImage.getClass().getMethod("setDataSpace", int.class);
            setDataSpaceMethod.invoke(mImage, mCurrentColorSpace);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger2.errorThrowable(TAG, "setDataSpace not supported on this Android version", e);
            return false;
        }
        
        try {
            // The timestamp is set before queueing because it travels with the submitted image.
            mImage.setTimestamp(timestamp);
            mImageWriter.queueInputImage(mImage);
            return true;
        } catch (IllegalStateException e) {
            Logger2.errorThrowable(TAG, "queueInputImage: Surface has been abandoned or ImageWriter is closed", e);
            return false;
        } catch (Exception e) {
            Logger2.errorThrowable(TAG, "queueInputImage: Unexpected error", e);
            return false;
        }
    }
}
