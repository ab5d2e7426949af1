package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server stand-in's state, in memory: the tables that the seed files in data/ fill (each file
 * is a JSON object of tables; tables of the same name in several files are joined), and the
 * logins. The server runs every handler while it holds this object's lock.
 */
public class State {

    /** The tables by name: JSON arrays of JSON objects that the handlers read and change. */
    private final JsonObject tables = new JsonObject();
    /** Login token -> worker. */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** Mobile number -> the SMS code last "sent" to it. */
    public final Map<String, String> smsCodes = new HashMap<>();

    /** Reads every *.json file of the folder. */
    public State(File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed folder " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                table(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            }
        }
    }

    /** The seed folder: worker.stub.data if set, else stubs/server/data from here or the parent (tests run in target/). */
    public static File dataDir() {
        String dir = System.getProperty("worker.stub.data");
        if (dir != null) {
            return new File(dir);
        }
        File here = new File("stubs/server/data");
        return here.isDirectory() ? here : new File("../stubs/server/data");
    }

    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The first row of the table that the test accepts, or null. */
    public JsonObject find(String table, Predicate<JsonObject> test) {
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        return find(table, row -> matches(row, field, value));
    }

    /** The rows whose field equals the value (compared as text). */
    public JsonArray rows(String table, String field, Object value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : table(table)) {
            if (matches(row.getAsJsonObject(), field, value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean matches(JsonObject row, String field, Object value) {
        String text = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(text);
    }

    /** The enterprise of a worker. */
    public JsonObject enterpriseOf(JsonObject worker) {
        return find("enterprises", "enterpriseId", worker.get("enterpriseId"));
    }
}
