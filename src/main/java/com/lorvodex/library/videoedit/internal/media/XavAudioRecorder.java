/*
 * Captures 16-bit PCM from the microphone via AudioRecord and hands each chunk to a native
 * callback along with an opaque userData value. The constructor reads three options from
 * ConfigStore (non-blocking reads, a preferred built-in mic, a buffer size multiplier) and then
 * enumerates input devices, which is also where the preferred device gets chosen. setUserData and
 * setParameters take effect at the next startRecording, which builds and starts an AudioRecord and
 * spawns a thread running recordLoop. That thread owns the recorder it was handed: it reads until
 * isRecording clears or it is no longer recordingThread, then stops and releases it. stopRecording
 * clears the flag and waits up to one second; the remaining methods only log device details.
 */
package com.lorvodex.library.videoedit.internal.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.MicrophoneInfo;
import android.os.Build;
import android.os.Process;

import com.lorvodex.utils.XYUtilsCenter;

import config.ConfigManager;
import config.ConfigStore;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import log.Logger2;

/**
 * XavAudioRecorder implements microphone audio capture functionality.
 * It records PCM data from the microphone and forwards it to the native layer through a callback.
 */
public class XavAudioRecorder {
    private static final String TAG = "XavAudioRecorder";

    /**
     * Set by startRecording under the object's lock; recordLoop clears it under the same lock only
     * if it still refers to that thread's recorder, so an old thread cannot wipe a newer one.
     */
    private AudioRecord audioRecord;
    /**
     * recordLoop compares this with its own thread on every iteration while stopRecording sets it
     * to null, so writes must be visible across threads.
     */
    private volatile Thread recordingThread;
    /**
     * Written by the thread calling start/stopRecording and read by the recording thread, which
     * also clears it on a read error, hence volatile.
     */
    private volatile boolean isRecording = false;
    /**
     * Opaque value passed unchanged as the first argument of every onAudioDataNative call.
     */
    private long userData;
    /**
     * 44100 Hz mono is used if setParameters is never called.
     */
    private int sampleRate = 44100;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * When true, reads return at once and the loop sleeps 1 ms whenever nothing is available; when
     * false, each read blocks for data.
     */
    private boolean nonBlocking;
    /**
     * Only 1 and 2 select a device in printAllMicrophoneInfo; any nonzero value makes
     * startRecording call setPreferredDevice with whatever preferAudioDeviceInfo holds.
     */
    private int usePreferredDevice;  // 0 for not set, 1 for bottom mic, 2 for back mic
    /**
     * Multiplier on the minimum buffer size; values of 1 or less leave it unchanged, e.g. a
     * minimum of 3584 bytes with factor 2 gives 7168.
     */
    private int bufferSizeFactor;
    /**
     * Set only by printAllMicrophoneInfo when a matching built-in mic is found; otherwise it stays
     * null.
     */
    private AudioDeviceInfo preferAudioDeviceInfo;

    // Native method that will be called to pass audio data to native layer
    private static native void onAudioDataNative(long userData, byte[] audioData, int size, int sampleRate, int channelCount);

    /**
     * Defaults when a key is absent: non-blocking reads on, no preferred device, buffer factor 1.
     */
    public XavAudioRecorder() {
        ConfigStore config = ConfigManager.configStore;
        nonBlocking = config.getNonNullValue("lattice_andr_record_non_blocking", Boolean.class, true);
        usePreferredDevice = config.getNonNullValue("lattice_andr_record_prefer_device", Integer.class, 0);
        bufferSizeFactor = config.getNonNullValue("lattice_andr_record_buffer_factor", Integer.class, 1);

        // Runs after usePreferredDevice is read because it is also what picks
        // preferAudioDeviceInfo.
        printAllMicrophoneInfo();
    }

    /**
     * Set the native callback data
     * @param userData Native callback data pointer
     */
    public void setUserData(long userData) {
        // recordLoop reads this field on each callback, so set it before startRecording.
        this.userData = userData;
    }

    /**
     * Set audio recording parameters
     * @param sampleRate Sample rate in Hz (e.g. 44100)
     * @param channelCount Number of channels (1 for mono, 2 for stereo)
     */
    public void setParameters(int sampleRate, int channelCount) {
        // Stored only; startRecording reads these when it builds the next AudioRecord, so a
        // running recorder is unaffected.
        this.sampleRate = sampleRate;
        // Any count other than 2, such as 1 or 6, yields mono.
        this.channelConfig = (channelCount == 2) ?
                AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
    }

    /**
     * Start audio recording
     * @return true if recording started successfully, false otherwise
     */
    @SuppressLint({"MissingPermission", "DefaultLocale"})
    public synchronized boolean startRecording() {
        // Start time for the elapsed-milliseconds log lines below.
        long startNs = System.nanoTime();

        // A second start while recording returns false instead of opening another recorder.
        if (isRecording) {
            return false;
        }
        
        // Calculate buffer size based on audio parameters
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // getMinBufferSize returns a negative error code when the rate or channel configuration is
        // unsupported.
        if (bufferSize <= 0) {
            Logger2.error(TAG, "Invalid buffer size: " + bufferSize);
            return false;
        }
        Logger2.debug(TAG, "minBufferSize: " + bufferSize);

        if (bufferSizeFactor > 1) {
            Logger2.debug(TAG, "bufferSizeFactor: " + bufferSizeFactor);
            bufferSize *= bufferSizeFactor;
        }

        // Initialize AudioRecord
        try {
            // Use MIC source for microphone audio
            audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    bufferSize
            );

            Logger2.debug(TAG, String.format("start耗时0: %.3f 毫秒", (System.nanoTime() - startNs) / 1e6));

            // Check if initialization was successful
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Logger2.error(TAG, "AudioRecord initialization failed");
                audioRecord.release();
                audioRecord = null;
                return false;
            }

            // A nonzero preference turns a failed routing request into a failed start.
            if (usePreferredDevice != 0) {
                if (!audioRecord.setPreferredDevice(preferAudioDeviceInfo)) {
                    Logger2.error(TAG, "setPreferredDevice failed");
                    audioRecord.release();
                    audioRecord = null;
                    return false;
                }
            }


            Logger2.debug(TAG, String.format("start耗时1: %.3f 毫秒", (System.nanoTime() - startNs) / 1e6));

            // Start recording
            audioRecord.startRecording();
            // Set before the thread starts so the loop condition holds on its first check.
            isRecording = true;

            Logger2.debug(TAG, String.format("start耗时2: %.3f 毫秒", (System.nanoTime() - startNs) / 1e6));

            // Extract values for lambda
            final int finalBufferSize = bufferSize;
            // The thread receives this local reference, so it keeps using and releasing its own
            // recorder even after a later start reassigns audioRecord.
            final AudioRecord record = audioRecord;

            // record audio in background thread
            recordingThread = new Thread(() -> recordLoop(record, finalBufferSize));
            // recordingThread is assigned before start(), so the loop's identity check already
            // succeeds on the first iteration.
            recordingThread.start();

            Logger2.debug(TAG, String.format("start耗时: %.3f 毫秒", (System.nanoTime() - startNs) / 1e6));

            return true;
        } catch (Exception e) {
            // Any failure after construction releases the recorder; release errors are ignored so
            // the method still returns false.
            if (audioRecord != null) {
                try {
                    audioRecord.release();
                } catch (IllegalStateException ignored) {}
                audioRecord = null;
            }
            Logger2.errorThrowable(TAG, "Start recording error", e);
            return false;
        }
    }

    /**
     * main recording loop
     */
    private void recordLoop(final AudioRecord record, int bufferSize) {
        // Audio priority reduces the chance of the capture buffer overrunning while this thread is
        // busy.
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

        Logger2.error(TAG, "recordingThread start");

        // Passed in so this thread only ever uses and releases the recorder it was started with.
        printActiveMicInfo(record);

        // Sized to the AudioRecord buffer in bytes and overwritten by each read, so one read can
        // return up to a whole buffer.
        byte[] audioData = new byte[bufferSize];  // mono or stereo audio data
        // Read from the recorder rather than the fields, so the callback reports what was actually
        // opened even if setParameters runs meanwhile.
        int channelCount = record.getChannelCount();
        int sampleRate = record.getSampleRate();

        Logger2.debug(TAG, "sampleRate: " + sampleRate);
        Logger2.debug(TAG, "channelCount: " + channelCount);

        // Exits when stopRecording clears isRecording or when recordingThread no longer refers to
        // this thread, e.g. after stopRecording set it to null.
        while (isRecording && recordingThread == Thread.currentThread()) {
            int readSize;

            if (nonBlocking) {
                readSize = record.read(audioData, 0, audioData.length, AudioRecord.READ_NON_BLOCKING);
            } else {
                readSize = record.read(audioData, 0, audioData.length);
            }

            Logger2.debug(TAG, "readSize: " + readSize);

            // readSize is a byte count because the byte[] overload of read is used.
            if (readSize > 0) {
                // Pass audio data to native layer
                long nativeCbStartTs = System.nanoTime();
                onAudioDataNative(userData, audioData, readSize, sampleRate, channelCount);
                Logger2.debug(TAG, String.format("onAudioDataNative: %.3f 毫秒", (System.nanoTime() - nativeCbStartTs) / 1e6));

            } else if (readSize == 0) {
                // readSize = 0, should sleep for a while
                try {
                    // Avoids a busy spin on empty non-blocking reads; an interrupt is only printed
                    // and the loop keeps going.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;

            } else {
                // error
                if (readSize == AudioRecord.ERROR_INVALID_OPERATION) {
                    Logger2.error(TAG, "ERROR_INVALID_OPERATION");
                } else if (readSize == AudioRecord.ERROR_BAD_VALUE) {
                    Logger2.error(TAG, "ERROR_BAD_VALUE");
                } else if (readSize == AudioRecord.ERROR_DEAD_OBJECT) {
                    Logger2.error(TAG, "ERROR_DEAD_OBJECT");
                } else {
                    Logger2.error(TAG, "ERROR: " + readSize);
                }

                // The flag is cleared only if this thread is still current, so a stale thread's
                // read error cannot stop a newer recording.
                if (recordingThread == Thread.currentThread()) {
                    isRecording = false;
                }
                break;
            }
        }

        // Stop and release AudioRecord
        long t0 = System.nanoTime();
        // stop can throw IllegalStateException when the recorder is not recording; it is ignored
        // so release still runs.
        try {
            record.stop();
        } catch (IllegalStateException ignored) {}
        Logger2.debug(TAG, String.format("jianli 耗时: %.3f 毫秒", (System.nanoTime() - t0) / 1e6));

        record.release();
        Logger2.debug(TAG, String.format("jianli 耗时: %.3f 毫秒", (System.nanoTime() - t0) / 1e6));

        // Takes the same lock as startRecording and compares by identity, so a recorder created by
        // a newer start is left in place.
        synchronized (this) {
            if (audioRecord == record) {
                audioRecord = null;
            }
        }

        Logger2.debug(TAG, "recordingThread end");
    }

    /**
     * Stop audio recording
     */
    @SuppressLint("DefaultLocale")
    public void stopRecording() {
        long startNs = System.nanoTime();

        if (!isRecording) {
            return;
        }

        isRecording = false;
        
        if (recordingThread != null) {
            try {
                // If the thread is still blocked after one second the method moves on; the thread
                // exits at its next loop check because isRecording is false.
                recordingThread.join(1000); // Wait for recording thread to finish
            } catch (InterruptedException e) {
                // Ignoring
            }
            recordingThread = null;
        }

        Logger2.debug(TAG, String.format("stop耗时: %.3f 毫秒", (System.nanoTime() - startNs) / 1e6));
    }

    /**
     * Diagnostic logging only; it warns when the recorder is not recording but still prints
     * routing and microphone details.
     */
    public void printActiveMicInfo(AudioRecord audioRecord) {
        if (audioRecord == null) {
            Logger2.error(TAG, "AudioRecord instance is null");
            return;
        }

        // Check if AudioRecord is recording
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            Logger2.warn(TAG, "AudioRecord is not in recording state");
        }

        Logger2.info(TAG, "=== 活跃麦克风信息 ===");
        
        int osVersion = Build.VERSION.SDK_INT;
        
        // Get Routed Device
        AudioDeviceInfo routedDevice = audioRecord.getRoutedDevice();
        if (routedDevice != null) {
            Logger2.info(TAG, "  ID: " + routedDevice.getId());
            Logger2.info(TAG, "类型: " + getAudioDeviceTypeString(routedDevice.getType()));
            Logger2.info(TAG, "  名称: " + routedDevice.getProductName());
            Logger2.info(TAG, "  地址: " + routedDevice.getAddress());

            // Additional device details
            String formats = Arrays.toString(routedDevice.getSampleRates());
            String channelCounts = Arrays.toString(routedDevice.getChannelCounts());
            Logger2.info(TAG, "  采样率: " + formats);
            Logger2.info(TAG, "  通道: " + channelCounts);
        } else {
            Logger2.info(TAG, "Routed Device: No device routed");
        }
        
        // Get Active Microphones (API 29+)
        if (osVersion >= Build.VERSION_CODES.Q) {
            try {
                List<MicrophoneInfo> activeMics = audioRecord.getActiveMicrophones();
                if (activeMics != null && !activeMics.isEmpty()) {
                    Logger2.info(TAG, "活跃麦克风 (数量: " + activeMics.size() + "):");
                    
                    for (int i = 0; i < activeMics.size(); i++) {
                        MicrophoneInfo mic = activeMics.get(i);
                        Logger2.info(TAG, "  麦克风 #" + (i + 1) + ":");
                        Logger2.info(TAG, "    描述: " + mic.getDescription());
                        Logger2.info(TAG, "    类型: " + getAudioDeviceTypeString(mic.getType()));
                        Logger2.info(TAG, "    地址: " + mic.getAddress());

                        // Position and orientation (may be unknown)
                        MicrophoneInfo.Coordinate3F position = mic.getPosition();
                        if (position != null && position != MicrophoneInfo.POSITION_UNKNOWN) {
                            String positionStr = "(" + position.x + ", " + position.y + ", " + position.z + ")";
                            Logger2.info(TAG, "    位置: " + positionStr);
                        } else {
                            Logger2.info(TAG, "    位置: 未知");
                        }
                        
                        MicrophoneInfo.Coordinate3F orientation = mic.getOrientation();
                        if (orientation != null && !orientation.equals(MicrophoneInfo.ORIENTATION_UNKNOWN)) {
                            String orientationStr = "(" + orientation.x + ", " + orientation.y + ", " + orientation.z + ")";
                            Logger2.info(TAG, "    方向: " + orientationStr);
                        } else {
                            Logger2.info(TAG, "    方向: 未知");
                        }

                        // Additional microphone characteristics
                        Logger2.info(TAG, "    指向性: " + getDirectionalityString(mic.getDirectionality()));
                        Logger2.info(TAG, "    灵敏度: " + mic.getSensitivity() + " dB");

                        Logger2.info(TAG, "    最小声压级: " + mic.getMinSpl() + " dB SPL");
                        Logger2.info(TAG, "    最大声压级: " + mic.getMaxSpl() + " dB SPL");
                    }
                } else {
                    Logger2.info(TAG, "Active Microphones: No active microphones found");
                }
            } catch (IOException e) {
                Logger2.error(TAG, "IOException while getting active microphones: " + e.getMessage());
            }
        } else {
            Logger2.info(TAG, "Active Microphones: API < 29 not supported");
        }
    }

    /**
     * 获取音频设备的详细信息
     */
    public void printAllMicrophoneInfo() {
        // Needs the application context from XYUtilsCenter to reach the AudioManager.
        AudioManager audioManager = (AudioManager) XYUtilsCenter.getContext().getSystemService(Context.AUDIO_SERVICE);

        if (audioManager == null) {
            Logger2.error(TAG, "无法获取 AudioManager");
            return;
        }

        Logger2.info(TAG, "=== 开始枚举麦克风设备 ===");

        // 获取所有输入设备
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        
        Logger2.info(TAG, "发现音频输入设备数量: " + devices.length);

        int deviceIndex = 0;

        for (AudioDeviceInfo device : devices) {
            // 跳过非输入设备
            if (!device.isSource()) {
                continue;
            }
            
            Logger2.info(TAG, "--- 设备信息[" + deviceIndex + "] ---");
            Logger2.info(TAG, "设备ID: " + device.getId());
            Logger2.info(TAG, "产品名称: " + (device.getProductName() != null ?
                    device.getProductName() : "未命名设备"));
            Logger2.info(TAG, "设备类型: " + getAudioDeviceTypeString(device.getType()));
            Logger2.info(TAG, "设备地址: " + (device.getAddress() != null ?
                    device.getAddress() : "未知"));

            deviceIndex++;

            // Device selection happens only when a preference is configured, and only for built-in
            // mics below.
            if (usePreferredDevice == 0) {
                continue;
            }

            if (!(device.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC)) {
                continue;
            }

            if (usePreferredDevice == 1) {
                // Matched by the device's address string; if several devices match, the last one
                // in the list wins.
                if (device.getAddress().equals("bottom")) {
                    preferAudioDeviceInfo = device;
                    Logger2.info(TAG, "prefer bottom mic");
                }
            }

            if (usePreferredDevice == 2) {
                if (device.getAddress().equals("back")) {
                    preferAudioDeviceInfo = device;
                    Logger2.info(TAG, "prefer back mic");
                }
            }
        }
        
        // 获取物理麦克风信息
        try {
            List<android.media.MicrophoneInfo> microphones = audioManager.getMicrophones();

            Logger2.info(TAG, "发现物理麦克风数量: " + microphones.size());
            
            int i = 0;
            for (android.media.MicrophoneInfo mic : microphones) {
                Logger2.info(TAG, "=== 物理麦克风详细信息[" + i + "] ===");
                Logger2.info(TAG, "描述: " + mic.getDescription());
                Logger2.info(TAG, "类型: " + getAudioDeviceTypeString(mic.getType()));
                Logger2.info(TAG, "位置: " + getMicrophoneLocationString(mic.getLocation()));
                Logger2.info(TAG, "指向性: " + getDirectionalityString(mic.getDirectionality()));
                
                // 灵敏度
                float sensitivity = mic.getSensitivity();
                // Values equal to the unknown sentinels are skipped rather than logged.
                if (sensitivity != android.media.MicrophoneInfo.SENSITIVITY_UNKNOWN) {
                    Logger2.info(TAG, "灵敏度: " + sensitivity + " dBFS");
                }
                
                // 声压级范围
                float minSpl = mic.getMinSpl();
                if (minSpl != android.media.MicrophoneInfo.SPL_UNKNOWN) {
                    Logger2.info(TAG, "最小声压级: " + minSpl + " dB SPL");
                }
                
                float maxSpl = mic.getMaxSpl();
                if (maxSpl != android.media.MicrophoneInfo.SPL_UNKNOWN) {
                    Logger2.info(TAG, "最大声压级: " + maxSpl + " dB SPL");
                }
                
                // 3D位置坐标
                android.media.MicrophoneInfo.Coordinate3F position = mic.getPosition();
                if (position != null && position != android.media.MicrophoneInfo.POSITION_UNKNOWN) {
                    Logger2.info(TAG, "物理位置: (" + position.x + ", " + position.y + ", " + position.z + ")");
                }

                i++;
            }
        } catch (IOException e) {
            Logger2.error(TAG, "获取物理麦克风信息时发生IO异常: " + e.getMessage());
        }
    }

    /**
     * 将音频设备类型转换为可读字符串
     */
    private String getAudioDeviceTypeString(int type) {
        // Types not listed map to a generic label that includes the numeric type.
        switch (type) {
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                return "内置麦克风";
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return "蓝牙SCO麦克风";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                return "有线耳机麦克风";
            case AudioDeviceInfo.TYPE_USB_DEVICE:
                return "USB麦克风";
            case AudioDeviceInfo.TYPE_TELEPHONY:
                return "电话";
            case AudioDeviceInfo.TYPE_REMOTE_SUBMIX:
                return "混音";
            case AudioDeviceInfo.TYPE_FM_TUNER:
                return "收音机";
            default:
                return "其他类型 (" + type + ")";
        }
    }
    
    /**
     * 将麦克风指向性转换为可读字符串
     */
    private String getDirectionalityString(int directionality) {
        // The unknown constant and any unlisted value both map to the same label.
        switch (directionality) {
            case android.media.MicrophoneInfo.DIRECTIONALITY_UNKNOWN:
                return "未知指向性";
            case android.media.MicrophoneInfo.DIRECTIONALITY_OMNI:
                return "全指向";
            case android.media.MicrophoneInfo.DIRECTIONALITY_BI_DIRECTIONAL:
                return "双指向";
            case android.media.MicrophoneInfo.DIRECTIONALITY_CARDIOID:
                return "心形指向";
            case android.media.MicrophoneInfo.DIRECTIONALITY_HYPER_CARDIOID:
                return "超心形指向";
            case android.media.MicrophoneInfo.DIRECTIONALITY_SUPER_CARDIOID:
                return "超级心形指向";
            default:
                return "未知指向性";
        }
    }
    
    /**
     * 将麦克风位置转换为可读字符串
     */
    private String getMicrophoneLocationString(int location) {
        // Unlisted locations map to a label that includes the numeric value.
        switch (location) {
            case android.media.MicrophoneInfo.LOCATION_UNKNOWN:
                return "未知";
            case android.media.MicrophoneInfo.LOCATION_MAINBODY:
                return "设备主体";
            case android.media.MicrophoneInfo.LOCATION_MAINBODY_MOVABLE:
                return "设备可活动部分";
            case android.media.MicrophoneInfo.LOCATION_PERIPHERAL:
                return "外设";
            default:
                return "其他 (" + location + ")";
        }
    }
}
