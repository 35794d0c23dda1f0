package app.cutout

import android.graphics.Bitmap
import android.os.SystemClock
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter
import image.holder.BitmapHolder
import segmentation.SegmentResult

suspend fun gmsGenerate(source: Bitmap): Bitmap? {
    val segmenter: SubjectSegmenter = MusicSubjectCutout.segmenter
    val msgId = SystemClock.elapsedRealtime()
    val image = BitmapHolder(source)
    zzmu.zza(zzms.zzb("vision-common"), -1, 1, msgId,
        source.height, source.width, source.allocationByteCount, 0)
    val task: Task<SegmentResult> = segmenter.m(image)
    // This suspends until the segmentation task completes. A null foreground bitmap is returned as
    // is, so the caller moves on to HMS.
    val result: SegmentResult = MusicSubjectCutout.await(task)
    return result.foregroundBitmap
}
