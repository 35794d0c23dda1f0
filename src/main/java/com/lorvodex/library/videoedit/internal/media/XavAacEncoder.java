/*
 * Wraps an Android MediaCodec AAC-LC encoder behind a polling API. configure creates and starts
 * the codec. A caller then alternates dequeueInputBuffer, which caches a free input slot index,
 * with queueInputBuffer, which fills that cached slot with PCM or, for null data, an end-of-stream
 * marker. getEncodedFrames polls for at most one output buffer per call. The cached index is the
 * state the two input calls share: queueInputBuffer queues nothing unless dequeueInputBuffer
 * obtained a slot first. getSps returns codec-specific data from the output format, release stops
 * the codec and resets all state, and every method except selectCodec is synchronized on the
 * instance.
 */
package com.lorvodex.library.videoedit.internal.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import log.Logger2;

public class XavAacEncoder {
    /**
     * Requested maximum size of one input buffer, in bytes; queueInputBuffer copies each chunk
     * whole, so a chunk larger than the buffer the codec provides makes put throw.
     */
    private static final int DEFAULT_MAX_INPUT_SIZE = 16384;
    private static final String TAG = "XavAacEncoder";

    /**
     * -1 means no input slot is held; set by dequeueInputBuffer and reset to -1 by
     * queueInputBuffer and release.
     */
    private int mInputBufferIndex = -1;
    private MediaCodec mMediaCodec = null;
    private MediaCodec.BufferInfo mBufferInfo = null;

    /**
     * Linear scan returning the first encoder whose supported types match mimeType
     * case-insensitively, or null; configure uses it only as an availability check, since the
     * codec it creates comes from createEncoderByType, not from this result.
     */
    private MediaCodecInfo selectCodec(String mimeType) {
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * One encoded AAC buffer copied out of the codec, so it stays valid after the codec buffer has
     * been released.
     */
    public static class EncodedFrame {
        public byte[] data;
        public long presentationTimeUs;
        public int flags;

        public EncodedFrame(byte[] data, long pts, int flags) {
            this.data = data;
            this.presentationTimeUs = pts;
            this.flags = flags;
        }
    }

    /**
     * Returns false when no AAC encoder is listed or any step throws; for example configure(44100,
     * 2, 128000) requests 44.1 kHz stereo at 128 kbit/s.
     */
    public synchronized boolean configure(int sampleRate, int channelCount, int bitRate) {
        try {
            String mimeType = MediaFormat.MIMETYPE_AUDIO_AAC;
            MediaCodecInfo codecInfo = selectCodec(mimeType);
            if (codecInfo == null) {
                Logger2.error(TAG, "No appropriate codec found for " + mimeType);
                return false;
            }

            MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, DEFAULT_MAX_INPUT_SIZE);

            // Releasing first lets configure be called again without leaking the old codec;
            // release also nulls mBufferInfo, so it must be recreated afterwards.
            release();
            mMediaCodec = MediaCodec.createEncoderByType(mimeType);
            mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mMediaCodec.start();

            mBufferInfo = new MediaCodec.BufferInfo();
            Logger2.debug(TAG, "AAC encoder configured");
            return true;
        } catch (Exception e) {
            Logger2.error(TAG,  "Failed to configure AAC encoder: " + e.getMessage());
            if (mMediaCodec != null) {
                mMediaCodec.release();
                mMediaCodec = null;
            }
            return false;
        }
    }

    /**
     * Call only after a successful configure, since the codec is used directly; timeout 0 polls
     * without blocking, and while a slot is held repeated calls return the same index instead of
     * dequeuing another.
     */
    public synchronized int dequeueInputBuffer() {
        if (mInputBufferIndex < 0) {
            mInputBufferIndex = mMediaCodec.dequeueInputBuffer(0);
        }

        return mInputBufferIndex;
    }

    /**
     * Drains at most one output buffer per call, so the list holds zero or one frame and callers
     * must poll repeatedly; returns null if not configured.
     */
    public synchronized List<EncodedFrame> getEncodedFrames() {
        if (mMediaCodec == null) {
            Logger2.error(TAG, "AAC encoder is not configured");
            return null;
        }
        List<EncodedFrame> frames = new ArrayList<>();

        int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, 0);

        if (outputBufferIndex >= 0) {
            // Codec config buffers are released without becoming frames; that data is read through
            // getSps instead.
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                Logger2.info(TAG,  "getEncodedFrames: BUFFER_FLAG_CODEC_CONFIG");
                mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            } else {
                // The bytes are copied out because the buffer goes back to the codec on
                // releaseOutputBuffer below.
                byte[] outData = new byte[mBufferInfo.size];
                ByteBuffer outputBuffer = mMediaCodec.getOutputBuffer(outputBufferIndex);
                outputBuffer.position(mBufferInfo.offset);
                outputBuffer.limit(mBufferInfo.offset + mBufferInfo.size);
                outputBuffer.get(outData, 0, mBufferInfo.size);
                outputBuffer.position(mBufferInfo.offset);

                frames.add(new EncodedFrame(outData, mBufferInfo.presentationTimeUs, mBufferInfo.flags));

                mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            }
        } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            // ignored
        } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // ignored
        } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            // ignored
        } else {
            Logger2.error(TAG, "Unknown return code from dequeueOutputBuffer: " + outputBufferIndex);
        }

        // Only logged; callers detect end of stream from the flags on the returned frame.
        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            Logger2.info(TAG,  "encode: BUFFER_FLAG_END_OF_STREAM");
        }

        return frames;
    }

    /**
     * Reads the output format's csd-0 entry, so call it once the encoder has started producing
     * output; returns null when not configured.
     */
    public synchronized byte[] getSps() {
        if (mMediaCodec == null) {
            Logger2.error(TAG, "AAC encoder is not configured");
            return null;
        }

        MediaFormat outputFormat = mMediaCodec.getOutputFormat();

        ByteBuffer configBuffer = outputFormat.getByteBuffer("csd-0");

        byte[] sps = new byte[configBuffer.limit()];
        configBuffer.get(sps);
        return sps;
    }

    /**
     * Consumes the slot cached by dequeueInputBuffer; if none is held nothing is queued yet true
     * is still returned, so true does not mean the data was accepted.
     */
    public synchronized boolean queueInputBuffer(byte[] rawData, long pts) {
        if (mMediaCodec == null) {
            Logger2.error(TAG, "AAC encoder is not configured");
            return false;
        }

        if (mInputBufferIndex >= 0) {
            if (rawData != null) {
                ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(mInputBufferIndex);
                // clear puts the position back to 0, so the bytes land at offset 0 as the queue
                // call below declares.
                inputBuffer.clear();
                inputBuffer.put(rawData);
                mMediaCodec.queueInputBuffer(mInputBufferIndex, 0, rawData.length, pts, 0);
            } else {
                // A null rawData marks end of stream with an empty buffer and timestamp 0.
                mMediaCodec.queueInputBuffer(mInputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }

            mInputBufferIndex = -1;
        }

        return true;
    }

    /**
     * Repeat calls are no-ops on the codec and only reset the fields, which lets configure call
     * this unconditionally.
     */
    public synchronized void release() {
        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }

        mBufferInfo = null;
        mInputBufferIndex = -1;
    }
}
