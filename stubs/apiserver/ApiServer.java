package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the app's API server. */
public final class ApiServer {

    public static final String WEATHER = "/addons/lvdoubox/api.extend/weather";
    /** Encyclopedia item pages, looked up by name: /item/<name> is served from item/<name>.html. */
    public static final String ITEM = "/item/";

    private final File root;
    private final HttpServer server;

    private ApiServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::handle);
    }

    public static ApiServer start(File root, int port) throws IOException {
        ApiServer api = new ApiServer(root, port);
        api.server.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private File fileFor(String path, String query) throws IOException {
        if (path.startsWith(WEATHER)) {
            String location = "";
            for (String part : query == null ? new String[0] : query.split("&")) {
                if (part.startsWith("location=")) location = URLDecoder.decode(part.substring(9), StandardCharsets.UTF_8);
            }
            return new File(root, "weather/" + location + ".json").getCanonicalFile();
        }
        if (path.startsWith(ITEM)) path += ".html";
        return new File(root, URLDecoder.decode(path, StandardCharsets.UTF_8)).getCanonicalFile();
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = fileFor(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
        boolean found = file.toPath().startsWith(root.toPath()) && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes(StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        if (found && query != null && exchange.getRequestURI().getPath().endsWith(".json")) body = SiteApi.answer(body, query);
        String name = file.getName();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") || name.contains("api.") ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + (found ? 200 : 404));
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : ".");
        ApiServer api = start(root, args.length > 1 ? Integer.parseInt(args[1]) : 8866);
        System.out.println("API server on http://127.0.0.1:" + api.getPort() + " serving " + api.root);
    }
}
