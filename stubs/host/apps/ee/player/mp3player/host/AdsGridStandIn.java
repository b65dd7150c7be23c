// Stands in for the ads-grid server (the list of trending apps SplashActivity's AdsGridManager
// fetches): a small HTTP server on 127.0.0.1 that answers the posted form with the list in
// stubs/host/adsgrid.json and serves stubs/host/adsgrid-icon.png as every app's icon.
package apps.ee.player.mp3player.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The ads-grid server on an ephemeral port. POST /adsgrid with a form holding package_name gets
 * the JSON list (its "{base}" replaced by this server's address); without package_name, 400.
 * GET /icon.png gets the placeholder icon.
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
            send(exchange, 200, icon);
            return;
        }
        String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        boolean hasPackage = false;
        for (String pair : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (URLDecoder.decode(keyValue[0], "UTF-8").equals("package_name") && keyValue.length == 2
                    && !keyValue[1].isEmpty()) {
                hasPackage = true;
            }
        }
        if (!exchange.getRequestMethod().equals("POST") || !hasPackage) {
            send(exchange, 400, "package_name missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, list.getBytes(StandardCharsets.UTF_8));
        answered.incrementAndGet();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
