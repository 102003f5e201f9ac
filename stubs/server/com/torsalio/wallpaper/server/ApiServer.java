// Stands in for the app's backend: the hosts of net/RequestApi (https api.example:7002-7005 and
// admin.api.example), which the hosts file (-Djdk.net.hosts.file) points at 127.0.0.1.
// One in-memory server per JVM: start() from a test or the start class.
// Every answer is HTTP 200 with a JSON body (failNext's empty one aside): code 200 on success, else a
// resMsg the client shows.
package com.torsalio.wallpaper.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * How to add an endpoint: in its group's class (AccountApi, StartApi; a new group gets a class
 * with a register() called from start()), map the URL path to a lambda:
 *     api("/service/method", r -> ok().put("key", value));
 * r.body("nleeUser") is that object of the decrypted request body, r.user() the caller (refuses
 * "请先登录" without a session), r.param("x") a plain query parameter; throw new Refused("...")
 * to answer {code, resMsg}. State lives in Store (field STORE). Routes that are not JSON
 * (files, uploads): raw("/prefix/", exchange -> ...). A test reads state through a static method
 * here that forwards to the JVM's one copy, as smsCode() does.
 */
public final class ApiServer {

    public static final String FILES_URL = "https://api.example:7005/files/";
    static final Store STORE = new Store();

    public interface Api {
        JSONObject answer(Req r) throws Exception;
    }

    /** A refusal: the client gets {code, resMsg}. */
    public static class Refused extends RuntimeException {
        final int code;

        public Refused(String resMsg) {
            this(400, resMsg);
        }

        public Refused(int code, String resMsg) {
            super(resMsg);
            this.code = code;
        }
    }

    /** A decoded request: the envelope {"body": {...}, "header": {...}} and the plain query. */
    public static class Req {
        public final String path;
        public final Map<String, String> query;
        public final JSONObject header, body;
        public final Store store = STORE;

        Req(String path, Map<String, String> query, JSONObject envelope) {
            this.path = path;
            this.query = query;
            JSONObject h = envelope.optJSONObject("header"), b = envelope.optJSONObject("body");
            header = h == null ? new JSONObject() : h;
            body = b == null ? new JSONObject() : b;
        }

        public JSONObject body(String name) {
            JSONObject o = body.optJSONObject(name);
            return o == null ? new JSONObject() : o;
        }

        public String param(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        /** The caller by header.sessionId, or null. */
        public Store.User userOrNull() {
            return store.userBySession(header.optString("sessionId"));
        }

        public Store.User user() {
            Store.User u = userOrNull();
            if (u == null) throw new Refused("请先登录");
            return u;
        }
    }

    private static final Map<String, Api> APIS = new HashMap<>();
    private static final Map<String, HttpHandler> RAW = new LinkedHashMap<>();
    private static final Set<String> FAIL_NEXT = new HashSet<>();
    private static boolean started;
    private static PrivateKey privateKey;

    public static void api(String path, Api api) {
        APIS.put(path, api);
    }

    public static void raw(String pathPrefix, HttpHandler handler) {
        RAW.put(pathPrefix, handler);
    }

    public static JSONObject ok() throws Exception {
        return new JSONObject().put("code", 200).put("resMsg", "成功");
    }

    /** Starts the server once per JVM (idempotent). */
    public static void start() {
        if (home() != ApiServer.class) {
            forward("start", new Class<?>[0]);
            return;
        }
        synchronized (ApiServer.class) {
            if (started) return;
            started = true;
            try {
                privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                        Base64.getMimeDecoder().decode(resource("/rsa-private-key.pem").replaceAll("-----[A-Z ]+-----", ""))));
                AccountApi.register();
                StartApi.register();
                SocialApi.register();
                NoticeApi.register();
                RewardApi.register();
                TaskApi.register();
                RankApi.register();
                ContentApi.register();
                CommunityApi.register();
                UploadApi.register();
                SearchApi.register();
                raw("/files/", ApiServer::serveFile);
                for (String page : PAGES.keySet()) raw(page, ApiServer::servePage);
                ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "api-server");
                    t.setDaemon(true);
                    return t;
                });
                SSLContext ssl = ssl();
                for (int port : new int[]{80, 7002, 7003, 7004, 7005}) {
                    HttpServer server = port == 80 ? HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0) : https(port, ssl);
                    server.createContext("/", ApiServer::handle);
                    server.setExecutor(executor);
                    server.start();
                }
                startHttps(executor, ssl);
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in failed to start", e);
            }
        }
    }

    /** admin.api.example and the pages' hosts on 443. */
    private static void startHttps(ExecutorService executor, SSLContext ssl) {
        HttpsServer server;
        try {
            server = https(443, ssl);
        } catch (IOException e) {
            System.out.println("[api] cannot bind 127.0.0.1:443 (" + e.getMessage()
                    + "): https://admin.api.example calls will fail; run as root or allow low ports");
            return;
        }
        server.createContext("/", ApiServer::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** The self-signed certificate's TLS context; the runs trust the certificate (javax.net.ssl.trustStore). */
    private static SSLContext ssl() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = ApiServer.class.getResourceAsStream("/admin.api.example.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        return ssl;
    }

    /** An https server on the port with that context. */
    private static HttpsServer https(int port, SSLContext ssl) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return server;
    }

    /** The last SMS code sent to the phone for the codeType, as its owner reads it, or null. */
    public static String smsCode(String phone, int codeType) {
        if (home() != ApiServer.class) {
            return (String) forward("smsCode", new Class<?>[]{String.class, int.class}, phone, codeType);
        }
        synchronized (STORE) {
            return STORE.smsCodes.get(phone + "/" + codeType);
        }
    }

    /** The reports made on a post (its id) or a picture (its imgId), oldest first, as "communityType theme content". */
    @SuppressWarnings("unchecked")
    public static List<String> reports(String id) {
        if (home() != ApiServer.class) {
            return (List<String>) forward("reports", new Class<?>[]{String.class}, id);
        }
        synchronized (STORE) {
            List<String> out = new ArrayList<>();
            for (Content.Report r : STORE.content.reports) {
                if (id.equals(r.communityId) || id.equals(r.imgId)) out.add((r.communityType + " " + r.theme + " " + r.content).trim());
            }
            return out;
        }
    }

    /**
     * Test data: the user (by phone) earned species gold from ads daysAgo days ago, a ledger row as
     * getreward writes it (tests that need 1000 gold or ad gold on several days set it up so).
     */
    public static void adGold(String phone, int daysAgo, int species) {
        if (home() != ApiServer.class) {
            forward("adGold", new Class<?>[]{String.class, int.class, int.class}, phone, daysAgo, species);
            return;
        }
        synchronized (STORE) {
            STORE.bonus(STORE.userByPhone(phone), 0, 0, species, 0, "").time -= daysAgo * Store.DAY;
        }
    }

    /** Test data: the user (by phone) has watched times more VIP ads. */
    public static void vipAds(String phone, int times) {
        if (home() != ApiServer.class) {
            forward("vipAds", new Class<?>[]{String.class, int.class}, phone, times);
            return;
        }
        synchronized (STORE) {
            for (int i = 0; i < times; i++) STORE.vipAdWatched(STORE.userByPhone(phone));
        }
    }

    /** Publishes a version of the app and its package, as its makers would: updateversion offers it from then on. */
    public static void publishVersion(int version) {
        if (home() != ApiServer.class) {
            forward("publishVersion", new Class<?>[]{int.class}, version);
            return;
        }
        synchronized (STORE) {
            try {
                StartApi.publish(STORE, version);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Moves the daily invite ranking's clock the days on from real time (0: back), so a day can be over. */
    public static void rankDaysLater(int days) {
        if (home() != ApiServer.class) {
            forward("rankDaysLater", new Class<?>[]{int.class}, days);
            return;
        }
        synchronized (STORE) {
            RankApi.shift = days * Store.DAY;
        }
    }

    /** Test condition: the next call of the path gets an empty answer, which the app takes for a failed connection. */
    public static void failNext(String path) {
        if (home() != ApiServer.class) {
            forward("failNext", new Class<?>[]{String.class}, path);
            return;
        }
        synchronized (STORE) {
            FAIL_NEXT.add(path);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        synchronized (STORE) {
            if (FAIL_NEXT.remove(path)) {
                ex.getRequestBody().readAllBytes();
                send(ex, 200, "application/json;charset=utf-8", new byte[0]);
                return;
            }
        }
        for (Map.Entry<String, HttpHandler> e : RAW.entrySet()) {
            if (path.startsWith(e.getKey())) {
                synchronized (STORE) {
                    e.getValue().handle(ex);
                }
                return;
            }
        }
        ex.getRequestBody().readAllBytes();
        JSONObject out;
        synchronized (STORE) {
            try {
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                String data = query.get("dataString");
                Req r = new Req(path, query, data == null ? new JSONObject() : new JSONObject(decrypt(data)));
                Api api = APIS.get(path);
                if (api == null) throw new Refused(404, "接口不存在: " + path);
                out = api.answer(r);
            } catch (Refused e) {
                out = error(e.code, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out = error(500, "服务器错误");
            }
        }
        send(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject error(int code, String resMsg) {
        try {
            if (code == 404 || code == 500) System.out.println("[api] " + code + " " + resMsg);
            return new JSONObject().put("code", code).put("resMsg", resMsg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The maker's web pages that the app opens in WebViewActivity, by path, on every host the hosts
     * file points here (app.example, wallpaper-app.example, ...): the document each is.
     */
    private static final Map<String, String> PAGES = Map.of("/yonghu_xmbz.html", "用户协议",
            "/user_agreement.html", "用户协议", "/yinsi_xmbz.html", "隐私政策", "/privacy_policy.html", "隐私政策",
            "/complain.html", "版权问题举报指引");

    private static void servePage(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String name = PAGES.get(ex.getRequestURI().getPath());
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1><p>这是" + ex.getRequestHeaders().getFirst("Host") + "的《" + name + "》。</p></body></html>";
        send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        byte[] data = STORE.files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String p = ex.getRequestURI().getPath();
        send(ex, 200, p.endsWith(".png") ? "image/png" : p.endsWith(".html") ? "text/html;charset=utf-8"
                : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", data);
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    /** Undoes RSAUtils.getEntryData: Base64, then RSA blocks of 256 bytes with the private key. */
    private static String decrypt(String dataString) throws Exception {
        byte[] data = Base64.getDecoder().decode(dataString.replace(' ', '+'));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 256) {
            out.write(cipher.doFinal(data, i, Math.min(256, data.length - i)));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A plain one-colour PNG (default avatar, banners: the server's placeholder art). */
    static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String resource(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Robolectric loads test classes again in each sandbox; the server and its store live once
     * per JVM, in the copy the system class loader holds. The other copies forward to it.
     */
    private static Class<?> home() {
        try {
            return Class.forName(ApiServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return ApiServer.class;
        }
    }

    private static Object forward(String method, Class<?>[] types, Object... args) {
        try {
            return home().getMethod(method, types).invoke(null, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
