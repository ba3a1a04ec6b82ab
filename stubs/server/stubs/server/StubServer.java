package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's servers (video API, category API, ad API and the media they point at).
 * Reached as an HTTP proxy, so requests carry absolute URIs; it answers by path and query only,
 * computing every answer from data.json (path from -Dstub.data, else stubs/server/data.json).
 */
public class StubServer {

    static class Category { String id, name, image; }
    static class Video { String id, category, title, url, thumbnail, duration, date; long views; boolean featured; }
    static class App { String id, name, packageName, icon, banner, description, link; boolean animated; List<String> placement; }
    static class Data { List<Category> categories; List<Video> videos; List<App> apps; }

    static final int PAGE_SIZE = 10, HOME_SIZE = 5;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    public final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    HttpServer server;

    /** Starts on a free port and points the JVM's HTTP proxy setting at it. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    Data data() throws IOException {
        String file = System.getProperty("stub.data", "stubs/server/data.json");
        return gson.fromJson(Files.readString(Paths.get(file)), Data.class);
    }

    void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        Map<String, String> q = params(uri.getRawQuery());
        if (ex.getRequestMethod().equals("POST")) {
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        try {
            if (path.endsWith(".mp4")) {
                // Any path ending in .mp4 gets a short UTF-8 text body sent as video/mp4, not
                // playable video data as a media server holding real files would return.
                send(ex, 200, "video/mp4", ("stub video " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".png")) {
                // Any path ending in .png gets a 16 by 9 image of one solid colour made on each
                // request, not a stored image file.
                send(ex, 200, "image/png", png(path));
            } else if (path.endsWith("/api.php")) {
                json(ex, videoApi(data(), q));
            } else if (path.endsWith("/category")) {
                json(ex, categoryApi(data()));
            } else if (path.endsWith("/register")) {
                json(ex, register(data(), q.get("packageName")));
            } else if (path.endsWith("/click")) {
                int n = clicks.merge(q.get("adID"), 1, Integer::sum);
                json(ex, Map.of("status", "200", "adID", q.get("adID"), "clicks", n));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object videoApi(Data d, Map<String, String> q) {
        Map<String, Category> cats = d.categories.stream().collect(Collectors.toMap(c -> c.id, c -> c));
        List<Video> latest = new ArrayList<>(d.videos);
        latest.sort(Comparator.comparing((Video v) -> v.date).thenComparing(v -> Long.parseLong(v.id)).reversed());
        List<Video> popular = new ArrayList<>(d.videos);
        popular.sort(Comparator.comparingLong((Video v) -> v.views).reversed());
        Object answer;
        if (q.containsKey("home")) {
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("featured_videos", videos(latest.stream().filter(v -> v.featured).collect(Collectors.toList()), cats));
            home.put("most_viewed", videos(popular.subList(0, Math.min(HOME_SIZE, popular.size())), cats));
            home.put("latest_video", videos(latest.subList(0, Math.min(HOME_SIZE, latest.size())), cats));
            home.put("all_video_cat", categories(d));
            answer = home;
        } else if (q.containsKey("latest")) {
            answer = videos(latest, cats);
        } else if (q.containsKey("most_viewed")) {
            answer = videos(popular, cats);
        } else if (q.containsKey("cat_list")) {
            answer = categories(d);
        } else if (q.containsKey("video_id")) {
            List<Object> found = new ArrayList<>();
            for (Video v : d.videos) {
                if (!v.id.equals(q.get("video_id"))) continue;
                Map<String, Object> one = video(v, cats);
                List<Object> related = new ArrayList<>();
                for (Video r : latest) {
                    if (r.category.equals(v.category) && r != v) {
                        Map<String, Object> rel = video(r, cats);
                        rel.put("rel_vid", rel.remove("id"));
                        related.add(rel);
                    }
                }
                one.put("related", related);
                found.add(one);
            }
            answer = found;
        } else if (q.containsKey("cat_id")) {
            List<Video> inCat = latest.stream().filter(v -> v.category.equals(q.get("cat_id"))).collect(Collectors.toList());
            int from = Math.min(inCat.size(), (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * PAGE_SIZE);
            return Map.of("HD_VIDEO", videos(inCat.subList(from, Math.min(inCat.size(), from + PAGE_SIZE)), cats),
                    "total_videos", inCat.size());
        } else {
            return Map.of("status", "404", "message", "unknown query");
        }
        return Map.of("HD_VIDEO", answer);
    }

    List<Object> videos(List<Video> list, Map<String, Category> cats) {
        return list.stream().map(v -> video(v, cats)).collect(Collectors.toList());
    }

    Map<String, Object> video(Video v, Map<String, Category> cats) {
        Category c = cats.get(v.category);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("cid", v.category);
        m.put("video_title", v.title);
        m.put("video_url", v.url);
        m.put("video_thumbnail_b", v.thumbnail);
        m.put("video_duration", v.duration);
        m.put("total_views", String.valueOf(v.views));
        m.put("category_name", c.name);
        m.put("category_image", c.image);
        return m;
    }

    List<Object> categories(Data d) {
        return d.categories.stream().map(c -> Map.of("cid", c.id, "category_name", c.name, "category_image", c.image))
                .collect(Collectors.toList());
    }

    Object categoryApi(Data d) {
        List<Object> list = d.categories.stream().map(c -> Map.of("id", c.id, "name", c.name, "image", c.image,
                "videos", String.valueOf(d.videos.stream().filter(v -> v.category.equals(c.id)).count())))
                .collect(Collectors.toList());
        return Map.of("status", "200", "data", list);
    }

    /** The registering app's own package is never promoted to itself. */
    Object register(Data d, String packageName) {
        Map<String, Object> m = new LinkedHashMap<>();
        String[][] kinds = {{"splash", "ad_splash", "splash"}, {"interstitial", "ad_interstitial", "interstital"},
                {"exit", "ad_exit", "exit"}};
        for (String[] k : kinds) {
            List<Object> apps = new ArrayList<>();
            for (App a : d.apps) {
                if (!a.placement.contains(k[0]) || a.packageName.equals(packageName)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", a.id);
                item.put("name", a.name);
                item.put("icon", a.icon);
                item.put("packageName", a.packageName);
                item.put("appLink", a.link);
                item.put("banner", a.banner);
                item.put("shortDescription", a.description);
                item.put("animated", a.animated ? 1 : 0);
                item.put("status", 1);
                apps.add(item);
            }
            m.put(k[1], apps.isEmpty() ? "0" : "1");
            m.put(k[2], apps);
        }
        return m;
    }

    /** A small image whose colour follows the path, so each thumbnail or icon differs. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(path.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static Map<String, String> params(String query) {
        Map<String, String> m = new HashMap<>();
        if (query == null || query.isEmpty()) return m;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
