/*
 * Runs the ML Kit subject segmenter held in MusicSubjectCutout on the bitmap with zero rotation,
 * suspends until its task completes, and returns the foreground bitmap.
 */
package app.cutout

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter

suspend fun gmsGenerate(source: Bitmap): Bitmap? {
    // Throws if the segmenter has not been set.
    val segmenter: SubjectSegmenter = MusicSubjectCutout.segmenter!!
    val image = InputImage.fromBitmap(source, 0)
    val task: Task<SubjectSegmentationResult> = segmenter.process(image)
    val result: SubjectSegmentationResult = MusicSubjectCutout.await(task)
    return result.foregroundBitmap
}
