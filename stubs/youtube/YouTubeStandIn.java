// Stand-in for YouTube (a server that can't be had here): on 127.0.0.1 it serves a watch page for each video id it is
// started with, whose player response names formats 18 and 22 (mp4), 43 (webm), 140 (adaptive audio) and 137 (adaptive,
// ciphered: no plain url), each url pointing back at this server, and bytes for those urls.
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class YouTubeStandIn {

    private final HttpServer server;
    private final List<String> ids;

    private YouTubeStandIn(List<String> ids) throws IOException {
        this.ids = ids;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/watch", this::watchPage);
        server.createContext("/videoplayback", exchange -> send(exchange, 200, "video/mp4", new byte[4096]));
        server.start();
    }

    public static YouTubeStandIn start(String... ids) throws IOException {
        return new YouTubeStandIn(Arrays.asList(ids));
    }

    // the address to point the Extractor's setting at
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void watchPage(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("v=") ? query.substring(2) : "";
        if (!ids.contains(id)) {
            send(exchange, 404, "text/html", "<html><body>Video unavailable</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String stream = url() + "/videoplayback?id=" + id + "&itag=";
        String response = "{\"videoDetails\":{\"videoId\":\"" + id + "\",\"title\":\"Video " + id + "\",\"author\":\"Stand-in\"},"
                + "\"streamingData\":{\"formats\":["
                + "{\"itag\":18,\"mimeType\":\"video/mp4; codecs=\\\"avc1.42001E, mp4a.40.2\\\"\",\"url\":\"" + stream + "18\"},"
                + "{\"itag\":22,\"mimeType\":\"video/mp4; codecs=\\\"avc1.64001F, mp4a.40.2\\\"\",\"url\":\"" + stream + "22\"},"
                + "{\"itag\":43,\"mimeType\":\"video/webm; codecs=\\\"vp8.0, vorbis\\\"\",\"url\":\"" + stream + "43\"}],"
                + "\"adaptiveFormats\":["
                + "{\"itag\":137,\"mimeType\":\"video/mp4; codecs=\\\"avc1.640028\\\"\",\"signatureCipher\":\"s=ABC&url=" + stream + "137\"},"
                + "{\"itag\":140,\"mimeType\":\"audio/mp4; codecs=\\\"mp4a.40.2\\\"\",\"url\":\"" + stream + "140\"}]}}";
        String page = "<html><head><title>Video " + id + " - YouTube</title></head><body>"
                + "<script>var ytInitialPlayerResponse = " + response + ";</script></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
