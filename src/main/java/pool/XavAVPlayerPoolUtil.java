package pool;

import com.lorvodex.library.videoedit.XavAVPlayer;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Keeps players returned by the preview views so the next view of the same player type reuses one
 * instead of creating a new native player.
 */
public final class XavAVPlayerPoolUtil {
    private final ArrayDeque<XavAVPlayer> pool = new ArrayDeque<>();

    public synchronized XavAVPlayer getFromPool(int playerType) {
        Iterator<XavAVPlayer> it = pool.iterator();
        while (it.hasNext()) {
            XavAVPlayer player = it.next();
            if (player.playerType == playerType && player.nativeHandle != 0) {
                it.remove();
                return player;
            }
        }
        return new XavAVPlayer(playerType);
    }

    public synchronized void recycle(XavAVPlayer player) {
        if (player != null && !pool.contains(player)) {
            pool.push(player);
        }
    }

    public static final class Holder {
        public static final XavAVPlayerPoolUtil INSTANCE = new XavAVPlayerPoolUtil();
    }
}
