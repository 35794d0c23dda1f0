/*
 * Holds the inputs for one cover-recommendation run: the timeline to read, a sampling interval,
 * the wanted output size, extra bitmaps keyed by a long timestamp, and model-loading entries.
 * Callers fill it through setters, and isValid gates use. isValid checks only the timeline and the
 * interval, so the size, bitmap and model fields may still be unset when it returns true.
 */
package com.lorvodex.library.videoedit.algorithm.param;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.lorvodex.library.videoedit.XavEditTimeline;
import com.lorvodex.library.videoedit.internal.XavObject;

import java.util.Map;

@Keep
public class REAlgoCoverRecommendParam extends REAlgorithmParam {
    /**
     * Starts at 1000, and isValid rejects zero or any negative value.
     */
    private int interval = 1000;
    //输入的轨道
    private XavEditTimeline timeline = null;
    private int version = 0;
    //期望输出的宽高
    private int expectWidth = -1;
    private int expectHeight = -1;
    //图片数据 + 时间戳
    private Map<Long, Bitmap> extraBitmapInfo;
    //模型加载信息
    private Map<String, String> modelInfo;

    public REAlgoCoverRecommendParam() {
        super(0);
    }

    public int getExpectHeight() {
        return expectHeight;
    }

    public int getExpectWidth() {
        return expectWidth;
    }

    public Map<Long, Bitmap> getExtraBitmapInfo() {
        return extraBitmapInfo;
    }

    public int getInterval() {
        return interval;
    }

    public Map<String, String> getModelInfo() {
        return modelInfo;
    }

    public XavEditTimeline getTimeline() {
        return timeline;
    }

    @Override
    public boolean isValid() {
        // The field is read once into a local, so the null check and invalidObject see the same
        // reference. Example: a live timeline with interval 0 gives false.
        XavObject timeline = this.timeline;
        return timeline != null && !timeline.invalidObject() && interval > 0;
    }

    /**
     * Width and height are set together with no range check, so -1 or 0 are stored as given.
     */
    public void setExpectWidthHeight(int expectWidth, int expectHeight) {
        this.expectWidth = expectWidth;
        this.expectHeight = expectHeight;
    }

    /**
     * The map is kept as the same reference, so later changes by the caller show through
     * getExtraBitmapInfo.
     */
    public void setExtraBitmapInfo(Map<Long, Bitmap> extraBitmapInfo) {
        this.extraBitmapInfo = extraBitmapInfo;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setModelInfo(Map<String, String> modelInfo) {
        this.modelInfo = modelInfo;
    }

    public void setTimeline(XavEditTimeline xavEditTimeline) {
        this.timeline = xavEditTimeline;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
