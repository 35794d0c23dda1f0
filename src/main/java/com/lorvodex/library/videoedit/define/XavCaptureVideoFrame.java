/*
 * Describes one captured camera frame carried as pixel bytes, an android.media.Image or a texture
 * id, with its pixel format, size, rotation, camera facing and colour range and space. Each
 * constructor fills one payload and sets frameType to match. Fields that no constructor touches
 * keep their initial values, so deviceRotation stays ROTATION_0 unless a caller assigns it. Each
 * nested enum pairs its constants with fixed int codes, read through getValue().
 */
package com.lorvodex.library.videoedit.define;

import android.media.Image;

public class XavCaptureVideoFrame {

    /**
     * PIXEL comes from the byte[] and Image constructors and TEXTURE from the ten-argument one; no
     * constructor sets UNKNOWN.
     */
    public enum FrameType {
        /**
         * 未知的数据类型
         */
        UNKNOWN(0),
        /**
         * 像素数据
         */
        PIXEL(1),
        /**
         * 纹理数据
         */
        TEXTURE(2),;

        private int value;

        private FrameType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are fixed and not contiguous, e.g. NV21.getValue() is 5 and YV12.getValue() is 19;
     * UNKNOWN is -1 here, while the other enums in this class use 0 for UNKNOWN.
     */
    public enum PixelFormat {
        UNKNOWN(-1),
        YUV420P(0),
        NV12(4),
        NV21(5),
        RGB8(12),
        RGBA8(15),
        YV12(19),
        YUV_420_888(35);

        private int value;

        private PixelFormat(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each code equals the angle in degrees, so ROTATION_270.getValue() returns 270.
     */
    public enum Rotation {
        ROTATION_0(0),
        ROTATION_90(90),
        ROTATION_180(180),
        ROTATION_270(270),;
        private int value;

        private Rotation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CameraFacing {
        UNSPECIFIED(0),
        BACK(1),
        FRONT(2);
        private int value;

        private CameraFacing(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Set only by the byte[] constructors; the Image constructor leaves it null and stores image
     * instead.
     */
    public byte[] data;
    public Image image;
    /**
     * Stays -1 unless the texture constructor supplies texId.
     */
    public int texID = -1;
    public FrameType frameType = FrameType.PIXEL;
    public PixelFormat pixelFormat;
    public int width;
    public int height;
    public Rotation rotation;
    public Rotation deviceRotation = Rotation.ROTATION_0;//设备旋转角度
    public CameraFacing cameraFacing;
    public boolean saveAsImage;
    public String saveAsImageUUID;
    /**
     * Each frame gets its own 4x4 identity array, written row by row; only the texture constructor
     * replaces it, keeping the caller's array reference rather than a copy.
     */
    public float[] transformMatrix = new float[]{
            1, 0, 0, 0,
            0, 1, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1
    };

    public static enum ColoeRange {
        UNKNOWN(0),
        VIDEORANGE(1),
        FULLRANGE(2),;

        private int value;

        private ColoeRange(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum ColoeSpace {
        UNKNOWN(0),
        COLORSPACR601(1),
        COLORSPACR709(2),
        COLORSPACR2020(3),;

        private int value;

        private ColoeSpace(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * These defaults hold for the first two constructors, which take no colour arguments; the
     * eight- and ten-argument constructors overwrite both with whatever is passed, null included.
     */
    public ColoeRange coloeRange = ColoeRange.FULLRANGE;
    public ColoeSpace coloeSpace = ColoeSpace.COLORSPACR601;

    /**
     * 基于传入的原始数据生成帧数据。
     *
     * @param data        像素数据
     * @param pixelFormat 数据编码格式
     * @param width       帧数据的宽
     * @param height      帧数据的高
     * @param rotation    帧所需的旋转
     * @param cameraFacing    前摄像头或后摄像头
     */
    public XavCaptureVideoFrame(byte[] data, PixelFormat pixelFormat, int width, int height, Rotation rotation, CameraFacing cameraFacing) {
        // Leaves texID at -1, the colour tags at their defaults and transformMatrix at identity.
        this.data = data;
        this.frameType = FrameType.PIXEL;
        this.pixelFormat = pixelFormat;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.cameraFacing = cameraFacing;
        // Every constructor clears the save request the same way: false, with no UUID.
        this.saveAsImage = false;
        this.saveAsImageUUID = null;
    }

    public XavCaptureVideoFrame(Image image, PixelFormat pixelFormat, int width, int height, Rotation rotation, CameraFacing cameraFacing) {
        // Same fields as the byte[] constructor, except that data stays null; frameType is still
        // PIXEL.
        this.image = image;
        this.frameType = FrameType.PIXEL;
        this.pixelFormat = pixelFormat;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.cameraFacing = cameraFacing;
        this.saveAsImage = false;
        this.saveAsImageUUID = null;
    }

    /**
     * 基于传入的原始数据生成帧数据。
     *
     * @param data        像素数据
     * @param pixelFormat 数据编码格式
     * @param width       帧数据的宽
     * @param height      帧数据的高
     * @param rotation    帧所需的旋转
     * @param cameraFacing    前摄像头或后摄像头
     */
    public XavCaptureVideoFrame(byte[] data, PixelFormat pixelFormat, int width, int height, Rotation rotation, CameraFacing cameraFacing, ColoeRange coloeRange, ColoeSpace coloeSpace) {
        this.data = data;
        this.frameType = FrameType.PIXEL;
        this.pixelFormat = pixelFormat;
        this.coloeRange = coloeRange;
        this.coloeSpace = coloeSpace;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.cameraFacing = cameraFacing;
        this.saveAsImage = false;
        this.saveAsImageUUID = null;
    }

    /**
     * Texture form: frameType becomes TEXTURE, and texId plus transformMatrix describe the image,
     * while data, format and colour tags are stored as passed.
     */
    public XavCaptureVideoFrame(byte[] data, PixelFormat pixelFormat, int width, int height, Rotation rotation, CameraFacing cameraFacing, ColoeRange coloeRange, ColoeSpace coloeSpace, int texId, float[] transformMatrix) {
        this.data = data;
        this.texID = texId;
        this.frameType = FrameType.TEXTURE;
        this.pixelFormat = pixelFormat;
        this.coloeRange = coloeRange;
        this.coloeSpace = coloeSpace;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.cameraFacing = cameraFacing;
        this.saveAsImage = false;
        this.saveAsImageUUID = null;
        this.transformMatrix = transformMatrix;
    }
}
