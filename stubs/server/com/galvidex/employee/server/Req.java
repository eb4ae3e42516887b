// Stands in for the app's backend server: one request's parameters (query, JSON, form or multipart body).
package com.galvidex.employee.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Query and body keys land in one JSON object, read leniently: a missing key and a JSON null read
 * alike, numbers may come as strings. A multipart part with a file name is kept as a {@link Part}.
 */
final class Req {
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final JsonObject p = new JsonObject();
    final Map<String, Part> files = new HashMap<>();
    private final Map<String, String> vars;
    /** "http://<Host the client used>/": the start of every URL handed out. */
    final String base;
    State.User user;

    Req(HttpExchange ex, Map<String, String> vars, byte[] body) {
        this.vars = vars;
        String host = ex.getRequestHeaders().getFirst("Host");
        this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
            }
        }
    }

    /** A request made inside the server (the seed submits its applications through the routes). */
    Req(State.User user, Map<String, ?> params) {
        this.vars = Collections.emptyMap();
        this.base = "http://127.0.0.1/";
        this.user = user;
        JsonObject json = BackendServer.GSON.toJsonTree(params).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) p.add(e.getKey(), e.getValue());
    }

    /** The parameters as a plain map, to keep a request as received. */
    @SuppressWarnings("unchecked")
    Map<String, Object> map() {
        return BackendServer.GSON.fromJson(p, Map.class);
    }

    String var(String name) {
        return vars.get(name);
    }

    JsonElement raw(String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** The value as text, "" when missing. */
    String str(String key) {
        return text(p, key);
    }

    /** A key of a JSON object as text, "" when missing or null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** The value as text, refused with "请填写<what>" when empty. */
    String need(String key, String what) {
        if (str(key).isEmpty()) throw BackendServer.fail("请填写" + what);
        return str(key);
    }

    /** The value as a number, null when missing or not a number. */
    Double num(String key) {
        try {
            return str(key).isEmpty() ? null : Double.valueOf(str(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int intv(String key, int def) {
        Double d = num(key);
        return d == null ? def : d.intValue();
    }

    /** A comma-joined list of file names, without empty entries. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        for (String s : str(key).split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void form(String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) p.addProperty(decode(pair), "");
            else p.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = header(head, "(?:^|[;\\s])name=\"([^\"]*)\"");
            String fileName = header(head, "filename=\"([^\"]*)\"");
            if (name != null && fileName != null) {
                files.put(name, new Part(fileName, header(head, "(?i)content-type:\\s*([^\\r\\n]+)"), data));
            } else if (name != null) {
                p.addProperty(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
