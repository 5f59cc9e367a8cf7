/*
 * Starts an HTTP server on a free loopback port as soon as it is built through start(); url()
 * turns a path into a full address, and stop() frees the port. A single handler on "/" answers
 * every request from its path alone and keeps no state between requests.
 */
package example;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

// Media on 127.0.0.1: /W/H.png is a blank PNG picture W pixels wide and H high, /NAME.mp4 is a video's bytes;
// anything else is not found.
public final class MediaServer {

    private final HttpServer server;

    private MediaServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = new byte[0];
            int status = 404;
            String path = exchange.getRequestURI().getPath();
            // For example, "/320/180.png" becomes ["", "320", "180"], while "/gone.png" gives ["",
            // "gone"], whose length of 2 sends it to 404.
            String[] size = path.replace(".png", "").split("/");
            // Checked before the sizes, so any path ending in .mp4 counts as a video.
            if (path.endsWith(".mp4")) {
                body = new byte[4096];
                status = 200;
            } else if (size.length == 3 && size[1].matches("\\d+") && size[2].matches("\\d+")) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(Integer.parseInt(size[1]), Integer.parseInt(size[2]), BufferedImage.TYPE_INT_ARGB), "png", png);
                body = png.toByteArray();
                status = 200;
            }
            // A length of -1 tells HttpServer there is no body, which is the case for every 404.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static MediaServer start() throws IOException {
        return new MediaServer();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }
}
