package com.lorvodex.library.videoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.media.MediaFormat;
import android.widget.FrameLayout;

import com.lorvodex.library.videoedit.media.XavAVFileInfo;
import com.lorvodex.library.videoedit.utils.XavAVFileInfoUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import pool.XavAVPlayerPoolUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XavPreviewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String hdrVideo() throws Exception {
        File file = tmp.newFile("clip.mp4");
        MediaFormat format = MediaFormat.createVideoFormat("video/hevc", 1920, 1080);
        format.setLong(MediaFormat.KEY_DURATION, 3_000_000L);
        format.setInteger(MediaFormat.KEY_COLOR_STANDARD, MediaFormat.COLOR_STANDARD_BT2020);
        format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, MediaFormat.COLOR_TRANSFER_ST2084);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[0]);
        return file.getPath();
    }

    @Test
    public void probeReadsDurationAndHdrColour_andMissingFileGivesNull() throws Exception {
        XavAVFileInfo info = XavAVFileInfoUtil.getAVFileInfoFromFile(hdrVideo(), XavAVFileInfo.IoDirection.OUT_UnKnown);
        assertEquals(3_000_000L, info.duration);
        assertEquals(1920, info.width);
        assertEquals(XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_BT2020, info.colorPrimaries);
        assertEquals(XavAVFileInfo.TransferCharacteristic.EXavCOL_TRC_SMPTE2084, info.transferCharacteristic);
        assertNull(XavAVFileInfoUtil.getAVFileInfoFromFile(new File(tmp.getRoot(), "none.mp4").getPath(), XavAVFileInfo.IoDirection.OUT_UnKnown));
    }

    @Test
    public void playerViewPlaysSavesPositionOnDetachAndReturnsPlayerToPool() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        XavPlayerView view = new XavPlayerView(activity);
        view.secondaryPath = hdrVideo();
        view.filePath = new File(tmp.getRoot(), "gone.mp4").getPath();
        root.addView(view);

        XavAVPlayer player = view.player;
        assertEquals(3_000_000L, view.getDuration());
        player.play(0);
        assertTrue(player.isPlaying());
        player.seek(1_200_000L);

        root.removeView(view);
        assertFalse(player.isPlaying());
        assertEquals(1_200_000L, view.savedPosition);
        assertSame(player, XavAVPlayerPoolUtil.Holder.INSTANCE.getFromPool(16));
    }
}
