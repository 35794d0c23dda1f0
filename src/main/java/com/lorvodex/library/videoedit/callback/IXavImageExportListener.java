/*
 * Image-export callbacks, each tagged with an image index so progress, success and failure can be
 * matched per image.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavImageExportListener {

    void notifyImageExportProgress(int index,float progress);

    void notifyImageExportFinished(int index,String outFile,String exportMetrics);

    void notifyImageExportFailed(int index,String errorDesc);
}
