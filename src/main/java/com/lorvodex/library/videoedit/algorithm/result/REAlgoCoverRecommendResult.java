/*
 * Holds the output of cover recommendation: the chosen bitmap and its time, the candidate list,
 * flags for first-frame or algorithm choice, three scores and a stage level. Fields are public and
 * written directly.
 */
package com.lorvodex.library.videoedit.algorithm.result;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class REAlgoCoverRecommendResult extends REAlgorithmResult {
    public Bitmap coverBitmap = null;//封面图片
    public ArrayList<Object> coversResultList;//推荐的封面结果
    /**
     * -1 means no cover time has been set.
     */
    public long coverTime = -1;//封面时间点

    public boolean isFirstFrame = false;//是否第一帧
    public boolean isAlgoRecommend = false;//是否算法推荐还是默认取第一帧

    //封面得分
    public float coverScore = 0;//综合分
    public float aestheticScore = 0;//图片美学分
    public float qualityScore = 0;//视频质量分

    //封面推荐流程分级
    public int recommendStage = 0;

    public REAlgoCoverRecommendResult() {
        super(0);
    }

    /**
     * Frees only coverBitmap and nulls it, so a second call does nothing; bitmaps inside
     * coversResultList are left alone.
     */
    public void recycle() {
        if (coverBitmap != null) {
            coverBitmap.recycle();
            coverBitmap = null;
        }
    }
}
