package start

import android.media.MediaCodec
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaCodec

/**
 * Robolectric's MediaCodec never answers signalEndOfInputStream (frames drawn into the input
 * Surface don't reach its fake codec), so an encoder fed through a Surface would wait forever for
 * its last buffer. As a device's encoder does, this ends the stream: an empty buffer flagged
 * END_OF_STREAM comes out.
 */
@Implements(MediaCodec::class)
class SurfaceEncoderShadow : ShadowMediaCodec() {
    @RealObject
    private lateinit var surfaceCodec: MediaCodec

    @Implementation
    protected fun signalEndOfInputStream() {
        val index = surfaceCodec.dequeueInputBuffer(1000L)
        surfaceCodec.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
    }
}
