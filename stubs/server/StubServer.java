package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which can't be had: a JDK HTTP server on 127.0.0.1 (a free
 * port) whose state lives in memory (State), seeded from data/*.json. Every answer is the
 * envelope {code, msg, data} that com.pridezo.network.rxrequest reads; the system property
 * worker.api.url points the app at url(). Tests start it in-process; main() starts it alone.
 *
 * Adding endpoints: write a class per area in this folder that implements Area and, in
 * register(), calls route(method, path, handler) for each endpoint (path = the Retrofit constant,
 * {name} segments allowed and read from call.vars); add it to AREAS. A handler reads the request
 * (Call), reads and changes the State tables, and returns the envelope's data (any object Gson
 * writes), or throws Failure(code, msg). The area's seed tables go in their own data/<area>.json.
 */
public class StubServer {

    static final Area[] AREAS = {new AccountArea(), new WorkerArea(), new OfflineUploadArea(), new WorkListArea(),
            new SecurityCheckArea(), new FilesArea(), new TaskArea(), new PrintArea(),
            new MeterReadingArea(), new MasterDataArea(), new NewOrderArea(),
            new ShareArea(), new ServiceOrderArea(), new PaymentArea(), new ServiceHistoryArea()};

    public static final int SUCCESS = 200;
    public static final int FAILED = 210;
    public static final int NOT_LOGIN = 451;
    public static final int SWITCH_ASSIGNMENT_MODE = -401001;

    /** The endpoints of one part of the server. */
    public interface Area {
        void register(StubServer server);
    }

    public interface Handler {
        Object handle(Call call);
    }

    /** An answer with a failure code. */
    public static class Failure extends RuntimeException {
        final int code;
        final Object data;

        public Failure(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        public Failure(int code, String msg) {
            this(code, msg, null);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final List<String[]> routes = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public StubServer(State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    /** Starts a server seeded from State.dataDir(). */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer(new State(State.dataDir()));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("server stand-in: " + start().url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void route(String method, String path, Handler handler) {
        routes.add((method + "/" + path).split("/", -1));
        handlers.add(handler);
    }

    /** Serves a path prefix with a handler of its own, outside the envelope (e.g. file storage). */
    public void context(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    private Handler match(Call call) {
        String[] request = (call.exchange.getRequestMethod() + call.exchange.getRequestURI().getPath()).split("/", -1);
        for (int i = 0; i < routes.size(); i++) {
            String[] route = routes.get(i);
            boolean same = route.length == request.length;
            for (int s = 0; same && s < route.length; s++) {
                same = route[s].equals(request[s]) || route[s].startsWith("{");
            }
            if (same) {
                for (int s = 0; s < route.length; s++) {
                    if (route[s].startsWith("{")) {
                        call.vars.put(route[s].substring(1, route[s].length() - 1), request[s]);
                    }
                }
                return handlers.get(i);
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int status = 200;
        try {
            Call call = new Call(state, exchange);
            Handler handler = match(call);
            if (handler == null) {
                status = 404;
                throw new Failure(404, "no endpoint " + exchange.getRequestURI().getPath());
            }
            JsonElement data;
            synchronized (state) {
                data = GSON.toJsonTree(handler.handle(call));
            }
            envelope.addProperty("code", SUCCESS);
            envelope.addProperty("msg", call.msg);
            envelope.add("data", data);
        } catch (Failure failure) {
            envelope.addProperty("code", failure.code);
            envelope.addProperty("msg", failure.getMessage());
            envelope.add("data", GSON.toJsonTree(failure.data));
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
