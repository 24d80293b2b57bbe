package com.talritix.carsharing.start;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in (stubs/backend/Backend.java) once per test JVM, as a child process that ends with it.
 * The surefire argLine maps the app's hosts to it (-Djdk.net.hosts.file) and trusts its certificate. Use it as
 * {@code @ClassRule public static BackendStandIn backend = new BackendStandIn();} so it runs before the application
 * starts, or call {@link #start()} from a {@code @BeforeClass} method; add the answers your test needs as data files
 * in stubs/backend/data (format in Backend.java).
 */
public class BackendStandIn extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        start();
        // each test class starts with an empty store, as a fresh server would
        java.io.OutputStream in = (java.io.OutputStream) System.getProperties().get("backend.stdin");
        in.write("reset\n".getBytes(StandardCharsets.UTF_8));
        in.flush();
    }

    /** Starts the stand-in unless this JVM has already started it; returns its loopback address. */
    public static synchronized String start() throws IOException {
        // a system property, so that every Robolectric sandbox (class loader) sees the one server
        String address = System.getProperty("backend.address");
        if (address != null) return address;
        File dir = dir();
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dbackend.dir=" + dir, new File(dir, "Backend.java").getPath(), "--till-stdin-ends")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        if (first == null || !first.startsWith("backend stand-in on ")) {
            StringBuilder sb = new StringBuilder(String.valueOf(first));
            for (String l; (l = out.readLine()) != null; ) sb.append('\n').append(l);
            throw new IOException("backend stand-in did not start:\n" + sb);
        }
        Thread drain = new Thread(() -> {
            try {
                for (String l; (l = out.readLine()) != null; ) System.err.println("backend: " + l);
            } catch (IOException e) {
                // ended
            }
        }, "backend-output");
        drain.setDaemon(true);
        drain.start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        address = first.substring("backend stand-in on ".length()).replaceAll(" .*", "");
        System.setProperty("backend.address", address);
        System.getProperties().put("backend.stdin", p.getOutputStream());
        return address;
    }

    static File dir() throws IOException {
        if (System.getProperty("backend.dir") != null) return new File(System.getProperty("backend.dir")).getCanonicalFile();
        for (File f = new File("").getAbsoluteFile(); f != null; f = f.getParentFile()) {
            File b = new File(f, "stubs/backend");
            if (new File(b, "Backend.java").isFile()) return b.getCanonicalFile();
        }
        throw new IOException("stubs/backend not found above " + new File("").getAbsolutePath());
    }

    /** A request to the stand-in from outside the app, as its operators would make ("admin/order/status?..."): its HTTP status. */
    public static int operator(String pathAndQuery) throws IOException {
        return ((java.net.HttpURLConnection) new java.net.URL("https://backend.example/" + pathAndQuery).openConnection()).getResponseCode();
    }

    /** Holds the stand-in's answers (on) or lets them go; either is in force when this call returns. */
    public static void hold(boolean on) throws IOException {
        operator("stand-in/hold?on=" + on);
    }

    /** The request log (one line a request: METHOD host path params -> data file). */
    public static File log() throws IOException {
        return new File(dir(), "../../app/target/backend/requests.log").getCanonicalFile();
    }

    /** Lines the stand-in logged after byte offset {@code from} of its log; the new end is at index 0 of mark. */
    public static List<String> requestsSince(long[] mark) throws IOException {
        List<String> lines = new ArrayList<>();
        File log = log();
        if (!log.isFile()) return lines;
        try (RandomAccessFile f = new RandomAccessFile(log, "r")) {
            if (f.length() < mark[0]) mark[0] = 0;
            f.seek(mark[0]);
            byte[] b = new byte[(int) (f.length() - mark[0])];
            f.readFully(b);
            String text = new String(b, StandardCharsets.UTF_8);
            int end = text.lastIndexOf('\n') + 1;
            mark[0] += text.substring(0, end).getBytes(StandardCharsets.UTF_8).length;
            for (String l : text.substring(0, end).split("\n")) if (!l.isEmpty()) lines.add(l);
        }
        return lines;
    }
}
