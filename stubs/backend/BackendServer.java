/*
 * Stands in for the mall's own app server, which cannot be had: a small loopback HTTP server that answers
 * POST <base><controller>/<action> form requests with {code, msg, data}, checks the request signature and
 * keeps its data (loaded from seed.json) in memory, changed by the requests it serves.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String SIGN_KEY = "mall-business";
    private static final Pattern TIME = Pattern.compile("@(-?[0-9.]+)(?::(s|ms|day|min))?");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        api = new Api(loadSeed(baseUrl()), baseUrl());
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println(s.baseUrl());
        new CountDownLatch(1).await();
    }

    private static JSONObject loadSeed(String base) throws IOException {
        File f = new File(System.getProperty("malls.backend.seed", "stubs/backend/seed.json"));
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{base}", base);
        return (JSONObject) resolveTimes(JSON.parseObject(text, Feature.OrderedField), System.currentTimeMillis());
    }

    /** "@h[:fmt]" in the seed is a time h hours from now: seconds, ms, day, min or (default) a full date-time. */
    private static Object resolveTimes(Object v, long now) {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            for (Map.Entry<String, Object> e : o.entrySet()) e.setValue(resolveTimes(e.getValue(), now));
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i), now));
        } else if (v instanceof String) {
            Matcher m = TIME.matcher((String) v);
            if (m.matches()) {
                long t = now + (long) (Double.parseDouble(m.group(1)) * 3600000L);
                String fmt = m.group(2) == null ? "" : m.group(2);
                switch (fmt) {
                    case "s": return String.valueOf(t / 1000);
                    case "ms": return String.valueOf(t);
                    case "day": return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
                    case "min": return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
                    default: return Api.dateTime(t);
                }
            }
        }
        return v;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("img/")) {
                send(ex, "image/png", png(path));
                return;
            }
            if (path.startsWith("download/")) { // the update: the app's package as this build's aapt writes it
                send(ex, "application/vnd.android.package-archive", Files.readAllBytes(new File("target/resources.apk").toPath()));
                return;
            }
            Map<String, List<String>> form = parseForm(readAll(ex.getRequestBody()));
            Map<String, String> p = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : form.entrySet()) p.put(e.getKey(), String.join(",", e.getValue()));
            JSONObject out = new JSONObject(true);
            if (!sign(p).equals(p.get("sign"))) {
                out.put("code", 40015);
                out.put("msg", "签名错误");
                out.put("data", null);
            } else {
                synchronized (api) {
                    api.answer(path, p, out);
                }
            }
            send(ex, "application/json; charset=utf-8",
                    JSON.toJSONString(out, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                            .getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static String sign(Map<String, String> p) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.append("&key=").append(SIGN_KEY).toString());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, List<String>> parseForm(String body) throws IOException {
        Map<String, List<String>> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
