/*
 * A mutable box holding one CoordinateInfo value, which starts out null.
 */
package app.album.decode;

import com.soltarex.album.preview.view.CoordinateInfo;

public final class CoordinateHolder {
    public CoordinateInfo coordinates;
}
