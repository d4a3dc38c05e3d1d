// Stand-in for the app's two servers, the ad config server (GET http://adconfig.example/ads_config_1.json)
// and the server-list server (POST http://serverlist.example, form field s). One HTTP server on
// 127.0.0.1:80 answers both from the data files in stubs/data; stubs/hosts maps the names here.
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fast.free.vpn.proxy.IpSecUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class StubServer {
    /** While set, every request is answered 503, as by a server that is down. */
    public static volatile boolean down;
    /** When set, the ad config server answers this body instead of its data file. */
    public static volatile String adConfigBody;

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException e) {
            return; // already served by this JVM's other class loader
        }
        server.createContext("/", StubServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // A request without a Host header reads as the text null, so it gets 404.
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (down) {
            reply(exchange, 503, "");
        } else if (host.equals("adconfig.example") && method.equals("GET") && path.equals("/ads_config_1.json")) {
            reply(exchange, 200, adConfigBody != null ? adConfigBody : read("ads_config_1.json"));
        } else if (host.equals("serverlist.example") && method.equals("POST")) {
            // Any path on this host is served; only the method is checked.
            reply(exchange, 200, serverList(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else {
            reply(exchange, 404, "");
        }
    }

    /** Decodes the form's "&country=XX&lang=yy" and answers every server, that country's first. */
    private static String serverList(String form) throws IOException {
        String country = "";
        for (String field : form.split("&")) {
            if (field.startsWith("s=")) {
                String params = IpSecUtils.decode(null, URLDecoder.decode(field.substring(2), StandardCharsets.UTF_8));
                for (String param : params.split("&")) {
                    if (param.startsWith("country=")) {
                        country = param.substring("country=".length());
                    }
                }
            }
        }
        JSONArray servers = JSON.parseArray(read("servers.json"));
        List<Object> ordered = new ArrayList<>();
        for (Object server : servers) {
            // Matching ignores case, so a country of us picks servers coded US; with no country
            // field nothing matches, and the file's order stands.
            if (country.equalsIgnoreCase(((JSONObject) server).getString("countryCode"))) {
                ordered.add(server);
            }
        }
        for (Object server : servers) {
            // Entries equal to one already listed are skipped, so identical duplicates in the file
            // appear once.
            if (!ordered.contains(server)) {
                ordered.add(server);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("data", ordered);
        return IpSecUtils.encodeRequest(null, answer.toJSONString());
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs", "data", name)), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells the server no body follows, as the empty 503 and 404 replies need.
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
