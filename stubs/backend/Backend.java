// Stand-in for the app's backend, which can't be had here. From the data files beside it, it serves
// each app's ad and link settings by name (GET ads?app=NAME, from ads.json), the chat list's people
// (GET people, from people.json) and the files they point at (GET files/NAME). "{base}" in the data
// stands for this server's own address.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Backend {

    private final Path dir;
    private final HttpServer server;

    /** Serves the data in dir on 127.0.0.1, on a free port. */
    public Backend(Path dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] body = null;
        if (path.equals("/ads") && query != null && query.startsWith("app=")) {
            JsonElement settings = JsonParser.parseString(read("ads.json")).getAsJsonObject().get(query.substring(4));
            if (settings != null) {
                body = settings.toString().getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.equals("/people")) {
            body = read("people.json").replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/")) {
            Path files = dir.resolve("files");
            Path file = files.resolve(path.substring(7)).normalize();
            if (file.startsWith(files) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }
}
