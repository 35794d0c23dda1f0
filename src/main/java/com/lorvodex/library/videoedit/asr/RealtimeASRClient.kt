/*
 * JNI bindings that compute an average dB level and FFT magnitudes in dB from raw audio bytes.
 */
package com.lorvodex.library.videoedit.asr

class RealtimeASRClient {

    private external fun nativeCalculateAverageDBFromAudioData(audioData: ByteArray): Float

    private external fun nativeCalculateFFTMagnitudeDbFromAudioData(audioData: ByteArray): FloatArray

}
