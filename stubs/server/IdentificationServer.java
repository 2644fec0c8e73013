/*
 * Stand-in for the identification server, which can't be had: a small HTTPS server on this
 * machine. It decodes a request body the way the library encodes it (a random header, padding, a
 * 7-byte XOR key, raw deflate when flagged), checks the API token, and answers a device id that
 * it derives from the signals it received, encoded the same way. Under /events it keeps the bytes
 * pushed under each API key and gives them back. Its key is made at start with the JDK's keytool.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.Deflater;
import java.util.zip.DeflaterInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONObject;

public final class IdentificationServer {
    private static final char[] PASSWORD = "stubserver".toCharArray();
    /** Body keys that describe the request, not the device: they take no part in the id. */
    private static final Set<String> REQUEST_KEYS = Set.of("token", "channel", "sdk", "requestId", "linkedId",
            "tag", "trackOnly", "language", "extraParams", "sentAt", "certificates");
    /** Signals that change while the device stays the same: they take no part in the id either. */
    private static final Set<String> VOLATILE_KEYS = Set.of("cacheDir", "appDataDir", "memory", "batteryStatus",
            "batteryVoltage", "batteryTemperature", "batteryCurrent", "batteryChargeCounter", "powerSaveMode", "accelerometer", "gyroscope");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpsServer server;
    private final Map<String, byte[]> events = new ConcurrentHashMap<>();
    /** The last request body decoded, for a reader who wants to see what came. */
    public volatile JSONObject lastBody;

    public IdentificationServer(int port, File keyStoreFile) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context(keyStoreFile, true)));
        server.createContext("/events", this::handleEvents);
        server.createContext("/", this::handleIdentification);
        server.start();
    }

    public String url() {
        return "https://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A socket factory that trusts this server's key, for the host to set as the default. */
    public static SSLSocketFactory clientSocketFactory(File keyStoreFile) throws Exception {
        return context(keyStoreFile, false).getSocketFactory();
    }

    private static SSLContext context(File keyStoreFile, boolean server) throws Exception {
        if (!keyStoreFile.exists()) {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-alias", "stub", "-dname", "CN=localhost",
                    "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "365", "-storetype", "PKCS12",
                    "-keystore", keyStoreFile.getPath(), "-storepass", new String(PASSWORD)).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            store.load(in, PASSWORD);
        }
        SSLContext context = SSLContext.getInstance("TLS");
        if (server) {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD);
            context.init(keys.getKeyManagers(), null, null);
        } else {
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            context.init(null, trust.getTrustManagers(), null);
        }
        return context;
    }

    private void handleIdentification(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        int status = 200;
        try {
            JSONObject body = new JSONObject(new String(decode(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8));
            lastBody = body;
            System.out.println("received " + body.toString(1));
            String urlToken = query(exchange).getOrDefault("token", "");
            if (urlToken.isEmpty() || !urlToken.equals(body.optString("token"))) {
                status = 403;
                answer.put("error", new JSONObject().put("code", "TokenRequired").put("message", "a valid API token is required"));
            } else {
                answer.put("requestId", UUID.randomUUID().toString()).put("deviceId", deviceIdOf(body));
            }
        } catch (Exception e) {
            status = 400;
            answer = new JSONObject(Map.of("error", Map.of("code", "BadRequest", "message", String.valueOf(e))));
        }
        respond(exchange, status, encode(answer.toString().getBytes(StandardCharsets.UTF_8), true));
    }

    private void handleEvents(HttpExchange exchange) throws IOException {
        String key = query(exchange).getOrDefault("token", "");
        if (exchange.getRequestMethod().equals("POST")) {
            events.put(key, exchange.getRequestBody().readAllBytes());
            respond(exchange, 200, new byte[0]);
        } else if (events.containsKey(key)) {
            respond(exchange, 200, events.get(key));
        } else {
            respond(exchange, 404, new byte[0]);
        }
    }

    /** Hashes every device signal, sorted by key, so that the same signals give the same id. */
    public static String deviceIdOf(JSONObject body) throws Exception {
        TreeMap<String, String> signals = new TreeMap<>();
        for (String key : body.keySet()) {
            if (!REQUEST_KEYS.contains(key) && !VOLATILE_KEYS.contains(key)) signals.put(key, String.valueOf(body.get(key)));
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signals.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 10; i++) id.append(String.format("%02x", digest[i]));
        return id.toString();
    }

    public static byte[] decode(byte[] bytes) throws IOException {
        int seed = bytes[0];
        if (((bytes[1] - seed) & 0xFF) != 0x03) throw new IOException("not an encoded body");
        int flag = (bytes[2] - seed) & 0xFF;
        int start = 4 + ((bytes[3] - seed) & 0xFF);
        byte[] data = new byte[bytes.length - start - 7];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (bytes[start + 7 + i] ^ bytes[start + i % 7]);
        if (flag != 0x0A) return data;
        return new InflaterInputStream(new java.io.ByteArrayInputStream(data), new Inflater(true)).readAllBytes();
    }

    public static byte[] encode(byte[] data, boolean compress) throws IOException {
        if (compress) {
            data = new DeflaterInputStream(new java.io.ByteArrayInputStream(data), new Deflater(Deflater.DEFAULT_COMPRESSION, true)).readAllBytes();
        }
        int seed = RANDOM.nextInt(127), pad = RANDOM.nextInt(127);
        byte[] key = new byte[7];
        RANDOM.nextBytes(key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(seed);
        out.write(seed + 0x03);
        out.write(seed + (compress ? 0x0A : 0x07));
        out.write(seed + pad);
        byte[] padding = new byte[pad];
        RANDOM.nextBytes(padding);
        out.write(padding);
        out.write(key);
        for (int i = 0; i < data.length; i++) out.write(data[i] ^ key[i % 7]);
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new TreeMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        File keyStore = new File(args.length > 1 ? args[1] : "target/stub-server.p12");
        IdentificationServer server = new IdentificationServer(port, keyStore);
        System.out.println("identification server at " + server.url() + " (key " + keyStore + ")");
    }
}
