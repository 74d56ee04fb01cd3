/*
 * Stand-in for the app's server (REST and GraphQL), which cannot be had here.
 * A small HTTP server on 127.0.0.1 (JDK HttpServer, a free port) that serves the REST paths of
 * controllers/ApiRetrofit.kt the screens call and, at /graphql, the GraphQL operations of app/graphql
 * and re/ through graphql-java with the schema in schema.graphqls. Answers are computed from
 * seed.json (this folder) and from what earlier requests stored (users, tokens, pins, follows,
 * favourites, comments, ratings, profile cards, contact messages, push-read marks, device tokens).
 * The caller is the user whose token the "authentication" header carries; without one it is a guest.
 *
 * Start: Backend.start() returns "http://127.0.0.1:PORT/" and sets the system property backend.url,
 * which ServiceLocator.createRetrofit and AppAnalytics.ServiceHelper.buildApiClient read.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Serves every REST path and /graphql from in-memory state. handle parses each exchange into a
 * Req, then resolves the caller and dispatches to rest or graphql while holding the instance lock.
 * Only one request changes the maps at a time, and handlers need no locking of their own. The
 * state lives only as long as the instance. stop drops it, and the next start rebuilds it from
 * seed.json.
 */
public final class Backend {

    /**
     * When Gson reads into Map or Object, integral numbers come out as Long and others as Double
     * instead of all Double. A seed id 701 or a GraphQL variable 5 therefore reaches the schema as
     * 701 or 5, not 701.0 or 5.0.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /**
     * The one instance of this class loader. It is only read or replaced inside the static
     * synchronized methods, so they share the class lock.
     */
    private static Backend running;

    private final HttpServer server;
    private final String url;
    private final JsonObject seed;
    private final GraphQL graphQL;

    // State built from the seed and changed by requests.
    private final List<JsonObject> users = new ArrayList<>();
    /**
     * Maps a token to a user id. Only issueToken fills it, on login, on a social e-mail check and
     * on sign-up. Nothing shown removes an entry, so each token keeps working until stop, and a
     * user may hold several.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Set<Integer>> pins = new HashMap<>();          // user -> opportunity ids
    /**
     * Filled by confirm-application when the answer is 1 or yes, and by the applyToJob mutation.
     * Nothing shown takes an id out again.
     */
    private final Map<Integer, Set<Integer>> applied = new HashMap<>();       // user -> opportunity ids
    /**
     * Changed by PUT and DELETE on learn/favorite/{id}. Read for is_pinned, for learn/my-favorite
     * and for the profile's pins_count.
     */
    private final Map<Integer, Set<Integer>> blogPins = new HashMap<>();      // user -> blog ids
    /**
     * Seeded from the seed's followers object. Toggled by follow_unfollow_organization, and keyed
     * by organization rather than by user, so the user-side counts scan every set.
     */
    private final Map<Integer, Set<Integer>> followers = new HashMap<>();     // organization -> user ids
    /**
     * One rate per user and blog: a second rating by the same user replaces the first, so the
     * average counts each user once.
     */
    private final Map<Integer, Map<Integer, Integer>> ratings = new HashMap<>(); // blog -> user -> rate
    /**
     * Seed copies plus posted comments. A main_id of 0 marks a top-level comment; any other value
     * is the id of the comment it replies to.
     */
    private final List<JsonObject> comments = new ArrayList<>();
    /**
     * The seed's cards are flattened here into one list per user. cardsOf regroups the items by
     * their type tag and saveCard sets it.
     */
    private final Map<Integer, List<JsonObject>> cards = new HashMap<>();     // user -> card items (with "type")
    private final List<Map<String, String>> contactMessages = new ArrayList<>();
    private final List<Map<String, String>> deviceTokens = new ArrayList<>();
    /**
     * Each confirm-application is kept here, whatever its answer, in arrival order.
     */
    private final List<Map<String, String>> confirmations = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final Map<Integer, Set<String>> pushRead = new HashMap<>();       // user (0 = guest) -> ids
    /**
     * One counter shared by new comment, user and card-item ids. It is pre-incremented, so the
     * first id handed out is 10001, and ids never repeat across those kinds.
     */
    private int nextId = 10000;
    private final List<String> requests = new ArrayList<>();                 // "GET /career/info?id=701"

    /** Starts the stand-in once per class loader; returns its base URL and sets backend.url to it. */
    public static synchronized String start() {
        // The instance is built lazily once. Later calls reuse it and its port, and set
        // backend.url again, even if someone cleared it in between.
        if (running == null) {
            try {
                running = new Backend(folder());
            } catch (IOException e) {
                // The constructor's IOException, for example a missing seed.json or
                // schema.graphqls, becomes unchecked here because start declares no exception. A
                // RuntimeException thrown while reading the seed passes through unchanged.
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty("backend.url", running.url);
        return running.url;
    }

    /**
     * stop(0) closes the server without waiting for open exchanges. Clearing running makes the
     * next start build a fresh instance, on a new free port, with every stored change lost.
     */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
            System.clearProperty("backend.url");
        }
    }

    /** What the running stand-in stored, for tests that assert on it. */
    public static synchronized Backend get() {
        // Null before start and after stop.
        return running;
    }

    /**
     * The list is a new one, so callers can iterate without the lock. The maps in it are the
     * stored ones.
     */
    public synchronized List<Map<String, String>> contactMessages() { return new ArrayList<>(contactMessages); }

    public synchronized List<Map<String, String>> deviceTokens() { return new ArrayList<>(deviceTokens); }

    /** The requests served so far, as method, path and query ("GET /career/info?id=701"; GraphQL: "POST /graphql"). */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** Adds an item to a list of the seed (a test's own data); later answers include it. */
    public synchronized void add(String kind, JsonObject item) { seed.getAsJsonArray(kind).add(item); }

    /** The push notification ids the user (0 = guest) marked read. */
    public synchronized Set<String> pushRead(int user) { return new LinkedHashSet<>(pushRead.getOrDefault(user, Collections.emptySet())); }

    /**
     * The backend.dir property wins. Otherwise the search climbs from the working directory
     * towards the root for stubs/backend/seed.json, so tests started from a sub-folder still find
     * it.
     */
    private static File folder() {
        String dir = System.getProperty("backend.dir");
        if (dir != null) return new File(dir);
        File f = new File(System.getProperty("user.dir")).getAbsoluteFile();
        // getParentFile is null at the file-system root, which ends the climb.
        while (f != null) {
            File c = new File(f, "stubs/backend/seed.json");
            if (c.exists()) return c.getParentFile();
            f = f.getParentFile();
        }
        // Nothing found: the relative path is tried as it is. If it holds no seed.json, the
        // constructor's read fails and start throws IllegalStateException.
        return new File("stubs/backend");
    }

    /**
     * State first, then the schema, then the server. start() is called last, so no request can
     * reach a handler before the maps and graphQL exist.
     */
    private Backend(File dir) throws IOException {
        // Handlers fetch seed arrays with getAsJsonArray. A key the seed lacks gives null there,
        // and the first use throws, which handle answers with a 500.
        seed = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // users and comments are deep copies taken once, so later changes to the seed's users or
        // comments arrays, through add for example, never reach any answer.
        for (JsonElement u : seed.getAsJsonArray("users")) users.add(u.getAsJsonObject().deepCopy());
        for (JsonElement c : seed.getAsJsonArray("comments")) comments.add(c.getAsJsonObject().deepCopy());
        // Follower keys are JSON strings holding organization ids. A key that is not a number
        // makes parseInt throw at start, and start's IOException catch does not wrap that.
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("followers").entrySet()) {
            Set<Integer> s = new LinkedHashSet<>();
            for (JsonElement u : e.getValue().getAsJsonArray()) s.add(u.getAsInt());
            followers.put(Integer.parseInt(e.getKey()), s);
        }
        // Each seed entry maps a user id to cards shaped as type plus data items. Every item is
        // copied and tagged with its card's type. A card of type "skills" with two items thus adds
        // two items, each carrying "type":"skills".
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("cards").entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement card : e.getValue().getAsJsonArray()) {
                for (JsonElement d : card.getAsJsonObject().getAsJsonArray("data")) {
                    JsonObject item = d.getAsJsonObject().deepCopy();
                    item.addProperty("type", card.getAsJsonObject().get("type").getAsString());
                    items.add(item);
                }
            }
            cards.put(Integer.parseInt(e.getKey()), items);
        }
        String sdl = new String(Files.readAllBytes(new File(dir, "schema.graphqls").toPath()), StandardCharsets.UTF_8);
        // The wiring's lambdas only read fields when a query runs, so building the schema before
        // server and url exist is fine.
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring());
        graphQL = GraphQL.newGraphQL(schema).build();

        // Loopback only. Port 0 lets the system pick a free port, and the backlog 0 leaves its
        // length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Up to four exchanges are read and written at once, but dispatch is serialized by
        // handle's lock. Daemon threads let the JVM exit when a test never calls stop.
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        // getAddress reports the port actually bound, which is the only way to learn the one that
        // port 0 picked.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ───────────────────────────── HTTP ─────────────────────────────

    /** One request: method, path below the base, query and form/multipart fields, the caller. */
    private static final class Req {
        /**
         * path has no leading or trailing slashes, for example "career/info".
         */
        String method, path;
        /**
         * q holds the decoded query string.
         */
        Map<String, String> q = new HashMap<>();
        /**
         * f holds fields from a form-encoded or multipart body. It stays empty for JSON bodies.
         */
        Map<String, String> f = new HashMap<>();
        /**
         * The raw text of a non-multipart body. graphql parses it as JSON; for multipart it stays
         * "".
         */
        String body = "";
        /**
         * Null means a guest, either because no token came or because the token is unknown.
         */
        Integer user;
        String lang = "en";
        /**
         * Handlers lower this to 4xx on errors. Some put an error code only in the body and leave
         * it at 200.
         */
        int status = 200;
        /**
         * Extra response headers, such as the authentication token set by issueToken.
         */
        Map<String, String> headers = new HashMap<>();

        /**
         * A form field shadows a query parameter of the same name, and a missing one reads as "".
         * With ?id=5 and form id=7, p("id") is "7", and handlers never see null.
         */
        String p(String k) {
            String v = f.containsKey(k) ? f.get(k) : q.get(k);
            return v == null ? "" : v;
        }
    }

    /**
     * Parsing and writing run outside the lock. Token lookup, logging and dispatch run inside it,
     * so a request sees the state as earlier requests left it.
     */
    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            // Stripping slashes makes "/career/info/" and "career/info" the same switch key. The
            // root path becomes "".
            r.path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            parseForm(ex.getRequestURI().getRawQuery(), r.q);
            byte[] raw = readAll(ex.getRequestBody());
            // String.valueOf turns a missing Content-Type into "null". Such a body is kept as
            // plain text and not parsed as a form.
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            // A multipart body fills f only, and r.body stays "".
            if (type.startsWith("multipart/")) parseMultipart(raw, type, r.f);
            else {
                r.body = new String(raw, StandardCharsets.UTF_8);
                // A form body is both kept as text and parsed into f.
                if (type.startsWith("application/x-www-form-urlencoded")) parseForm(r.body, r.f);
            }
            String lang = ex.getRequestHeaders().getFirst("lang");
            // An empty or missing lang header keeps "en". wizard reads it to choose the default
            // country.
            if (lang != null && !lang.isEmpty()) r.lang = lang;
            JsonElement out;
            // The one lock of the instance: handlers and GraphQL fetchers change the maps without
            // any locking of their own.
            synchronized (this) {
                // A missing header looks up the string "null". Tokens are UUIDs, so such a request
                // is served as a guest.
                r.user = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("authentication")));
                String query = ex.getRequestURI().getRawQuery();
                // The query is decoded as a whole before logging, so "+" shows as a space and %2C
                // as a comma.
                requests.add(r.method + " /" + r.path + (query == null ? "" : "?" + URLDecoder.decode(query, StandardCharsets.UTF_8)));
                // Only the exact path graphql goes to GraphQL; "graphql/x" falls through to rest
                // and gets a 404.
                out = r.path.equals("graphql") ? graphql(r) : rest(r);
            }
            // Only HTTP statuses of 400 and above are printed. postComment's 422, for example,
            // stays in the body with status 200 and is not printed.
            if (r.status >= 400) System.out.println("[backend] " + r.method + " /" + r.path + " -> " + r.status);
            // Headers must be added before sendResponseHeaders, which sends them.
            for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
            // A handler returning null, as toggle or changePassword do, gets its status with no
            // body: length -1 tells HttpExchange there is none.
            if (out == null) {
                ex.sendResponseHeaders(r.status, -1);
            } else {
                byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(r.status, bytes.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
            }
        } catch (RuntimeException e) {
            // Any unchecked failure in parsing or in a handler becomes a JSON message with status
            // 0 and code 500. Changes a handler made before it threw stay stored.
            byte[] bytes = GSON.toJson(message(0, 500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } finally {
            // Closing in finally ends every exchange, including the 500 path.
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // read returns -1 at end of stream, which stops the loop.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /**
     * Pairs are split on "&". A key with no "=" gets "", and a later duplicate overwrites the
     * earlier one. "a=1&b&a=2" gives a=2 and b="". A malformed %-escape makes URLDecoder throw,
     * which ends as a 500.
     */
    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            // URLDecoder also turns "+" into a space, as form encoding requires.
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts by name; a file part is recorded by its name with the value "file:" + filename. */
    private static void parseMultipart(byte[] raw, String type, Map<String, String> into) {
        // For "multipart/form-data; boundary=xyz" this gives "--xyz", the marker that starts each
        // part. Quotes around the boundary value are dropped.
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps each byte to one char and back, so binary file bytes survive the string
        // split. Text parts are re-decoded as UTF-8 afterwards.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            // The preamble before the first boundary and the closing "--" piece have no blank line
            // after headers, so they are skipped here.
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            // replaceAll returns its input unchanged when the pattern does not match, so equality
            // means the headers carried no name.
            if (name.equals(headers)) continue;
            // Drops the CRLF that belongs to the following boundary line.
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            // File bytes are not kept: saveProfile only needs the file name, which it stores as
            // the user's image.
            if (headers.contains("filename=")) value = "file:" + headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            else value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }

    // ───────────────────────────── REST ─────────────────────────────

    private JsonElement rest(Req r) {
        // Fixed paths are matched first on "METHOD path". Paths that embed an id are taken apart
        // from the split segments after the switch.
        String[] s = r.path.split("/");
        String m = r.method;
        String p = r.path;
        switch (m + " " + p) {
            case "GET get-list": return mainList(true);
            case "GET countries": return mainList(false);
            case "GET profile-lists": return mainList(false);
            // An unknown or missing country code gives an empty array.
            case "GET city": return copyOr(seed.getAsJsonObject("cities").get(r.p("code")), new JsonArray());
            case "GET list/languages": return seed.get("languages").deepCopy();
            case "GET list/wizard": return wizard(r);
            case "GET blog/category": { JsonObject o = new JsonObject(); o.add("result", seed.get("blog_categories").deepCopy()); return o; }
            case "GET app/slider": return seed.get("slider").deepCopy();
            case "GET career/list": return careerList();
            case "GET career": return careers(r);
            // details returns the career's sections as stored; info returns the summary that
            // career() builds.
            case "GET career/details": { JsonObject c = byId("careers", r.p("id")); return c == null ? notFound(r) : c.get("sections").deepCopy(); }
            case "GET career/info": { JsonObject c = byId("careers", r.p("id")); return c == null ? notFound(r) : career(c); }
            // The same path serves a list and, with full=1, one blog with its body.
            case "GET learn/all": return r.p("full").equals("1") ? blogDetails(r) : blogs(r);
            case "GET speciality": return specialities(r);
            case "GET speciality/details": return specialityDetails(r);
            // Only an id in the query string selects details; an id sent as a form field still
            // gives the list.
            case "GET organization/all": return r.q.containsKey("id") ? organizationDetails(r) : organizations(r);
            case "GET organization/my-favorite": return followedOrganizations(r);
            case "GET learn/my-favorite": return pinnedBlogs(r);
            case "GET learn/comments": return commentList(r);
            case "POST learn/post-comment": return postComment(r);
            case "POST learn/add-rating": return addRating(r);
            case "POST opportunity/confirm-application": return confirmApplication(r);
            case "POST notification/add-token": return addToken(r);
            case "POST user/login": return login(r);
            case "POST user/email-check": return emailCheck(r);
            case "POST user/wizard-signup": return wizardSignUp(r);
            case "POST user/forget-password": return forgetPassword(r);
            case "POST user/change-password": return changePassword(r);
            case "POST user/change-email": return changeEmail(r);
            case "POST contact-us": return contactUs(r);
            case "GET user/data": return userData(r);
            // Profile form false: the shape that login and sign-up also return.
            case "GET user/get-info": return r.user == null ? unauthorized(r) : user(me(r), false);
            case "POST user/save": return saveProfile(r);
            case "POST user-profile/completion-percentage": return percentage(r);
            case "GET user-profile/cards": return cardsOf(r);
            case "POST user-profile/save-card": return saveCard(r);
            case "GET user-profile/skill-list": return skills(r);
            default: break;
        }
        // GET {kind}/auto-complete; autoComplete decides which kinds give results.
        if (s.length == 2 && s[1].equals("auto-complete") && m.equals("GET")) return autoComplete(s[0], r.p("term"));
        // PUT opportunity/{id}/pin adds and DELETE opportunity/{id}/un-pin removes. The other
        // method on either path falls through to 404.
        if (s.length == 3 && s[0].equals("opportunity") && (s[2].equals("pin") && m.equals("PUT") || s[2].equals("un-pin") && m.equals("DELETE")))
            return toggle(r, pins, s[1], s[2].equals("pin"));
        // PUT learn/favorite/{id} adds and DELETE removes.
        if (s.length == 3 && s[0].equals("learn") && s[1].equals("favorite") && (m.equals("PUT") || m.equals("DELETE")))
            return toggle(r, blogPins, s[2], m.equals("PUT"));
        // A guest's marks are stored under user 0, so all guests share one set.
        if (s.length == 3 && s[0].equals("notifications") && s[1].equals("push-read") && m.equals("POST")) {
            Set<String> read = pushRead.computeIfAbsent(r.user == null ? 0 : r.user, k -> new LinkedHashSet<>());
            JsonObject o = new JsonObject();
            // "1" the first time an id is marked, "0" when it was already read. Set.add reports
            // whether it was new.
            o.addProperty("status", read.add(s[2]) ? "1" : "0");
            return o;
        }
        // DELETE user-profile/delete-card/{id}.
        if (s.length == 3 && s[0].equals("user-profile") && s[1].equals("delete-card") && m.equals("DELETE")) return deleteCard(r, s[2]);
        return notFound(r);
    }

    /**
     * The deep copy lets callers add fields, as mainList does to cities, without changing the
     * seed.
     */
    private static JsonElement copyOr(JsonElement e, JsonElement or) { return e == null ? or : e.deepCopy(); }

    private JsonElement notFound(Req r) { r.status = 404; return message(0, 404, "Not found: " + r.method + " " + r.path); }

    private JsonElement unauthorized(Req r) { r.status = 401; return message(0, 401, "Log in first"); }

    /**
     * status is a 0/1 success flag and code an HTTP-like code; only the handlers set the real HTTP
     * status in Req.
     */
    private static JsonObject message(int status, int code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("message", text);
        return o;
    }

    /**
     * Ids are compared as strings, so a seed id 701 matches "701". The seed object itself is
     * returned, not a copy, so a caller that changes it changes later answers.
     */
    private JsonObject byId(String kind, String id) {
        for (JsonElement e : seed.getAsJsonArray(kind)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /**
     * Objects without a slug are skipped instead of failing.
     */
    private JsonObject bySlug(String kind, String slug) {
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("slug") && o.get("slug").getAsString().equals(slug)) return o;
        }
        return null;
    }

    /**
     * Surrounding spaces are allowed; anything else that is not an int, including "" or a number
     * past int range, gives the fallback. intOr(" 7 ", 0) is 7; intOr("7a", 0) is 0.
     */
    private static int intOr(String s, int or) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return or; }
    }

    /**
     * Case-insensitive substring test. Locale.ROOT keeps lower-casing the same on every default
     * locale. A missing field never matches.
     */
    private static boolean contains(JsonObject o, String field, String term) {
        return o.has(field) && o.get(field).getAsString().toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT));
    }

    /** Comma-separated filter values of a query parameter; empty or "0" means no filter. */
    private static Set<String> values(String s) {
        Set<String> out = new LinkedHashSet<>();
        // "3, 0,,5" gives {"3","5"}.
        for (String v : s.split(",")) if (!v.trim().isEmpty() && !v.trim().equals("0")) out.add(v.trim());
        return out;
    }

    /**
     * An empty filter passes everything. Otherwise the field's string form must equal one value:
     * speciality "3,5" keeps careers whose speciality is 3 or 5.
     */
    private static boolean matches(JsonObject o, String field, String param) {
        Set<String> want = values(param);
        return want.isEmpty() || (o.has(field) && want.contains(o.get(field).getAsString()));
    }

    /** {total_items, total_pages, items} of one page of the list. */
    private static JsonObject page(List<JsonObject> all, String count, String page) {
        // A count that is not a number means 10, a page that is not a number means 1, and both are
        // at least 1. With 23 items, count 10 and page 3, items 20 to 22 are returned and
        // total_pages is 3. A page past the end returns no items but the same totals.
        int size = Math.max(1, intOr(count, 10));
        int n = Math.max(1, intOr(page, 1));
        JsonArray items = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(all.size(), n * size); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("total_items", all.size());
        o.addProperty("total_pages", (all.size() + size - 1) / size);
        o.add("items", items);
        return o;
    }

    /**
     * Wraps an answer as {"result": ...}, the envelope most list endpoints use.
     */
    private static JsonObject result(JsonElement e) { JsonObject o = new JsonObject(); o.add("result", e); return o; }

    // lookup lists

    private JsonObject country(JsonObject place, int count) {
        // The seed place's "num" becomes the numeric id and its "id" becomes code. Title and name
        // both carry the name.
        JsonObject c = new JsonObject();
        c.addProperty("id", place.get("num").getAsInt());
        c.addProperty("code", place.get("id").getAsString());
        c.addProperty("title", place.get("name").getAsString());
        c.addProperty("name", place.get("name").getAsString());
        c.addProperty("phone_key_code", place.get("phone_key_code").getAsString());
        c.addProperty("count", count);
        return c;
    }

    /**
     * Counts over the seed arrays only; nothing stored by requests is seen.
     */
    private int countWhere(String kind, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonElement e : seed.getAsJsonArray(kind)) if (p.test(e.getAsJsonObject())) n++;
        return n;
    }

    /**
     * Shared by get-list (with filters), countries and profile-lists. Each country gets the number
     * of opportunities in it, both sections together, and each city is tagged with its country's
     * code.
     */
    private JsonObject mainList(boolean withFilters) {
        JsonArray countries = new JsonArray();
        JsonObject cities = new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject pl = e.getAsJsonObject();
            String code = pl.get("id").getAsString();
            countries.add(country(pl, countWhere("opportunities", o -> o.get("country").getAsString().equals(code))));
            JsonArray cs = new JsonArray();
            // The deep copy from copyOr is what lets code be added to each city without touching
            // the seed.
            for (JsonElement c : copyOr(seed.getAsJsonObject("cities").get(code), new JsonArray()).getAsJsonArray()) {
                JsonObject city = c.getAsJsonObject();
                city.addProperty("code", code);
                cs.add(city);
            }
            cities.add(code, cs);
        }
        JsonObject o = new JsonObject();
        o.add("countries", countries);
        o.add("cities", cities);
        o.add("languages", seed.get("languages").deepCopy());
        o.add("education_level", seed.get("education_levels").deepCopy());
        o.add("education_specialty", seed.get("education_specialties").deepCopy());
        o.add("work_fields", seed.get("work_fields").deepCopy());
        // The filter sets are built only for get-list.
        if (withFilters) {
            JsonObject all = new JsonObject();
            all.add("specialties", seed.get("education_specialties").deepCopy());
            all.add("education_levels", seed.get("education_levels").deepCopy());
            all.add("languages", seed.get("languages").deepCopy());
            all.add("countries", countries.deepCopy());
            all.add("order_list", seed.get("orders").deepCopy());
            all.add("work_fields", seed.get("work_fields").deepCopy());
            all.add("education_specialty", seed.get("education_specialties").deepCopy());
            o.add("all", all);
            JsonObject filtered = new JsonObject();
            JsonArray types = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                // Only categories of the EDU section become opportunity types here; GraphQL's
                // getJobFieldsList gives the JOBS ones.
                if (!c.get("section").getAsString().equals("EDU")) continue;
                JsonObject t = new JsonObject();
                t.addProperty("id", c.get("id").getAsInt());
                t.addProperty("title", c.get("name").getAsString());
                t.addProperty("image", c.getAsJsonObject("image").get("name").getAsString());
                t.addProperty("count", countWhere("opportunities", x -> x.get("category").getAsInt() == c.get("id").getAsInt()));
                types.add(t);
            }
            filtered.add("opportunity_types", types);
            JsonArray specs = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("education_specialties")) {
                JsonObject sp = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("id", sp.get("id").getAsInt());
                t.addProperty("title", sp.get("title").getAsString());
                // JsonArray.contains compares JSON values: a speciality id stored as the number 5
                // does not match one stored as the string "5", so both arrays must use the same
                // kind.
                t.addProperty("count", countWhere("opportunities", x -> x.getAsJsonArray("specialities").contains(sp.get("id"))));
                specs.add(t);
            }
            filtered.add("specialties", specs);
            JsonArray fc = new JsonArray();
            for (JsonElement c : countries) {
                JsonObject t = new JsonObject();
                t.addProperty("id", c.getAsJsonObject().get("id").getAsInt());
                t.addProperty("code", c.getAsJsonObject().get("code").getAsString());
                t.addProperty("title", c.getAsJsonObject().get("title").getAsString());
                t.addProperty("count", c.getAsJsonObject().get("count").getAsInt());
                fc.add(t);
            }
            filtered.add("countries", fc);
            // Nationalities reuse the country list and its opportunity counts.
            filtered.add("nationalities", fc.deepCopy());
            o.add("filtered", filtered);
            o.add("specialities_directory", seed.get("speciality_directory").deepCopy());
        }
        return o;
    }

    /**
     * Pre-selects the caller's stored choices. A guest, or a user lacking the fields, gets nothing
     * selected.
     */
    private JsonObject wizard(Req r) {
        JsonObject o = new JsonObject();
        JsonObject u = me(r);
        // a wizard user may lack any of these: str() reads a missing key as ""
        o.add("education_level", wizardList(seed.getAsJsonArray("education_levels"), u == null ? "" : str(u, "educational_level")));
        o.add("specialities", wizardList(seed.getAsJsonArray("education_specialties"), u == null ? "" : str(u, "specialty")));
        // The deep copy keeps the is_selected flag out of the seed; every topic is offered
        // unselected.
        JsonArray topics = seed.get("topics").deepCopy().getAsJsonArray();
        for (JsonElement t : topics) t.getAsJsonObject().addProperty("is_selected", 0);
        o.add("topics", topics);
        // The user's residence wins. Otherwise a lang starting with "ar" gives "JO" and any other
        // gives "DE".
        String home = u != null && !str(u, "place_of_residence").isEmpty() ? str(u, "place_of_residence") : r.lang.startsWith("ar") ? "JO" : "DE";
        o.addProperty("default_country", home);
        // phone_code is set only when the home code is among the seed's places; otherwise the key
        // is absent.
        for (JsonElement e : seed.getAsJsonArray("places"))
            if (e.getAsJsonObject().get("id").getAsString().equals(home)) o.addProperty("phone_code", e.getAsJsonObject().get("phone_key_code").getAsString());
        return o;
    }

    private static JsonArray wizardList(JsonArray from, String selected) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            JsonObject w = new JsonObject();
            w.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            w.addProperty("name", e.getAsJsonObject().get("title").getAsString());
            w.addProperty("image", "");
            // Ids are compared as strings. The stored choice is a form value, while the seed id
            // may be a number.
            w.addProperty("is_selected", e.getAsJsonObject().get("id").getAsString().equals(selected) ? 1 : 0);
            out.add(w);
        }
        return out;
    }

    // careers

    private JsonObject careerList() {
        // Each key of career_list is a filter group, such as type or speciality, whose entries get
        // a count of careers with that field equal to their id. Group "type" entry 2 counts
        // careers whose type is 2, so every career needs a field named after each group.
        JsonObject o = seed.getAsJsonObject("career_list").deepCopy();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            for (JsonElement f : e.getValue().getAsJsonArray()) {
                int id = f.getAsJsonObject().get("id").getAsInt();
                f.getAsJsonObject().addProperty("count", countWhere("careers", c -> c.get(e.getKey()).getAsInt() == id));
            }
        }
        return o;
    }

    private JsonObject career(JsonObject c) {
        JsonObject o = new JsonObject();
        // A career lacking one of these keys makes get throw, which ends as a 500.
        for (String k : new String[]{"id", "published_date", "url", "title", "color", "icon", "short_description", "images"}) o.add(k, c.get(k).deepCopy());
        JsonArray type = new JsonArray();
        // The type array holds each career_list type whose id equals the career's type, so with
        // unique ids it has one entry, or none for an unknown type.
        for (JsonElement t : seed.getAsJsonObject("career_list").getAsJsonArray("type")) {
            if (t.getAsJsonObject().get("id").getAsInt() == c.get("type").getAsInt()) {
                JsonObject it = new JsonObject();
                it.add("id", t.getAsJsonObject().get("id"));
                it.add("title", t.getAsJsonObject().get("name"));
                it.add("name", t.getAsJsonObject().get("name"));
                type.add(it);
            }
        }
        o.add("type", type);
        return o;
    }

    private JsonObject careers(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("careers")) {
            JsonObject c = e.getAsJsonObject();
            boolean ok = true;
            // All six filters must pass; each one that is empty lets every career through.
            for (String f : new String[]{"speciality", "type", "salary", "demand", "scientific", "skills"}) ok &= matches(c, f, r.p(f));
            String term = r.p("term");
            if (ok && (term.isEmpty() || contains(c, "title", term) || contains(c, "short_description", term))) out.add(career(c));
        }
        JsonObject list = page(out, r.p("count"), r.p("page"));
        // The colour of the speciality is added only when exactly one speciality is filtered,
        // since with several there would be no single colour.
        if (values(r.p("speciality")).size() == 1) {
            for (JsonElement sp : seed.getAsJsonObject("career_list").getAsJsonArray("speciality")) {
                if (values(r.p("speciality")).contains(sp.getAsJsonObject().get("id").getAsString())) list.add("color", sp.getAsJsonObject().get("color"));
            }
        }
        return result(list);
    }

    // learn (blogs), specialities

    private JsonObject blogCategory(int id) {
        // An unknown category still gives an object, with empty title and url.
        JsonObject c = byId("blog_categories", String.valueOf(id));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", c == null ? "" : c.get("title").getAsString());
        o.addProperty("url", c == null ? "" : c.get("url").getAsString());
        // The colour follows the id's parity: category 4 gets "#1565c0" and category 3 gets
        // "#2e7d32".
        o.addProperty("color", id % 2 == 0 ? "#1565c0" : "#2e7d32");
        return o;
    }

    private JsonObject blog(JsonObject b, Req r, boolean full) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "short_description", "images", "url", "published_at", "est_time", "num_views"}) o.add(k, b.get(k).deepCopy());
        int id = b.get("id").getAsInt();
        o.addProperty("status", 1);
        // Pinned means favourited by this caller; for a guest it is always 0.
        o.addProperty("is_pinned", r.user != null && blogPins.getOrDefault(r.user, Collections.emptySet()).contains(id) ? 1 : 0);
        int n = 0;
        // Replies count too, since every stored comment of the blog is counted.
        for (JsonObject c : comments) if (c.get("blog").getAsInt() == id) n++;
        o.addProperty("num_comments", n);
        o.add("category", blogCategory(b.get("category").getAsInt()));
        JsonArray cats = new JsonArray();
        cats.add(blogCategory(b.get("category").getAsInt()));
        o.add("categories", cats);
        Map<Integer, Integer> rates = ratings.getOrDefault(id, Collections.emptyMap());
        JsonObject rating = new JsonObject();
        // Ratings come from requests only. Rates {4, 5} give 4.5, count 2, and a blog never rated
        // gives 0 and count 0.
        rating.addProperty("average_rating", rates.isEmpty() ? 0f : (float) rates.values().stream().mapToInt(Integer::intValue).average().orElse(0));
        rating.addProperty("count", rates.size());
        JsonObject ru = new JsonObject();
        ru.addProperty("is_rated", r.user != null && rates.containsKey(r.user));
        // 0 for a guest or for a user who has not rated this blog.
        ru.addProperty("value", r.user != null && rates.containsKey(r.user) ? rates.get(r.user) : 0);
        rating.add("user", ru);
        o.add("rating", rating);
        JsonObject a = b.getAsJsonObject("author").deepCopy();
        o.add("author", a);
        // The body is sent only in the full form, that is for learn/all with full=1.
        if (full) o.add("body", b.get("body"));
        return o;
    }

    private JsonElement blogs(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String term = r.p("term");
        for (JsonElement e : seed.getAsJsonArray("blogs")) {
            JsonObject b = e.getAsJsonObject();
            if (!matches(b, "category", r.p("type"))) continue;
            // featured=1 keeps only featured blogs; any other value applies no featured filter.
            if (r.p("featured").equals("1") && !b.get("featured").getAsBoolean()) continue;
            // current_id leaves out the blog being read, so a "more articles" list does not repeat
            // it.
            if (!r.p("current_id").isEmpty() && b.get("id").getAsString().equals(r.p("current_id"))) continue;
            if (!term.isEmpty() && !contains(b, "title", term) && !contains(b, "short_description", term)) continue;
            out.add(blog(b, r, false));
        }
        // Newest first by published_at. Sorting happens before paging so pages stay stable.
        out.sort((x, y) -> Long.compare(y.get("published_at").getAsLong(), x.get("published_at").getAsLong()));
        return result(page(out, r.p("count"), r.p("page")));
    }

    private JsonElement blogDetails(Req r) {
        // An id that is empty or "0" switches the lookup to the slug.
        JsonObject b = r.p("id").isEmpty() || r.p("id").equals("0") ? bySlug("blogs", r.p("slug")) : byId("blogs", r.p("id"));
        if (b == null) return notFound(r);
        return blog(b, r, true);
    }

    /**
     * The category is the directory category whose id equals the speciality's type; an unknown
     * type gives an empty object.
     */
    private JsonObject speciality(JsonObject s, boolean full) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "short_description", "images", "url"}) o.add(k, s.get(k).deepCopy());
        o.addProperty("status", 1);
        JsonObject cat = new JsonObject();
        for (JsonElement c : seed.getAsJsonObject("speciality_directory").getAsJsonArray("category")) {
            if (c.getAsJsonObject().get("id").getAsInt() == s.get("type").getAsInt()) {
                cat.add("id", c.getAsJsonObject().get("id"));
                cat.add("title", c.getAsJsonObject().get("title"));
            }
        }
        o.add("category", cat);
        JsonArray cats = new JsonArray();
        cats.add(cat.deepCopy());
        o.add("categories", cats);
        if (full) o.add("sections", s.get("sections").deepCopy());
        return o;
    }

    private JsonElement specialities(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String term = r.p("term");
        for (JsonElement e : seed.getAsJsonArray("specialities")) {
            JsonObject s = e.getAsJsonObject();
            // Four filters that all must pass; each one left empty passes everything.
            if (!matches(s, "type", r.p("type")) || !matches(s, "cost", r.p("cost")) || !matches(s, "skills", r.p("skills")) || !matches(s, "market", r.p("market"))) continue;
            if (!term.isEmpty() && !contains(s, "title", term) && !contains(s, "short_description", term)) continue;
            out.add(speciality(s, false));
        }
        return result(page(out, r.p("count"), r.p("page")));
    }

    private JsonElement specialityDetails(Req r) {
        // An id that is empty or "0" switches the lookup to the slug, as for blogs.
        JsonObject s = r.p("id").isEmpty() || r.p("id").equals("0") ? bySlug("specialities", r.p("slug")) : byId("specialities", r.p("id"));
        return s == null ? notFound(r) : speciality(s, true);
    }

    // organizations

    private JsonObject organization(JsonObject g, Req r) {
        // Copies the listed seed fields and adds counts computed from stored follows and
        // applications.
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "name_ar", "category", "description", "url", "website", "phone", "email", "address",
                "profile_images", "cover_images", "image", "specialities"}) o.add(k, g.get(k).deepCopy());
        int id = g.get("id").getAsInt();
        Set<Integer> f = followers.getOrDefault(id, Collections.emptySet());
        o.addProperty("is\u0640followed", r.user != null && f.contains(r.user) ? 1 : 0);   // read as a number (BooleanTypeAdapter)
        o.addProperty("followers_count", f.size());
        o.addProperty("opportunities_count", countWhere("opportunities", x -> x.get("organization").getAsInt() == id));
        int applies = 0;
        // Every user's applications are scanned, and each one whose opportunity belongs to this
        // organization counts once. Two users applying to one of its opportunities make 2.
        for (Set<Integer> a : applied.values()) for (Integer opp : a) { JsonObject x = byId("opportunities", String.valueOf(opp)); if (x != null && x.get("organization").getAsInt() == id) applies++; }
        // Sent as a string, unlike the numeric counts beside it.
        o.addProperty("applies_count", String.valueOf(applies));
        o.addProperty("profile_pic", g.getAsJsonObject("profile_images").get("name").getAsString());
        return o;
    }

    /**
     * type and country filters plus a term searched in name and description.
     */
    private JsonElement organizations(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String term = r.p("term");
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            JsonObject g = e.getAsJsonObject();
            if (!matches(g, "type", r.p("type")) || !matches(g, "country", r.p("country"))) continue;
            if (!term.isEmpty() && !contains(g, "name", term) && !contains(g, "description", term)) continue;
            out.add(organization(g, r));
        }
        return result(page(out, r.p("count"), r.p("page")));
    }

    private JsonElement organizationDetails(Req r) {
        JsonObject g = byId("organizations", r.p("id"));
        return g == null ? notFound(r) : organization(g, r);
    }

    private JsonElement followedOrganizations(Req r) {
        List<JsonObject> out = new ArrayList<>();
        // A guest gets an empty page, not a 401. The page size is fixed at 10.
        if (r.user != null)
            for (JsonElement e : seed.getAsJsonArray("organizations"))
                if (followers.getOrDefault(e.getAsJsonObject().get("id").getAsInt(), Collections.emptySet()).contains(r.user)) out.add(organization(e.getAsJsonObject(), r));
        return result(page(out, "10", r.p("page")));
    }

    private JsonElement pinnedBlogs(Req r) {
        List<JsonObject> out = new ArrayList<>();
        if (r.user != null)
            for (Integer id : blogPins.getOrDefault(r.user, Collections.emptySet())) {
                JsonObject b = byId("blogs", String.valueOf(id));
                if (b != null) out.add(blog(b, r, false));
            }
        return result(page(out, "10", r.p("page")));
    }

    private JsonElement autoComplete(String kind, String term) {
        // opportunity, career and organization search titles or names; any other kind gives an
        // empty array.
        String source = kind.equals("opportunity") ? "opportunities" : kind.equals("career") ? "careers" : kind.equals("organization") ? "organizations" : null;
        JsonArray out = new JsonArray();
        if (source == null || term.trim().isEmpty()) return out;
        String field = source.equals("organizations") ? "name" : "title";
        // At most ten matches, in seed order. The values are the bare title or name strings.
        for (JsonElement e : seed.getAsJsonArray(source)) if (contains(e.getAsJsonObject(), field, term.trim()) && out.size() < 10) out.add(e.getAsJsonObject().get(field));
        return out;
    }

    /** PUT/DELETE of a pin or favourite of the caller; no body. */
    private JsonElement toggle(Req r, Map<Integer, Set<Integer>> store, String id, boolean on) {
        // Guests get 401, and nothing is stored for them.
        if (r.user == null) return unauthorized(r);
        // An id that is not a number is stored or removed as -1.
        int n = intOr(id, -1);
        Set<Integer> s = store.computeIfAbsent(r.user, k -> new LinkedHashSet<>());
        // Pinning twice or removing an absent id changes nothing; the response is the same either
        // way.
        if (on) s.add(n); else s.remove(n);
        // Null means HTTP 200 with no body.
        return null;
    }

    // comments and ratings

    private JsonObject commentUser(int id) {
        // An unknown user still gives an author object, with empty names.
        JsonObject u = userById(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("first_name", u == null ? "" : u.get("first_name").getAsString());
        o.addProperty("last_name", u == null ? "" : u.get("last_name").getAsString());
        o.addProperty("username", u == null ? "" : u.get("username").getAsString());
        o.add("images", images(u));
        return o;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("body", c.get("body"));
        o.add("created_at", c.get("created_at"));
        o.add("user", commentUser(c.get("user").getAsInt()));
        JsonArray replies = new JsonArray();
        // Replies are gathered recursively, each with its own replies, in stored order, which is
        // oldest first.
        for (JsonObject x : comments) if (x.get("main_id").getAsInt() == c.get("id").getAsInt()) replies.add(comment(x));
        o.add("replies", replies);
        return o;
    }

    private JsonElement commentList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        // The blog is compared as a string. Only top-level comments are listed here; replies come
        // nested.
        for (JsonObject c : comments) if (c.get("blog").getAsString().equals(r.p("id")) && c.get("main_id").getAsInt() == 0) out.add(comment(c));
        // New comments are appended, so reversing puts the newest top-level comment first.
        Collections.reverse(out);
        return result(page(out, r.p("count"), r.p("page")));
    }

    /**
     * Order of checks: a guest gets 401, an unknown blog 404, then an empty body gives code 422 in
     * the body with HTTP 200.
     */
    private JsonElement postComment(Req r) {
        if (r.user == null) return unauthorized(r);
        if (byId("blogs", r.p("id")) == null) return notFound(r);
        if (r.p("body").trim().isEmpty()) return message(0, 422, "The comment is empty");
        JsonObject c = new JsonObject();
        // Pre-increment: the id is stored and then read again in the reply message, and both are
        // the same value.
        c.addProperty("id", ++nextId);
        c.addProperty("blog", intOr(r.p("id"), 0));
        c.addProperty("main_id", intOr(r.p("main_id"), 0));
        c.addProperty("user", r.user);
        c.addProperty("body", r.p("body").trim());
        // Seconds since the epoch.
        c.addProperty("created_at", System.currentTimeMillis() / 1000);
        comments.add(c);
        return message(1, 200, "Comment " + nextId + " added");
    }

    private JsonElement addRating(Req r) {
        if (r.user == null) return unauthorized(r);
        // A rate that is not a number becomes 0 and is rejected as out of range after the blog
        // check.
        int rate = intOr(r.p("rate"), 0);
        if (byId("blogs", r.p("id")) == null) return notFound(r);
        if (rate < 1 || rate > 5) return message(0, 422, "Rate from 1 to 5");
        Map<Integer, Integer> m = ratings.computeIfAbsent(intOr(r.p("id"), 0), k -> new HashMap<>());
        // Replaces this user's earlier rate for the blog.
        m.put(r.user, rate);
        // The new average with one decimal. Locale.ROOT keeps the point as decimal separator:
        // rates 4 and 5 give "4.5".
        return message(1, 200, String.format(Locale.ROOT, "%.1f", m.values().stream().mapToInt(Integer::intValue).average().orElse(0)));
    }

    private JsonElement confirmApplication(Req r) {
        if (r.user == null) return unauthorized(r);
        if (byId("opportunities", r.p("opportunity_id")) == null) return notFound(r);
        Map<String, String> c = new LinkedHashMap<>();
        c.put("user", String.valueOf(r.user));
        c.put("opportunity_id", r.p("opportunity_id"));
        c.put("answer", r.p("answer"));
        c.put("type", r.p("type"));
        // Every confirmation is kept, whatever the answer.
        confirmations.add(c);
        // Only "1" or "yes" in any case marks the application. Another answer leaves an earlier
        // mark in place.
        if (r.p("answer").equals("1") || r.p("answer").equalsIgnoreCase("yes")) applied.computeIfAbsent(r.user, k -> new LinkedHashSet<>()).add(intOr(r.p("opportunity_id"), 0));
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("login", 1);
        return o;
    }

    private JsonElement addToken(Req r) {
        if (r.p("token").isEmpty()) return message(0, 422, "No token");
        Map<String, String> t = new LinkedHashMap<>();
        // user_id is taken from the form as sent, not from the authentication header, so guests
        // can register tokens too.
        t.put("user_id", r.p("user_id"));
        t.put("token", r.p("token"));
        t.put("os", r.p("os"));
        // A re-sent token replaces its earlier entry and moves to the end, so each token appears
        // once.
        deviceTokens.removeIf(x -> x.get("token").equals(r.p("token")));
        deviceTokens.add(t);
        return message(1, 200, "Token saved");
    }

    // users

    private JsonObject userById(int id) {
        // Linear scan; the first user with the id wins.
        for (JsonObject u : users) if (u.get("id").getAsInt() == id) return u;
        return null;
    }

    private JsonObject userByEmail(String email) {
        // Case-insensitive; only the argument is trimmed, not the stored e-mail.
        for (JsonObject u : users) if (u.get("email").getAsString().equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /**
     * Null for a guest.
     */
    private JsonObject me(Req r) { return r.user == null ? null : userById(r.user); }

    /**
     * A missing key or JSON null reads as "", and a number as its text.
     */
    private static String str(JsonObject u, String k) { return u.has(k) && !u.get(k).isJsonNull() ? u.get(k).getAsString() : ""; }

    private static JsonObject images(JsonObject u) {
        JsonObject i = new JsonObject();
        i.addProperty("name", u == null || str(u, "image").isEmpty() ? "" : str(u, "image"));
        // Every user image lives in the "users" folder; a missing image gives an empty name.
        i.addProperty("folder", "users");
        return i;
    }

    private JsonObject place(String code) {
        // An unknown code, "" included, gives only code and an empty title, with no id or phone
        // code.
        for (JsonElement e : seed.getAsJsonArray("places")) if (e.getAsJsonObject().get("id").getAsString().equals(code)) return country(e.getAsJsonObject(), 0);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("title", "");
        return o;
    }

    private JsonObject idTitle(String kind, String id) {
        // A known id returns a copy of the whole seed entry; an unknown one gives its number, or
        // 0, and an empty title.
        for (JsonElement e : seed.getAsJsonArray(kind)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().deepCopy();
        JsonObject o = new JsonObject();
        o.addProperty("id", intOr(id, 0));
        o.addProperty("title", "");
        return o;
    }

    /** The user as models/User reads it (profile = models/ProfileModel when true). */
    private JsonObject user(JsonObject u, boolean profile) {
        JsonObject o = new JsonObject();
        // Every field is written as a string first, "" when absent.
        for (String k : new String[]{"id", "email", "first_name", "last_name", "username", "title", "gender", "phone"}) o.addProperty(k, str(u, k));
        // Then id is overwritten as a number, the type the models read.
        o.addProperty("id", u.get("id").getAsInt());
        o.add("images", images(u));
        o.add("nationality", place(str(u, "nationality")));
        o.add("place_of_residence", place(str(u, "place_of_residence")));
        o.add("educational_level", idTitle("education_levels", str(u, "educational_level")));
        o.add("specialty", idTitle("education_specialties", str(u, "specialty")));
        if (profile) {
            o.addProperty("status", 1);
            // The birthday is stored as epoch seconds in text; anything else gives 0.
            o.addProperty("birthday", intOr(str(u, "birthday"), 0));
            JsonObject city = new JsonObject();
            // The city is looked up among the residence's cities; none found leaves an empty
            // object.
            for (JsonElement c : copyOr(seed.getAsJsonObject("cities").get(str(u, "place_of_residence")), new JsonArray()).getAsJsonArray())
                if (c.getAsJsonObject().get("id").getAsString().equals(str(u, "city"))) city = c.getAsJsonObject().deepCopy();
            o.add("city", city);
            JsonObject stats = new JsonObject();
            int id = u.get("id").getAsInt();
            int following = 0;
            // Counts organizations whose follower set holds the user.
            for (Set<Integer> f : followers.values()) if (f.contains(id)) following++;
            // Pinned opportunities and favourited blogs together, as text: 2 pins and 1 favourite
            // give "3".
            stats.addProperty("pins_count", String.valueOf(pins.getOrDefault(id, Collections.emptySet()).size() + blogPins.getOrDefault(id, Collections.emptySet()).size()));
            stats.addProperty("applies_count", String.valueOf(applied.getOrDefault(id, Collections.emptySet()).size()));
            stats.addProperty("following_count", String.valueOf(following));
            o.add("stats", stats);
            o.add("topics", new JsonArray());
            // The stored text is parsed back into JSON. saveProfile keeps only text that parses as
            // an array.
            o.add("social", u.has("social") ? JsonParser.parseString(u.get("social").getAsString()) : new JsonArray());
        } else {
            o.addProperty("age", intOr(str(u, "age"), 0));
            // has_image and is_social_registration are true only when the stored value is not
            // empty.
            o.addProperty("has_image", !str(u, "image").isEmpty());
            o.addProperty("is_social_registration", !str(u, "social_id").isEmpty());
            o.addProperty("pic", str(u, "image"));
            // With both names missing this is a single space.
            o.addProperty("fullName", str(u, "first_name") + " " + str(u, "last_name"));
        }
        return o;
    }

    private String issueToken(Req r, JsonObject u) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, u.get("id").getAsInt());
        // The token goes back in the response header "authentication", which handle copies onto
        // the exchange. Clients send it back in the request header of the same name.
        r.headers.put("authentication", t);
        return t;
    }

    private JsonElement login(Req r) {
        JsonObject u = userByEmail(r.p("email"));
        // The empty check stops a user without a stored password, who reads as "", from logging in
        // with an empty one. Every failure gives status 0 and HTTP 401.
        if (u == null || !str(u, "password").equals(r.p("password")) || r.p("password").isEmpty()) {
            r.status = 401;
            return message(0, 401, "Wrong e-mail or password");
        }
        issueToken(r, u);
        return user(u, false);
    }

    private JsonElement emailCheck(Req r) {
        JsonObject o = new JsonObject();
        String email = r.p("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) { o.addProperty("status", 0); o.addProperty("login", 0); return o; }
        JsonObject u = userByEmail(email);
        // status 1 means the e-mail is free to sign up with.
        if (u == null) { o.addProperty("status", 1); o.addProperty("login", 0); return o; }
        o.addProperty("status", 0);
        // Both social_network and social_id are needed; with either missing a known e-mail only
        // answers login 0.
        if (!r.p("social_network").isEmpty() && !r.p("social_id").isEmpty()) {
            // A social sign-in of a known e-mail logs that user in.
            u.addProperty("social_network", r.p("social_network"));
            u.addProperty("social_id", r.p("social_id"));
            issueToken(r, u);
            o.addProperty("login", 1);
            o.add("user", user(u, false));
        } else {
            o.addProperty("login", 0);
        }
        return o;
    }

    private JsonElement wizardSignUp(Req r) {
        String email = r.p("email").trim();
        // Checks run in order: a bad e-mail gives 422, a taken one 409, and no password together
        // with no social_id gives 422.
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) { r.status = 422; return message(0, 422, "E-mail missing"); }
        if (userByEmail(email) != null) { r.status = 409; return message(0, 409, "E-mail taken"); }
        if (r.p("password").isEmpty() && r.p("social_id").isEmpty()) { r.status = 422; return message(0, 422, "Password missing"); }
        JsonObject u = new JsonObject();
        u.addProperty("id", ++nextId);
        u.addProperty("email", email);
        // Every form field except email and id is stored on the user as sent, password included.
        // Query parameters are ignored.
        for (Map.Entry<String, String> e : r.f.entrySet()) if (!e.getKey().equals("email") && !e.getKey().equals("id")) u.addProperty(e.getKey(), e.getValue());
        if (!r.p("speciality").isEmpty()) u.addProperty("specialty", r.p("speciality"));
        // the wizard sends education_level and the birthday as year-month-day; kept as user() reads them
        if (!r.p("education_level").isEmpty()) u.addProperty("educational_level", r.p("education_level"));
        // A birthday in year-month-day form becomes UTC-midnight epoch seconds in text, the form
        // user() reads. A month or day out of range makes LocalDate.of throw, and the request ends
        // as a 500.
        if (r.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] d = r.p("birthday").split("-");
            u.addProperty("birthday", String.valueOf(java.time.LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2])).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond()));
        }
        // First and last name joined with a dot, lower-cased, with spaces dotted: "Anna Maria" and
        // "Lee" give "anna.maria.lee". No names give ".".
        u.addProperty("username", (str(u, "first_name") + "." + str(u, "last_name")).toLowerCase(Locale.ROOT).replace(' ', '.'));
        // The form's pic becomes the stored image.
        if (!r.p("pic").isEmpty()) u.addProperty("image", r.p("pic"));
        users.add(u);
        // A token is issued, so signing up also logs the user in.
        issueToken(r, u);
        return user(u, false);
    }

    private JsonElement forgetPassword(Req r) {
        JsonObject u = userByEmail(r.p("email"));
        if (u == null) { r.status = 404; return message(0, 404, "No account with this e-mail"); }
        // The e-mail is recorded with its stored spelling, and the reply echoes it.
        passwordResets.add(str(u, "email"));
        return message(1, 200, "A reset link was sent to " + str(u, "email"));
    }

    private JsonElement changePassword(Req r) {
        JsonObject u = me(r);
        if (u == null) return unauthorized(r);
        // Exact comparison; a user with no stored password matches an empty old_password.
        if (!str(u, "password").equals(r.p("old_password"))) { r.status = 400; return message(0, 400, "The old password is wrong"); }
        // At least six characters.
        if (r.p("new_password").length() < 6) { r.status = 422; return message(0, 422, "The new password is too short"); }
        u.addProperty("password", r.p("new_password"));
        // Success is HTTP 200 with no body.
        return null;
    }

    private JsonElement changeEmail(Req r) {
        JsonObject u = me(r);
        if (u == null) return unauthorized(r);
        String email = r.p("new_email").trim();
        // Errors here carry their code in the body only; HTTP stays 200.
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return message(0, 422, "Not an e-mail address");
        JsonObject other = userByEmail(email);
        // Keeping one's own e-mail is allowed. Tokens map to ids, so they stay valid after a
        // change.
        if (other != null && other != u) return message(0, 409, "E-mail taken");
        u.addProperty("email", email);
        return message(1, 200, "E-mail changed to " + email);
    }

    private JsonElement contactUs(Req r) {
        // a guest's form holds only the message: no e-mail comes with it
        if (r.user != null && r.p("email").trim().isEmpty() || r.p("message").trim().isEmpty()) { r.status = 422; return message(0, 422, "E-mail and message are needed"); }
        // A copy of every form field, whatever its name, plus the account id of a logged-in
        // sender.
        Map<String, String> m = new LinkedHashMap<>(r.f);
        if (r.user != null) m.put("account", String.valueOf(r.user));
        contactMessages.add(m);
        // Success is HTTP 200 with no body.
        return null;
    }

    private JsonElement userData(Req r) {
        JsonObject u = me(r);
        if (u == null) return unauthorized(r);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", "");
        // The profile form of the user, wrapped with status 1 and an empty message.
        o.add("result", user(u, true));
        return o;
    }

    /**
     * Only the listed form fields are taken from f, never from the query, and one quote is
     * stripped at each end. A multipart value sent as "\"Anna\"" is stored as Anna.
     */
    private JsonElement saveProfile(Req r) {
        JsonObject u = me(r);
        if (u == null) return unauthorized(r);
        for (String k : new String[]{"first_name", "last_name", "title", "birthday", "phone", "gender", "educational_level", "nationality",
                "place_of_residence", "city", "social"}) {
            String v = r.f.containsKey(k) ? r.f.get(k).replaceAll("^\"|\"$", "") : "";
            // a field that comes empty (a city of 0: none picked) keeps what is stored; the birthday comes as day-month-year
            if (v.isEmpty() || k.equals("city") && v.equals("0")) continue;
            // A day-month-year birthday becomes UTC-midnight epoch seconds. Any other non-empty
            // text is stored unchanged.
            if (k.equals("birthday") && v.matches("\\d{1,2}-\\d{1,2}-\\d{4}")) {
                String[] d = v.split("-");
                v = String.valueOf(java.time.LocalDate.of(Integer.parseInt(d[2]), Integer.parseInt(d[1]), Integer.parseInt(d[0])).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
            }
            u.addProperty(k, v);
        }
        // Any file part, whatever its field name, sets the image to its file name.
        for (Map.Entry<String, String> e : r.f.entrySet()) if (e.getValue().startsWith("file:")) u.addProperty("image", e.getValue().substring(5));
        // A social value that does not parse as a JSON array is dropped, so user() can parse any
        // stored one. "abc" parses as a string and fails getAsJsonArray.
        if (u.has("social")) { try { JsonParser.parseString(u.get("social").getAsString()).getAsJsonArray(); } catch (RuntimeException e) { u.remove("social"); } }
        return user(u, true);
    }

    // profile cards

    private JsonElement percentage(Req r) {
        // Half the score comes from ten profile fields, half from how many card types hold an
        // item.
        JsonObject u = me(r);
        if (u == null) return unauthorized(r);
        String[] fields = {"first_name", "last_name", "title", "phone", "gender", "birthday", "nationality", "place_of_residence", "city", "image"};
        int filled = 0;
        for (String k : fields) if (!str(u, k).isEmpty()) filled++;
        Set<String> types = new LinkedHashSet<>();
        // Distinct types only: three items of one type count once.
        for (JsonObject c : cards.getOrDefault(r.user, Collections.emptyList())) types.add(c.get("type").getAsString());
        int cardTypes = seed.getAsJsonArray("card_types").size();
        JsonObject o = new JsonObject();
        // Each half uses integer division. 7 fields filled gives 7*50/10 = 35, and 2 of 5 card
        // types gives 20, so the total is 55. A seed with no card_types divides by zero, which
        // ends as a 500.
        o.addProperty("percentage", (filled * 50 / fields.length) + (types.size() * 50 / cardTypes));
        return o;
    }

    private JsonElement cardsOf(Req r) {
        // user_id picks whose cards to show, and the caller is the default. A guest with no
        // user_id gets -1 and so 404.
        int id = intOr(r.p("user_id"), r.user == null ? -1 : r.user);
        if (userById(id) == null) return notFound(r);
        List<JsonObject> items = cards.getOrDefault(id, Collections.emptyList());
        JsonArray out = new JsonArray();
        int n = 0;
        // Each card_types entry is an array of type and header. Every type yields a card, numbered
        // from 1 in seed order, even when it holds no items.
        for (JsonElement t : seed.getAsJsonArray("card_types")) {
            String type = t.getAsJsonArray().get(0).getAsString();
            JsonObject card = new JsonObject();
            card.addProperty("id", ++n);
            card.addProperty("type", type);
            card.addProperty("header", t.getAsJsonArray().get(1).getAsString());
            JsonArray data = new JsonArray();
            for (JsonObject i : items) {
                if (!i.get("type").getAsString().equals(type)) continue;
                JsonObject d = i.deepCopy();
                d.remove("type");
                // Integer == int unboxes, so this compares values: can_edit is true only on the
                // caller's own cards.
                d.addProperty("can_edit", r.user != null && r.user == id);
                data.add(d);
            }
            card.addProperty("is_empty", data.size() == 0);
            card.add("data", data);
            out.add(card);
        }
        JsonObject o = new JsonObject();
        // total counts every stored item, including any whose type is not in card_types.
        o.addProperty("total", items.size());
        o.add("cards", out);
        return o;
    }

    private boolean knownCardType(String type) {
        // The first element of each card_types pair is the type.
        for (JsonElement t : seed.getAsJsonArray("card_types")) if (t.getAsJsonArray().get(0).getAsString().equals(type)) return true;
        return false;
    }

    private JsonElement saveCard(Req r) {
        if (r.user == null) return unauthorized(r);
        String type = r.p("type");
        if (!knownCardType(type)) { r.status = 422; return message(0, 422, "Unknown card type " + type); }
        JsonObject item;
        try {
            // data is parsed as JSON. A one-object array is the overview case; an object becomes
            // the item itself.
            JsonElement e = JsonParser.parseString(r.p("data"));
            if (e.isJsonArray() && e.getAsJsonArray().size() == 1 && e.getAsJsonArray().get(0).isJsonObject()) {
                // a one-entry list (the overview) is the card's whole content: it replaces the entries of its type
                cards.computeIfAbsent(r.user, k -> new ArrayList<>()).removeIf(i -> i.get("type").getAsString().equals(type));
                e = e.getAsJsonArray().get(0);
            }
            // Other JSON, such as a string, a number or a longer array, is wrapped as the item's
            // description.
            item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!e.isJsonObject()) item.add("description", e);
        } catch (RuntimeException e) {
            // Text that is not JSON is kept as a plain description.
            item = new JsonObject();
            item.addProperty("description", r.p("data"));
        }
        List<JsonObject> items = cards.computeIfAbsent(r.user, k -> new ArrayList<>());
        int id;
        // With an id the stored item of that id and type is replaced, or 404 when there is none.
        // Without one, a new id comes from nextId.
        if (!r.p("id").isEmpty()) {
            id = intOr(r.p("id"), -1);
            JsonObject old = null;
            for (JsonObject i : items) if (i.get("id").getAsInt() == id && i.get("type").getAsString().equals(type)) old = i;
            if (old == null) return notFound(r);
            // Replacing at the same index keeps the card's item order.
            items.set(items.indexOf(old), item);
        } else {
            id = ++nextId;
            items.add(item);
        }
        // id and type are set last, overriding any the data carried.
        item.addProperty("id", id);
        item.addProperty("type", type);
        JsonObject o = message(1, 200, "Saved");
        o.addProperty("id", id);
        return o;
    }

    private JsonElement deleteCard(Req r, String id) {
        if (r.user == null) return unauthorized(r);
        // getOrDefault with a fresh list stores nothing for a user who has no cards.
        List<JsonObject> items = cards.getOrDefault(r.user, new ArrayList<>());
        // The id is compared as text. A type parameter narrows the match; without one an item of
        // any type with that id is removed.
        boolean removed = items.removeIf(i -> i.get("id").getAsString().equals(id) && (r.p("type").isEmpty() || i.get("type").getAsString().equals(r.p("type"))));
        if (!removed) { r.status = 404; return message(0, 404, "No such card item"); }
        return message(1, 200, "Deleted");
    }

    private JsonElement skills(Req r) {
        JsonArray out = new JsonArray();
        String term = r.p("term").trim().toLowerCase(Locale.ROOT);
        // An empty term matches every skill, since every string contains "". Order follows the
        // seed.
        for (JsonElement e : seed.getAsJsonArray("skills")) if (e.getAsString().toLowerCase(Locale.ROOT).contains(term)) out.add(e);
        return out;
    }

    // ───────────────────────────── GraphQL ─────────────────────────────

    private JsonElement graphql(Req r) {
        // GraphQL is served on POST only.
        if (!r.method.equals("POST")) return notFound(r);
        // Body text that is not a JSON object, or a missing query, throws and ends as a 500.
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        // Variables go through GSON, so whole numbers arrive as Long (see GSON).
        Map<String, Object> variables = body.has("variables") && body.get("variables").isJsonObject()
                ? GSON.fromJson(body.get("variables"), Map.class) : new HashMap<>();
        // The Req is the local context, so fetchers find the caller through caller().
        ExecutionInput in = ExecutionInput.newExecutionInput()
                .query(body.get("query").getAsString())
                .operationName(body.has("operationName") && !body.get("operationName").isJsonNull() ? body.get("operationName").getAsString() : null)
                .variables(variables)
                .localContext(r)
                .build();
        // execute returns after every fetcher has returned, so they run while handle holds the
        // lock and change the maps freely.
        ExecutionResult result = graphQL.execute(in);
        // Query errors are printed but still answered with HTTP 200.
        if (!result.getErrors().isEmpty()) System.out.println("[backend] graphql " + in.getOperationName() + ": " + result.getErrors());
        // The specification map holds "data" and, when any, "errors".
        return GSON.toJsonTree(result.toSpecification());
    }

    /**
     * Seed objects become plain maps for graphql-java; whole numbers come out as Long.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(JsonElement e) { return GSON.fromJson(e, Map.class); }

    /**
     * The user of the request being executed, or null for a guest.
     */
    private static Integer caller(DataFetchingEnvironment env) { return ((Req) env.getLocalContext()).user; }

    private RuntimeWiring wiring() {
        // Query fetchers read the seed and the stored state; Mutation fetchers change pins,
        // applied or followers.
        return RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t
                        .dataFetcher("getCategoryList", env -> categoryCounts("EDU", "opportunityType"))
                        .dataFetcher("getJobFieldsList", env -> categoryCounts("JOBS", "jobField"))
                        .dataFetcher("getOpportunityCountriesList", env -> countryCounts(env.getArgument("for")))
                        .dataFetcher("lists", env -> {
                            // An unknown modelName gives an empty list.
                            JsonElement l = seed.getAsJsonObject("lists").get((String) env.getArgument("modelName"));
                            return l == null ? Collections.emptyList() : GSON.fromJson(l, List.class);
                        })
                        .dataFetcher("opportunities", env -> opportunities(env))
                        .dataFetcher("opportunity", env -> {
                            String type = env.getArgument("type");
                            String slug = env.getArgument("slug");
                            Integer id = env.getArgument("id");
                            // The slug is used only when it is non-empty and the id is absent or
                            // 0. A missing id then becomes "null" and finds nothing.
                            JsonObject o = slug != null && !slug.isEmpty() && (id == null || id == 0) ? bySlug("opportunities", slug) : byId("opportunities", String.valueOf(id));
                            // An opportunity of the other section is treated as missing.
                            if (o == null || !o.get("section").getAsString().equals(type)) return null;
                            return opportunity(o, caller(env));
                        })
                        .dataFetcher("applicationInfo", env -> {
                            // The cast makes Java choose String.valueOf(Object). With
                            // getArgument's generic return alone it would pick the char[] overload
                            // and fail on an Integer.
                            JsonObject o = byId("opportunities", String.valueOf((Object) env.getArgument("id")));
                            if (o == null) return null;
                            Map<String, Object> m = new HashMap<>();
                            // Absent contact fields are "".
                            for (String k : new String[]{"email", "link", "phone", "official_link", "how_to_apply"}) m.put(k, str(o, k));
                            return m;
                        })
                        .dataFetcher("pinnedOpportunities", env -> {
                            Integer u = caller(env);
                            List<Map<String, Object>> out = new ArrayList<>();
                            // Opportunities are listed in pinning order, and only those of the
                            // requested type.
                            if (u != null) for (Integer id : pins.getOrDefault(u, Collections.emptySet())) {
                                JsonObject o = byId("opportunities", String.valueOf(id));
                                if (o != null && o.get("section").getAsString().equals(env.getArgument("type"))) out.add(opportunity(o, u));
                            }
                            return paginator(out, env.getArgument("first"), env.getArgument("page"));
                        })
                        .dataFetcher("organization_followers", env -> {
                            List<Map<String, Object>> out = new ArrayList<>();
                            // Followers are listed in the order they followed; ids of unknown
                            // users are skipped.
                            for (Integer uid : followers.getOrDefault((Integer) env.getArgument("org_id"), Collections.emptySet())) {
                                JsonObject u = userById(uid);
                                if (u == null) continue;
                                Map<String, Object> fu = new HashMap<>();
                                fu.put("id", uid);
                                fu.put("first_name", str(u, "first_name"));
                                fu.put("last_name", str(u, "last_name"));
                                fu.put("image", map(images(u)));
                                out.add(Collections.singletonMap("user", fu));
                            }
                            // Always page 1, sized by first.
                            return paginator(out, env.getArgument("first"), 1);
                        })
                        .dataFetcher("Podcast", env -> podcast(env.getArgument("id"), 0))
                        .dataFetcher("PodcastNextPrev", env -> {
                            Map<String, Object> m = new HashMap<>();
                            // Neighbours in seed order: the first podcast has no prev and the last
                            // no next.
                            m.put("next", podcast(env.getArgument("id"), 1));
                            m.put("prev", podcast(env.getArgument("id"), -1));
                            return m;
                        }))
                .type("Mutation", t -> t
                        .dataFetcher("applyToJob", env -> {
                            Integer u = caller(env);
                            JsonObject o = byId("opportunities", String.valueOf((Object) env.getArgument("opportunity_id")));
                            // status is true whenever a logged-in user names a known opportunity,
                            // even if they had already applied.
                            boolean ok = u != null && o != null;
                            if (ok) applied.computeIfAbsent(u, k -> new LinkedHashSet<>()).add(o.get("id").getAsInt());
                            return Collections.singletonMap("status", ok);
                        })
                        .dataFetcher("pinOpportunity", env -> {
                            Integer u = caller(env);
                            JsonObject o = byId("opportunities", String.valueOf((Object) env.getArgument("opportunity_id")));
                            if (u == null) return statusMessage(false, "Log in first");
                            if (o == null) return statusMessage(false, "No such opportunity");
                            Set<Integer> s = pins.computeIfAbsent(u, k -> new LinkedHashSet<>());
                            int id = o.get("id").getAsInt();
                            // A pinned id is removed ("Un-pinned"), otherwise it is added. After a
                            // failed remove, add returns true, so "Pinned" always carries status
                            // true.
                            return s.remove(id) ? statusMessage(true, "Un-pinned") : statusMessage(s.add(id), "Pinned");
                        })
                        .dataFetcher("follow_unfollow_organization", env -> {
                            Integer u = caller(env);
                            // Keyed by organization, so the caller is the element toggled in that
                            // organization's follower set.
                            Integer id = env.getArgument("organization_id");
                            if (u == null) return statusMessage(false, "Log in first");
                            if (byId("organizations", String.valueOf(id)) == null) return statusMessage(false, "No such organization");
                            Set<Integer> s = followers.computeIfAbsent(id, k -> new LinkedHashSet<>());
                            // Same toggle as pinOpportunity: remove when present, otherwise add.
                            return s.remove(u) ? statusMessage(true, "Un-followed") : statusMessage(s.add(u), "Followed");
                        }))
                .build();
    }

    private static Map<String, Object> statusMessage(boolean status, String message) {
        Map<String, Object> m = new HashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    /**
     * One entry per category of the section. key names the field the schema expects,
     * opportunityType or jobField. The count covers every opportunity of the category, whatever
     * its section.
     */
    private List<Map<String, Object>> categoryCounts(String section, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("section").getAsString().equals(section)) continue;
            Map<String, Object> type = new HashMap<>();
            type.put("id", c.get("id").getAsString());
            type.put("titleLocale", c.get("name").getAsString());
            type.put("icon", c.get("icon").getAsString());
            type.put("image", map(c.get("image")));
            Map<String, Object> m = new HashMap<>();
            m.put("count", countWhere("opportunities", o -> o.get("category").getAsInt() == c.get("id").getAsInt()));
            m.put(key, type);
            out.add(m);
        }
        return out;
    }

    /** Countries with counts: "Org" counts organizations, "Edu" education opportunities, anything else jobs. */
    private List<Map<String, Object>> countryCounts(String forWhat) {
        // "Org" counts organizations; "Edu" and any other value, null included, count
        // opportunities.
        String kind = "Org".equalsIgnoreCase(forWhat) ? "organizations" : "opportunities";
        // Only "Edu" selects EDU; every other value, "Org" included, selects JOBS.
        String section = "Edu".equalsIgnoreCase(forWhat) ? "EDU" : "JOBS";
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("places")) {
            String code = e.getAsJsonObject().get("id").getAsString();
            // Objects without a section, such as organizations, pass the section test.
            int n = countWhere(kind, o -> o.get("country").getAsString().equals(code) && (!o.has("section") || o.get("section").getAsString().equals(section)));
            // Countries with no match are left out.
            if (n == 0) continue;
            Map<String, Object> m = new HashMap<>();
            m.put("count", n);
            m.put("country", code);
            Map<String, Object> place = placeMap(code);
            place.put("id", e.getAsJsonObject().get("num").getAsInt());   // the country lists' numeric id, as the REST lists give it
            m.put("place", place);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> placeMap(String code) {
        Map<String, Object> p = new HashMap<>();
        p.put("id", code);
        // An unknown code gives a map with its id and no name.
        for (JsonElement e : seed.getAsJsonArray("places")) if (e.getAsJsonObject().get("id").getAsString().equals(code)) p.put("name", e.getAsJsonObject().get("name").getAsString());
        return p;
    }

    private Map<String, Object> opportunity(JsonObject o, Integer user) {
        // The whole seed object is sent, with pin and application state, url, country, category
        // and organization rebuilt from the stored state.
        Map<String, Object> m = map(o);
        int id = o.get("id").getAsInt();
        m.put("is_pinned", user != null && pins.getOrDefault(user, Collections.emptySet()).contains(id));
        m.put("has_applied", user != null && applied.getOrDefault(user, Collections.emptySet()).contains(id));
        // The url is built from the slug, so every opportunity needs one.
        m.put("url", "opportunity/" + o.get("slug").getAsString());
        Map<String, Object> country = new HashMap<>();
        country.put("id", o.get("country").getAsString());
        country.put("place", placeMap(o.get("country").getAsString()));
        m.put("country", country);
        JsonObject cat = byId("categories", o.get("category").getAsString());
        Map<String, Object> category = new HashMap<>();
        category.put("id", o.get("category").getAsString());
        category.put("name", cat == null ? "" : cat.get("name").getAsString());
        m.put("category", category);
        JsonObject g = byId("organizations", o.get("organization").getAsString());
        if (g != null) {
            Map<String, Object> org = new HashMap<>();
            org.put("id", g.get("id").getAsString());
            org.put("name", g.get("name").getAsString());
            org.put("image", map(g.get("image")));
            org.put("is_follower", user != null && followers.getOrDefault(g.get("id").getAsInt(), Collections.emptySet()).contains(user));
            m.put("organization", org);
        } else {
            // An unknown organization leaves the field out, and does not send the raw id.
            m.remove("organization");
        }
        return m;
    }

    private static Map<String, Object> paginator(List<Map<String, Object>> all, Integer first, Integer page) {
        // Defaults: 10 per page and page 1, also for values below 1.
        int size = first == null || first < 1 ? 10 : first;
        int n = page == null || page < 1 ? 1 : page;
        // lastPage is at least 1, even for an empty list.
        int last = Math.max(1, (all.size() + size - 1) / size);
        // Both ends are clamped to the list size, so a page past the end gives an empty list. With
        // 25 items and first 10, page 3 gives items 20 to 24, count 5, lastPage 3 and hasMorePages
        // false.
        List<Map<String, Object>> data = all.subList(Math.min(all.size(), (n - 1) * size), Math.min(all.size(), n * size));
        Map<String, Object> info = new HashMap<>();
        info.put("currentPage", n);
        info.put("total", all.size());
        info.put("count", data.size());
        info.put("lastPage", last);
        info.put("hasMorePages", n < last);
        Map<String, Object> m = new HashMap<>();
        m.put("paginatorInfo", info);
        // subList is a view of all, so it is copied.
        m.put("data", new ArrayList<>(data));
        return m;
    }

    private static boolean anyIn(JsonObject o, String field, Object wanted) {
        // A filter that is absent, not a list, empty or all null lets everything through.
        if (!(wanted instanceof List) || ((List<?>) wanted).isEmpty()) return true;
        Set<String> want = new LinkedHashSet<>();
        // Values are compared as text, so an input Integer 5 matches a seed 5 or "5".
        for (Object w : (List<?>) wanted) if (w != null) want.add(String.valueOf(w));
        if (want.isEmpty()) return true;
        JsonElement v = o.get(field);
        if (v == null || v.isJsonNull()) return false;
        // An array field matches when any of its values is wanted.
        if (v.isJsonArray()) { for (JsonElement x : v.getAsJsonArray()) if (want.contains(x.getAsString())) return true; return false; }
        return want.contains(v.getAsString());
    }

    /** The experience values the app sends name ranges: "fresh" (none), "1-2", "3-5", "+5" (5 or more); a plain number is a most. */
    private static boolean inYears(int years, String wanted) {
        // "3-5" with 4 years passes, "+5" with 5 passes, "fresh" needs 0, and "2" keeps 2 or
        // fewer. An end that is not a number falls back to 0 or Integer.MAX_VALUE.
        if (wanted.equals("fresh")) return years == 0;
        if (wanted.startsWith("+")) return years >= intOr(wanted.substring(1), 0);
        int dash = wanted.indexOf('-');
        if (dash > 0) return years >= intOr(wanted.substring(0, dash), 0) && years <= intOr(wanted.substring(dash + 1), Integer.MAX_VALUE);
        return years <= intOr(wanted, Integer.MAX_VALUE);
    }

    private static boolean flag(JsonObject o, String field, Object wanted) {
        // Only an exact TRUE filters. false or null imposes nothing, so false does not ask for the
        // flag to be off.
        return !Boolean.TRUE.equals(wanted) || (o.has(field) && o.get(field).getAsBoolean());
    }

    private Object opportunities(DataFetchingEnvironment env) {
        Map<String, Object> in = env.getArgument("input");
        // No input means no filters, but with no type either, nothing matches.
        if (in == null) in = new HashMap<>();
        Integer user = caller(env);
        // A missing type becomes "null", which no section equals, so the page is empty.
        String section = String.valueOf(in.get("type"));
        String term = in.get("term") == null ? "" : String.valueOf(in.get("term")).trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("opportunities")) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("section").getAsString().equals(section)) continue;
            // Each list filter passes when it is empty (see anyIn).
            if (!anyIn(o, "id", in.get("ids")) || !anyIn(o, "specialities", in.get("specialities")) || !anyIn(o, "edu_lvl", in.get("edu_lvl"))
                    || !anyIn(o, "languages", in.get("languages")) || !anyIn(o, "funding", in.get("funding")) || !anyIn(o, "nationalities", in.get("nationalities"))
                    || !anyIn(o, "country", in.get("country")) || !anyIn(o, "category", in.get("category")) || !anyIn(o, "job_type", in.get("job_type"))) continue;
            // exclude drops the listed ids; an empty list drops nothing.
            if (in.get("exclude") instanceof List && !((List<?>) in.get("exclude")).isEmpty() && anyIn(o, "id", in.get("exclude"))) continue;
            // GraphQL coerces an Int input to Integer. The comparison unboxes it, so it compares
            // values.
            if (in.get("organization_id") != null && o.get("organization").getAsInt() != (Integer) in.get("organization_id")) continue;
            if (!flag(o, "remote", in.get("remote")) || !flag(o, "open", in.get("open")) || !flag(o, "featured", in.get("featured"))
                    || !flag(o, "upcoming", in.get("upcoming")) || !flag(o, "no_edu", in.get("no_edu"))) continue;
            Object years = in.get("years_of_experience");
            // A missing or non-numeric experience on the opportunity counts as 0 years.
            if (years != null && !String.valueOf(years).isEmpty() && !inYears(intOr(str(o, "years_of_experience"), 0), String.valueOf(years).trim())) continue;
            // The term is searched in title and how_to_apply.
            if (!term.isEmpty() && !contains(o, "title", term) && !contains(o, "how_to_apply", term)) continue;
            out.add(opportunity(o, user));
        }
        return paginator(out, env.getArgument("first"), env.getArgument("page"));
    }

    /**
     * step 0 is the podcast itself, 1 the next and -1 the previous, in seed order. An unknown id
     * or a step past either end gives null: with three podcasts, the last with step 1 gives j = 3
     * and so null.
     */
    private Map<String, Object> podcast(Object id, int step) {
        JsonArray all = seed.getAsJsonArray("podcasts");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("id").getAsString().equals(String.valueOf(id))) {
                int j = i + step;
                return j < 0 || j >= all.size() ? null : map(all.get(j));
            }
        }
        return null;
    }
}
