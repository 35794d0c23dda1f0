/*
 * Builds and reads fixed-width text fields for live photos. buildLiveHeader joins three
 * 20-character fields: version, play range and live flag. isLivePhoto reads the flag from the last
 * 20 bytes of a file, while readLiveVersion and readPlayInfo each read one field from the current
 * position of the given stream. parseVersion decodes the version text that getFormatLiveVersion
 * writes. The static block probes MediaFileEx by reflection once, at class load.
 */
package app.bratavio;

import app.ascii.sticker.EditorHelpers;

import android.util.Log;

import com.hihonor.android.media.MediaFileEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HnLivePhotoUtils {
  private static final String TAG = "MDC_HnLivePhotoUtils";
  /**
   * Set once by the static block: this flag for setVideoRotation(String, int), the next one for
   * the overload that takes three ints.
   */
  public static boolean hasSetVideoRotation;
  public static boolean hasSetVideoRotationExtended;
  private static final int PATTERN_GROUP_COUNT = 2;
  /**
   * Width of every header field; fields are padded with spaces to it when written and read back as
   * exactly this many bytes.
   */
  private static final int LIVE_PHOTO_INFO_LEN = 20;
  private static final String DEFAULT_LIVE_PHOTO_PLAY_INFO = "0:500";
  private static final String VIDEO_IS_LIVE_PHOTO = "LIVE_";

  public static void closeQuietly(FileInputStream inputStream) {
    try {
      inputStream.close();
    } catch (Throwable e) {
      Log.w(TAG, "close fail.");
    }
  }

  static {
    try {
      // getMethod throws instead of returning null when the method is absent, so the catch is what
      // sets false.
      hasSetVideoRotation = MediaFileEx.class.getMethod("setVideoRotation", new Class[]{String.class, Integer.TYPE}) != null;
    } catch (Throwable e) {
      Log.w(TAG, "MediaFileEx no method " + e.getMessage());
      hasSetVideoRotation = false;
    }

    try {
      hasSetVideoRotationExtended = MediaFileEx.class.getMethod("setVideoRotation", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}) != null;
    } catch (Throwable e) {
      Log.w(TAG, "MediaFileEx no method " + e.getMessage());
      hasSetVideoRotationExtended = false;
    }

  }
  public static int[] parseVersion(String s) {
    // For "v2_f25   " the result is {2, 25}, and for "V3_F07x" it is {3, 7}; text that doesn't
    // match gives an empty array.
    Pattern p = Pattern.compile("^[vV](\\d+)_[fF](\\d+).*");
    Matcher m = p.matcher(s.trim());
    if (m.matches()) {
      String majorStr = m.group(1);
      String minorStr = m.group(2);
      int[] versionParts = new int[]{-1, -1};
      int parsed;
      // A digit run too long for an int becomes -1 in its slot, so a match always yields two
      // entries.
      if (majorStr != null) {
        try {
          parsed = Integer.parseInt(majorStr);
        } catch (NumberFormatException e) {
          parsed = -1;
        }
      } else {
        parsed = -1;
      }
      versionParts[0] = parsed;
      if (minorStr != null) {
        try {
          parsed = Integer.parseInt(minorStr);
        } catch (NumberFormatException e) {
          parsed = -1;
        }
      } else {
        parsed = -1;
      }

      versionParts[1] = parsed;
      return versionParts;
    } else {
      return new int[0];
    }
  }

  public static int readLiveVersion(int position, FileInputStream inputStream) throws IOException {
    // A position of -1 returns 0 without reading. Otherwise a short read of the 20 bytes returns
    // -1, and the f number is returned, 25 for "v2_f25".
    if (position == -1) {
      return 0;
    } else {
      byte[] infoBytes = new byte[20];

      if (inputStream.read(infoBytes) != 20) {
          Log.w(TAG, "fail to acquire live version");
          return -1;
      }
      String infoStr = new String(infoBytes, StandardCharsets.UTF_8).trim();
      int[] versionParts = parseVersion(infoStr);
      if (versionParts.length == 2) {
        return versionParts[1];
      }

      return -1;
    }
  }

  public static long[] readPlayInfo(FileInputStream inputStream) throws IOException {
    byte[] infoBytes = new byte[LIVE_PHOTO_INFO_LEN];

    //read play info, start and end separated by ':'
    if (inputStream.read(infoBytes) != LIVE_PHOTO_INFO_LEN) {
      Log.w(TAG, "fail to acquire play info");
      return null;
    }

    //parse play info
    String infoStr = new String(infoBytes, "UTF-8").trim();
    String[] infos = infoStr.split(":");
    if (infos.length < PATTERN_GROUP_COUNT) {
      Log.w(TAG, "fail to acquire paly info, infos length exp");
      return null;
    } else {
      long[] playInfo = new long[]{0, 0};
      // A failed first parse leaves both slots 0; a failed second parse keeps the start and leaves
      // the end 0.
      try {
        playInfo[0] = Integer.parseInt(infos[0]);
        playInfo[1] = Integer.parseInt(infos[1]);
      } catch (NumberFormatException e) {
        Log.e(TAG, e.getMessage());
      }

      // check play info
      if (playInfo[0] < 0 || playInfo[1] <= playInfo[0]) {
        // A negative start, or an end not after the start, falls back to {0, 500}. So "abc:600"
        // and "100:abc" both end up as {0, 500}, while "100:600" stays as it is.
        String[] infos2 = DEFAULT_LIVE_PHOTO_PLAY_INFO.split(":");
        playInfo[0] = Integer.parseInt(infos2[0]);
        playInfo[1] = Integer.parseInt(infos2[1]);
      }
      return playInfo;
    }
  }

  /**
   * For coverTimeMs 25, startTimeMs 100, durationMs 1500 and edited 0, the fields are "v2_f25",
   * "100:1600" and "LIVE_20", each padded with spaces to 20 characters.
   */
  public static String buildLiveHeader(LivePhotoParams param, long edited) {
    final int HEADER_SIZE = LIVE_PHOTO_INFO_LEN * 3;
    StringBuilder header = new StringBuilder(HEADER_SIZE);
    long coverFrameRate = param.coverTimeMs;
    String version = getFormatLiveVersion(coverFrameRate);
    StringBuilder sb = new StringBuilder(LIVE_PHOTO_INFO_LEN);
    sb.append(version);
    // Padding never shortens: text of 20 or more characters is kept whole, and the header grows
    // past 60.
    for (int i = LIVE_PHOTO_INFO_LEN - sb.length(); i > 0; i--) {
      sb.append(' ');
    }
    header.append(sb.toString());

    String playInfo = getFormatPlayInfo(param);
    sb = new StringBuilder(LIVE_PHOTO_INFO_LEN);
    sb.append(playInfo);
    for (int j = LIVE_PHOTO_INFO_LEN - sb.length(); j > 0; j--) {
      sb.append(' ');
    }
    header.append(sb.toString());

    String isLive = getFormatLiveState(edited);
    StringBuffer liveBuffer = new StringBuffer(LIVE_PHOTO_INFO_LEN);
    liveBuffer.append(isLive);
    for (int k = LIVE_PHOTO_INFO_LEN - liveBuffer.length(); k > 0; k--) {
      liveBuffer.append(' ');
    }
    header.append(liveBuffer.toString());
    return header.toString();
  }

  public static boolean isLivePhoto(String path) throws IOException {
    File file = new File(path);
    FileInputStream inputStream = new FileInputStream(file);
    try {
      // available() is taken as the file length, so the skip aims at the last 20 bytes, where
      // buildLiveHeader puts the flag.
      long fileLength = inputStream.available();
      // the file must hold the version, play info and live flag fields of 20 bytes each
      if (fileLength < LIVE_PHOTO_INFO_LEN * 3) {
        Log.w(TAG, "isLivePhoto, fileLength is invalid");
        return false;
      }

      //read flag
      long skip = inputStream.skip(fileLength - LIVE_PHOTO_INFO_LEN);
      byte[] flagBytes = new byte[LIVE_PHOTO_INFO_LEN];
      int readFlag = inputStream.read(flagBytes);
      // A short read is only logged and ends in false once the stream is closed.
      if (readFlag != LIVE_PHOTO_INFO_LEN) {
        Log.w(TAG, "isLivePhoto, fail to acquire live flag"
                + ", file length:" + fileLength + ", skip:" + skip);
      } else {
        //parse live flag
        String flagStr = new String(flagBytes, "UTF-8").trim();
        return flagStr.startsWith(VIDEO_IS_LIVE_PHOTO);
      }
    } finally {
      closeQuietly(inputStream);
    }

    return false;
  }

  private static String getFormatPlayInfo(LivePhotoParams params) {
    StringBuilder playInfo = new StringBuilder();
    playInfo.append(params.startTimeMs).append(":").append(params.startTimeMs + params.durationMs);
    return playInfo.toString();
  }

  private static String getFormatLiveState(long edited) {
    String liveState = VIDEO_IS_LIVE_PHOTO;
    // edited is shifted by 20 before being written: edited 0 gives "LIVE_20".
    long liveInfo = edited + LIVE_PHOTO_INFO_LEN;
    liveState += String.valueOf(liveInfo);
    return liveState;
  }

  private static String getFormatLiveVersion(long coverFrameRate) {
    StringBuilder versionString = new StringBuilder();
    // Values below 10 go through EditorHelpers.concatLong with "0".
    versionString.append("v2_f").append(coverFrameRate < 10L ? EditorHelpers.concatLong("0", coverFrameRate) : coverFrameRate);
    return versionString.toString();
  }
}
