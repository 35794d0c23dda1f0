package com.lorvodex.library.videoedit.callback;

import com.lorvodex.library.videoedit.define.XavPreviewDetectedInfo;
import com.lorvodex.library.videoedit.define.XavSeekDetectedInfo;

public interface IXavPreviewDetectionListener {
    void notifyPreviewWillDetect();

    void notifyPreviewDidDetect(XavPreviewDetectedInfo info);

    void notifySeekInfoDidDetect(XavSeekDetectedInfo info);
}
