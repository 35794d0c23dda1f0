/* Stand-in for ML Kit's SubjectSegmenter (see SubjectSegmentation). */
package com.google.mlkit.vision.segmentation.subject;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface SubjectSegmenter extends Closeable {
    Task<SubjectSegmentationResult> process(InputImage image);

    @Override
    void close();
}
