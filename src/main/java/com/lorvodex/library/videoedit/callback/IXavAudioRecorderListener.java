/*
 * Callbacks for audio recording: start, stop, incoming sample buffers with their rate and channel
 * count, and audio info. The first three must be implemented. The write-to-file callbacks and the
 * info callback default to doing nothing.
 */
package com.lorvodex.library.videoedit.callback;

import com.lorvodex.library.videoedit.define.REAudioRecorderAudioInfo;

public interface IXavAudioRecorderListener {
    void notifyAudioRecordStarted();

    void notifyAudioRecordStopped();

    void notifyAudioRecordDataArrived(byte[] buf, int dataSize, int byteSize, int sampleRate, int channels);

    default void notifyAudioRecorderAudioInfo(REAudioRecorderAudioInfo info) {}

    // 写文件使用时的回调
    default void notifyAudioRecordWriteStarted(String recordUUID) {

    }

    default void notifyAudioRecordWriteProgress(String recordUUID, long duration) {

    }

    default void notifyAudioRecordWriteFinished(String recordUUID, long duration) {

    }

    default void notifyAudioRecordWriteFailed(String recordUUID, int ret) {

    }
}
