/*
 * Serves the bytes of file args[1] on port args[0] at every path: a GET gets 200 with the JSON,
 * any other method gets 405 with no body.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's config server: answers every GET with the JSON in FILE.
 * Run: java stubs/server/ConfigServer.java PORT FILE
 */
public class ConfigServer {
    public static void main(String[] args) throws IOException {
        final byte[] body = Files.readAllBytes(Paths.get(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean get = "GET".equals(exchange.getRequestMethod());
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(get ? 200 : 405, get ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (get) {
                        out.write(body);
                    }
                }
            }
        });
        server.start();
    }
}
