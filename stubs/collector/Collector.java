package collector;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics collector: records each POSTed payload in memory and as a file, and answers a GET
 * of /config with the config.json kept in its folder (404 when there is none).
 */
public final class Collector {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final File folder;

    private Collector(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one); payloads go to folder and config.json comes from it, if given. */
    public static Collector start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Collector collector = new Collector(server, folder);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                body = out.toString(StandardCharsets.UTF_8.name());
            }
            collector.record(body);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/config", exchange -> {
            File config = folder == null ? null : new File(folder, "config.json");
            if (config == null || !config.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(config.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return collector;
    }

    private synchronized void record(String body) throws IOException {
        received.add(body);
        if (folder != null) {
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder, "payload-" + received.size() + ".json"))) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The address the SDK's collectorUrl setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/stat";
    }

    public void stop() {
        server.stop(0);
    }
}
