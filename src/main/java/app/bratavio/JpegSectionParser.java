/*
 * Splits a JPEG stream into segments, all inside the constructor. After the 0xFF 0xD8 start
 * marker, it reads each marker and its length-prefixed body into a MediaBox. At the start-of-scan
 * marker, it takes the rest of the stream as one last segment. sections is null when parsing
 * fails, while end of input where a marker is expected ends parsing with the segments read so far.
 * The remaining fields are caches that JpegLiveCreate fills on its first XMP and MPF lookup.
 */
package app.bratavio;

import android.util.Log;
import android.util.Pair;

import kotlin.jvm.internal.Ref;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import com.adobe.xmp.XMPMeta;

public final class JpegSectionParser {
    private static final String TAG = "MDC_JpegSectionParser";

    /**
     * Raw list of MediaBox in file order, without the start marker; null after any parse failure.
     */
    public ArrayList sections;
    /**
     * Consumed by the constructor; once the scan segment is reached, it is read to its end.
     */
    public final InputStream inputStream;
    /**
     * The xmp and mpf fields are set by JpegLiveCreate; each flag tells that a lookup has run,
     * even one that found nothing.
     */
    public Pair<XMPMeta, BrataVioInfo> xmpInfo = null;
    public boolean xmpParsed;
    public Ref.ObjectRef<byte[]> mpfInfo;
    public boolean mpfParsed;

    public JpegSectionParser(BufferedInputStream inputStream) throws IOException {
        sections = null;
        this.xmpInfo = null;
        this.xmpParsed = false;
        this.mpfParsed = false;
        this.inputStream = inputStream;
        try {
            int markBegin = inputStream.read();
            if (markBegin == 255) {
                boolean success = true;
                if (inputStream.read() == 216) {
                    sections = new ArrayList<>();
                    while (true) {
                        int marker = inputStream.read();
                        if (marker == -1) {
                            Log.w(TAG, "parse no byte for the file");
                            break;
                        }
                        if (marker != 255) {
                            Log.w(TAG, "parse no marker");
                            success = false;
                            break;
                        } else {
                            int subMarker;
                            // Repeated 0xFF bytes are fill and are skipped. End of input here
                            // gives -1, which then fails at the length check below.
                            do {
                                subMarker = this.inputStream.read();
                            } while (subMarker == 255);
                            // A 218 segment has no length read here. The rest of the stream, to
                            // its end, is taken as its data, and parsing stops. length -1 tells the
                            // writer to emit no length bytes.
                            if (subMarker == 218) {
                                MediaBox mediaBox = new MediaBox();
                                mediaBox.marker = subMarker;
                                mediaBox.data = kotlin.io.ByteStreamsKt.readBytes(this.inputStream);
                                mediaBox.length = -1;
                                mediaBox.dataLength = mediaBox.getData().length;
                                sections.add(mediaBox);
                                break;
                            }

                            // Every segment other than the scan segment is taken to carry a
                            // two-byte length, whatever its marker.
                            int b2 = this.inputStream.read();
                            int length = this.inputStream.read();
                            if (b2 == -1 || length == -1) {
                                success = false;
                                break;
                            }
                            // The two bytes form a big-endian length that includes themselves:
                            // 0x00 0x10 gives 16 and a 14-byte body. Below 2, no body size is
                            // possible.
                            int bodyLength = b2 << 8 | length;
                            if (bodyLength < 2) {
                                Log.w(TAG, "parse invalid segment length");
                                success = false;
                                break;
                            }
                            if (subMarker == 225) {
                                MediaBox mediaBox = new MediaBox();
                                mediaBox.marker = subMarker;
                                mediaBox.length = bodyLength;
                                int bytesRead = bodyLength - 2;
                                mediaBox.dataLength = bytesRead;
                                mediaBox.data = new byte[bytesRead];
                                // The whole body is read, in as many reads as the stream needs;
                                // input ending first fails the parse.
                                new DataInputStream(this.inputStream).readFully(mediaBox.getData());
                                int readLength = mediaBox.getData().length;
                                sections.add(mediaBox);
                            } else {
                                MediaBox mediaBox = new MediaBox();
                                mediaBox.marker = subMarker;
                                mediaBox.length = bodyLength;
                                int bytesRead = bodyLength - 2;
                                mediaBox.data = new byte[bytesRead];
                                mediaBox.dataLength = bytesRead;
                                new DataInputStream(this.inputStream).readFully(mediaBox.getData());
                                int readLength = mediaBox.getData().length;
                                sections.add(mediaBox);
                            }
                        }
                    }
                    // A stray non-0xFF byte, a missing or too-small length, or a missing start
                    // marker all leave sections null.
                    if (!success) {
                        this.sections = null;
                        return;
                    }
                } else {
                    Log.w(TAG, "parse not valid jpeg file, no SOI");
                    this.sections = null;
                    return;
                }
            } else {
                Log.w(TAG, "parse not valid jpeg file");
                this.sections = null;
                return;
            }
        } catch (IOException e) {
            Log.w(TAG, "parse io fail:" + e.getMessage());
            this.sections = null;
        }
    }
}
