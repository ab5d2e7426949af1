package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.stream.Stream;

/**
 * Server stand-in, files: the COS config that the app asks for (CommonApi FILES_CONFIG: the
 * bucket, its region, the storage host, which is this server, and the worker's path prefix), and
 * the storage itself at storage/{bucket}/{key}: PUT keeps an object in the table objects
 * ({object: "bucket/key", type, base64}), GET gives it back. A PUT to a bucket not in the table
 * buckets, or of no bytes, is refused. Seed: data/files.json (buckets); the files under
 * data/storage/{bucket}/ are the objects at start (the example pictures).
 */
public class FilesArea implements StubServer.Area {

    private static final String STORAGE = "/storage/";

    @Override
    public void register(StubServer server) {
        server.route("POST", "worker/files/config", call -> {
            JsonObject worker = call.login();
            JsonObject bucket = call.state.table("buckets").get(0).getAsJsonObject();
            JsonObject config = new JsonObject();
            config.add("bucket", bucket.get("bucket"));
            config.add("region", bucket.get("region"));
            config.addProperty("host", "http://" + call.header("Host") + STORAGE);
            config.addProperty("cosPath", "worker/" + worker.get("enterpriseId").getAsString() + "/");
            return config;
        });
        server.context(STORAGE, exchange -> serve(server.state, exchange));
        Path seed = new File(State.dataDir(), "storage").toPath();
        try (Stream<Path> files = Files.walk(seed)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                put(server.state, seed.relativize(file).toString().replace(File.separatorChar, '/'),
                        "image/jpeg", Files.readAllBytes(file));
            }
        } catch (IOException e) {
            throw new IllegalStateException("no storage seed " + seed, e);
        }
    }

    private static void serve(State state, HttpExchange exchange) throws IOException {
        String object = exchange.getRequestURI().getPath().substring(STORAGE.length());
        String bucket = object.substring(0, Math.max(0, object.indexOf('/')));
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        byte[] answer = new byte[0];
        synchronized (state) {
            JsonObject stored = state.find("objects", "object", object);
            if ("PUT".equals(exchange.getRequestMethod())) {
                if (state.find("buckets", "bucket", bucket) == null) {
                    status = 404;
                } else if (body.length == 0) {
                    status = 400;
                } else {
                    state.table("objects").remove(stored);
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    put(state, object, type == null ? "application/octet-stream" : type, body);
                }
            } else if (stored != null) {
                answer = Base64.getDecoder().decode(stored.get("base64").getAsString());
                exchange.getResponseHeaders().set("Content-Type", stored.get("type").getAsString());
            } else {
                status = 404;
            }
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void put(State state, String object, String type, byte[] bytes) {
        JsonObject row = new JsonObject();
        row.addProperty("object", object);
        row.addProperty("type", type);
        row.addProperty("base64", Base64.getEncoder().encodeToString(bytes));
        state.table("objects").add(row);
    }
}
