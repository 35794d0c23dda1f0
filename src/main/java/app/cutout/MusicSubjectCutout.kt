package app.cutout

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import org.tensorflow.lite.Interpreter
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Shared state of the subject cutout's three backends: the ML Kit segmenter (made on first use),
 * the HMS analyzer and its reflected methods, and the TFLite selfie segmenter that MusicActivity
 * loads from the asset selfie_segmenter.tflite.
 */
object MusicSubjectCutout {
    var hmsAvailable = false

    var interpreter: Interpreter? = null

    /** The model's square input side. */
    var inputSize = 256

    /** Last entry of the model's output shape. */
    var numClasses = 1

    var segmenter: SubjectSegmenter? = null
        get() {
            if (field == null) field = SubjectSegmentation.getClient(SubjectSegmenterOptions.Builder().enableForegroundBitmap().build())
            return field
        }

    var hmsAnalyzer: Any? = null
    var mlAsyncAnalyse: Method? = null
    var mlFromBitmap: Method? = null
    var sparseValueAt: Method? = null
    var foregroundOf: Method? = null

    /** Suspends until the task completes; a failed task throws its exception. */
    suspend fun <T> await(task: Task<T>): T = suspendCancellableCoroutine { cont ->
        task.addOnSuccessListener { if (cont.isActive) cont.resume(it) }
        task.addOnFailureListener { if (cont.isActive) cont.resumeWithException(it) }
    }
}
