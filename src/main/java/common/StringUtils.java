package common;

import album.ui.MaterialSelectContract;

import app.publish.PublishSelectStateListener;

import feature.support.PlainStyleFeature;

import page.MaterialSelectController;
import page.MaterialSelectPage;

/**
 * Byte markers of the Multi-Picture Format (CIPA DC-007) APP2 segment that the MPF reader
 * compares against: the "MPF\0" identifier, the TIFF byte-order headers, and the MP index IFD tags
 * in big-endian form (B000 version, B001 number of images, B002 MP entry offset, B003 image UID
 * list, B004 total frames).
 * An instance is the default picker host's controller (DefaultAlbumPlugin): the publish page's
 * state listener as its view, a plain page as its model.
 */
public final class StringUtils implements MaterialSelectController {

    public static final byte[] MAGIC_HEADER = {0x4D, 0x50, 0x46, 0x00};
    public static final byte[] LITTLE_ENDIAN_FLAG = {0x49, 0x49, 0x2A, 0x00};
    public static final byte[] BIG_ENDIAN_FLAG = {0x4D, 0x4D, 0x00, 0x2A};
    public static final byte[] TAG_DESCRIPTION = {(byte) 0xB0, 0x00};
    public static final byte[] TAG_CHUNK_COUNT = {(byte) 0xB0, 0x01};
    public static final byte[] TAG_DATA_OFFSET = {(byte) 0xB0, 0x02};
    public static final byte[] TAG_CHECKSUM = {(byte) 0xB0, 0x03};
    public static final byte[] TAG_SIGNATURE = {(byte) 0xB0, 0x04};
    /** The type code of an MP entry that has none yet. */
    public static final byte[] defaultBytes = new byte[0];

    public StringUtils() {
    }

    @Override
    public MaterialSelectContract getPageView() {
        return new PublishSelectStateListener();
    }

    @Override
    public MaterialSelectPage getModel() {
        return new PlainStyleFeature();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void release() {
    }

    @Override
    public void initialize() {
    }
}
