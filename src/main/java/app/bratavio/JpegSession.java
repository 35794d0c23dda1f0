/*
 * Holds the state of one write. The constructor creates or truncates the destination file before
 * parsing the whole input, so segments starts as the parser's sections, or null if parsing failed.
 * primaryImageSizeDelta carries the XMP size change to the MPF update, and finalize also closes
 * both streams.
 */
package app.bratavio;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class JpegSession {
    public final FileOutputStream outputStream;
    public List<MediaBox> segments;
    public int primaryImageSizeDelta = 0;
    public final JpegSectionParser parser;
    public final InputStream inputStream;

    public JpegSession(File destFile, BufferedInputStream inputStream) throws IOException {
        this.inputStream = inputStream;
        outputStream = new FileOutputStream(destFile);

        parser = new JpegSectionParser(inputStream);

        segments = parser.sections;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        FileUtils.closeQuietly(inputStream);
        FileUtils.closeQuietly(outputStream);
    }
}
