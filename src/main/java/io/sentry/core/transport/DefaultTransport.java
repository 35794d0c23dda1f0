/*
 * Posts a serialized payload to a host over HttpURLConnection. send picks the overseas or regular
 * host, appends the token to build the URL, and gets a configured POST connection from
 * createUrlConnection. It then writes the serializer output as UTF-8, through a gzip stream when
 * the flag is set, and disconnects in finally. Exceptions are swallowed, and every path returns a
 * new SendResult.
 */
package io.sentry.core.transport;

import androidx.annotation.Keep;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import network.SendResult;
import network.Serializer;

@Keep
public final class DefaultTransport<T> {
  private Serializer<T> serializer;
  private final boolean gzip;
  private final String host;
  private final String overseaHost;

  public DefaultTransport(String host, String overseaHost, Serializer<T> serializer, boolean gzip) {
    this.host = host;
    this.overseaHost = overseaHost;
    this.serializer = serializer;
    this.gzip = gzip;
  }

  /**
   * Returns null only if new URL or openConnection throws before assignment. A failure during
   * later setup returns the partly configured connection.
   */
  private HttpURLConnection createUrlConnection(String url) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setDoInput(true);
      // A chunk length of 0 makes the platform pick its default chunk size, so the body is
      // streamed without a known Content-Length.
      connection.setChunkedStreamingMode(0);
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(10000);
      connection.addRequestProperty("Content-Type", "application/json");
      // The header must agree with the stream wrapping in send, which checks the same gzip flag.
      if (gzip) {
        connection.addRequestProperty("Content-Encoding", "gzip");
      }
    } catch (Exception e) {
    }
    return connection;
  }

  public SendResult send(T t, String token, boolean reportOversea) {
    HttpURLConnection connection = null;
    try {
      String urlHost = reportOversea ? overseaHost : host;
      // Plain concatenation: host "a/" and token "b" give "a/b", so the host must carry any
      // trailing separator.
      String sendUrl = urlHost + token;
      connection = createUrlConnection(sendUrl);
      if (connection == null) {
        return new SendResult();
      }

      OutputStream out = null;
      try {
        out = connection.getOutputStream();
        OutputStream outputStream;
        if (gzip) {
          outputStream = new GZIPOutputStream(out);
        } else {
          outputStream = out;
        }
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStream, "utf-8"));
        bw.write(serializer.serialize(t));
        bw.flush();
        // Closing the writer also finishes the gzip stream and writes its trailer. The out.close()
        // in finally covers the path where writing threw first.
        bw.close();
      } catch (Exception e) {
        e.getMessage();
        return new SendResult();
      } finally {
        try {
          if (out != null) {
            out.close();
          }
        } catch (Exception e) {
        }
      }
      return new SendResult();
    } finally {
      try {
        if (connection != null) {
          connection.disconnect();
        }
      } catch (Exception e) {
      }
    }

  }
}
