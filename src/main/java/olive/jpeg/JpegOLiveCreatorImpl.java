/*
 * Embeds a video stream into an existing JPEG file and records it in the file's XMP and MPF
 * metadata. setVideoData runs the whole path in order. It checks the file and the stream, moves
 * the MPF section behind the XMP section when needed, and writes the camera and
 * container-directory XMP. It then rebuilds the MPF index so image sizes and offsets match the
 * grown file, appends the video bytes and can set an EXIF user comment. Every step reads and
 * replaces the section list of one lazily created JpegOLiveWriter, and each rewrite overwrites the
 * file before the next step measures it.
 */
package olive.jpeg;

import android.content.Context;
import android.media.ExifInterface;
import android.util.Log;

import com.oplus.gallery.olive_editor.OLiveCreator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;

import motion.BrataVioXmpMetadata;

import mpf.MpfInfo;
import app.util.MpfItem;

import app.jpeg.segment.JpegSection;
import app.jpeg.segment.XmpSegmentChecker;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;

import com.adobe.xmp.XMPMeta;


import com.adobe.xmp.properties.XMPProperty;
import com.adobe.xmp.XMPSchemaRegistry;

import com.adobe.xmp.XMPMetaFactory;
import kotlin.io.CloseableKt;

import app.jpeg.xmp.JpegOLiveWriter;

/**
 * Implements OLiveCreator for a JPEG at a fixed path, so one instance works on one file;
 * setVideoData returns 0 on success or a status code for the first check or write that fails.
 */
public final class JpegOLiveCreatorImpl implements OLiveCreator {
    public final Context context;
    public final String path;
    /**
     * Kotlin's default lazy initializer builds the writer on the first getValue and returns that
     * same JpegOLiveWriter afterwards, so every step of setVideoData shares one segments list.
     */
    public final Lazy writer$delegate;

    public JpegOLiveCreatorImpl(Context context, String path) {
        this.context = context;
        this.path = path;
        this.writer$delegate = kotlin.LazyKt.lazy(new WriterFactory());
    }

    /**
     * Each call returns the one cached writer; its segments list is read and reassigned across the
     * steps below, so later steps see what earlier steps stored.
     */
    public final JpegOLiveWriter getWriter() {
        return (JpegOLiveWriter) this.writer$delegate.getValue();
    }

    /**
     * Returns 7 when the file is missing, 6 when the writer reports the image is already olive, 8
     * when the stream has too many bytes available, and 1 when the sections could not be parsed.
     * It returns 3 when the XMP rewrite fails, 4 when the MPF rewrite fails, and otherwise appends
     * the video and returns 0. Exceptions from streams, files or ExifInterface propagate unchanged
     * through sneakyThrow. The stream is consumed and closed only on the path that reaches the
     * append.
     */
    @Override
    public final int setVideoData(InputStream stream, String id, long presentationTimestampUs, String mimeType, boolean removeUserComment) {
        try {
            if (!new File(this.path).exists()) {
                Log.w("JpegOLiveCreatorImpl", "source file not exist");
                return 7;
            }
            if (getWriter().oliveInfo.isOLive()) {
                Log.w("JpegOLiveCreatorImpl", "already olive, don't need to create");
                return 6;
            }
            // The limit is 157286400 bytes, that is 150 × 1024 × 1024, compared against
            // available(); available() is read again below as the recorded video length.
            if (stream.available() > 157286400) {
                Log.w("JpegOLiveCreatorImpl", "video too large, can not exceed 50M");
                return 8;
            }
            // A null list only logs here; the same null is checked again below, where it returns
            // 1.
            List<JpegSection> segments = getWriter().segments;
            if (segments == null) {
                Log.w("JpegOLiveCreatorImpl", "checkSectionOrder: pic sections is null");
            } else {
                Iterator it = segments.iterator();
                // Both indices start at -1 and end up holding the last matching section of each
                // kind, so -1 after the loop means that kind was not found.
                int gContainerSectionIndex = -1;
                int xmpSectionIndex2 = -1;
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int index2 = index + 1;
                    // index can only go negative after int overflow, which the Kotlin indexed loop
                    // reports by throwing.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    JpegSection jpegSection = (JpegSection) next;
                    // APP2 section starting with the MPF signature
                    if (jpegSection.marker == 226) {
                        byte[] data = jpegSection.getData();
                        boolean hasMpfSignature;
                        // Data shorter than four bytes cannot hold the signature, so such APP2
                        // sections are skipped instead of being copied out of range.
                        if (data.length >= 4) {
                            byte[] signature = new byte[4];
                            System.arraycopy(data, 0, signature, 0, 4);
                            hasMpfSignature = Arrays.equals(signature, MpfInfo.MPF_SIGNATURE);
                        } else {
                            hasMpfSignature = false;
                        }
                        if (hasMpfSignature) {
                            gContainerSectionIndex = index;
                        }
                    }
                    // APP1 section holding the XMP packet
                    if (jpegSection.marker == 225) {
                        Logger logger = XmpSegmentChecker.logger;
                        if (XmpSegmentChecker.isXmpSection(jpegSection.getData())) {
                            xmpSectionIndex2 = index;
                        }
                    }
                    index = index2;
                }
                // The sections are swapped only when both exist and the XMP section does not come
                // before the MPF section; otherwise the file is left as it is.
                if (xmpSectionIndex2 >= gContainerSectionIndex && xmpSectionIndex2 != -1 && gContainerSectionIndex != -1) {
                    MpfInfo mpfInfo = MpfInfo.parse(segments.get(gContainerSectionIndex).getData());
                    // A null parse means the APP2 data did not decode as MPF, and this step then
                    // changes nothing.
                    if (mpfInfo != null) {
                        // The full size of a section is its data length plus 2 marker bytes plus 2
                        // length bytes; for example, 96 bytes of data make a 100-byte section.
                        int mpfTotalSize = segments.get(gContainerSectionIndex).getData().length + 2 + 2;
                        int xmpSectionTotalSize = segments.get(xmpSectionIndex2).getData().length + 2 + 2;
                        MpfInfo.Ifd ifd = mpfInfo.ifd;
                        ArrayList<MpfInfo.Entry> arrayList = ifd == null ? null : ifd.entries;
                        if (arrayList != null) {
                            for (MpfInfo.Entry entry : arrayList) {
                                int imageDataOffset = entry.offset;
                                // Offset 0 is left alone and only nonzero offsets shift. Take MPF
                                // at offset 100 with 100 bytes and XMP at offset 300 with 500
                                // bytes: the shift is 300 - 100 - 100 + 500 = 600. After the swap,
                                // XMP spans 100 to 600, the 100 bytes that lay between follow, and
                                // MPF starts at 700.
                                if (imageDataOffset != 0) {
                                    // the MPF section moves behind the XMP section, so its image offsets shift
                                    entry.offset = imageDataOffset - (segments.get(xmpSectionIndex2).offset - segments.get(gContainerSectionIndex).offset - mpfTotalSize + xmpSectionTotalSize);
                                }
                            }
                        }
                        JpegSection jpegSection2 = segments.get(gContainerSectionIndex);
                        // The adjusted entries are serialized back into the MPF section before the
                        // swap, so the moved section carries the new offsets.
                        jpegSection2.data = mpfInfo.toBytes();
                        JpegSection indexSection = segments.get(xmpSectionIndex2);
                        // The swap changes the writer's own list in place, so segments2, read
                        // below, already holds the new order.
                        segments.set(xmpSectionIndex2, segments.get(gContainerSectionIndex));
                        Unit unit = Unit.INSTANCE;
                        segments.set(gContainerSectionIndex, indexSection);
                        // Overwrites the file with the reordered sections before any size is
                        // measured; the stream is closed even when writing throws, and the error
                        // propagates.
                        FileOutputStream fileOutputStream = new FileOutputStream(this.path);
                        Throwable writeError = null;
                        try {
                            getWriter().writeSegments(fileOutputStream, segments);
                        } catch (Throwable th) {
                            writeError = th;
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, writeError);
                        }
                    }
                }
            }
            List<JpegSection> segments2 = getWriter().segments;
            if (segments2 == null) {
                Log.e("JpegOLiveCreatorImpl", "setVideoData, parse jpeg section error");
                return 1;
            }
            // This size is taken after the optional reorder but before the XMP rewrite, so
            // comparing it with the size afterwards gives the XMP growth.
            long jpegFileSize = new File(this.path).length();
            boolean xmpWriteSuccess = true;
            JpegOLiveWriter jpegOLiveWriter = getWriter();
            // available() is read again here, after the size check, and the value becomes both the
            // video item's length and videoLength.
            int videoDataSize = stream.available();
            BrataVioXmpMetadata.ContainerItem videoItem = new BrataVioXmpMetadata.ContainerItem(id, "BrataVio", videoDataSize, 8);
            // parseXmp gives the raw XMPMeta together with its decoded metadata, or null; only the
            // decoded part is used to collect values here.
            Pair<XMPMeta, BrataVioXmpMetadata> xmpMetaPair = BrataVioXmpMetadata.parseXmp(segments2);
            BrataVioXmpMetadata brataVioMetadata = xmpMetaPair == null ? null : (BrataVioXmpMetadata) xmpMetaPair.getSecond();
            if (brataVioMetadata != null) {
                brataVioMetadata.brataVio = 1;
                brataVioMetadata.brataVioVersion = "1";
                brataVioMetadata.presentationTimestampUs = presentationTimestampUs;
                brataVioMetadata.primaryPresentationTimestampUs = presentationTimestampUs;
                List<BrataVioXmpMetadata.ContainerItem> list = brataVioMetadata.containerItems;
                // On an existing list, add appends the video item; a missing list, or one whose
                // add returns false, is replaced by a list holding only the video item.
                if (!(list != null && list.add(videoItem))) {
                    brataVioMetadata.containerItems = kotlin.collections.CollectionsKt.arrayListOf(new BrataVioXmpMetadata.ContainerItem[]{videoItem});
                }
            }
            if (brataVioMetadata == null) {
                // Without parsed metadata, the directory starts with a primary JPEG item followed
                // by the video item.
                ArrayList container = kotlin.collections.CollectionsKt.arrayListOf(new BrataVioXmpMetadata.ContainerItem[]{new BrataVioXmpMetadata.ContainerItem("image/jpeg", "Primary", 0, 12), videoItem});
                brataVioMetadata = new BrataVioXmpMetadata();
                brataVioMetadata.brataVio = 1;
                brataVioMetadata.brataVioVersion = "1";
                brataVioMetadata.presentationTimestampUs = presentationTimestampUs;
                if (!container.isEmpty()) {
                    brataVioMetadata.containerItems = container;
                }
                brataVioMetadata.primaryPresentationTimestampUs = presentationTimestampUs;
            }
            // These three fields are set whether the metadata was parsed or newly built;
            // olivePhotoVersion is always 2 and owner receives the mimeType argument.
            brataVioMetadata.videoLength = videoDataSize;
            brataVioMetadata.olivePhotoVersion = 2;
            brataVioMetadata.owner = mimeType;
            // The sections are parsed again to get the XMPMeta object that is edited;
            // brataVioMetadata only supplies the values.
            Pair<XMPMeta, BrataVioXmpMetadata> xmpMetaPair2 = BrataVioXmpMetadata.parseXmp(jpegOLiveWriter.segments);
            Collection collection3 = jpegOLiveWriter.segments;
            // A missing or empty section list is not a valid JPEG, so the XMP step fails and
            // setVideoData returns 3.
            if (collection3 == null || collection3.isEmpty()) {
                Log.e("OLIVE.JpegOLiveWriter", "jpeg sections is empty, not valid jpeg data.");
                xmpWriteSuccess = false;
            } else {
                XMPMeta xmpMeta = xmpMetaPair2 == null ? null : xmpMetaPair2.getFirst();
                // With no XMP in the file, a fresh empty XMPMeta is created and filled with the
                // properties below.
                if (xmpMeta == null) {
                    // touches the factory's namespace registry before creating the meta
                    XMPSchemaRegistry namespaceRegistry = com.adobe.xmp.XMPMetaFactory.getSchemaRegistry();
                    xmpMeta = XMPMetaFactory.create();
                }
                BrataVioXmpMetadata metadata2 = xmpMetaPair2 == null ? null : xmpMetaPair2.getSecond();
                // Type 1 metadata is written with the MicroVideo tags, the other types with
                // BrataVio tags.
                if (metadata2 != null && metadata2.type == 1) {
                    // This branch sets only these four camera properties; no container directory
                    // and no extra camera fields are written for type 1.
                    xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoVersion", brataVioMetadata.brataVio);
                    xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideo", brataVioMetadata.brataVioVersion);
                    xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoPresentationTimestampUs", brataVioMetadata.presentationTimestampUs);
                    xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:MicroVideoOffset", 0L);
                } else {
                    xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:BrataVio", brataVioMetadata.brataVio);
                    xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:BrataVioVersion", brataVioMetadata.brataVioVersion);
                    xmpMeta.setProperty("http://ns.google.com/photos/1.0/camera/", "GCamera:BrataVioPresentationTimestampUs", brataVioMetadata.presentationTimestampUs);
                    // Fields holding -1 or null count as unset and are not written, so only known
                    // values reach the XMP.
                    long primaryTimestampUs = brataVioMetadata.primaryPresentationTimestampUs;
                    if (primaryTimestampUs != -1) {
                        xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:BrataVioPrimaryPresentationTimestampUs", primaryTimestampUs);
                    }
                    Long videoStart = brataVioMetadata.videoStart;
                    if (videoStart != null) {
                        xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:BrataVioVideoStart", videoStart);
                    }
                    Long videoEnd = brataVioMetadata.videoEnd;
                    if (videoEnd != null) {
                        xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:BrataVioVideoEnd", videoEnd);
                    }
                    Boolean bool = brataVioMetadata.brataVioEnable;
                    if (bool != null) {
                        xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:BrataVioEnable", bool);
                    }
                    Boolean bool2 = brataVioMetadata.soundEnable;
                    if (bool2 != null) {
                        xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:BrataVioSoundEnable", bool2);
                    }
                    Integer num = brataVioMetadata.editorFlag;
                    if (num != null) {
                        xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:BrataVioEditorFlag", num);
                    }
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:BrataVioOwner", brataVioMetadata.owner);
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:OLivePhotoVersion", brataVioMetadata.olivePhotoVersion);
                    xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:VideoLength", brataVioMetadata.videoLength);
                    // When hdrVersion equals the empty string and the gain-map version exists,
                    // that value is copied to the camera property and removed from the gain-map
                    // namespace, so it is stored only once.
                    if (Intrinsics.areEqual(brataVioMetadata.hdrVersion, "") && xmpMeta.doesPropertyExist("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version")) {
                        XMPProperty o = xmpMeta.getProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version");
                        xmpMeta.setProperty("http://ns.oplus.com/photos/1.0/camera/", "OpCamera:hdrVersion", o == null ? null : o.getValue());
                        xmpMeta.deleteProperty("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm:Version");
                    }
                    // Deleting first drops any earlier directory, so the array rebuilt below holds
                    // exactly the items of containerItems, in their order.
                    xmpMeta.deleteProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory");
                    com.adobe.xmp.options.PropertyOptions options = new com.adobe.xmp.options.PropertyOptions();
                    // This same options object is passed to appendArrayItem for every item, so the
                    // array keeps one form throughout.
                    options.setOption(1024, true);
                    xmpMeta.setProperty("http://ns.google.com/photos/1.0/container/", "Container:Directory", null, options);
                    List<BrataVioXmpMetadata.ContainerItem> containerItems = brataVioMetadata.containerItems;
                    if (containerItems != null) {
                        int index3 = 0;
                        for (Object next2 : containerItems) {
                            int index4 = index3 + 1;
                            if (index3 < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            BrataVioXmpMetadata.ContainerItem containerItem = (BrataVioXmpMetadata.ContainerItem) next2;
                            com.adobe.xmp.options.PropertyOptions itemOptions = new com.adobe.xmp.options.PropertyOptions();
                            itemOptions.setOption(256, true);
                            // Each item is appended as an empty struct first, and its fields are
                            // then set through a path that names the item by its position.
                            xmpMeta.appendArrayItem("http://ns.google.com/photos/1.0/container/", "Container:Directory", options, null, itemOptions);
                            // directory items are addressed with 1-based indices
                            String p = "Container:Directory[" + index4 + "]/Container:Item";
                            xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", p, "http://ns.google.com/photos/1.0/container/item/", "Item:Mime", containerItem.mime);
                            xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + index4 + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Semantic", containerItem.semantic);
                            // A value of -1 marks an unset length or padding, which is left out of
                            // the item; the values that are set are stored as decimal strings.
                            if (containerItem.length != -1) {
                                xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + index4 + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Length", String.valueOf(containerItem.length));
                            }
                            if (containerItem.padding != -1) {
                                xmpMeta.setStructField("http://ns.google.com/photos/1.0/container/", "Container:Directory[" + index4 + "]/Container:Item", "http://ns.google.com/photos/1.0/container/item/", "Item:Padding", String.valueOf(containerItem.padding));
                            }
                            index3 = index4;
                        }
                    }
                }
                Collection collection4 = jpegOLiveWriter.segments;
                if (collection4 == null || collection4.isEmpty()) {
                    xmpWriteSuccess = false;
                } else {
                    try {
                        List<JpegSection> currentSegments = jpegOLiveWriter.segments;
                        if (currentSegments != null) {
                            // insertXmpMeta returns the section list carrying the edited XMP, and
                            // that list replaces the writer's list so the MPF step builds on it.
                            jpegOLiveWriter.segments = JpegOLiveWriter.insertXmpMeta(xmpMeta, currentSegments);
                        }
                        Collection collection5 = jpegOLiveWriter.segments;
                        if (collection5 == null || collection5.isEmpty()) {
                            xmpWriteSuccess = false;
                        } else {
                            // Opening with append set to false truncates the file, so the whole
                            // JPEG is rewritten from the section list.
                            FileOutputStream fileOutputStream = new FileOutputStream(jpegOLiveWriter.path, false);
                            Throwable th_ = null;
                            try {
                                List<JpegSection> writtenSegments = jpegOLiveWriter.segments;
                                if (writtenSegments != null) {
                                    jpegOLiveWriter.writeSegments(fileOutputStream, writtenSegments);
                                }
                            } catch (Throwable th) {
                                th_ = th;
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(fileOutputStream, th_);
                            }
                        }
                    } catch (Throwable th2) {
                        // Any failure while inserting or writing is logged and becomes status 3
                        // instead of propagating.
                        Log.e("OLIVE.JpegOLiveWriter", "[writeXMPMeta] failed:", th2);
                        xmpWriteSuccess = false;
                    }
                }
            }
            if (!xmpWriteSuccess) {
                Log.e("JpegOLiveCreatorImpl", "setVideoData, write xmp data error");
                return 3;
            }
            long newJpegFileSize = new File(this.path).length();
            // For example, 1,000,000 bytes before and 1,002,048 bytes after give an XMP growth of
            // 2,048 bytes.
            long newXmpMetaLength = newJpegFileSize - jpegFileSize;
            Iterator<JpegSection> it2 = segments2.iterator();
            MpfInfo originMpfInfo = null;
            // The first section whose data MpfInfo.parse accepts supplies the original MPF; a null
            // result moves on to the next section, and if nothing matches originMpfInfo stays
            // null.
            while (it2.hasNext()) {
                originMpfInfo = MpfInfo.parse(it2.next().getData());
                if (originMpfInfo != null) {
                    break;
                }
            }
            ArrayList registry = new ArrayList();
            if (originMpfInfo != null) {
                MpfInfo.Ifd ifd2 = originMpfInfo.ifd;
                if (ifd2 != null) {
                    ArrayList imageInfos = ifd2.entries;
                    if (imageInfos != null) {
                        for (Object entry2 : imageInfos) {
                            MpfInfo.Entry reg = (MpfInfo.Entry) entry2;
                            // Each original image keeps its offset and size and gets attribute 1;
                            // the first entry gets the primary attribute further down.
                            registry.add(new MpfItem(reg.offset, reg.size, 1));
                        }
                    }
                }
            }
            // Without MPF entries, the file is treated as the only image: offset 0 and the current
            // file length, which already includes the new XMP and is cast to int, or 0 if the file
            // is gone.
            if (registry.size() == 0) {
                File file = new File(this.path);
                long fileSize = file.exists() && file.isFile() ? file.length() : 0L;
                registry.add(0, new MpfItem(0, (int) fileSize, 1));
            }
            Logger logger = MpfInfo.logger;
            MpfInfo modifiedMpfInfo;
            if (registry.isEmpty()) {
                MpfInfo.logger.warning("MpfInfo, imageInfos list must not empty");
                modifiedMpfInfo = null;
            } else {
                // Builds a fresh big-endian MPF with one entry per registry item. The header value
                // 8, tagCount 3, version "0100" and entryOffset 50 are fixed, while image UIDs and
                // total frames stay null.
                modifiedMpfInfo = new MpfInfo();
                ByteOrder order = ByteOrder.BIG_ENDIAN;
                modifiedMpfInfo.header = new MpfInfo.Header(order, 8);
                MpfInfo.IndexInfo indexInfo = modifiedMpfInfo.new IndexInfo();
                indexInfo.tagCount = 3;
                indexInfo.version = "0100";
                indexInfo.imageCount = registry.size();
                indexInfo.imageUidList = null;
                indexInfo.totalFrames = null;
                indexInfo.entryOffset = 50;
                modifiedMpfInfo.indexInfo = indexInfo;
                MpfInfo.Ifd ifd = new MpfInfo.Ifd();
                ifd.entries = new ArrayList<>();
                int itemIndex = 0;
                for (Object item : registry) {
                    int nextItemIndex = itemIndex + 1;
                    if (itemIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    MpfItem mpfItem = (MpfItem) item;
                    MpfInfo.Entry entry = modifiedMpfInfo.new Entry();
                    // Entry 0 always gets PRIMARY_IMAGE_ATTRIBUTE; the other entries keep the
                    // attribute from their registry item.
                    if (itemIndex == 0) {
                        entry.attribute = MpfInfo.PRIMARY_IMAGE_ATTRIBUTE;
                    } else {
                        entry.attribute = mpfItem.attribute;
                    }
                    entry.size = mpfItem.size;
                    entry.offset = mpfItem.offset;
                    ArrayList entries = ifd.entries;
                    if (entries != null) {
                        entries.add(entry);
                    }
                    itemIndex = nextItemIndex;
                }
                modifiedMpfInfo.ifd = ifd;
            }
            // This is the change in MPF payload size. With no original MPF and a new one
            // serializing to 88 bytes, it is 88; with an original of 88 bytes and a new one of 88,
            // it is 0.
            int revisedMpfLength = (modifiedMpfInfo == null ? 0 : modifiedMpfInfo.toBytes().length) - (originMpfInfo == null ? 0 : originMpfInfo.toBytes().length);
            // With several images, entries at offset 0 grow by the MPF and XMP changes, while the
            // others move by the MPF change alone. For example, a change of 0 and an XMP growth of
            // 2,048 turn a primary size of 3,000,000 into 3,002,048 and leave a second image at
            // offset 3,100,000 unchanged.
            if (registry.size() > 1) {
                if (modifiedMpfInfo != null) {
                    MpfInfo.Ifd modifiedIfd = modifiedMpfInfo.ifd;
                    if (modifiedIfd != null) {
                        ArrayList entries = modifiedIfd.entries;
                        if (entries != null) {
                            int entryIndex = 0;
                            for (Object entryObject : entries) {
                                int nextEntryIndex = entryIndex + 1;
                                if (entryIndex < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                MpfInfo.Entry mediaEntry = (MpfInfo.Entry) entryObject;
                                int offset = mediaEntry.offset;
                                // the primary image grows, the following images move
                                if (offset == 0) {
                                    mediaEntry.size += (int) (revisedMpfLength + newXmpMetaLength);
                                } else {
                                    mediaEntry.offset = offset + revisedMpfLength;
                                }
                                entryIndex = nextEntryIndex;
                            }
                        }
                    }
                }
            } else if (modifiedMpfInfo != null) {
                MpfInfo.Ifd modifiedIfd = modifiedMpfInfo.ifd;
                if (modifiedIfd != null) {
                    ArrayList entries = modifiedIfd.entries;
                    if (entries != null) {
                        // With one image, its size grows by the MPF change plus 4 bytes for the
                        // section's marker and length. A 1,002,048-byte file with a new 88-byte
                        // MPF and none before gives 1,002,140.
                        MpfInfo.Entry mediaInfo = (MpfInfo.Entry) entries.get(0);
                        if (mediaInfo != null) {
                            mediaInfo.size += revisedMpfLength + 2 + 2;
                        }
                    }
                }
            }
            registry.size();
            if (modifiedMpfInfo != null) {
                JpegOLiveWriter mpfWriter = getWriter();
                boolean mpfWriteSuccess = true;
                Collection sections = mpfWriter.segments;
                if (sections == null || sections.isEmpty()) {
                    Log.e("OLIVE.JpegOLiveWriter", "[writeMpfInfo] jpeg file sections is empty");
                    mpfWriteSuccess = false;
                } else {
                    try {
                        List<JpegSection> currentSections = mpfWriter.segments;
                        if (currentSections != null) {
                            // insertMpfInfo returns the section list holding the rebuilt MPF, and
                            // that list then replaces the file content.
                            mpfWriter.segments = JpegOLiveWriter.insertMpfInfo(currentSections, modifiedMpfInfo);
                        }
                        Collection updatedSections = mpfWriter.segments;
                        if (updatedSections == null || updatedSections.isEmpty()) {
                            mpfWriteSuccess = false;
                        } else {
                            FileOutputStream mpfOutputStream = new FileOutputStream(mpfWriter.path, false);
                            Throwable mpfWriteError = null;
                            try {
                                List<JpegSection> sectionsToWrite = mpfWriter.segments;
                                if (sectionsToWrite != null) {
                                    mpfWriter.writeSegments(mpfOutputStream, sectionsToWrite);
                                }
                            } catch (Throwable th) {
                                mpfWriteError = th;
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(mpfOutputStream, mpfWriteError);
                            }
                        }
                    } catch (Throwable th) {
                        // Failures here are logged and become status 4.
                        Log.e("OLIVE.JpegOLiveWriter", "[writeXMPMeta] failed:", th);
                        mpfWriteSuccess = false;
                    }
                }
                if (!mpfWriteSuccess) {
                    Log.e("JpegOLiveCreatorImpl", "setVideoData, write mpf data error");
                    return 4;
                }
            }
            // append the video data behind the jpeg
            FileOutputStream videoOutputStream = new FileOutputStream(getWriter().path, true);
            // The output is opened in append mode, so the video bytes land after the end of the
            // JPEG. The inner finally closes the input stream and the outer one closes the output,
            // and exceptions propagate after the XMP and MPF rewrites are already in the file.
            Throwable appendError = null;
            try {
                Throwable readError = null;
                try {
                    // Copies in 8192-byte chunks until the input stream ends.
                    kotlin.io.ByteStreamsKt.copyTo(stream, videoOutputStream, 8192);
                } catch (Throwable th) {
                    readError = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(stream, readError);
                }
            } catch (Throwable th) {
                appendError = th;
                throw th;
            } finally {
                CloseableKt.closeFinally(videoOutputStream, appendError);
            }
            if (removeUserComment) {
                // ExifInterface saves the file again to set UserComment to a fixed value; this
                // happens after the video has been appended.
                ExifInterface exifInterface = new ExifInterface(this.path);
                exifInterface.setAttribute("UserComment", "oplus_8388608");
                exifInterface.saveAttributes();
            }
            return 0;
        } catch (Throwable undeclared) {
            // Every throwable is caught only to be rethrown unchanged, so checked exceptions such
            // as IOException leave without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * A no-argument Kotlin lambda used as the lazy initializer; as an inner class, it reads the
     * path of the enclosing instance.
     */
    final class WriterFactory extends Lambda<JpegOLiveWriter> implements Function0<JpegOLiveWriter> {
        WriterFactory() {
            super(0);
        }

        @Override
        public final JpegOLiveWriter invoke() {
            // Under the default lazy mode this runs at most once per creator, giving the writer
            // the same path that the checks above use.
            return new JpegOLiveWriter(JpegOLiveCreatorImpl.this.path);
        }
    }
}
