/*
 * Picks the one LivePhotoCodec for the running device by walking a fixed, ordered list and taking
 * the first entry whose isSupportedDevice returns true. The choice is stored in a volatile static
 * field and computed under double-checked locking, so later calls skip the scan and every caller
 * gets the same instance. If no entry matches, a NoSuchElementException is thrown and nothing is
 * cached, so the next call scans again.
 */
package app.livephoto3;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

/**
 * 编解码器注册表。
 * 按优先级列出所有厂商实现，返回第一个支持当前设备的 codec。
 * 都不支持时抛出 NoSuchElementException。
 */
public final class CodecRegistry {
    public static final CodecRegistry INSTANCE = new CodecRegistry();

    /**
     * Order sets priority: when more than one entry reports support, the earlier one wins, so the
     * entry placed last is used only when none before it matches.
     */
    public static final List<LivePhotoCodec> codecs = CollectionsKt.listOf(new LivePhotoCodec[]{
            new OppoLivePhotoCodec(),
            new VivoLivePhotoCodec(),
            new XiaomiLivePhotoCodec(),
            new HuaweiLivePhotoCodec(),
            new HonorLivePhotoCodec(),
            new SamsungLivePhotoCodec(),
            new GenericLivePhotoCodec()
    });

    /** 缓存 detect 结果：Build.MANUFACTURER 运行时固定，只需要检测一次 */
    public static volatile LivePhotoCodec cachedCodec;

    /**
     * 获取当前设备的编解码器。
     * 不需要 Context，由各 codec 自行判断设备兼容性。
     * 多次调用返回同一实例（detect 结果在设备生命周期内不变）。
     */
    public final LivePhotoCodec getCodec(Context context) {
        // The fast path reads the volatile field once without locking. The second read inside the
        // lock stops two threads that both saw null from scanning and assigning twice.
        LivePhotoCodec result = cachedCodec;
        if (result == null) {
            synchronized (this) {
                result = cachedCodec;
                if (result == null) {
                    Iterator<LivePhotoCodec> iterator = codecs.iterator();
                    LivePhotoCodec candidate;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        candidate = iterator.next();
                    } while (!candidate.isSupportedDevice());
                    cachedCodec = candidate;
                    result = candidate;
                }
            }
        }
        return result;
    }

}
