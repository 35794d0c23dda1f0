package app.livephoto3;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 动态照片编解码的可替换接口。
 * 各厂商实现各自的 Live Photo 格式编码/解码逻辑。
 */
public interface LivePhotoCodec {
    /** 是否是本实现能处理的设备（品牌/SDK 兼容性） */
    boolean isSupportedDevice();

    /** 判断给定照片是不是这种 Live Photo 格式 */
    boolean isLivePhoto(Context context, Uri imageUri);

    /** 提取照片里的 mp4 视频流 */
    InputStream openInputStream(Context context, Uri imageUri);

    /** 把照片 + 视频合并成 Live Photo 并写入相册 */
    boolean saveLivePhoto(Context context, File imageFile, File mp4File,
                          String outputBaseName, File outputDir) throws IOException, InstantiationException;
}
