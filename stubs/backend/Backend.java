// Stand-in for the app's servers (backend.example, carsharing.example, carshare.example, ai.example, rental-app.example, the golo3 curPath host, ...): answers their REST paths and golo3 RPC actions from data files.
/*
 * How it is reached. Each host named in hosts.txt (beside this file) or in a URL in src/main/assets/*.properties is
 * mapped to this machine by a hosts file (app/target/backend/hosts, for the JVM flag -Djdk.net.hosts.file), and
 * served on HTTPS 443 (self-signed certificate made at first start with keytool, SANs for every host, in
 * app/target/backend; the trust store truststore.p12 beside it goes with -Djavax.net.ssl.trustStore) and on HTTP 80.
 * The app's code keeps its hosts. If 443 is taken (another run), the next loopback address 127.0.0.2, ... is used.
 * Run alone: java stubs/backend/Backend.java (from the repository root). Tests and the start command run it as a child
 * process (com.talritix.carsharing.start.BackendStandIn in src/test/java), apart from Robolectric's security providers.
 *
 * Which file answers. A request with a parameter "action" (the golo3 RPC, curPath + "/?action=x") is answered by
 * data/action/<x>.json. Any other request by data/<path>.json, where <path> is the URL path with "/" replaced by
 * "_" (repeated slashes count once); when there is no such file, leading segments are dropped one by one, so
 * https://carsharing.example/test/api/v1//api/user/sendCode.do finds api_v1_api_user_sendCode.do.json,
 * then v1_api_user_sendCode.do.json, then api_user_sendCode.do.json (name files after the path as the code writes
 * it). Image paths (.png, .jpg, ...) without a file get a small grey PNG. Anything else gets HTTP 404 with a plain
 * error envelope {"code":-1,"errcode":-1,"retcode":-1,"msg":"...","message":"...","data":null} and is logged as
 * unknown. Each request is logged to app/target/backend/requests.log: METHOD host path params -> file.
 * /stand-in/hold?on=true holds the answers (each waits after it is logged) till /stand-in/hold?on=false: the start
 * command's runner holds them while a screen it opens draws its first frame, as on a device the network is slower.
 *
 * Data file format. The answer body as the caller reads it (its envelope: {code,msg,data}, {errcode,message,data},
 * ...), after optional directive lines at the top, each starting with '#':
 *   #status 500             HTTP status (default 200)
 *   #type text/html         content type (default application/json; charset=utf-8)
 *   #put user               merge this request's parameters into the stored object "user"
 *   #add orders [json]      append an item to the stored list "orders": the json template (same replacements as the
 *                           body) or, without one, this request's parameters as an object; ${id} numbers it
 *   #remove orders orderNo  drop the items of "orders" whose "orderNo" equals this request's orderNo
 *   #set orders orderNo status 6   in the items of "orders" whose "orderNo" equals this request's orderNo, field "status"
 *                           becomes the json value 6 (added if missing); the value may be ${p}
 *   #pick orders orderNo    the fields of the (flat) item of "orders" whose "orderNo" equals this request's orderNo are
 *                           read in the body as ${orders.status|2} (no such item: the defaults)
 *   #only orders status orderViewStatus ongoing=1,2 finished=8,9   in this answer ${list:orders} holds only the items
 *                           whose "status" is this request's orderViewStatus, or one of the values listed for it
 *                           (ongoing: 1 or 2); the parameter missing or empty: all items
 *   #page orders pageIndex pageSize   in this answer ${list:orders} holds only page pageIndex (0 first) of pageSize items
 *   #need token json        a request whose parameter "token" is missing, empty or "null" is answered with this json
 *                           instead (e.g. errcode 14, login expired, where the server wants a session); later lines are skipped
 *   #seed orders json       an item the stored list "orders" starts with (once, and again after the store is emptied)
 *   # anything else         a comment
 * Replaced in the body (and in #add templates):
 *   ${p}  ${p|default}      request parameter p (query, form, JSON body top level, multipart field, top level of a JSON form field "data"), else the field p
 *                           of a stored object named like "user.p", else default (or empty); JSON-escaped
 *   ${user.p}               field p of the stored object "user"
 *   ${list:orders}          the stored list "orders" as a JSON array (raw JSON, write it without quotes)
 *   ${item:orders}          its first item (after #only), or null (raw JSON)
 *   ${aes:p}  ${aes:p|default}   what ${p} gives, AES-encrypted as the app's AesCipher does (Base64), as the server
 *                           sends what the app decrypts
 *   ${sum:orders.price}     the sum of the numeric field "price" over the items of the stored list "orders" ("0.00")
 *   ${id}  ${now}  ${date}  the number given by the last #add (or a new one), time in ms, "yyyy-MM-dd HH:mm:ss"
 *   ${actions}              the golo3 URL map [{"key":action,"value":url}] of every data/action file and every name
 *                           in data/action/names.txt, each pointing at this server (for config_service.urls)
 * The store lives in memory while the server runs (a test run empties it before each test class). No data file may answer that a payment was made.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final String PASS = "changeit";
    static final byte[] GREY_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    static File dir;   // stubs/backend
    static File out;   // app/target/backend
    static String address;
    static final Map<String, Map<String, String>> objects = new LinkedHashMap<>();
    static final Map<String, List<String>> lists = new LinkedHashMap<>();
    static final Set<String> seeded = new LinkedHashSet<>();
    static int lastId = 1000;
    /** while true, answers wait before they are sent (the start command: a screen's first frame comes first) */
    static boolean held;
    static final Object HOLD = new Object();

    public static void main(String[] args) throws Exception {
        System.out.println("backend stand-in on " + start() + " (hosts file " + new File(out, "hosts") + ")");
        if (args.length > 0 && args[0].equals("--till-stdin-ends")) {
            // a child of a test run: ends with its parent; a line "reset" empties the store (a test class starts afresh)
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String l; (l = in.readLine()) != null; ) {
                if (l.equals("reset")) synchronized (Backend.class) {
                    objects.clear();
                    lists.clear();
                    seeded.clear();
                }
            }
        } else {
            Thread.currentThread().join();
        }
    }

    /** Starts both servers and writes the hosts file; returns the loopback address used. */
    static String start() throws Exception {
        dir = findDir();
        out = new File(dir, "../../app/target/backend").getCanonicalFile();
        out.mkdirs();
        Set<String> hosts = hosts();
        SSLContext ssl = ssl(hosts);
        for (int i = 1; i < 50 && address == null; i++) {
            InetAddress ip = InetAddress.getByAddress(new byte[]{127, 0, 0, (byte) i});
            try {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                HttpServer http;
                try {
                    http = HttpServer.create(new InetSocketAddress(ip, 80), 50);
                } catch (BindException e) {
                    https.stop(0);
                    continue;
                }
                for (HttpServer s : new HttpServer[]{https, http}) {
                    s.createContext("/", Backend::handle);
                    s.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "backend");
                        t.setDaemon(true);
                        return t;
                    }));
                    s.start();
                }
                address = ip.getHostAddress();
            } catch (BindException e) {
                // taken by another run: try the next loopback address
            }
        }
        if (address == null) throw new IOException("backend: no free loopback address for ports 443 and 80");
        StringBuilder sb = new StringBuilder();
        for (String h : hosts) sb.append(address).append(' ').append(h).append('\n');
        Files.write(new File(out, "hosts").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        return address;
    }

    static File findDir() throws IOException {
        String d = System.getProperty("backend.dir");
        if (d != null) return new File(d).getCanonicalFile();
        for (File f = new File("").getAbsoluteFile(); f != null; f = f.getParentFile()) {
            File b = new File(f, "stubs/backend");
            if (new File(b, "Backend.java").isFile()) return b.getCanonicalFile();
        }
        throw new IOException("backend: stubs/backend not found above " + new File("").getAbsolutePath());
    }

    static Set<String> hosts() throws IOException {
        Set<String> hosts = new TreeSet<>();
        hosts.add("localhost");
        for (String line : Files.readAllLines(new File(dir, "hosts.txt").toPath(), StandardCharsets.UTF_8)) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) hosts.add(line);
        }
        File[] props = new File(dir, "../../src/main/assets").listFiles((d, n) -> n.endsWith(".properties"));
        if (props != null) for (File p : props) {
            Matcher m = Pattern.compile("https?://([A-Za-z0-9.-]+)").matcher(
                    new String(Files.readAllBytes(p.toPath()), StandardCharsets.ISO_8859_1));
            while (m.find()) hosts.add(m.group(1));
        }
        return hosts;
    }

    /** Makes the key pair (SANs for every host) and the trust store with keytool, again when the hosts change. */
    static SSLContext ssl(Set<String> hosts) throws Exception {
        File ks = new File(out, "keystore.p12"), ts = new File(out, "truststore.p12"), san = new File(out, "san.txt");
        StringBuilder sans = new StringBuilder();
        for (String h : hosts) sans.append(sans.length() == 0 ? "SAN=" : ",").append("dns:").append(h);
        if (!ks.isFile() || !ts.isFile() || !san.isFile()
                || !new String(Files.readAllBytes(san.toPath()), StandardCharsets.UTF_8).equals(sans.toString())) {
            ks.delete();
            ts.delete();
            File cert = new File(out, "backend.pem");
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            run(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=backend stand-in", "-ext", sans.toString(), "-storetype", "PKCS12",
                    "-keystore", ks.getPath(), "-storepass", PASS, "-keypass", PASS);
            run(keytool, "-exportcert", "-rfc", "-alias", "backend", "-keystore", ks.getPath(), "-storepass", PASS,
                    "-file", cert.getPath());
            run(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert.getPath(), "-storetype",
                    "PKCS12", "-keystore", ts.getPath(), "-storepass", PASS);
            Files.write(san.toPath(), sans.toString().getBytes(StandardCharsets.UTF_8));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keys.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
        kmf.init(keys, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String text = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("backend: " + String.join(" ", cmd) + "\n" + text);
    }

    static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] answer;
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        if (path.equals("/stand-in/hold")) {
            synchronized (HOLD) {
                held = "on=true".equals(ex.getRequestURI().getRawQuery());
                HOLD.notifyAll();
            }
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":.*", "");
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, List<String>> shown = new LinkedHashMap<>(); // lists as this answer shows them (#only, #page)
        String found, sent = "";
        try {
            query(ex.getRequestURI().getRawQuery(), params);
            body(ex, params);
            dataParams(params);
            sent = shortParams(params);
            File file = find(path, params);
            if (file != null) {
                found = dir.toPath().relativize(file.toPath()).toString();
                StringBuilder body = new StringBuilder();
                synchronized (Backend.class) {
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        if (body.length() == 0 && line.startsWith("#")) {
                            String[] d = line.substring(1).split("\\s+", 3);
                            if (d[0].equals("status")) status = Integer.parseInt(d[1]);
                            else if (d[0].equals("type")) type = line.substring(1).trim().substring(5).trim();
                            else if (d[0].equals("need") && String.valueOf(params.get(d[1])).matches("|null")) {
                                body.append(d[2]);
                                break;
                            } else if (d[0].equals("put")) {
                                objects.computeIfAbsent(d[1], k -> new LinkedHashMap<>()).putAll(params);
                            } else if (d[0].equals("add")) {
                                lastId++;
                                String item = d.length > 2 ? fill(d[2], params, shown, ex) : json(params);
                                lists.computeIfAbsent(d[1], k -> new ArrayList<>()).add(item);
                            } else if (d[0].equals("seed")) {
                                if (seeded.add(d[1] + " " + d[2])) lists.computeIfAbsent(d[1], k -> new ArrayList<>()).add(d[2]);
                            } else if (d[0].equals("only")) {
                                String[] f = d[2].split("\\s+");
                                String v = params.getOrDefault(f[1], "");
                                for (int i = 2; i < f.length; i++) if (f[i].startsWith(v + "=")) v = f[i].substring(v.length() + 1);
                                if (!v.isEmpty()) {
                                    List<String> l = new ArrayList<>();
                                    for (String item : shown.getOrDefault(d[1], lists.getOrDefault(d[1], new ArrayList<>()))) {
                                        for (String one : v.split(",")) if (has(item, f[0], one)) { l.add(item); break; }
                                    }
                                    shown.put(d[1], l);
                                }
                            } else if (d[0].equals("page")) {
                                String[] f = d[2].split("\\s+");
                                List<String> l = shown.getOrDefault(d[1], lists.getOrDefault(d[1], new ArrayList<>()));
                                if (String.valueOf(params.get(f[0])).matches("\\d+") && String.valueOf(params.get(f[1])).matches("\\d+")) {
                                    int size = Integer.parseInt(params.get(f[1]));
                                    int from = (int) Math.min(l.size(), Long.parseLong(params.get(f[0])) * size);
                                    shown.put(d[1], new ArrayList<>(l.subList(from, Math.min(l.size(), from + size))));
                                }
                            } else if (d[0].equals("remove")) {
                                String v = params.get(d[2]);
                                List<String> l = lists.get(d[1]);
                                if (l != null && v != null) l.removeIf(item -> has(item, d[2], v));
                            } else if (d[0].equals("set") || d[0].equals("pick")) {
                                String[] f = d[2].split("\\s+", 3);
                                String v = params.get(f[0]);
                                List<String> l = lists.getOrDefault(d[1], new ArrayList<>());
                                for (int i = 0; i < l.size(); i++) {
                                    if (v == null || !has(l.get(i), f[0], v)) continue;
                                    if (d[0].equals("set")) {
                                        f[2] = fill(f[2], params, shown, ex);
                                        Matcher fm = Pattern.compile("(\"" + Pattern.quote(f[1]) + "\"\\s*:\\s*)(\"(?:[^\"\\\\]|\\\\.)*\"|[^,}\\s]+)").matcher(l.get(i));
                                        l.set(i, fm.find() ? fm.replaceFirst(Matcher.quoteReplacement(fm.group(1) + f[2]))
                                                : l.get(i).replaceFirst("}\\s*$", Matcher.quoteReplacement(", \"" + f[1] + "\": " + f[2] + "}")));
                                    } else {
                                        Matcher fm = FIELD.matcher(l.get(i));
                                        while (fm.find()) params.put(d[1] + "." + fm.group(1),
                                                fm.group(2) != null ? fm.group(2).replaceAll("\\\\(.)", "$1") : fm.group(3));
                                    }
                                }
                            }
                        } else {
                            body.append(line).append('\n');
                        }
                    }
                    answer = fill(body.toString(), params, shown, ex).getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                found = "(grey image)";
                type = "image/png";
                answer = GREY_PNG;
            } else {
                found = "(unknown)";
                status = 404;
                String msg = "后台替身没有这个接口: " + path + (params.containsKey("action") ? "?action=" + params.get("action") : "");
                answer = ("{\"code\":-1,\"errcode\":-1,\"retcode\":-1,\"msg\":\"" + esc(msg) + "\",\"message\":\""
                        + esc(msg) + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            found = "(error " + e + ")";
            status = 500;
            answer = ("{\"code\":-1,\"errcode\":-1,\"msg\":\"" + esc(e.toString()) + "\",\"message\":\"" + esc(e.toString())
                    + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
        }
        log(ex.getRequestMethod() + " " + host + " " + path + " " + sent + " -> " + found);
        synchronized (HOLD) {
            // a held answer goes after 60 s at the latest, so that a caller that blocks on it cannot hang the run
            for (long end = System.currentTimeMillis() + 60000; held && System.currentTimeMillis() < end; ) {
                try {
                    HOLD.wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, answer.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(answer);
        }
    }

    static File find(String path, Map<String, String> params) {
        String action = params.get("action");
        if (action != null) {
            File f = new File(dir, "data/action/" + action + ".json");
            return f.isFile() ? f : null;
        }
        String p = path.replaceAll("^/|/$", "");
        while (!p.isEmpty()) {
            File f = new File(dir, "data/" + p.replace('/', '_') + ".json");
            if (f.isFile()) return f;
            int i = p.indexOf('/');
            p = i < 0 ? "" : p.substring(i + 1);
        }
        return null;
    }

    static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");

    /** Whether the flat JSON item has field f equal to v. */
    static boolean has(String item, String f, String v) {
        return Pattern.compile("\"" + Pattern.quote(f) + "\"\\s*:\\s*\"?" + Pattern.quote(esc(v)) + "[\",}]").matcher(item).find();
    }

    static final Pattern VAR = Pattern.compile("\\$\\{([^}|]+)(?:\\|([^}]*))?}");

    static String fill(String text, Map<String, String> params, Map<String, List<String>> shown, HttpExchange ex) {
        Matcher m = VAR.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String name = m.group(1), v;
            if (name.startsWith("list:") || name.startsWith("item:")) {
                List<String> l = shown.getOrDefault(name.substring(5), lists.get(name.substring(5)));
                v = name.startsWith("item:") ? (l == null || l.isEmpty() ? "null" : l.get(0))
                        : "[" + (l == null ? "" : String.join(",", l)) + "]";
            } else if (name.startsWith("sum:")) {
                double t = 0;
                String[] lf = name.substring(4).split("\\.", 2);
                Pattern f = Pattern.compile("\"" + Pattern.quote(lf[1]) + "\"\\s*:\\s*\"?(-?[0-9.]+)");
                for (String item : lists.getOrDefault(lf[0], new ArrayList<>())) {
                    Matcher fm = f.matcher(item);
                    if (fm.find()) t += Double.parseDouble(fm.group(1));
                }
                v = String.format(Locale.ROOT, "%.2f", t);
            } else if (name.equals("actions")) {
                v = actions(ex);
            } else if (name.equals("id")) {
                v = String.valueOf(lastId);
            } else if (name.equals("now")) {
                v = String.valueOf(System.currentTimeMillis());
            } else if (name.equals("date")) {
                v = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            } else {
                boolean aes = name.startsWith("aes:");
                if (aes) name = name.substring(4);
                v = params.get(name);
                int dot = name.indexOf('.');
                if (v == null && dot > 0 && objects.containsKey(name.substring(0, dot))) {
                    v = objects.get(name.substring(0, dot)).get(name.substring(dot + 1));
                }
                if (v == null) v = m.group(2) == null ? "" : m.group(2);
                v = esc(aes ? aes(v) : v);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** The text as the app's AesCipher encrypts it: AES/CBC/PKCS5Padding with its key and IV, in Base64 (empty stays empty). */
    static String aes(String text) {
        if (text.isEmpty()) return text;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("a661f28f09db850e".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String actions(HttpExchange ex) {
        Set<String> names = new TreeSet<>();
        File[] files = new File(dir, "data/action").listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) for (File f : files) names.add(f.getName().substring(0, f.getName().length() - 5));
        try {
            for (String line : Files.readAllLines(new File(dir, "data/action/names.txt").toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) names.add(line.trim());
            }
        } catch (IOException e) {
            // no names.txt: the data files only
        }
        String base = (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://")
                + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getRawPath();
        StringBuilder sb = new StringBuilder("[");
        for (String n : names) {
            sb.append(sb.length() > 1 ? "," : "").append("{\"key\":\"").append(esc(n)).append("\",\"value\":\"")
                    .append(esc(base + "?action=" + n)).append("\"}");
        }
        return sb.append(']').toString();
    }

    /** A form field "data" holding a JSON object (the apps' signed requests) lends its top level to ${p}. */
    static void dataParams(Map<String, String> params) {
        String data = params.get("data");
        if (data == null || !data.trim().startsWith("{")) return;
        Map<String, String> inner = new LinkedHashMap<>();
        try {
            new JsonObject(data.trim()).readInto(inner);
        } catch (RuntimeException e) {
            return;
        }
        inner.forEach(params::putIfAbsent);
    }

    static void query(String q, Map<String, String> params) throws IOException {
        if (q == null) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static void body(HttpExchange ex, Map<String, String> params) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length == 0) return;
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (ct.contains("multipart/")) {
            String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, end));
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, end));
                if (!name.find()) continue;
                String value = part.substring(end + 4).replaceAll("\r\n$", "");
                params.put(name.group(1), file.find() ? "(file " + file.group(1) + ", " + value.length() + " bytes)"
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else if (text.startsWith("{")) {
            new JsonObject(text).readInto(params);
        } else if (ct.contains("x-www-form-urlencoded") || text.matches("[^\\s{\\[]*=.*")) {
            query(text, params);
        } else {
            params.put("body", text);
        }
    }

    /** Reads the top level of a JSON object: strings unquoted, other values as their JSON text. */
    static class JsonObject {
        final String s;
        int i;

        JsonObject(String s) {
            this.s = s;
        }

        void readInto(Map<String, String> into) {
            i = s.indexOf('{') + 1;
            while (true) {
                skip();
                if (i >= s.length() || s.charAt(i) == '}') return;
                if (s.charAt(i) == ',') { i++; continue; }
                String key = string();
                skip();
                i++; // ':'
                skip();
                into.put(key, s.charAt(i) == '"' ? string() : raw());
            }
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        String string() {
            StringBuilder sb = new StringBuilder();
            for (i++; i < s.length() && s.charAt(i) != '"'; i++) {
                char c = s.charAt(i);
                if (c == '\\') {
                    c = s.charAt(++i);
                    if (c == 'n') c = '\n';
                    else if (c == 't') c = '\t';
                    else if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                        i += 4;
                    }
                }
                sb.append(c);
            }
            i++;
            return sb.toString();
        }

        String raw() {
            int start = i, depth = 0;
            for (; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"') { string(); i--; }
                else if (c == '{' || c == '[') depth++;
                else if (c == '}' || c == ']') { if (depth-- == 0) break; }
                else if (c == ',' && depth == 0) break;
            }
            return s.substring(start, i).trim();
        }
    }

    static String json(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("{\"id\":\"" + lastId + "\"");
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(",\"").append(esc(e.getKey())).append("\":\"").append(esc(e.getValue())).append('"');
        }
        return sb.append('}').toString();
    }

    static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c == '\t') sb.append("\\t");
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    static String shortParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(v.length() > 80 ? v.substring(0, 80) + "..." : v);
        }
        return sb.length() == 0 ? "-" : sb.toString().replace('\n', ' ');
    }

    static synchronized void log(String line) {
        try (FileWriter w = new FileWriter(new File(out, "requests.log"), true)) {
            w.write(line + "\n");
        } catch (IOException e) {
            System.err.println("backend: " + line);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
