/*
 * Reads motion photo metadata from parsed XMP into a mutable LiveStruct holding the video offset,
 * a time value, the cover time, a mute flag and a crop string. parse chooses one of three property
 * layouts to fill offset and time. It then always passes the result to applyOptionalFields, which
 * overlays the optional properties. Any parse failure yields null instead of an exception.
 */
package app.livephoto2;

import app.ascii.sticker.EditorHelpers;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.xmp.XMPException;

import com.adobe.xmp.XMPMeta;

public final class LiveStruct {
    public long offset;
    public int originTime;
    public int current;
    public boolean mute;
    /**
     * Stays null unless applyOptionalFields finds a LiveCrop property.
     */
    public String crop = null;

    /**
     * Tries three sources in order: the camera BrataVio flag, then the MicroVideo flag, then
     * the LivePhoto "origin_offset" string. Returns null when none applies, a required field is
     * missing, or a number fails to parse.
     */
    public static LiveStruct parse(XMPMeta xmpMeta) {
        LiveStruct struct = null;
        try {
            int googleBrataVio;
            int googleMicroVideo;
            try {
                String brataVioStr = xmpMeta.getPropertyString("http://ns.google.com/photos/1.0/camera/", "BrataVio");
                // A missing or empty flag counts as 0. A non-numeric flag throws
                // NumberFormatException, which the outer catch turns into a null result.
                googleBrataVio = !TextUtils.isEmpty(brataVioStr) ? Integer.parseInt(brataVioStr) : 0;
                String microVideoStr = xmpMeta.getPropertyString("http://ns.google.com/photos/1.0/camera/", "MicroVideo");
                googleMicroVideo = !TextUtils.isEmpty(microVideoStr) ? Integer.parseInt(microVideoStr) : 0;
            } catch (XMPException e) {
                // A failed flag read clears both flags, so parsing falls through to the LivePhoto
                // string path.
                Log.e("LiveStruct", "extract google motion photo info fail");
                googleBrataVio = 0;
                googleMicroVideo = 0;
            }
            int index;
            if (googleBrataVio == 1) {
                struct = new LiveStruct();

                int mpTimeUs = 0;
                String streamStr = xmpMeta.getPropertyString("http://ns.google.com/photos/1.0/camera/", "BrataVioPresentationTimestampUs");
                if (!TextUtils.isEmpty(streamStr)) {
                    mpTimeUs = Integer.parseInt(streamStr);
                }

                // Stays 0 when no directory item is tagged BrataVio. When several are tagged,
                // the last one wins.
                int videoOffset = 0;
                // XMP array items are 1-based, so the loop runs from 1 through the count
                // inclusive.
                int nItemCount = xmpMeta.countArrayItems("http://ns.google.com/photos/1.0/container/", "Container:Directory");
                for (index = 1; index <= nItemCount; index++) {
                    String nameItem = "Container:Directory[" + index + "]/Container:Item/Item:Semantic";
                    String itemType = xmpMeta.getPropertyString("http://ns.google.com/photos/1.0/container/", nameItem);
                    if ("BrataVio".equalsIgnoreCase(itemType)) {
                        nameItem = "Container:Directory[" + index + "]/Container:Item/Item:Length";
                        Integer offsetInt = xmpMeta.getPropertyInteger("http://ns.google.com/photos/1.0/container/", nameItem);
                        // A tagged item without a Length aborts the whole parse and returns null,
                        // not a partial struct.
                        if (offsetInt == null) {
                            Log.e("LiveStruct", "videoOffset is null");
                            return null;
                        }
                        videoOffset = offsetInt.intValue();
                    }
                }
                struct.offset = videoOffset;
                struct.current = mpTimeUs;
                Integer times = xmpMeta.getPropertyInteger("http://com.meizu.media/camera/2.0", "OriginPresentationTime");
                if (times != null) {
                    struct.originTime = times.intValue();
                } else {
                    // Falls back to the timestamp converted from microseconds to milliseconds with
                    // integer division, so 1,500,999 becomes 1500.
                    struct.originTime = mpTimeUs / 1000;
                }
            } else if (googleMicroVideo == 1) {
                struct = new LiveStruct();

                // Unlike the BrataVio path, this path has no zero default: a missing offset or
                // timestamp returns null.
                Integer offset = xmpMeta.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoOffset");
                if (offset != null) {
                    struct.offset = offset.intValue();
                } else {
                    Log.e("LiveStruct", "offset is null");
                    return null;
                }

                Integer timestamp = xmpMeta.getPropertyInteger("http://ns.google.com/photos/1.0/camera/", "MicroVideoPresentationTimestampUs");
                if (timestamp != null) {
                    struct.current = timestamp.intValue();
                } else {
                    Log.e("LiveStruct", "timestamp is null");
                    return null;
                }

                timestamp = xmpMeta.getPropertyInteger("http://com.meizu.media/camera/2.0", "OriginPresentationTime");
                if (timestamp != null) {
                    struct.originTime = timestamp.intValue();
                } else {
                    // Same microsecond-to-millisecond fallback as the BrataVio path, using the
                    // timestamp just read.
                    struct.originTime = struct.current / 1000;
                }
            } else {
                String livePhotoStr = xmpMeta.getPropertyString("http://com.meizu.media/camera/2.0", "LivePhoto");
                if (!TextUtils.isEmpty(livePhotoStr)) {
                    // Expects the form "origin_offset". For example, "1200_34567" gives originTime
                    // 1200 and offset 34567.
                    String[] keyValue = livePhotoStr.split("_");
                    // Any other part count leaves struct null, so applyOptionalFields does nothing
                    // and parse returns null.
                    if (2 == keyValue.length) {
                        struct = new LiveStruct();

                        struct.originTime = Integer.parseInt(keyValue[0]);
                        struct.offset = Long.parseLong(keyValue[1]);
                        // A value of -1 in either part marks the photo as not live.
                        if (struct.originTime == -1 || struct.offset == -1) {
                            return null;
                        }
                    }
                }
            }
            // Runs for every path, including a null struct. It can replace originTime and always
            // replaces current.
            applyOptionalFields(xmpMeta, struct);
        } catch (NumberFormatException | XMPException e2) {
            // Parse or XMP errors are logged through a shared helper and discarded.
            android.support.v4.media.session.b_2.z("getStruct:", e2, "LiveStruct");
            struct = null;
        }
        return struct;
    }

    /**
     * Overlays optional properties onto an already chosen struct. After this call, current is
     * always either the LiveCover value or originTime, so any current set earlier in parse only
     * matters through the originTime fallbacks. Throws NumberFormatException for a non-numeric
     * LivePhoto prefix or LiveCover.
     */
    public static void applyOptionalFields(XMPMeta xmpMeta, LiveStruct struct) throws XMPException {
        if (struct == null) {
            return;
        }
        String livePhotoStr = xmpMeta.getPropertyString("http://com.meizu.media/camera/2.0", "LivePhoto");
        if (!TextUtils.isEmpty(livePhotoStr)) {
            String[] keyValue = livePhotoStr.split("_");
            if (2 == keyValue.length && !TextUtils.isEmpty(keyValue[0])) {
                // Only the first part is used here; an empty first part, as in "_500", keeps the
                // earlier originTime.
                struct.originTime = Integer.parseInt(keyValue[0]);
            }
        }
        // Mute is true only for the exact string "1"; a missing property gives false.
        struct.mute = TextUtils.equals("1", xmpMeta.getPropertyString("http://com.meizu.media/camera/2.0", "LiveMute"));
        struct.crop = xmpMeta.getPropertyString("http://com.meizu.media/camera/2.0", "LiveCrop");
        String liveCoverStr = xmpMeta.getPropertyString("http://com.meizu.media/camera/2.0", "LiveCover");
        if (!TextUtils.isEmpty(liveCoverStr)) {
            // For example, with no LiveCover and originTime 1200, current becomes 1200.
            struct.current = Integer.parseInt(liveCoverStr);
        } else {
            struct.current = struct.originTime;
        }
    }

    @Override
    public final String toString() {
        return EditorHelpers.concat(new StringBuilder("LiveStruct:{offset:").append(this.offset).append(", originTime:")
                .append(this.originTime).append(", current:").append(this.current).append(", mute:").append(this.mute)
                .append(", crop:"), this.crop, "}");
    }
}
