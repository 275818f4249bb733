/*
 * Stand-in for the app's backend (the API server behind app.vpn.network.ApiService), which cannot
 * be had. It serves the eight ApiService endpoints with the request and response shapes of the app's
 * entity classes, from the nodes, ad placements and app configuration in stubs/apiserver/data.json
 * (read relative to the working directory, else from the class path). Plain JDK HTTP server and
 * Gson only, so it runs on a plain JVM and inside Robolectric tests.
 *
 * Run: mvn -q compile exec:java -Dexec.mainClass=apiserver.ApiServer -Dexec.args=8080
 * (or -Dapiserver.port=8080; the port defaults to 8080)
 * and point the app at it: ApiManager.getInstance()!!.baseUrl = "http://127.0.0.1:8080/"; createService().
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {
    static final String DATA_FILE = "stubs/apiserver/data.json";

    static final String GET_KEY = "software/terrace/application/v1.0/getkey";
    static final String APP_CONFIG = "middle/platform/utility/versions1.0/appConfiguration";
    static final String AD_LIST = "internet/paas/utility/version1.0/advertisinglist";
    static final String NODE_LIST = "central/opensite/appliance/version1.0/node/listing";
    static final String VPS_CONFIG = "internet/dotcloud/handset/version1/VPS/getconfig";
    static final String GEO = "central/platform/utility/release1/geographyIp/getconfig";
    static final String ADS_WORTH = "software/platform/appliance/edition1.0/internetProtocol/adsWorth";
    static final String JOURNAL = "middleoffice/openplatform/appliance/release1/user/journal";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "apiserver");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();
    /** token -> expiry (absolute ms) */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final List<JsonObject> journal = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> revenue = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger keyRequests = new AtomicInteger();
    private boolean verbose;

    private ApiServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(loadData(), port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Journal posts (ad events, clicks, connect_status), as posted. */
    public List<JsonObject> journal() {
        synchronized (journal) {
            return new ArrayList<>(journal);
        }
    }

    /** Revenue reports (adsWorth), their query fields. */
    public List<JsonObject> revenue() {
        synchronized (revenue) {
            return new ArrayList<>(revenue);
        }
    }

    /** Number of getkey requests answered or refused. */
    public int keyRequests() {
        return keyRequests.get();
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("apiserver.port", "8080")));
        s.verbose = true;
        System.out.println("API server stand-in on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join();
    }

    static JsonObject loadData() throws IOException {
        Path file = Path.of(DATA_FILE);
        if (Files.exists(file)) {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new FileNotFoundException(DATA_FILE + " (start from the project directory)");
            }
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject query = query(ex.getRequestURI().getRawQuery());
            String method = path.equals(GET_KEY) || path.equals(JOURNAL) ? "POST" : "GET";
            if (!method.equals(ex.getRequestMethod())) {
                status = 405;
                answer = error("method not allowed");
            } else if (path.equals(GET_KEY)) {
                answer = new JsonPrimitive(getKey(body));
            } else if (!validToken(ex.getRequestHeaders().getFirst("Authorization"))) {
                status = 401;
                answer = error("missing, unknown or expired token");
            } else {
                switch (path) {
                    case APP_CONFIG -> answer = answer("turnBack", "message", "information", data.get("appConfiguration"));
                    case AD_LIST -> answer = answer("backState", "annotate", "means", data.get("advertising"));
                    case NODE_LIST -> answer = answer("returnStatus", "explain", "data", nodeList());
                    case VPS_CONFIG -> answer = vpsConfig(query.has("panelPointNum") ? query.get("panelPointNum").getAsString() : "");
                    case GEO -> answer = answer("backState", "notes", "record", geo(query.has("ipAddress")
                            ? query.get("ipAddress").getAsString() : "", ex.getRemoteAddress().getAddress().getHostAddress()));
                    case ADS_WORTH -> {
                        revenue.add(query);
                        answer = answer("returnStatus", "notes", null, null);
                    }
                    case JOURNAL -> {
                        journal.add(JsonParser.parseString(body).getAsJsonObject());
                        answer = answer("returnStatus", "notes", null, null);
                    }
                    default -> {
                        status = 404;
                        answer = error("no such endpoint");
                    }
                }
            }
        } catch (RuntimeException | java.security.GeneralSecurityException e) {
            status = 400;
            answer = error("bad request: " + e);
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " /" + path + " -> " + status);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** getkey: the body is AES(tKEY, {packageName, appId, deviceId, timeStamp, handleType}); the answer
     * AES(tKEY, {notes, returnStatus, record:{analysisId, ciphertext, distributeType, lapseTime}}). */
    private String getKey(String body) throws java.security.GeneralSecurityException {
        keyRequests.incrementAndGet();
        String key = data.get("tKey").getAsString();
        JsonObject request = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, key, body.trim())).getAsJsonObject();
        if (!request.has("deviceId") || !"androidVPN".equals(request.get("handleType").getAsString())) {
            throw new IllegalArgumentException("not a key request of the app");
        }
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        long lapseTime = System.currentTimeMillis() + data.get("tokenLifetimeMinutes").getAsLong() * 60_000L;
        tokens.put(token, lapseTime);
        JsonObject record = new JsonObject();
        record.addProperty("analysisId", UUID.randomUUID().toString());
        record.addProperty("ciphertext", token);
        record.addProperty("distributeType", request.get("handleType").getAsString());
        record.addProperty("lapseTime", lapseTime);
        return aes(Cipher.ENCRYPT_MODE, key, GSON.toJson(answer("returnStatus", "notes", "record", record)));
    }

    /** AesUtils' scheme: AES/CBC/PKCS5Padding, key and IV both the key's UTF-8 bytes, Base64 text. */
    static String aes(int mode, String key, String text) throws java.security.GeneralSecurityException {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private boolean validToken(String token) {
        Long lapse = token == null ? null : tokens.get(token);
        return lapse != null && lapse > System.currentTimeMillis();
    }

    private JsonArray nodeList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("nodes")) {
            JsonObject node = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            JsonObject names = new JsonObject();
            names.add("en", node.get("name"));
            item.add("analysisId", node.get("analysisId"));
            item.add("appellationNames", names);
            item.add("id", node.get("id"));
            item.add("packingIp", node.get("packingIp"));
            item.add("posterityNode", new JsonArray());
            item.add("simplicityDesignation", node.get("simplicityDesignation"));
            item.add("trueVip", node.get("trueVip"));
            list.add(item);
        }
        return list;
    }

    /** The node's OpenVPN config, from its own address, port, protocol and credentials. */
    private JsonObject vpsConfig(String nodeId) {
        JsonObject node = null;
        for (JsonElement e : data.getAsJsonArray("nodes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(nodeId)) {
                node = e.getAsJsonObject();
            }
        }
        if (node == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("turnBack", 1);
            answer.addProperty("explanatoryNote", "unknown node " + nodeId);
            return answer;
        }
        JsonObject ovpn = data.getAsJsonObject("openvpn");
        StringBuilder cfg = new StringBuilder("client\ndev tun\n")
                .append("proto ").append(node.get("proto").getAsString()).append('\n')
                .append("remote ").append(node.get("packingIp").getAsString()).append(' ')
                .append(node.get("port").getAsInt()).append('\n');
        for (JsonElement option : ovpn.getAsJsonArray("options")) {
            cfg.append(option.getAsString()).append('\n');
        }
        String[][] blocks = {{"ca", "ca"}, {"cert", "cert"}, {"key", "key"}, {"tls-auth", "tlsAuth"}};
        for (String[] b : blocks) {
            JsonObject from = node.has(b[1]) ? node : ovpn;
            cfg.append('<').append(b[0]).append(">\n").append(from.get(b[1]).getAsString())
                    .append("\n</").append(b[0]).append(">\n");
        }
        if (node.has("username")) {
            cfg.append("<auth-user-pass>\n").append(node.get("username").getAsString()).append('\n')
                    .append(node.get("password").getAsString()).append("\n</auth-user-pass>\n");
        }
        JsonObject gen = new JsonObject();
        gen.add("covenant", node.get("proto"));
        gen.addProperty("makeUsage", "openvpn");
        gen.addProperty("punterWord", cfg.toString());
        gen.add("theory", node.get("simplicityDesignation"));
        gen.add("virtualMachineId", node.get("virtualMachineId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("turnBack", 0);
        answer.addProperty("explanatoryNote", "success");
        answer.add("gen", gen);
        return answer;
    }

    /** Geo info of the node at the address asked, else the default entry; no address asks for the caller's. */
    private JsonObject geo(String ip, String caller) {
        String address = ip.isEmpty() ? caller : ip;
        JsonObject geo = data.getAsJsonObject("geoDefault");
        for (JsonElement e : data.getAsJsonArray("nodes")) {
            if (e.getAsJsonObject().get("packingIp").getAsString().equals(address)) {
                geo = e.getAsJsonObject().getAsJsonObject("geo");
            }
        }
        JsonObject record = geo.deepCopy();
        record.addProperty("addrIp", address);
        return record;
    }

    private static JsonObject answer(String statusName, String textName, String dataName, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty(statusName, 0);
        answer.addProperty(textName, "success");
        if (dataName != null) {
            answer.add(dataName, value);
        }
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("returnStatus", 1);
        answer.addProperty("notes", message);
        return answer;
    }

    private static JsonObject query(String raw) {
        JsonObject query = new JsonObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
