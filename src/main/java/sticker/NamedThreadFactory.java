/*
 * A ThreadFactory whose kind, fixed at construction, picks one of three thread setups. Kind 0
 * makes daemon threads named CollageStickerDecode at priority 4. Kind 1 makes
 * TrackerEncoder-APM-Lite threads. Any other value makes daemon AIGC-XMP-Worker threads.
 * StickerImageLoader uses kind 0 for its decode executor.
 */
package sticker;

import com.lorvodex.library.videoedit.utils.XavImageAIGCMetadataUtils;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }
    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "CollageStickerDecode");
                thread.setDaemon(true);
                // Priority 4 is one step below Thread.NORM_PRIORITY, so decoding runs below
                // normal-priority threads.
                thread.setPriority(4);
                return thread;
            case 1:
                // No setup is applied here, so daemon status and priority are inherited from the
                // thread that calls newThread.
                return new Thread(runnable, "TrackerEncoder-APM-Lite");
            default:
                // Ensures XavImageAIGCMetadataUtils is initialized
                XavImageAIGCMetadataUtils metadataUtils = XavImageAIGCMetadataUtils.INSTANCE;
                Thread thread2 = new Thread(runnable, "AIGC-XMP-Worker");
                thread2.setDaemon(true);
                return thread2;
        }
    }
}
