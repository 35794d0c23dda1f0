/*
 * Stand-in for the video-edit library's native engine (c++_shared, InsightWrapper, zeusEngine, ares),
 * which can't be had here. The library's Java classes call these members where they called native
 * methods: the runtime start, players and output windows kept as handle tables, file timelines with a
 * position, a media probe read with Android's MediaExtractor, and an XMP property reader over the
 * image's XMP packet. Nothing is decoded or rendered.
 */
package com.lorvodex.library.videoedit.engine;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import androidx.exifinterface.media.ExifInterface;

import com.lorvodex.library.videoedit.callback.IXavPlaybackListener;
import com.lorvodex.library.videoedit.media.XavAVFileInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class XavEngine {
    /** Player states as the library reads them: 3 is playing. */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 3;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Player> PLAYERS = new HashMap<>();
    private static final Map<Long, Timeline> TIMELINES = new HashMap<>();
    private static final Map<Long, Integer> WINDOWS = new HashMap<>();

    private static final class Player {
        long window;
        int state = STATE_STOPPED;
        IXavPlaybackListener listener;
    }

    private static final class Timeline {
        long duration;
        long position;
    }

    private XavEngine() {
    }

    public static boolean start(Context context, String resPath) {
        return context != null;
    }

    public static synchronized long createPlayer(int playerType) {
        long handle = NEXT_HANDLE.getAndIncrement();
        PLAYERS.put(handle, new Player());
        return handle;
    }

    public static synchronized void destroyPlayer(long handle) {
        PLAYERS.remove(handle);
    }

    public static synchronized boolean attachWindow(long player, long window) {
        Player p = PLAYERS.get(player);
        if (p == null || !WINDOWS.containsKey(window)) return false;
        p.window = window;
        return true;
    }

    public static synchronized boolean detachWindow(long player, long window) {
        Player p = PLAYERS.get(player);
        if (p == null || p.window != window) return false;
        p.window = 0;
        return true;
    }

    public static synchronized void setPlaybackListener(long player, IXavPlaybackListener listener) {
        Player p = PLAYERS.get(player);
        if (p != null) p.listener = listener;
    }

    public static synchronized int getState(long player) {
        Player p = PLAYERS.get(player);
        return p == null ? STATE_STOPPED : p.state;
    }

    public static boolean playback(long player, long timeline, long start, long end) {
        IXavPlaybackListener listener;
        int pre;
        synchronized (XavEngine.class) {
            Player p = PLAYERS.get(player);
            Timeline t = TIMELINES.get(timeline);
            if (p == null || t == null) return false;
            t.position = Math.max(0, Math.min(start, end));
            pre = p.state;
            p.state = STATE_PLAYING;
            listener = p.listener;
        }
        if (listener != null) listener.notifyStateChanged(pre, STATE_PLAYING);
        return true;
    }

    public static boolean pause(long player) {
        IXavPlaybackListener listener;
        int pre;
        synchronized (XavEngine.class) {
            Player p = PLAYERS.get(player);
            if (p == null) return false;
            pre = p.state;
            p.state = STATE_STOPPED;
            listener = p.listener;
        }
        if (listener != null && pre != STATE_STOPPED) listener.notifyStateChanged(pre, STATE_STOPPED);
        return true;
    }

    public static synchronized boolean seek(long player, long timeline, long position) {
        Timeline t = TIMELINES.get(timeline);
        if (!PLAYERS.containsKey(player) || t == null) return false;
        t.position = Math.max(0, Math.min(position, t.duration));
        return true;
    }

    public static synchronized long createWindow(int fillMode) {
        long handle = NEXT_HANDLE.getAndIncrement();
        WINDOWS.put(handle, 0);
        return handle;
    }

    public static synchronized void closeWindow(long window) {
        WINDOWS.remove(window);
    }

    /** The colour-space mode last set on a window (0 normal, 1 P3). */
    public static synchronized void setColorSpaceMode(long window, int mode) {
        if (WINDOWS.containsKey(window)) WINDOWS.put(window, mode);
    }

    /** A window renders with colour refinement once a non-default colour-space mode is set. */
    public static synchronized boolean isColorRefine(long window) {
        Integer mode = WINDOWS.get(window);
        return mode != null && mode != 0;
    }

    /** A timeline over one file from start to end (end 0: the probed duration); 0 when unreadable. */
    public static synchronized long createTimeline(String path, long start, long end) {
        XavAVFileInfo info = new XavAVFileInfo();
        if (!probe(path, info, 0)) return 0;
        Timeline t = new Timeline();
        t.duration = end > start ? end - start : info.duration;
        long handle = NEXT_HANDLE.getAndIncrement();
        TIMELINES.put(handle, t);
        return handle;
    }

    public static synchronized void destroyTimeline(long handle) {
        TIMELINES.remove(handle);
    }

    public static synchronized long timelinePosition(long handle) {
        Timeline t = TIMELINES.get(handle);
        return t == null ? 0 : t.position;
    }

    /** Fills info from the file's tracks; false when the file can't be read as media. */
    public static boolean probe(String path, XavAVFileInfo info, int flags) {
        if (path == null || !new File(path).isFile()) return false;
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            info.filePath = path;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    // microseconds, as the library's timelines count
                    info.duration = Math.max(info.duration, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (mime != null && mime.startsWith("video/")) {
                    info.videoStreamCount++;
                    info.codecName = mime;
                    info.width = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : 0;
                    info.height = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : 0;
                    info.displayWidth = info.width;
                    info.displayHeight = info.height;
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        info.frameRate = format.getNumber(MediaFormat.KEY_FRAME_RATE).floatValue();
                    }
                    if (format.containsKey(MediaFormat.KEY_COLOR_STANDARD)) {
                        info.colorPrimaries = primaries(format.getInteger(MediaFormat.KEY_COLOR_STANDARD));
                    }
                    if (format.containsKey(MediaFormat.KEY_COLOR_TRANSFER)) {
                        info.transferCharacteristic = transfer(format.getInteger(MediaFormat.KEY_COLOR_TRANSFER));
                    }
                } else if (mime != null && mime.startsWith("audio/")) {
                    info.audioStreamCount++;
                    if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) info.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) info.channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                }
            }
            return info.videoStreamCount + info.audioStreamCount > 0;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
        }
    }

    /** The value of property name in namespaceUri from the image's XMP packet, or null. */
    public static String readXmpProperty(String path, String namespaceUri, String name) {
        try {
            byte[] bytes = new ExifInterface(path).getAttributeBytes(ExifInterface.TAG_XMP);
            if (bytes == null) return null;
            String xmp = new String(bytes, StandardCharsets.UTF_8);
            Matcher ns = Pattern.compile("xmlns:([\\w.-]+)\\s*=\\s*[\"']" + Pattern.quote(namespaceUri) + "[\"']").matcher(xmp);
            if (!ns.find()) return null;
            String q = Pattern.quote(ns.group(1) + ":" + name);
            Matcher m = Pattern.compile(q + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')").matcher(xmp);
            if (m.find()) return unescape(m.group(2) != null ? m.group(2) : m.group(3));
            m = Pattern.compile("<" + q + "(?:\\s[^>]*)?>(.*?)</" + q + "\\s*>", Pattern.DOTALL).matcher(xmp);
            if (m.find()) return unescape(m.group(1).trim());
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&apos;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static XavAVFileInfo.ColorPrimaries primaries(int standard) {
        switch (standard) {
            case MediaFormat.COLOR_STANDARD_BT709: return XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_BT709;
            case MediaFormat.COLOR_STANDARD_BT601_PAL: return XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_BT470BG;
            case MediaFormat.COLOR_STANDARD_BT601_NTSC: return XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_SMPTE170M;
            case MediaFormat.COLOR_STANDARD_BT2020: return XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_BT2020;
            default: return XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_UNSPECIFIED;
        }
    }

    private static XavAVFileInfo.TransferCharacteristic transfer(int transfer) {
        switch (transfer) {
            case MediaFormat.COLOR_TRANSFER_LINEAR: return XavAVFileInfo.TransferCharacteristic.EXavCOL_TRC_LINEAR;
            case MediaFormat.COLOR_TRANSFER_SDR_VIDEO: return XavAVFileInfo.TransferCharacteristic.EXavCOL_TRC_BT709;
            case MediaFormat.COLOR_TRANSFER_ST2084: return XavAVFileInfo.TransferCharacteristic.EXavCOL_TRC_SMPTE2084;
            case MediaFormat.COLOR_TRANSFER_HLG: return XavAVFileInfo.TransferCharacteristic.EXavCOL_TRC_ARIB_STD_B67;
            default: return XavAVFileInfo.TransferCharacteristic.EXavCOL_TRC_UNSPECIFIED;
        }
    }
}
