/* Stand-in for the app's server (backend stand-in): an HTTP server on 127.0.0.1 that speaks the app's protocol. */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Protocol of the app (api/interceptor, NetMgr.GetSignValue, EncryptUtils): a JSON body posted to the path, maybe
 * wrapped as {"payload": AES-128-CBC/PKCS5 + Base64}; keys signed as md5("8000" + md5(sorted keys) + signature key)
 * with a fresh timestamp; answers {code, msg, data} with HTTP 200, wrapped the same way when the request was.
 * Usage: {@code BackendStandIn s = BackendStandIn.start(0); s.baseUrl(); s.markPaid(orderId); s.stop();}
 */
public final class BackendStandIn {
    /** NetConfig.GetSignatureKey() of the app. */
    public static final String SIGNATURE_KEY = "YOUR_SIGNATURE_KEY";
    /** ChannelConfig key/iv pairs: the debug pair (not online) and the default channel pair. */
    static final String[][] KEYS = {{"YOUR_DEBUG_KEY__", "YOUR_DEBUG_IV___"}, {"YOUR_CHANNEL_KEY", "YOUR_CHANNEL_IV_"}};
    static final int BAD_SIGN = 450, SESSION_UNKNOWN = 401;
    static final long TIMESTAMP_WINDOW_S = 600;
    /** Paths that stand for plain files (the language list that app/getConfig names): their data alone, no envelope. */
    static final Set<String> FILES = Set.of("language/list");

    private final HttpServer http;
    private final Routes routes;
    private final Map<String, Long> delays = new ConcurrentHashMap<>();

    private BackendStandIn(HttpServer http, Store store) {
        this.http = http;
        this.routes = new Routes(store);
    }

    /** The port of the last server started here: the app keeps the address it first used (ApiManager's Retrofit). */
    private static int lastPort;

    /** Starts on 127.0.0.1:port (0 = the last server's port when free, else any free port) with data from the catalogue. */
    public static BackendStandIn start(int port) throws IOException {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? lastPort : port), 0);
        } catch (BindException taken) {
            if (port != 0) throw taken;
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        lastPort = http.getAddress().getPort();
        BackendStandIn server = new BackendStandIn(http, new Store(Store.loadCatalogue()));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL to give NetConfig.setNetServerUrl / the playlet.server property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** For tests only: marks an order paid and credits what it bought (no HTTP endpoint does this). */
    public boolean markPaid(String orderId) {
        return routes.store.markPaid(orderId);
    }

    /** For tests only: ends the user's VIP pass now, which starts its grace period. */
    public void endVip(int uid) {
        synchronized (routes.store) {
            routes.store.users.get(uid).vipUntil = Store.now() - 1;
        }
    }

    /** For tests only: answers on this path wait ms first, so that a test can set the order of two answers (0: none). */
    public void delay(String path, long ms) {
        delays.put(path, ms);
    }

    /** For tests only: the verification code last mailed to this address by user/sendEmailVerifyCode. */
    public String emailCode(String email) {
        synchronized (routes.store) {
            return routes.store.emailCodes.get(email);
        }
    }

    /** For tests only: the app's running time (s) last reported by user/heartbeat for this user. */
    public int runTime(int uid) {
        synchronized (routes.store) {
            Store.User u = routes.store.users.get(uid);
            return u == null ? -1 : u.runTime;
        }
    }

    /** For tests only: the feedbacks created by feedback/create, with their attachments. */
    public List<JsonObject> feedbacks() {
        synchronized (routes.store) {
            return new ArrayList<>(routes.store.feedbacks);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String[] key = null;
        int status = 200;
        String out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Thread.sleep(delays.getOrDefault(path, 0L));
            JsonObject params = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (params.size() == 1 && params.has("payload")) {
                String payload = params.get("payload").getAsString();
                for (String[] k : KEYS) {
                    try {
                        params = JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, k, payload)).getAsJsonObject();
                        key = k;
                        break;
                    } catch (Exception wrongKey) {
                        // next pair
                    }
                }
                if (key == null) throw new IllegalArgumentException("payload does not decrypt");
            }
            JsonObject answer = !routes.has(path) ? Routes.envelope(404, "no such endpoint: " + path, null)
                    : signOk(params) ? routes.dispatch(path, params) : Routes.envelope(BAD_SIGN, "sign or timestamp check failed", null);
            if (!routes.has(path)) status = 404;
            out = FILES.contains(path) && answer.has("data") ? answer.get("data").toString() : answer.toString();
        } catch (Exception e) {
            out = Routes.envelope(400, "bad request: " + e.getMessage(), null).toString();
        }
        if (key != null) {
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("payload", crypt(Cipher.ENCRYPT_MODE, key, out));
            out = wrapped.toString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** sign = md5("8000" + md5(keys sorted, "sign" left out, joined) + key), timestamp within the window. */
    static boolean signOk(JsonObject params) {
        JsonElement sign = params.get("sign"), ts = params.get("timestamp");
        if (sign == null || ts == null) return false;
        long age;
        try {
            age = Math.abs(System.currentTimeMillis() / 1000 - (long) ts.getAsDouble());
        } catch (RuntimeException e) {
            return false;
        }
        List<String> keys = new ArrayList<>(params.keySet());
        keys.remove("sign");
        keys.sort(null);
        String expected = md5("8000" + md5(String.join("", keys)) + SIGNATURE_KEY);
        return age <= TIMESTAMP_WINDOW_S && expected.equalsIgnoreCase(sign.getAsString());
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String crypt(int mode, String[] key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key[0].getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(key[1].getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Runs alone: java -cp <classes>:<gson> standin.server.BackendStandIn [port] */
    public static void main(String[] args) throws IOException {
        BackendStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }
}
