// Stand-in for the app's settings server and media list server, on this machine; the app's
// requests reach it through the JVM's proxy setting, so their URIs are whole addresses. Every POST
// answers the settings file; a GET with a "list" query answers the addresses of the files in that
// list's folder under the media folder; a GET of /media/<list>/<file> serves the file.
// Usage: java StubServer.java <media folder> <settings file>; prints the port it listens on.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StubServer {

    public static void main(String[] args) throws IOException {
        File media = new File(args[0]);
        byte[] settings = Files.readAllBytes(new File(args[1]).toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String query = uri.getQuery();
            if (exchange.getRequestMethod().equals("POST")) {
                send(exchange, 200, settings);
            } else if (uri.getPath().startsWith("/media/")) {
                File file = new File(media, uri.getPath().substring("/media/".length()));
                if (file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            } else if (query != null && query.startsWith("list=")) {
                String list = query.substring("list=".length());
                String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
                String[] names = new File(media, list).list();
                Arrays.sort(names);
                StringBuilder json = new StringBuilder("[");
                for (String name : names) {
                    json.append(json.length() > 1 ? "," : "").append("\"http://").append(host).append("/media/").append(list).append('/').append(name).append('"');
                }
                send(exchange, 200, json.append(']').toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
