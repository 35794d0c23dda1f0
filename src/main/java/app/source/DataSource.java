/*
 * Describes a data source that reports readiness and opens input streams.
 */
package app.source;

import java.io.InputStream;

public interface DataSource {
    public boolean isReady();
    public Source getSource();
    public InputStream openStream();
}
