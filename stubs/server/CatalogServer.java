// Stand-in for the movie catalog server: a small HTTP server on a local port that answers the
// API's paths by filtering a library file (JSON: titles with their categories and trending
// windows, and each session's resume list). Run: CatalogServer PORT LIBRARY.json
package unnamed;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class CatalogServer {
    static final class Title {
        String id;
        String title;
        String poster;
        String kind = "movie";
        List<String> categories = List.of();
        List<String> trending = List.of();
    }

    static final class Library {
        List<Title> titles = List.of();
        Map<String, List<String>> resume = Map.of();
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Library library;

    private CatalogServer(HttpServer server, Library library) {
        this.server = server;
        this.library = library;
    }

    /** Starts a server on the loopback address at port (0 for a free one) serving the library in libraryFile. */
    public static CatalogServer start(int port, Path libraryFile) throws IOException {
        Library library = GSON.fromJson(Files.readString(libraryFile), Library.class);
        CatalogServer catalog = new CatalogServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), library);
        catalog.server.createContext("/", catalog::handle);
        catalog.server.start();
        return catalog;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        Object reply = null;
        if (path.length == 2 && path[0].equals("movies")) {
            reply = Map.of("items", items(t -> t.kind.equals("movie") && t.categories.contains(path[1])));
        } else if (path.length >= 2 && path[0].equals("trending")) {
            String kind = path.length == 3 && path[2].equals("series") ? "series" : "movie";
            reply = Map.of("items", items(t -> t.kind.equals(kind) && t.trending.contains(path[1])));
        } else if (path.length == 1 && path[0].equals("resume")) {
            List<String> ids = library.resume.getOrDefault(query.get("session"), List.of());
            List<Map<String, String>> list = new ArrayList<>();
            for (String id : ids) {
                items(t -> t.id.equals(id)).stream().limit(1).forEach(list::add);
            }
            reply = list;
        }
        byte[] body = (reply == null ? "{\"error\":\"not found\"}" : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private List<Map<String, String>> items(Predicate<Title> filter) {
        List<Map<String, String>> items = new ArrayList<>();
        for (Title t : library.titles) {
            if (filter.test(t)) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("jellyfin_id", t.id);
                item.put("title", t.title);
                item.put("poster_url", t.poster);
                items.add(item);
            }
        }
        return items;
    }

    public static void main(String[] args) throws IOException {
        CatalogServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Catalog server on http://localhost:" + server.port() + "/");
    }
}
