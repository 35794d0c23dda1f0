/*
 * Network helpers for importing, built on HttpURLConnection, with every request routed through
 * endpoint so it can be sent to endpointOverride instead. Each request method sets 12-second
 * connect and read timeouts and disconnects in finally. fetchBitmap and resolveRedirect report
 * failure as null, while fetchText throws MusicImportError.Network. parseQuery is a plain string
 * helper that opens no connection.
 */
package com.soltarex.music.imports;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Pair;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.io.TextStreamsKt;

/**
 * 导入用的网络工具：取图片、解析跳转、取文本、拆查询串。
 */
public final class WebFetcher {

    /**
     * Setting: an origin such as "http://localhost:8080" that every request is sent to instead of
     * the music services' own hosts (path and query kept). Read from the system property
     * "music.import.endpoint"; null sends requests to the URLs as given.
     */
    public static String endpointOverride = System.getProperty("music.import.endpoint");

    /**
     * Only the path and query of url are kept, since getFile excludes host and fragment, and they
     * are appended to the override; a path /a/b with query c=1 becomes the override plus /a/b?c=1.
     * Malformed input throws MalformedURLException, which is an IOException.
     */
    static URL endpoint(String url) throws IOException {
        URL u = new URL(url);
        return endpointOverride == null ? u : new URL(endpointOverride + u.getFile());
    }

    /**
     * 拉网络图片 → Bitmap；连接或解码失败、非 2xx 返回 null。
     */
    public static Bitmap fetchBitmap(String url) throws IOException {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) endpoint(url).openConnection();
            conn.setConnectTimeout(12000);
            conn.setReadTimeout(12000);
            int status = conn.getResponseCode();
            // Non-2xx statuses return null before any body is read.
            if (status < 200 || status >= 300) return null;
            is = new BufferedInputStream(conn.getInputStream());
            // decodeStream also returns null when the body is not a decodable image.
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) { // 网络/解码失败 → null
            return null;
        } finally {
            // close can still throw here, outside the catch, which is why the method declares
            // IOException.
            if (is != null) is.close();
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * 用给定 method 请求一次并返回最终 URL；HEAD 不自动跟随跳转，3xx 时取 Location，
     * 没有 Location 则取连接的 URL。失败返回 null。
     */
    public static String resolveRedirect(String url, String method) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) endpoint(url).openConnection();
            conn.setRequestMethod(method);
            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1");
            // HEAD turns off redirect following so that the 3xx response and its Location stay
            // visible; every other method lets the connection follow redirects.
            conn.setInstanceFollowRedirects(!method.equals("HEAD"));
            conn.setConnectTimeout(12000);
            conn.setReadTimeout(12000);
            int status = conn.getResponseCode();
            // For GET the redirects were already followed, so the connection URL is the final one.
            // The status is not checked, so an error response still yields its URL.
            if (method.equals("GET")) return conn.getURL().toString();
            if (status >= 300 && status < 400) {
                // Location is returned as sent, without being resolved against the request URL, so
                // a relative value stays relative.
                String loc = conn.getHeaderField("Location");
                return loc != null ? loc : conn.getURL().toString();
            }
            return conn.getURL().toString();
        } catch (Exception ignored) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * GET 取文本；非 2xx 或其他异常抛 {@link MusicImportError.Network}。
     */
    public static String fetchText(String url, Pair<String, String>... headers)
            throws MusicImportError {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) endpoint(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 "
                            + "(KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1");
            conn.setConnectTimeout(12000);
            conn.setReadTimeout(12000);
            // Extra headers are set after the defaults, so a pair named User-Agent replaces the
            // built-in value.
            for (Pair h : headers) {
                conn.setRequestProperty((String) h.getFirst(), (String) h.getSecond());
            }
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) throw MusicImportError.Network.INSTANCE;
            // try-with-resources closes the reader before finally disconnects.
            try (BufferedReader r = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), kotlin.text.Charsets.UTF_8))) {
                return TextStreamsKt.readText(r);
            }
        } catch (MusicImportError e) {
            // The error from the status check is rethrown unchanged, so the generic catch below
            // never handles it.
            throw e;
        } catch (Exception e) { // 其余异常统一报网络错误
            throw MusicImportError.Network.INSTANCE;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * 按 & 与 = 拆查询串为 map（不做解码），不含 = 的段跳过。
     */
    public static LinkedHashMap<String, String> parseQuery(String query) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Kotlin split with limit 0 keeps every piece. "a=1&b&c=2=3&d=" gives a→1 and d→empty,
        // while b (one piece) and c=2=3 (three pieces) are dropped. A repeated key keeps its first
        // position but takes the last value.
        for (String pair : (List<String>) kotlin.text.StringsKt.split(query, new String[] { "&" }, false, 0)) {
            List<String> kv = kotlin.text.StringsKt.split(pair, new String[] { "=" }, false, 0);
            if (kv.size() == 2) map.put(kv.get(0), kv.get(1));
        }
        return map;
    }
}
