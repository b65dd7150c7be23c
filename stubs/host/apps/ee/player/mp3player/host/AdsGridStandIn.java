// Stands in for the ads-grid server (the list of trending apps SplashActivity's AdsGridManager
// fetches): a small HTTP server on 127.0.0.1 that answers each posted form with the list in
// stubs/host/adsgrid.json and serves stubs/host/adsgrid-icon.png as every app's icon.
package apps.ee.player.mp3player.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The ads-grid server on an ephemeral port. /adsgrid answers the JSON list (its "{base}"
 * replaced by this server's address), /icon.png the placeholder icon.
 */
public class AdsGridStandIn implements HttpHandler {
    private final AtomicInteger answered = new AtomicInteger();
    private HttpServer server;
    private String list;
    private byte[] icon;

    /** Starts the server and returns the address to put in Links.adsGridUrl. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        list = new String(Files.readAllBytes(Paths.get("stubs/host/adsgrid.json")), StandardCharsets.UTF_8)
                .replace("{base}", base);
        icon = Files.readAllBytes(Paths.get("stubs/host/adsgrid-icon.png"));
        server.createContext("/adsgrid", this);
        server.createContext("/icon.png", this);
        server.start();
        return base + "/adsgrid";
    }

    public void stop() {
        server.stop(0);
    }

    /** How many lists the server has sent. */
    public int answered() {
        return answered.get();
    }

    public void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/icon.png")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, icon);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, list.getBytes(StandardCharsets.UTF_8));
        answered.incrementAndGet();
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
