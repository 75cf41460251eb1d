package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend server (the HTTP API behind DomainConfig.apiDomain, the OSS
 * bucket and the NetEase NIM relay): the JDK's com.sun.net.httpserver on 127.0.0.1 with in-memory
 * state. Port from system property "stubserver.port" (default 0 = any free port).
 * Start in-process with {@link #start()}, read {@link #url()}; main() serves until killed.
 */
public final class StubServer {

    /** A raw handler for non-envelope paths (files, the NIM relay). */
    public interface Raw {
        void handle(HttpExchange exchange) throws Exception;
    }

    private static volatile StubServer instance;

    private final HttpServer http;
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    private final Map<String, Raw> raws = new ConcurrentHashMap<>();
    private final List<PathFile> pathFiles = new ArrayList<>();
    private volatile Db db;
    private volatile NimHub nim;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        load();
        http.start();
    }

    /** Starts the server once per JVM class loader; later calls return the running one. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer(Integer.getInteger("stubserver.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not start", e);
            }
            System.setProperty("stubserver.url", instance.url());
        }
        return instance;
    }

    /** The running server, or null. */
    public static StubServer get() {
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Db db() {
        return db;
    }

    public NimHub nim() {
        return nim;
    }

    /** Clears all state: new Db, new NIM hub, fresh instances of every part's path file. */
    public synchronized void reset() {
        apis.clear();
        raws.clear();
        pathFiles.clear();
        load();
    }

    /** Registers an envelope path: params decoded from the app's form, result wrapped as data. */
    public void api(String path, Api api) {
        if (apis.put(norm(path), api) != null) {
            System.out.println("stubserver: path " + norm(path) + " registered again (later wins)");
        }
    }

    /** Registers a raw handler for every path starting with the prefix. */
    public void raw(String prefix, Raw raw) {
        raws.put(norm(prefix), raw);
    }

    /** A registered path file of the given class, e.g. for a test to reach a part's state. */
    public <T extends PathFile> T paths(Class<T> type) {
        for (PathFile f : pathFiles) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static String norm(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        if (!p.startsWith("/")) p = "/" + p;
        while (p.startsWith("//")) p = p.substring(1);
        return p;
    }

    private void load() {
        db = new Db(this);
        nim = new NimHub(this);
        add(new CorePaths());
        add(new OssPaths());
        add(new WxPaths());
        nim.register(this);
        for (String name : partFileNames()) {
            try {
                Class<?> c = Class.forName("stubserver." + name, true, StubServer.class.getClassLoader());
                if (PathFile.class.isAssignableFrom(c) && c != CorePaths.class && c != OssPaths.class && c != WxPaths.class) {
                    add((PathFile) c.getDeclaredConstructor().newInstance());
                }
            } catch (ClassNotFoundException ignored) {
                // the part has not written its file yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("stubserver: cannot load " + name, e);
            }
        }
    }

    private void add(PathFile f) {
        pathFiles.add(f);
        f.register(this);
    }

    /** The parts' files by name, plus any other *Paths class found next to this one. */
    private static TreeSet<String> partFileNames() {
        TreeSet<String> names = new TreeSet<>(List.of("CommonPaths", "AppPaths", "LivePaths", "LivePkPaths", "CallPaths", "MessagePaths"));
        try {
            URL here = StubServer.class.getResource("StubServer.class");
            if (here != null && "file".equals(here.getProtocol())) {
                File[] files = new File(here.toURI()).getParentFile().listFiles();
                if (files != null) {
                    for (File f : files) {
                        String n = f.getName();
                        if (n.endsWith("Paths.class") && !n.contains("$")) names.add(n.substring(0, n.length() - 6));
                    }
                }
            }
        } catch (Exception ignored) {
            // the fixed names above still load
        }
        return names;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = norm(ex.getRequestURI().getRawPath());
            Api api = apis.get(path);
            if (api != null) {
                Wire.serve(this, ex, path, api);
                return;
            }
            String best = null;
            for (String prefix : raws.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
            }
            if (best != null) {
                raws.get(best).handle(ex);
                return;
            }
            System.out.println("stubserver: no path " + path);
            send(ex, 404, "text/plain", ("no stand-in path " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start();
        System.out.println("stand-in server at " + s.url());
        Thread.currentThread().join();
    }
}
