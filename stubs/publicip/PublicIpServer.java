/*
 * Every caller reaches it over loopback, so the body it returns is the loopback address and not a
 * public one; any path and any method get that same reply.
 */
package publicip;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Replacement for the outside public-IP lookup service, which this machine cannot reach: a plain
 * HTTP server on 127.0.0.1 and a free port that answers GET / with the address of the client that
 * called it, read off the connection. Point the app at it with the system property
 * {@code public_ip_url} set to what {@link #start()} returns.
 */
public final class PublicIpServer {

    private PublicIpServer() {
    }

    /**
     * Starts the server and returns its address, such as {@code http://127.0.0.1:41234/}.
     */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress()
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
