package livephoto;

import java.io.IOException;
import java.io.InputStream;

/**
 * A vendor live-photo library (vivo: VivoLivePhotoFactory.create). encode writes the photo and its
 * video as one live photo into outputPath/fileName; 0 means success.
 */
public interface LivePhotoProvider {
    int encode(String outputPath, String fileName, InputStream imageInputStream, InputStream videoInputStream) throws IOException;
}
