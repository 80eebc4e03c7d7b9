// Stand-in for the app's servers (tvserver.example, updates.example, m.odishareporter.in:11002 and
// the hosts the channel feed names). It listens on 127.0.0.1 and becomes this JVM's http proxy, so
// the app's own addresses reach it unchanged. A GET answers with the file <data>/<host>/<path>,
// else 404. A POST answers with that file's JSON, its "dataList" cut to the request body's start
// and limit.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInServer {
    /** Each request as "METHOD address body", in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final File data;
    private final HttpServer server;

    public StandInServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        // Only plain http is routed here; https requests follow the separate https.proxyHost
        // setting and so bypass this server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String request = (exchange.getRequestMethod() + " " + uri + " " + body).trim();
        requests.add(request);
        System.out.println("  server: " + request);
        File file = new File(new File(data, String.valueOf(uri.getHost())), uri.getPath());
        byte[] answer = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        if (answer != null && exchange.getRequestMethod().equals("POST")) {
            answer = page(answer, body);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    private static byte[] page(byte[] file, String body) throws IOException {
        try {
            JSONObject feed = new JSONObject(new String(file, StandardCharsets.UTF_8));
            JSONArray all = feed.optJSONArray("dataList");
            if (all != null) {
                JSONObject request = new JSONObject(body);
                int start = request.getInt("start");
                int end = Math.min(all.length(), start + request.getInt("limit"));
                JSONArray page = new JSONArray();
                for (int i = start; i < end; i++) {
                    page.put(all.get(i));
                }
                feed.put("dataList", page);
            }
            return feed.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
