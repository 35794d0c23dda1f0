/*
 * Rewrites a JPEG's section list so it carries XMP and MPF data. The constructor loads the file's
 * sections through XmpMetadataLoader, reads motion-video info from their XMP and registers XMP
 * namespace prefixes. insertXmpMeta and insertMpfInfo each take a section list and return a list
 * with an APP1 XMP or APP2 MPF section replaced or added, or null when they refuse. writeSegments
 * then streams a list out behind an SOI marker and re-reads the file at path into segments. Both
 * insert methods may change the list passed in, so callers should keep the returned list.
 */
package app.jpeg.xmp;

import android.util.Log;

import com.adobe.xmp.XMPException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import app.filesource.LocalFileSource;
import app.jpeg.metadata.XmpMetadataLoader;
import mpf.MpfInfo;
import motion.BrataVioXmpMetadata;
import app.jpeg.segment.JpegSection;
import app.jpeg.segment.JpegSegmentReader;
import app.jpeg.segment.XmpSegmentChecker;
import kotlin.io.CloseableKt;
import kotlin.Pair;

import kotlin.Unit;

import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;

import com.adobe.xmp.XMPSchemaRegistry;

import com.adobe.xmp.options.SerializeOptions;

public final class JpegOLiveWriter
{

    public final String path;
    public final XmpMetadataLoader metadataLoader;
    /**
     * Replaced by writeSegments with a fresh parse of the file at path after each write.
     */
    public List<JpegSection> segments;
    /** What the file's XMP says about its motion video, as read at construction. */
    public final BrataVioXmpMetadata oliveInfo;

    public JpegOLiveWriter(String path)
    {
        this.path = path;
        this.metadataLoader = new XmpMetadataLoader(new LocalFileSource(path));
        this.segments = (List)this.metadataLoader.segments.getValue();
        Pair<XMPMeta, BrataVioXmpMetadata> xmp = BrataVioXmpMetadata.parseXmp(this.segments);
        // When parseXmp returns null a default BrataVioXmpMetadata is used, so oliveInfo is never
        // null after construction.
        this.oliveInfo = xmp != null ? xmp.getSecond() : new BrataVioXmpMetadata();
        try
        {
            // The XMP schema registry is shared by the whole process, so these prefixes apply to
            // every later parse and serialize, including the one in insertXmpMeta; a registration
            // failure is only logged and construction still completes.
            XMPSchemaRegistry registry = XMPMetaFactory.getSchemaRegistry();
            registry.registerNamespace("http://ns.google.com/photos/1.0/camera/", "GCamera");
            registry.registerNamespace("http://ns.oplus.com/photos/1.0/camera/", "OpCamera");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/", "Container");
            registry.registerNamespace("http://ns.google.com/photos/1.0/container/item/", "Item");
            registry.registerNamespace("http://ns.adobe.com/hdr-gain-map/1.0/", "hdrgm");
        }

        catch (XMPException e)
        {
            Log.e("OLIVE.JpegOLiveWriter", "[init] failed xmp registerNamespace");
        }
    }

    /**
     * Writes SOI, then each section as 0xFF, its marker, an optional big-endian length and its
     * data. The stream is closed before returning, on success or failure, so callers must not use
     * it afterwards.
     */
    public final void writeSegments(FileOutputStream fileOutputStream, List<JpegSection> list)
        throws IOException
    {
        try
        {
            // SOI marker 0xFFD8
            fileOutputStream.write(255);
            fileOutputStream.write(216);
            for (JpegSection section : list)
            {
                fileOutputStream.write(255);
                fileOutputStream.write(section.marker);
                int length = section.length;
                // Sections with a length of zero or less get only marker and data. The length
                // counts its own two bytes, so a 100-byte payload stored with length 102 is
                // written as 0x00 0x66; write(int) keeps only the low eight bits of each argument.
                if (length > 0)
                {
                    fileOutputStream.write(length >> 8);
                    fileOutputStream.write(length & 255);
                }
                fileOutputStream.write(section.getData());
            }
            Unit unit = Unit.INSTANCE;
        }

        catch (Throwable th)
        {
            try
            {
                // The exception is rethrown after closeFinally closes the stream; a failure while
                // closing is attached to it as suppressed.
                throw th;
            }

            finally
            {
                CloseableKt.closeFinally(fileOutputStream, th);
            }
        }

        CloseableKt.closeFinally(fileOutputStream, null);
        // Re-parses the file at path so segments matches its contents after the write.
        FileInputStream fileInputStream = new FileInputStream(this.path);
        try
        {
            this.segments = JpegSegmentReader.parse(fileInputStream, false);
        }

        catch (Throwable th)
        {
            try
            {
                throw th;
            }

            finally
            {
                CloseableKt.closeFinally(fileInputStream, th);
            }
        }

        CloseableKt.closeFinally(fileInputStream, null);
    }

    /** Returns the index of the last section with the given marker, or -1. */
    public static int indexOfSegment(int marker, List<JpegSection> list)
    {
        int count = list.size();
        int found = -1;
        // Every entry is checked and the last match wins: for markers [E0, E1, E1] and E1 this
        // returns 2.
        for (int index = 0; index < count; index++)
        {
            if (list.get(index).marker == marker)
            {
                found = index;
            }
        }

        return found;
    }

    /**
     * Returns null for a list with fewer than two sections. If an APP2 section's data starts with
     * MpfInfo.MPF_SIGNATURE, the first such section is replaced in the given list and that same
     * list is returned; otherwise a new list is built with the section inserted. The stored length
     * counts the two length bytes, matching what writeSegments emits.
     */
    public static List<JpegSection> insertMpfInfo(List<JpegSection> list, MpfInfo payload) throws IOException
    {
        if (list.size() <= 1)
        {
            return null;
        }

        boolean matches = false;

        byte[] payloadBytes = payload.toBytes();
        // APP2 section (marker 0xE2)
        JpegSection jpegSection = new JpegSection();
        jpegSection.marker = 226;
        jpegSection.length = payloadBytes.length + 2;
        jpegSection.data = payloadBytes;
        int count = list.size();
        for (int index = 0; index < count; index++)
        {
            if (list.get(index).marker == 226)
            {
                byte[] sectionData = list.get(index).getData();

                {
                    // Data shorter than the four-byte signature cannot match.
                    if (sectionData.length >= 4)
                    {
                        byte[] header = new byte[4];
                        System.arraycopy(sectionData, 0, header, 0, 4);
                        matches = Arrays.equals(header, MpfInfo.MPF_SIGNATURE);
                    }
                    else
                    {
                        matches = false;
                    }
                }
                if (matches)
                {
                    list.set(index, jpegSection);
                    return list;
                }
            }
        }

        // Insert after the last APP2, APP1 or APP0 section, or after the first section
        ArrayList arrayList = new ArrayList();
        int position = indexOfSegment(226, list);
        if (position == -1)
        {
            position = indexOfSegment(225, list);
        }

        if (position == -1)
        {
            position = indexOfSegment(224, list);
        }

        if (position == -1)
        {
            position = 0;
        }

        // For [APP0, APP1, DQT] the last APP1 is at 1, end is 2 and the result is [APP0, APP1,
        // MPF, DQT]. position is at most size minus one, so the clamp only keeps subList in range.
        int end = position + 1;
        if (end > list.size())
        {
            end = list.size();
        }

        arrayList.addAll(list.subList(0, end));
        arrayList.add(jpegSection);
        arrayList.addAll(list.subList(end, list.size()));
        return arrayList;
    }

    /**
     * Returns null for a list with fewer than two sections, when serialization throws, or when the
     * serialized XMP exceeds 65502 bytes. The first APP1 that hasXmpHeader accepts is replaced in
     * place and the given list returned; otherwise a new list is built.
     */
    public static List<JpegSection> insertXmpMeta(XMPMeta xmpMeta, List<JpegSection> list)
    {
        if (list.size() <= 1)
        {
            return null;
        }

        byte[] xmpBytes;
        try
        {
            SerializeOptions options = new SerializeOptions();
            options.setOption(64, true);
            options.setOption(16, true);
            xmpBytes = XMPMetaFactory.serializeToBuffer(xmpMeta, options);
        }

        catch (XMPException e)
        {

            return null;
        }

        // With the 29-byte identifier below and 2 length bytes, the largest accepted payload gives
        // a length of 2 + 29 + 65502 = 65533, inside the 16-bit length field.
        if (xmpBytes.length > 65502)
        {
            return null;
        }

        // The NUL-terminated XMP namespace string is the identifier readers look for at the start
        // of an APP1 XMP section.
        byte[] header = "http://ns.adobe.com/xap/1.0/\0".getBytes(kotlin.text.Charsets.UTF_8);
        byte[] combined = new byte[header.length + xmpBytes.length];
        System.arraycopy(header, 0, combined, 0, header.length);
        System.arraycopy(xmpBytes, 0, combined, header.length, xmpBytes.length);
        // APP1 section (marker 0xE1)
        JpegSection xmpSection = new JpegSection();
        xmpSection.marker = 225;
        xmpSection.length = 2 + combined.length;
        xmpSection.data = combined;

        int count = list.size();
        for (int index = 0; index < count; index++)
        {
            if (list.get(index).marker == 225)
            {
                Logger logger = XmpSegmentChecker.logger;
                // APP1 sections without the XMP header are skipped, so other APP1 data stays where
                // it is.
                if (XmpSegmentChecker.hasXmpHeader(list.get(index).getData()))
                {
                    list.set(index, xmpSection);
                    return list;
                }
            }
        }

        // Insert after the last APP1 or APP0 section, or at the start
        ArrayList arrayList = new ArrayList();
        int position = indexOfSegment(225, list);
        if (position == -1)
        {
            position = indexOfSegment(224, list);
        }

        // Unlike insertMpfInfo, which falls back to after the first section, this fallback puts
        // XMP before every section.
        if (position == -1)
        {
            position = 0;
        }
        else
        {
            position = position + 1;
        }

        // With [APP0, APP1, DQT], position 2 gives [APP0, APP1, XMP, DQT]. With APP0 alone at
        // index 0, the section goes right after it.
        arrayList.addAll(list.subList(0, position));
        arrayList.add(xmpSection);
        arrayList.addAll(list.subList(position, list.size()));
        return arrayList;
    }
}
