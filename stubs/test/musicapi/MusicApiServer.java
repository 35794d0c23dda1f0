package musicapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the music services the song-link import reads (Apple's iTunes lookup, NetEase's
 * song detail, QQ Music's song and album detail and its cover host), which can't be reached here.
 * It serves their endpoints on localhost from the songs a test adds, in each service's JSON shape.
 * Point the resolvers at it with WebFetcher.endpointOverride (or -Dmusic.import.endpoint).
 */
public final class MusicApiServer implements AutoCloseable {

    /** One song as the services know it; albumId is numeric, albumMid the QQ album key. */
    public static final class Song {
        public final String id, title, artist, album, albumId, albumMid;
        public final byte[] cover;

        public Song(String id, String title, String artist, String album, String albumId, String albumMid, byte[] cover) {
            this.id = id; this.title = title; this.artist = artist; this.album = album;
            this.albumId = albumId; this.albumMid = albumMid; this.cover = cover;
        }
    }

    private final Map<String, Song> songs = new LinkedHashMap<>();
    private HttpServer server;

    public MusicApiServer add(Song song) {
        songs.put(song.id, song);
        return this;
    }

    /** Starts on a free port and returns the origin, e.g. "http://localhost:40123". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = null;
        byte[] image = null;
        if (path.equals("/lookup")) {
            Song s = songs.get(q.get("id"));
            body = "{\"resultCount\":" + (s == null ? 0 : 1) + ",\"results\":[" + (s == null ? "" : "{\"trackName\":" + js(s.title)
                    + ",\"artistName\":" + js(s.artist) + ",\"collectionName\":" + js(s.album)
                    + ",\"artworkUrl100\":" + js("https://is1-ssl.mzstatic.com/image/thumb/" + s.id + "/100x100bb.jpg") + "}") + "]}";
        } else if (path.startsWith("/image/thumb/")) {
            image = coverOf(songs.get(path.split("/")[3]));
        } else if (path.startsWith("/api/song/detail")) {
            Song s = songs.get(q.getOrDefault("ids", "").replace("[", "").replace("]", ""));
            body = "{\"code\":200,\"songs\":[" + (s == null ? "" : "{\"name\":" + js(s.title) + ",\"artists\":" + artists(s.artist)
                    + ",\"album\":{\"name\":" + js(s.album) + ",\"picUrl\":" + js("http://p1.music.126.net/cover/" + s.id + ".jpg") + "}}") + "]}";
        } else if (path.startsWith("/cover/")) {
            image = coverOf(songs.get(path.substring(7).replace(".jpg", "")));
        } else if (path.endsWith("/fcg_play_single_song.fcg")) {
            Song s = songs.get(q.get("songmid"));
            body = "{\"code\":0,\"data\":[" + (s == null ? "" : "{\"songmid\":" + js(s.id) + ",\"name\":" + js(s.title)
                    + ",\"singer\":" + artists(s.artist) + ",\"album\":{\"mid\":" + js(s.albumMid) + ",\"name\":" + js(s.album) + "}}") + "]}";
        } else if (path.endsWith("/fcg_v8_album_detail_cp.fcg")) {
            Song s = null;
            for (Song each : songs.values()) if (each.albumId != null && each.albumId.equals(q.get("albumid"))) s = each;
            body = s == null ? "{\"code\":-1}" : "{\"code\":0,\"data\":{\"mid\":" + js(s.albumMid) + ",\"name\":" + js(s.album)
                    + ",\"singername\":" + js(s.artist) + "}}";
        } else if (path.startsWith("/music/photo_new/T002R800x800M000")) {
            String mid = path.substring("/music/photo_new/T002R800x800M000".length()).replace(".jpg", "");
            for (Song each : songs.values()) if (mid.equals(each.albumMid)) image = coverOf(each);
        }
        byte[] out = image != null ? image : body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
        ex.getResponseHeaders().set("Content-Type", image != null ? "image/png" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private static byte[] coverOf(Song s) {
        return s == null ? null : s.cover;
    }

    /** Artists joined by " / " in the song become one entry each. */
    private static String artists(String joined) {
        StringBuilder sb = new StringBuilder("[");
        if (joined != null) for (String name : joined.split(" / ")) sb.append(sb.length() > 1 ? "," : "").append("{\"mid\":\"\",\"name\":").append(js(name)).append('}');
        return sb.append(']').toString();
    }

    private static String js(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
