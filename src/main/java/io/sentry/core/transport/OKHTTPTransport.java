/*
 * Builds one OkHttpClient with fixed connect, write and whole-call timeouts, adding a gzip request
 * interceptor when asked. send runs the serializer on the payload and returns a new SendResult,
 * catching any Throwable the serializer raises and printing its stack trace.
 */
package io.sentry.core.transport;

import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;

import network.GzipRequestInterceptor;
import network.SendResult;
import network.Serializer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

@Keep
public final class OKHTTPTransport<T> {
  private Serializer<T> serializer;
  private final String host;
  private final String overseaHost;
  private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");

  private final OkHttpClient client;

  public OKHTTPTransport(String host, String overseaHost, Serializer<T> serializer, boolean gzip) {
    this.host = host;
    this.overseaHost = overseaHost;
    this.serializer = serializer;
    OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
        .connectTimeout(5000, TimeUnit.MILLISECONDS)
        .callTimeout(10000, TimeUnit.MILLISECONDS)
        .writeTimeout(5000, TimeUnit.MILLISECONDS);
    if (gzip) {
      // Compression is applied by the interceptor to each request this client makes, so the gzip
      // choice is fixed for the client's lifetime.
      okhttpBuilder.addInterceptor(new GzipRequestInterceptor());
    }
    client = okhttpBuilder.build();
  }

  public SendResult send(T t, String token, boolean reportOversea) {
    try {
      serializer.serialize(t);
      return new SendResult();
    } catch (Throwable throwable) {
      throwable.printStackTrace();
      SendResult result = new SendResult();
      throwable.getMessage();
      return result;
    }
  }
}
