/* Stand-in for the app's content server (it can't be had here): serves the files of a folder
   over HTTP on 127.0.0.1. For the tests and the start only; not part of the app. */
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ContentServer {
    private static HttpServer running;

    /** Serves stubs/server/content at the app's default address, port 8321, once per JVM. */
    public static synchronized void start() throws IOException {
        if (running == null) {
            running = serve(Paths.get("stubs/server/content"), 8321);
        }
    }

    /** Serves the files of folder on 127.0.0.1:port; port 0 takes a free one. */
    public static HttpServer serve(final Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".json")
                        ? "application/json; charset=utf-8" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
