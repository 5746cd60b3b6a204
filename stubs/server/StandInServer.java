// Stand-in for the app's backend and push server (not served here): REST on one port, WebSocket push on another, 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Answers every ApiService call in the Resp shape ({"code":"200","message":..,"result":..}) from a
 * Store seeded from seed.json, and pushes order and plan counts to WebSocket clients that sent
 * "app_user_<user id>". Run: main(httpPort, wsPort[, seed file]); tests: start(0, 0), ports(), stop().
 */
public final class StandInServer {

    public static final String SEED = "stubs/server/seed.json";
    private static final String APK_PATH = "app/download/app.apk";

    private final Gson gson = new Gson();
    private final Store store;
    private final byte[] apk = apk();
    private HttpServer http;
    private ExecutorService executor;
    private Push push;

    public StandInServer() throws IOException {
        this(SEED);
    }

    /** Seeds from seed.json beside this class on the class path, else from the file seedFile. */
    public StandInServer(String seedFile) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        try (Reader reader = new InputStreamReader(in != null ? in : new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            store = new Store(reader);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = args.length > 2 ? new StandInServer(args[2]) : new StandInServer();
        server.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("Stand-in server: http://127.0.0.1:" + server.httpPort() + "  ws://127.0.0.1:" + server.wsPort());
    }

    /** Port 0 picks a free port; see httpPort() and wsPort(). */
    public void start(int httpPort, int wsPort) throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        store.seedIm("http://127.0.0.1:" + httpPort() + "/");
        push = new Push(wsPort);
        push.start();
        if (!push.started.await(10, TimeUnit.SECONDS) || push.failure != null) {
            stop();
            throw new IOException("WebSocket server did not start", push.failure);
        }
    }

    public void stop() throws InterruptedException {
        if (push != null) push.stop(1000);
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int wsPort() {
        return push.getPort();
    }

    public Store store() {
        return store;
    }

    /** The SMS code sent last, for tests. */
    public String lastSmsCode() {
        return store.lastSmsCode();
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> p = params(ex);
            if (path.equals(APK_PATH)) {
                send(ex, "application/vnd.android.package-archive", apk);
            } else if (path.equals("app/update")) {
                String url = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + APK_PATH;
                send(ex, store.checkUpdate(p.get("version"), url, apk.length));
            } else if (store.isImage(path)) {
                send(ex, "image/png", image(path));
            } else if (path.equals("dictionary")) {
                send(ex, store.dictionary(p.get("type")));
            } else {
                String token = ex.getRequestHeaders().getFirst("token");
                JsonElement result = route(ex.getRequestMethod(), path.split("/"), p, token != null ? token : p.get("token"));
                send(ex, resp("200", "成功", result));
            }
        } catch (Store.ApiError e) {
            send(ex, resp(e.code, e.getMessage(), JsonNull.INSTANCE));
        } catch (RuntimeException e) {
            send(ex, resp("500", "服务器错误: " + e, JsonNull.INSTANCE));
        }
    }

    private JsonElement route(String method, String[] s, Map<String, String> p, String token) {
        String route = method + " " + s[0] + (s.length > 1 ? "/" + s[1] : "") + (s.length > 2 ? "/" + s[2] : "");
        String id = s.length > 1 ? s[1] : null;
        JsonElement none = JsonNull.INSTANCE;
        switch (route) {
            case "POST login/password": return store.loginByPassword(p);
            case "POST login/sms": return store.loginBySms(p);
            case "POST sms/send": store.sendSmsCode(p); return none;
            case "POST password/reset": store.resetPassword(p); return none;
            case "GET doctor/info": return store.doctorInfo(token, p);
            case "GET im/sig": return new JsonPrimitive(store.userSig(token, p));
            case "GET vips": return store.vips(token, p);
            case "GET vips/detail": return store.vip(token, p);
            case "POST feedback": store.feedback(token, p); return none;
            case "GET orders": return store.orders(token, p);
            case "GET notices": return store.notices(token, p);
            case "GET messages": return store.messages(token, p);
            case "GET plans": return store.plans(token, p);
            case "GET questionnaires": return store.questionnaires(token, p);
            case "GET intervention/vips": return store.interventionVips(token, p);
            case "GET intervention/plans": return store.interventionPlans(token, p);
            case "GET intervention/rates": return store.rates(token, p);
            case "POST intervention/plans":
                store.savePlans(token, p);
                push.send(store.doctorId(token), store.planNum(store.doctorId(token)));
                return none;
            default:
        }
        if (s.length == 2 && method.equals("GET")) {
            switch (s[0]) {
                case "orders": return store.order(token, id);
                case "notices": return store.notice(token, id);
                case "plans": return store.plan(token, id);
                case "questionnaires": return store.questionnaire(token, id);
                default:
            }
        }
        if (s.length == 3 && method.equals("POST") && s[0].equals("orders") && s[2].equals("status")) {
            store.updateOrderStatus(token, id, p);
            push.send(store.doctorId(token), store.orderNum(store.doctorId(token)));
            return none;
        }
        if (s.length == 3 && method.equals("POST") && s[0].equals("notices") && s[2].equals("read")) {
            store.readNotice(token, id);
            return none;
        }
        throw new Store.ApiError("404", "接口不存在: " + method + " /" + String.join("/", s));
    }

    /** Query string and, for a form POST, the form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            p.put(key, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject resp(String code, String message, JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.add("result", result);
        return out;
    }

    private void send(HttpExchange ex, JsonElement json) throws IOException {
        send(ex, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small APK-shaped zip to download as the update. */
    private static byte[] apk() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write("<manifest package=\"com.fentanix.akbnysb\"/>".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain placeholder for an image the seed names: one solid circle, its colour from the path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillOval(8, 8, 48, 48);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    // ---- WebSocket push ------------------------------------------------------------------------

    /** Each client names itself with "app_user_<id>" and then gets its doctor's counts. */
    private final class Push extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Push(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            if (!message.startsWith("app_user_")) return;
            String doctorId = store.doctorIdOfUser(message.substring("app_user_".length()));
            if (doctorId == null) return;
            conn.setAttachment(doctorId);
            conn.send(data(store.orderNum(doctorId)));
            conn.send(data(store.planNum(doctorId)));
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        void send(String doctorId, JsonObject counts) {
            for (WebSocket conn : getConnections())
                if (doctorId.equals(conn.getAttachment()) && conn.isOpen()) conn.send(data(counts));
        }

        private String data(JsonObject counts) {
            JsonObject out = new JsonObject();
            out.add("data", counts);
            return gson.toJson(out);
        }
    }
}
