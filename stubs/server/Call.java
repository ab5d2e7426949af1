package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the server stand-in, as its handlers read it: the path's {name} values, the
 * query and form fields, the JSON body, the login behind its token; and the message of its answer.
 */
public class Call {

    public final State state;
    public final HttpExchange exchange;
    /** The values of the route's {name} segments. */
    public final Map<String, String> vars = new HashMap<>();
    /** Query and form fields. */
    public final Map<String, String> params = new HashMap<>();
    /** The JSON body, or an empty object. */
    public final JsonObject body;
    /** The JSON body as sent (an array too), or null. */
    public final JsonElement json;
    /** The answer's msg when it succeeds. */
    public String msg = "";

    Call(State state, HttpExchange exchange) throws IOException {
        this.state = state;
        this.exchange = exchange;
        parse(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        json = type.startsWith("application/json") && !text.isEmpty() ? JsonParser.parseString(text) : null;
        body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(text);
        }
    }

    private void parse(String fields) {
        if (fields == null || fields.isEmpty()) {
            return;
        }
        for (String field : fields.split("&")) {
            int eq = field.indexOf('=');
            String name = eq < 0 ? field : field.substring(0, eq);
            String value = eq < 0 ? "" : field.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String token() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
    }

    /** The logged-in worker, else the answer is 451. */
    public JsonObject login() {
        JsonObject worker = state.sessions.get(token());
        if (worker == null) {
            throw new StubServer.Failure(StubServer.NOT_LOGIN, "登录已失效，请重新登录");
        }
        return worker;
    }

    /**
     * The logged-in worker whose app still works in the enterprise's assign mode (the header
     * X-Sc-Assign-Mode it sends), else the answer is -401001 (the mode has been switched).
     */
    public JsonObject worker() {
        JsonObject worker = login();
        String mode = header("X-Sc-Assign-Mode");
        if (mode != null && !mode.equals(state.enterpriseOf(worker).get("assignMode").getAsString())) {
            throw new StubServer.Failure(StubServer.SWITCH_ASSIGNMENT_MODE, "派单模式已切换，请重新登录");
        }
        return worker;
    }
}
