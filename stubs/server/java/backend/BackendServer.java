package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend: the flight-bag server (mutualEfb), its oss file host, the
 * tracking, NAIP, portal and wind hosts, and (through {@link FeedServer}) the task-chat, formation
 * and scanner websockets. One HTTP server on this machine answers every endpoint:
 * <ul>
 * <li>sign-in is a plain stand-in: it issues a token to a user that registered through the app or
 * that data/users.json lists; a wrong password is refused (10004), an unknown token gets 10009,
 * a token that a later sign-in of the same account replaced gets 10011;
 * a password reset that the app sends RSA-sealed (unreadable here) is taken from the next sign-in;</li>
 * <li>licence and purchase checks always refuse: the offline-map permission check answers
 * hasPermission false, the NAIP check answers vipUser false;</li>
 * <li>everything else goes through one generic mechanism: what the app posts is kept by resource
 * (see {@link #resourceKey}) and given back to later reads, merged with read-only data that a
 * user puts in the data folder (layout in stubs/server/README.md); replies take the shape the
 * app's Retrofit interfaces declare ({@link ServiceTypes}).</li>
 * </ul>
 * The app reaches it through its one setting, the system property efb.server
 * (com.brilator.networks.ServerSetting); {@link #startForApp} starts it and sets that property.
 */
public final class BackendServer {

    /** Property naming the app's setting (the same as com.brilator.networks.ServerSetting.PROPERTY). */
    public static final String SETTING = "efb.server";

    /** Set once a server of this JVM runs (shared by every class loader, unlike a static field). */
    private static final String RUNNING = "efb.server.running";
    /** The data folder of the latest startForApp: the one server of the JVM reads from it. */
    private static final String DATA = "efb.server.data";

    private static BackendServer shared;

    private final HttpServer http;
    private final FeedServer feeds;
    private volatile File dataDir;
    private volatile File storeDir;
    private volatile Store store;
    private final ServiceTypes types = new ServiceTypes();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Tokens that a later sign-in of the same account ended. */
    private final java.util.Set<String> replacedTokens = ConcurrentHashMap.newKeySet();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final int port;

    private BackendServer(int port, File dataDir, File storeDir) throws IOException {
        this.port = port;
        this.dataDir = dataDir;
        this.storeDir = storeDir;
        this.store = new Store(storeDir);
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Throwable e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-http");
            thread.setDaemon(true);
            return thread;
        }));
        this.feeds = new FeedServer(port + 1, this);
    }

    /**
     * Starts a server on the given port (its websockets on port + 1). dataDir holds the read-only
     * data (may be missing: empty answers); storeDir, if not null, keeps what the app sends across
     * runs.
     */
    public static BackendServer start(int port, File dataDir, File storeDir) throws IOException {
        BackendServer server = new BackendServer(port, dataDir, storeDir);
        server.http.start();
        server.feeds.start();
        try {
            server.feeds.awaitStarted();
        } catch (IOException e) {
            server.http.stop(0);
            throw e;
        }
        System.out.println("[backend] serving " + server.baseUrl() + " (websockets on port " + (port + 1)
                + "), data " + dataDir + ", " + server.types.size() + " endpoints typed from the app's services");
        return server;
    }

    /**
     * Starts one server for this JVM (later calls return it, serving their data and store folders)
     * and points the app at it by setting the system property efb.server. The port is the one efb.server already names, or a free one.
     * Returns null when a copy of this class under another class loader (another Robolectric
     * sandbox) already serves this JVM: the property then points at that one.
     */
    public static synchronized BackendServer startForApp(File dataDir, File storeDir) throws IOException {
        System.setProperty(DATA, dataDir.getPath());
        if (shared == null && System.getProperty(RUNNING) != null) {
            return null;
        }
        if (shared == null) {
            String setting = System.getProperty(SETTING);
            int port = setting != null && !setting.trim().isEmpty()
                    ? java.net.URI.create(setting.trim()).getPort() : freePortPair();
            shared = start(port, dataDir, storeDir);
            System.setProperty(SETTING, shared.baseUrl());
            System.setProperty(RUNNING, shared.baseUrl());
        } else {
            // a later run (the next test) starts from its own data and store, as a new server would
            shared.dataDir = dataDir;
            shared.storeDir = storeDir;
            shared.store = new Store(storeDir);
            shared.smsCodes.clear();
        }
        return shared;
    }

    /** Runs the server alone: [port] [data folder] [store folder]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        File storeFolder = args.length > 2 ? new File(args[2]) : new File("target/server-store");
        start(port, data, storeFolder);
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        http.stop(0);
        try {
            feeds.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static int freePortPair() throws IOException {
        for (int i = 0; i < 50; i++) {
            int candidate;
            try (ServerSocket socket = new ServerSocket(0)) {
                candidate = socket.getLocalPort();
            }
            try (ServerSocket next = new ServerSocket(candidate + 1)) {
                return candidate;
            } catch (IOException busy) {
                // try another pair
            }
        }
        throw new IOException("no free port pair");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            query.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null) {
            token = query.get("token");
        }

        if (method.equals("GET") || method.equals("HEAD")) {
            File file = fileFor(path);
            if (file == null && !query.isEmpty() && new File(dataDir(), "files/" + path.replaceAll("^/+(files/)?", "")).isDirectory()) {
                // a folder of files that the query picks from (djnaip/common/gjsj?type=sj: gjsj/sj.json)
                file = fileFor(path + "/" + String.join("/", query.values()));
            }
            if (file != null) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                return;
            }
            if (path.equals("/")) {
                // the network probe that runs before each request
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }

        String rel = path.replaceAll("^/+", "");
        JsonElement raw = readData(rel + ".raw.json");
        if (raw != null) {
            // a reply the data folder gives as it is (for full-URL services that take no envelope)
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(raw).getBytes(StandardCharsets.UTF_8));
            return;
        }
        ServiceTypes.Endpoint endpoint = types.find(method, path);
        JsonObject user = null;
        if (token != null && !token.isEmpty()) {
            user = userForToken(token);
            if (user == null && !rel.contains("auth/")) {
                if (replacedTokens.contains(token)) {
                    // the same account signed in since (on another device): this session is over
                    reply(exchange, endpoint, 10011, "账户在其它设备登录，请重新登录", JsonNull.INSTANCE);
                    return;
                }
                reply(exchange, endpoint, 10009, "登录过期，请重新登录", JsonNull.INSTANCE);
                return;
            }
        }
        JsonElement json = parseJson(body, query);

        if (rel.endsWith("auth/v2/terminal/login")) {
            login(exchange, endpoint, json);
        } else if (rel.endsWith("auth/v2/getSmsLoginCode")) {
            String phone = str(json, "phoneNum");
            String code = String.format(Locale.ROOT, "%06d", new Random().nextInt(1_000_000));
            smsCodes.put(phone, code);
            // what the phone receives: the start types it for {sms:PHONE} (start.AppDriver)
            System.setProperty("efb.server.sms." + phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            reply(exchange, endpoint, 200, "验证码已发送", new JsonPrimitive(""));
        } else if (rel.endsWith("auth/v2/terminal/smsCodeLogin")) {
            String phone = str(json, "phoneNum");
            if (!checkCode(phone, str(json, "loginCode"))) {
                reply(exchange, endpoint, 10003, "验证码错误", JsonNull.INSTANCE);
                return;
            }
            JsonObject found = findUser("phoneNum", phone);
            if (found == null) {
                reply(exchange, endpoint, 10004, "账号或者密码错误", JsonNull.INSTANCE);
            } else {
                reply(exchange, endpoint, 200, "success", issueToken(found));
            }
        } else if (rel.endsWith("auth/v2/check/smsCode")) {
            boolean valid = checkCode(str(json, "phoneNum"), str(json, "code"));
            reply(exchange, endpoint, valid ? 200 : 10003, valid ? "success" : "验证码错误", new JsonPrimitive(""));
        } else if (rel.endsWith("auth/v2/check/username")) {
            boolean taken = findUser("username", query.get("username")) != null;
            reply(exchange, endpoint, taken ? 30001 : 200, taken ? "用户名已存在" : "success", JsonNull.INSTANCE);
        } else if (rel.endsWith("auth/v2/app/register")) {
            register(exchange, endpoint, json);
        } else if (rel.endsWith("api/v1/user/password")) {
            resetPassword(exchange, endpoint, json);
        } else if (rel.endsWith("admin/api/user-msg")) {
            reply(exchange, endpoint, 200, "success", user == null ? JsonNull.INSTANCE : publicUser(user));
        } else if (rel.endsWith("admin/api/user") && user != null && json.isJsonObject()) {
            JsonObject change = json.getAsJsonObject();
            change.addProperty("id", Store.idOf(user));
            change.remove("password");
            JsonObject picture = uploaded(rel, str(change, "headPic"));
            if (picture != null) {
                change.addProperty("headUrl", str(picture, "downUrl"));
            }
            reply(exchange, endpoint, 200, "success", kindReply(endpoint, publicUser(store.save(USERS, change))));
        } else if (rel.endsWith("api/v1/company/conversion") && user != null) {
            joinCompany(exchange, endpoint, user, query.getOrDefault("code", ""));
        } else if (rel.endsWith("api/v1/company/register") && user != null && json.isJsonObject()) {
            registerCompany(exchange, endpoint, rel, user, json.getAsJsonObject());
        } else if (rel.endsWith("api/v1/myRegister/company-msg") && user != null) {
            reply(exchange, endpoint, 200, "success", latestRegistration(user));
        } else if (rel.endsWith("api/v1/company-msg")) {
            reply(exchange, endpoint, 200, "success", company(query.getOrDefault("companyId", "")));
        } else if (rel.endsWith("api/v1/hlEventDynamic") && method.equals("POST") && user != null && json.isJsonObject()) {
            reply(exchange, endpoint, 200, "success", kindReply(endpoint, eventUpdate(rel, user, json.getAsJsonObject())));
        } else if (rel.endsWith("api/v1/hw/jwIssueUser/confirm") && user != null && json.isJsonObject()) {
            directiveState(rel, json.getAsJsonObject());
            reply(exchange, endpoint, 200, "success", kindReply(endpoint, "2".equals(str(json, "flags"))
                    ? directiveRun(rel, user, json.getAsJsonObject()) : store.save(resourceKey(rel), json.getAsJsonObject())));
        } else if (rel.endsWith("module/permission/check")) {
            // licence check: always refused
            JsonObject refused = new JsonObject();
            refused.addProperty("hasPermission", false);
            refused.addProperty("moduleCode", query.getOrDefault("moduleCode", ""));
            refused.addProperty("statusDesc", "无权限访问该模块");
            refused.addProperty("remainingDays", 0);
            reply(exchange, endpoint, 200, "success", refused);
        } else if (rel.endsWith("api/v1/airfield/runway/getFileContent")) {
            reply(exchange, endpoint, 200, "success", runwayFile(readData(rel + ".json")));
        } else if (rel.endsWith("common/apk/version")) {
            reply(exchange, endpoint, 200, "success", newerVersion(str(json, "currentVersion"), str(json, "plat")));
        } else if (rel.endsWith("meteorology/collect") && query.containsKey("action")) {
            // a weather picture collected (action 1) or given up, read back by the collects lists
            // (my/collects, collect/queryByPage2): by the picture's id, its kind as they read it
            // (radar 2, satellite 3, forecast 4) and the day it was collected
            String key = resourceKey(rel);
            if ("1".equals(query.get("action"))) {
                JsonObject collect = new JsonObject();
                for (String field : new String[]{"id", "ossUrl", "name"}) {
                    collect.addProperty(field, query.getOrDefault(field, ""));
                }
                collect.addProperty("collectId", query.getOrDefault("id", ""));
                String type = query.getOrDefault("type", "");
                collect.addProperty("type", Map.of("ldt", "2", "wxt", "3", "ygt", "4").getOrDefault(type, type));
                collect.addProperty("thumb", query.getOrDefault("ossUrl", ""));
                collect.addProperty("isCollect", true);
                collect.addProperty("collectTime", now());
                collect.addProperty("date", now().substring(0, 10));
                collect.addProperty("picCount", 1);
                store.save(key, collect);
            } else {
                store.delete(key, List.of(query.getOrDefault("id", "")));
            }
            reply(exchange, endpoint, 200, "success", JsonNull.INSTANCE);
        } else if (rel.endsWith("jw/boardingCheckList/captainSign")) {
            // the instructor signs a checklist: it keeps the signature (the upload's base and its
            // address) and is signed by the instructor (status 1), in the checklists' collection
            String signature = query.getOrDefault("signature", "");
            JsonObject signed = new JsonObject();
            signed.addProperty("id", query.getOrDefault("id", ""));
            signed.addProperty("captainSignatureId", signature);
            JsonObject picture = uploaded(rel, signature);
            signed.addProperty("captainSignatureUrl", picture == null ? "" : str(picture, "downUrl"));
            signed.addProperty("status", 1);
            signed.addProperty("signDate", now());
            store.save(resourceKey(rel.replace("captainSign", "queryByPage")), signed);
            reply(exchange, endpoint, 200, "success", new JsonPrimitive(""));
        } else if (rel.matches(".*jw/boardingCheckList/get(Captain|Student|Copilot)List")) {
            // the checklists' rosters (instructors, students, co-pilots): the company's users,
            // those that data/users.json lists (kept, so each has its id) and those who registered
            JsonElement listed = readData("users.json");
            if (listed != null && listed.isJsonArray()) {
                listed.getAsJsonArray().forEach(u -> findUser("username", str(u, "username")));
            }
            JsonArray roster = new JsonArray();
            store.list(USERS).forEach(u -> roster.add(publicUser(u)));
            reply(exchange, endpoint, 200, "success", roster);
        } else if (rel.endsWith("calculationRecord/synced") && json.isJsonArray()) {
            // the time calculations: the sent records are kept, the answer is every kept one in
            // the server's shape (date for the local data field, isUserDelete for isDeleteSynced)
            String key = resourceKey(rel);
            for (JsonObject record : objectsOf(json)) {
                JsonObject kept = record.deepCopy();
                if (kept.has("data")) {
                    kept.addProperty("date", kept.get("data").getAsString());
                }
                kept.addProperty("isUserDelete", kept.has("isDeleteSynced") && kept.get("isDeleteSynced").getAsBoolean());
                store.save(key, kept);
            }
            JsonArray all = new JsonArray();
            store.list(key).forEach(all::add);
            reply(exchange, endpoint, 200, "success", all);
        } else if (rel.endsWith("cooperationTask/pass/input") && json.isJsonObject()) {
            taskPassword(exchange, endpoint, rel, json.getAsJsonObject());
        } else if (rel.endsWith("cooperationTask/applyToJoin") && json.isJsonObject()) {
            // an application waits for the task's review: kept, answered with no text (the app
            // words the wait itself)
            store.save(resourceKey(rel), json.getAsJsonObject());
            reply(exchange, endpoint, 200, "success", JsonNull.INSTANCE);
        } else if (rel.endsWith("user/monitoring")) {
            // the live track: every point sent is kept; the answer is the latest kept one, an
            // object as RetrofitApi.userTrackPoint reads it (HttpService's copy of the call, which
            // sends the current position alone, reads no answer)
            String key = resourceKey(rel);
            JsonObject latest = new JsonObject();
            for (JsonObject point : objectsOf(json)) {
                latest = store.save(key, point);
            }
            reply(exchange, null, 200, "success", latest);
        } else if (contentType.startsWith("multipart/form-data")) {
            reply(exchange, endpoint, 200, "success", upload(rel, contentType, body));
        } else {
            if (user != null && method.equals("POST") && rel.endsWith("api/v1/batch/flyElement")) {
                // a plotted element belongs to the user who uploads it, by name
                for (JsonObject element : objectsOf(json)) {
                    if (element.get("belongUser") == null || element.get("belongUser").isJsonNull()) {
                        element.addProperty("belongUser", str(user, "realname"));
                    }
                }
            }
            if (rel.endsWith("jw/boardingCheckList/insertCheckList") && json.isJsonObject()) {
                // a checklist names its crew by user id; the lists and the detail read their names
                for (String role : new String[]{"captain", "student", "copilot", "assessor"}) {
                    JsonObject crew = findUser("id", str(json, role + "Id"));
                    json.getAsJsonObject().addProperty(role + "Name", crew == null ? "" : str(crew, "realname"));
                }
            }
            if (user != null && rel.endsWith("flyPlanReport/reportSave") && json.isJsonObject()) {
                // the reporter (上报人) is the signed-in user
                json.getAsJsonObject().addProperty("createUserName", str(user, "realname"));
            }
            if (rel.endsWith("flyPlanReport/reportSave") && json.isJsonObject() && !str(json, "aircraftNo").isEmpty()) {
                // a landing report names its aircraft by id (the companyModelNumId the aircraft
                // select gives); the reports list reads the aircraft's number, joined here
                JsonElement fleet = readData(rel.replace("reportSave", "airCraftSelect.json"));
                for (JsonObject aircraft : fleet == null ? List.<JsonObject>of() : objectsOf(fleet)) {
                    if (str(aircraft, "companyModelNumId").equals(str(json, "aircraftNo"))) {
                        json.getAsJsonObject().addProperty("num", str(aircraft, "number"));
                    }
                }
            }
            generic(exchange, endpoint, method, rel, query, json);
        }
    }

    /**
     * A task's password (cooperationTask/pass/input), kept as typed: the task's own (its pass in
     * the task list) lets the user in, so the list gives the task with hasAuth and the answer's
     * text says so; another is refused with the server's message.
     */
    private void taskPassword(HttpExchange exchange, ServiceTypes.Endpoint endpoint, String rel,
                              JsonObject input) throws IOException {
        store.save(resourceKey(rel), input);
        String tasks = rel.substring(0, rel.length() - "/pass/input".length());
        JsonElement listed = readData(tasks + ".json");
        JsonObject task = null;
        for (JsonObject item : listed == null ? List.<JsonObject>of() : objectsOf(listed)) {
            if (str(item, "id").equals(str(input, "taskId"))) {
                task = item;
            }
        }
        if (task == null || str(task, "pass").isEmpty() || !str(task, "pass").equals(str(input, "password"))) {
            reply(exchange, endpoint, 500, "密码错误", JsonNull.INSTANCE);
            return;
        }
        JsonObject granted = new JsonObject();
        granted.addProperty("id", str(task, "id"));
        granted.addProperty("hasAuth", true);
        store.save(resourceKey(tasks), granted);
        reply(exchange, endpoint, 200, "success", new JsonPrimitive("密码正确"));
    }

    // ---------------------------------------------------------------- sign-in stand-in

    private static final String USERS = "auth/users";
    private static final String TOKENS = "auth/tokens";

    private void login(HttpExchange exchange, ServiceTypes.Endpoint endpoint, JsonElement json) throws IOException {
        String name = str(json, "username");
        JsonObject found = findUser("username", name);
        if (found == null) {
            found = findUser("phoneNum", name);
        }
        if (found != null && !str(found, "sealedPassword").isEmpty() && !str(json, "password").isEmpty()) {
            // the first sign-in after a sealed reset gives the password (see resetPassword)
            JsonObject change = new JsonObject();
            change.addProperty("id", Store.idOf(found));
            change.addProperty("password", str(json, "password"));
            change.addProperty("sealedPassword", "");
            found = store.save(USERS, change);
        }
        if (found == null || !str(found, "password").equals(str(json, "password"))) {
            reply(exchange, endpoint, 10004, "账号或者密码错误", JsonNull.INSTANCE);
            return;
        }
        reply(exchange, endpoint, 200, "success", issueToken(found));
    }

    private void register(HttpExchange exchange, ServiceTypes.Endpoint endpoint, JsonElement json) throws IOException {
        if (!json.isJsonObject() || str(json, "username").isEmpty() || str(json, "password").isEmpty()) {
            reply(exchange, endpoint, 30001, "入参参数校验失败", JsonNull.INSTANCE);
            return;
        }
        if (!str(json, "phoneNum").isEmpty() && findUser("phoneNum", str(json, "phoneNum")) != null) {
            reply(exchange, endpoint, 10010, "手机号码已经注册", JsonNull.INSTANCE);
            return;
        }
        if (findUser("username", str(json, "username")) != null) {
            reply(exchange, endpoint, 30001, "用户名已存在", JsonNull.INSTANCE);
            return;
        }
        JsonObject user = json.getAsJsonObject().deepCopy();
        user.remove("id");
        reply(exchange, endpoint, 200, "success", publicUser(store.save(USERS, user)));
    }

    private void resetPassword(HttpExchange exchange, ServiceTypes.Endpoint endpoint, JsonElement json) throws IOException {
        String phone = str(json, "phoneNum");
        if (!checkCode(phone, str(json, "code"))) {
            reply(exchange, endpoint, 10003, "验证码错误", JsonNull.INSTANCE);
            return;
        }
        JsonObject found = findUser("phoneNum", phone);
        if (found == null) {
            reply(exchange, endpoint, 10006, "账号不可用", JsonNull.INSTANCE);
            return;
        }
        JsonObject change = new JsonObject();
        change.addProperty("id", Store.idOf(found));
        if (rsaSealed(str(json, "password"))) {
            // The app seals the new password with its server's RSA public key; the private half is
            // not to be had here, so the stand-in keeps the sealed value and takes the password of
            // the next sign-in to this account as the new one.
            change.addProperty("password", "");
            change.addProperty("sealedPassword", str(json, "password"));
        } else {
            change.addProperty("password", str(json, "password"));
        }
        store.save(USERS, change);
        reply(exchange, endpoint, 200, "success", new JsonPrimitive(""));
    }

    /** A value in the form of one RSA block (1024-bit key), base64: what the app's RSA sealing gives. */
    private static boolean rsaSealed(String value) {
        try {
            return java.util.Base64.getMimeDecoder().decode(value).length == 128;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private boolean checkCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        return sent != null && sent.equals(code);
    }

    /** A user that registered through the app, or that data/users.json lists. */
    private JsonObject findUser(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject user : store.list(USERS)) {
            if (value.equals(str(user, field))) {
                return user;
            }
        }
        JsonElement listed = readData("users.json");
        if (listed != null && listed.isJsonArray()) {
            for (JsonElement element : listed.getAsJsonArray()) {
                JsonObject user = element.getAsJsonObject();
                if (value.equals(str(user, field))) {
                    // a listed user is kept once it signs in, so later changes stick
                    return user.has("id") ? user : store.save(USERS, user);
                }
            }
        }
        return null;
    }

    private JsonObject issueToken(JsonObject user) {
        // one session per account: a new sign-in ends the earlier ones (10011 on their next request)
        for (JsonObject record : store.list(TOKENS)) {
            if (Store.idOf(user).equals(str(record, "userId"))) {
                replacedTokens.add(Store.idOf(record));
                store.delete(TOKENS, List.of(Store.idOf(record)));
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject record = new JsonObject();
        record.addProperty("id", token);
        record.addProperty("userId", Store.idOf(user));
        store.save(TOKENS, record);
        JsonObject tokenBean = new JsonObject();
        tokenBean.addProperty("token", token);
        tokenBean.addProperty("userId", Store.idOf(user));
        return tokenBean;
    }

    private JsonObject userForToken(String token) {
        for (JsonObject record : store.list(TOKENS)) {
            if (token.equals(Store.idOf(record))) {
                String userId = str(record, "userId");
                for (JsonObject user : store.list(USERS)) {
                    if (userId.equals(Store.idOf(user))) {
                        return user;
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        shown.remove("sealedPassword");
        for (String field : new String[]{"realname", "headUrl", "companyId", "companyName"}) {
            if (!shown.has(field)) {
                shown.addProperty(field, "");
            }
        }
        if (!shown.has("sex")) {
            shown.addProperty("sex", 0);
        }
        return shown;
    }

    // ---------------------------------------------------------------- companies

    private static final String COMPANY_REGISTRATIONS = "api/v1/company/register";

    /**
     * Joins the company whose invite code (data/companies.json, field inviteCode) the user typed:
     * the user then belongs to it (status 2).
     */
    private void joinCompany(HttpExchange exchange, ServiceTypes.Endpoint endpoint, JsonObject user, String code)
            throws IOException {
        JsonObject found = null;
        JsonElement listed = readData("companies.json");
        if (listed != null && listed.isJsonArray() && !code.isEmpty()) {
            for (JsonElement element : listed.getAsJsonArray()) {
                if (code.equalsIgnoreCase(str(element, "inviteCode"))) {
                    found = element.getAsJsonObject();
                }
            }
        }
        if (found == null) {
            reply(exchange, endpoint, 30001, "邀请码无效", JsonNull.INSTANCE);
            return;
        }
        JsonObject change = new JsonObject();
        change.addProperty("id", Store.idOf(user));
        change.addProperty("companyId", str(found, "id"));
        change.addProperty("companyName", str(found, "name"));
        change.addProperty("userBelongCompanyStatus", 2);
        store.save(USERS, change);
        reply(exchange, endpoint, 200, "success", new JsonPrimitive(str(found, "name")));
    }

    /** Keeps a company registration for review (待审核); the user's company status becomes 1. */
    private void registerCompany(HttpExchange exchange, ServiceTypes.Endpoint endpoint, String rel,
                                 JsonObject user, JsonObject form) throws IOException {
        JsonObject application = form.deepCopy();
        application.remove("id");
        application.addProperty("createUserId", Store.idOf(user));
        application.addProperty("status", "待审核");
        JsonObject licence = uploaded(rel, str(form, "licensePic"));
        if (licence != null) {
            application.addProperty("licensePicUrl", str(licence, "downUrl"));
        }
        JsonObject kept = store.save(COMPANY_REGISTRATIONS, application);
        JsonObject change = new JsonObject();
        change.addProperty("id", Store.idOf(user));
        change.addProperty("userBelongCompanyStatus", 1);
        store.save(USERS, change);
        reply(exchange, endpoint, 200, "success", kept);
    }

    /** The user's latest registration: one kept since, else one reviewed in data/registrations.json (by username). */
    private JsonElement latestRegistration(JsonObject user) {
        JsonElement latest = JsonNull.INSTANCE;
        JsonElement reviewed = readData("registrations.json");
        if (reviewed != null && reviewed.isJsonArray()) {
            for (JsonElement application : reviewed.getAsJsonArray()) {
                if (str(user, "username").equals(str(application, "username"))) {
                    latest = application;
                }
            }
        }
        for (JsonObject application : store.list(COMPANY_REGISTRATIONS)) {
            if (Store.idOf(user).equals(str(application, "createUserId"))) {
                latest = application;
            }
        }
        return latest;
    }

    /** A listed company (data/companies.json) or a kept registration, by id. */
    private JsonElement company(String id) {
        JsonElement listed = readData("companies.json");
        if (listed != null && listed.isJsonArray()) {
            for (JsonElement element : listed.getAsJsonArray()) {
                if (id.equals(str(element, "id"))) {
                    JsonObject shown = element.getAsJsonObject().deepCopy();
                    shown.remove("inviteCode");
                    return shown;
                }
            }
        }
        for (JsonObject application : store.list(COMPANY_REGISTRATIONS)) {
            if (id.equals(Store.idOf(application))) {
                return application;
            }
        }
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- event updates

    /**
     * Keeps an update of a rescue event as its timeline lists it: the sender, and each uploaded
     * file (by the base the upload gave) as a file entry with its address.
     */
    private JsonObject eventUpdate(String rel, JsonObject user, JsonObject update) {
        JsonObject kept = update.deepCopy();
        kept.remove("id");
        kept.addProperty("createBy", Store.idOf(user));
        kept.addProperty("createName", str(user, "realname"));
        kept.addProperty("phone", str(user, "phoneNum"));
        kept.addProperty("source", "app");
        JsonArray fileVo = new JsonArray();
        if (update.get("files") != null && update.get("files").isJsonArray()) {
            for (JsonElement base : update.getAsJsonArray("files")) {
                JsonObject annex = uploaded(rel, base.getAsString());
                if (annex != null) {
                    JsonObject file = new JsonObject();
                    file.addProperty("id", Store.idOf(annex));
                    file.addProperty("name", str(annex, "fimeName"));
                    file.addProperty("format", str(annex, "fimeName").replaceAll("^.*\\.", ""));
                    file.addProperty("url", str(annex, "downUrl"));
                    file.addProperty("uploadTime", str(annex, "createTime"));
                    fileVo.add(file);
                }
            }
        }
        kept.add("fileVo", fileVo);
        return store.save(resourceKey(rel), kept);
    }

    // ---------------------------------------------------------------- directive runs

    /**
     * Keeps a directive's run (执行: jwIssueUser/confirm with flags 2) as its run records
     * (执行记录, jwIssueDetail?issueId=) list it: under its directive, with the executor, the time,
     * the words and each uploaded file (by the base the upload gave) with its name and address.
     */
    private JsonObject directiveRun(String rel, JsonObject user, JsonObject run) {
        JsonObject kept = new JsonObject();
        kept.addProperty("issueId", str(run, "taskId"));
        kept.addProperty("realname", str(user, "realname"));
        kept.addProperty("source", now());
        kept.addProperty("issueCondition", str(run, "filterCondition"));
        JsonArray files = new JsonArray();
        if (run.get("fileList") != null && run.get("fileList").isJsonArray()) {
            for (JsonElement base : run.getAsJsonArray("fileList")) {
                JsonObject annex = uploaded(rel, base.getAsString());
                if (annex != null) {
                    JsonObject file = new JsonObject();
                    for (String field : new String[]{"base", "fimeName", "downUrl"}) {
                        file.addProperty(field, str(annex, field));
                    }
                    files.add(file);
                }
            }
        }
        kept.add("files", files);
        return store.save(resourceKey(rel.replace("jwIssueUser/confirm", "jwIssueDetail")), kept);
    }

    /**
     * A directive's new state, kept as the directives list (jwTaskInstruction/paginQueryPt) reads it
     * (its details take the list row's): confirmed (确认, flags 1: hasAffirm 1), or done (完成, flags 3,
     * or a run, flags 2, the upload that hasSuccess, 是否上传过图片, tells of: hasSuccess 1). Only for a
     * listed directive (by its issueId), as the edit of its row (by the row's id).
     */
    private void directiveState(String rel, JsonObject sent) {
        String list = rel.replace("jwIssueUser/confirm", "jwTaskInstruction/paginQueryPt");
        JsonElement listed = readData(list + ".json");
        for (JsonObject directive : listed == null ? List.<JsonObject>of() : objectsOf(listed)) {
            if (str(directive, "issueId").equals(str(sent, "taskId"))) {
                JsonObject state = new JsonObject();
                state.addProperty("id", str(directive, "id"));
                state.addProperty("1".equals(str(sent, "flags")) ? "hasAffirm" : "hasSuccess", 1);
                store.save(resourceKey(list), state);
            }
        }
    }

    /** The file an upload beside rel (its server's file/upload or oss upload) kept under this base name. */
    private JsonObject uploaded(String rel, String base) {
        String server = rel.substring(0, rel.indexOf('/') + 1);
        for (String upload : new String[]{server + "file/upload", "file/upload", server + "api/v1/oss/uploadToOSS"}) {
            for (JsonObject annex : store.list(resourceKey(upload))) {
                if (str(annex, "base").equals(base)) {
                    return annex;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- app version

    /**
     * The newest entry of data/versions.json above currentVersion (for the given plat, when an
     * entry names one), or null when the app is up to date.
     */
    private JsonElement newerVersion(String current, String plat) {
        JsonElement listed = readData("versions.json");
        JsonObject best = null;
        if (listed != null && listed.isJsonArray()) {
            for (JsonElement element : listed.getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                if (entry.has("plat") && !str(entry, "plat").equals(plat)) {
                    continue;
                }
                if (compareVersions(str(entry, "newVersion"), current) > 0
                        && (best == null || compareVersions(str(entry, "newVersion"), str(best, "newVersion")) > 0)) {
                    best = entry;
                }
            }
        }
        return best == null ? JsonNull.INSTANCE : best;
    }

    /**
     * The NAIP check: update when the data's version is above the one the app sent; each listed
     * file's md5 is that of the file its remark (the download address) serves.
     */
    private void naipVersionCheck(JsonObject check, String sent) {
        JsonObject version = check.getAsJsonObject("version");
        check.addProperty("update", version != null && compareVersions(str(version, "version"), sent) > 0);
        JsonArray files = check.getAsJsonArray("jsons");
        for (int i = 0; files != null && i < files.size(); i++) {
            JsonObject entry = files.get(i).getAsJsonObject();
            File file = fileFor(java.net.URI.create(str(entry, "remark")).getPath());
            try {
                byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
                entry.addProperty("md5", String.format("%032x", new java.math.BigInteger(1, digest)));
            } catch (Exception e) {
                entry.addProperty("md5", "");
            }
        }
    }

    /** The key the app's runway sync decrypts with (AirportRunwaySyncPresenter). */
    private static final String RUNWAY_KEY = "REPLACE_WITH_KEY";

    /**
     * The runway file: the data file's version, and its items as the AES content the app
     * decrypts (AES/CBC/PKCS5Padding, the key as IV, Base64).
     */
    private static JsonElement runwayFile(JsonElement data) throws IOException {
        if (data == null || !data.isJsonObject()) {
            return JsonNull.INSTANCE;
        }
        JsonObject items = new JsonObject();
        items.add("items", data.getAsJsonObject().get("items"));
        JsonObject file = new JsonObject();
        file.addProperty("version", str(data, "version"));
        try {
            javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(RUNWAY_KEY.getBytes(StandardCharsets.UTF_8), "AES");
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(javax.crypto.Cipher.ENCRYPT_MODE, key, new javax.crypto.spec.IvParameterSpec(key.getEncoded()));
            file.addProperty("content", java.util.Base64.getEncoder().encodeToString(
                    aes.doFinal(items.toString().getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        return file;
    }

    static int compareVersions(String a, String b) {
        String[] left = a.split("[^0-9]+");
        String[] right = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : 0;
            long y = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- files

    /**
     * A file the data folder or the store holds under data/files/&lt;path&gt; or store/files/&lt;path&gt;,
     * served at /&lt;path&gt; and at /files/&lt;path&gt; (the oss host's folder that the data's addresses name).
     */
    private File fileFor(String path) {
        String rel = path.replaceAll("^/+(files/)?", "");
        if (rel.isEmpty() || rel.contains("..")) {
            return null;
        }
        for (File root : new File[]{storeDir == null ? null : new File(storeDir, "files"), new File(dataDir(), "files")}) {
            if (root == null) {
                continue;
            }
            File file = new File(root, rel);
            if (file.isFile()) {
                return file;
            }
            // a path that is also a folder (naipctr/downPdf beside downPdf/airRoute): the file of
            // that name with an extension (downPdf.enc)
            File[] named = file.getParentFile().listFiles((folder, name) -> name.startsWith(file.getName() + "."));
            if (named != null && named.length > 0 && named[0].isFile()) {
                return named[0];
            }
            // stored uploads are also reachable by their bare name under any prefix (oss urls)
            File byName = new File(root, "uploads/" + new File(rel).getName());
            if (rel.contains("/") && byName.isFile()) {
                return byName;
            }
        }
        return null;
    }

    /** Keeps each file part under store/files/uploads and answers the annex list. */
    private JsonElement upload(String rel, String contentType, byte[] body) throws IOException {
        String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        File root = new File(storeDir == null ? new File("target/server-store") : storeDir, "files/uploads");
        root.mkdirs();
        JsonArray files = new JsonArray();
        List<Integer> starts = indexesOf(body, delimiter);
        for (int i = 0; i + 1 < starts.size(); i++) {
            int from = starts.get(i) + delimiter.length + 2;
            int to = starts.get(i + 1) - 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headerEnd < 0 || headerEnd > to) {
                continue;
            }
            String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
            String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            if (fileName.equals(headers)) {
                continue; // a plain field
            }
            String stored = UUID.randomUUID().toString().substring(0, 8) + "_" + new File(fileName).getName();
            Files.write(new File(root, stored).toPath(), Arrays.copyOfRange(body, headerEnd + 4, to));
            String url = baseUrl() + "/uploads/" + stored;
            JsonObject annex = new JsonObject();
            annex.addProperty("base", stored);
            annex.addProperty("fimeName", fileName);
            annex.addProperty("downUrl", url);
            annex.addProperty("name", fileName);
            annex.addProperty("url", url);
            files.add(store.save(resourceKey(rel), annex));
        }
        return files;
    }

    private static List<Integer> indexesOf(byte[] data, byte[] pattern) {
        List<Integer> found = new ArrayList<>();
        int at = indexOf(data, pattern, 0);
        while (at >= 0) {
            found.add(at);
            at = indexOf(data, pattern, at + pattern.length);
        }
        return found;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- the generic mechanism

    private static final List<String> VERBS = Arrays.asList(
            "queryby", "query", "get", "list", "select", "find", "search", "fetch", "load", "page", "init",
            "add", "save", "insert", "create", "update", "edit", "modify", "put", "set", "delete", "del",
            "remove", "upload", "submit", "sync", "batch", "download");
    private static final List<String> READS = Arrays.asList(
            "queryby", "query", "get", "list", "select", "find", "search", "fetch", "load", "page", "init",
            "download");
    private static final List<String> SUFFIXES = Arrays.asList("bypage2", "bypage", "byid", "list", "page2", "page", "all");
    private static final List<String> PAGING = Arrays.asList(
            "pageNumber", "pageNum", "pageSize", "pageIndex", "token", "_", "current", "size");

    /** Paths the app saves (or deletes) under that the server lists under another path: one collection. */
    private static final Map<String, String> JOINED = Map.of(
            "flyplanreport/reportsave", "flyPlanReport/reportPage",
            "flyplanreport/reportdelete", "flyPlanReport/reportPage",
            "jw/flylogbook/saveorupdatejz", "jw/flyLogbook/data",
            "jw/flylogbook/get", "jw/flyLogbook/data",
            "jw/boardingchecklist/insertchecklist", "jw/boardingCheckList/queryByPage",
            "meteorology/collect", "meteorology/my/collects",
            "meteorology/collect/querybypage2", "meteorology/my/collects",
            "v1/batch/flyelement", "v1/flyElements",
            "v1/company/flyelement/show", "v1/flyElements",
            "appfly/event/page", "appfly/event");

    /** Reads whose id names the parent record: the rows whose given field holds that id. */
    private static final Map<String, String> PARENT_IDS = Map.of(
            "checkpaper/contentanditems", "checkId");

    /** The path that lists what rel saves, reads or deletes (rel itself unless JOINED names it). */
    private static String joined(String rel) {
        for (Map.Entry<String, String> join : JOINED.entrySet()) {
            if (rel.toLowerCase(Locale.ROOT).endsWith(join.getKey())) {
                return rel.substring(0, rel.length() - join.getKey().length()) + join.getValue();
            }
        }
        return rel;
    }

    /**
     * The collection a path reads and writes: the path without a leading verb on its last segment
     * (add, update, delete, queryByPage, list, ...), so that addX, updateX, deleteX and
     * X/queryByPage share one collection.
     */
    static String resourceKey(String rel) {
        rel = joined(rel);
        List<String> segments = new ArrayList<>();
        String original = "";
        for (String segment : rel.replace(".do", "").split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment.toLowerCase(Locale.ROOT));
                original = segment;
            }
        }
        if (segments.isEmpty()) {
            return "";
        }
        String last = segments.get(segments.size() - 1);
        String verb = verbOf(original);
        if (verb == null) {
            return String.join("/", segments);
        }
        String rest = last.substring(verb.length());
        boolean trimmed = true;
        while (trimmed) {
            trimmed = false;
            for (String suffix : SUFFIXES) {
                if (rest.endsWith(suffix)) {
                    rest = rest.substring(0, rest.length() - suffix.length());
                    trimmed = true;
                }
            }
        }
        List<String> parent = segments.subList(0, segments.size() - 1);
        String parentLast = parent.isEmpty() ? "" : parent.get(parent.size() - 1);
        if (rest.isEmpty() || rest.equals(parentLast) || (rest + "s").equals(parentLast) || rest.equals(parentLast + "s")) {
            return String.join("/", parent);
        }
        return String.join("/", parent) + "/" + rest;
    }

    /** The verb a camel-case segment starts with (addMyWeather, queryByPage, list), or null. */
    private static String verbOf(String segment) {
        String lower = segment.toLowerCase(Locale.ROOT);
        String best = null;
        for (String verb : VERBS) {
            boolean boundary = segment.length() == verb.length()
                    || (segment.length() > verb.length() && !Character.isLowerCase(segment.charAt(verb.length())));
            if (lower.startsWith(verb) && boundary && (best == null || verb.length() > best.length())) {
                best = verb;
            }
        }
        return best;
    }

    private void generic(HttpExchange exchange, ServiceTypes.Endpoint endpoint, String method, String rel,
                         Map<String, String> query, JsonElement json) throws IOException {
        String key = resourceKey(rel);
        String verb = verbOf(rel.substring(rel.lastIndexOf('/') + 1).replace(".do", ""));
        boolean read = method.equals("GET") || (verb != null && READS.contains(verb))
                || (endpoint != null && endpoint.kind == ServiceTypes.Kind.PAGE)
                || new File(dataDir(), rel + ".json").isFile() || rel.endsWith("/data");
        if (method.equals("DELETE") || "delete".equals(verb) || "del".equals(verb) || "remove".equals(verb)) {
            List<String> ids = new ArrayList<>();
            if (query.containsKey("id")) {
                ids.add(query.get("id"));
            }
            if (query.containsKey("reportId")) {
                ids.add(query.get("reportId"));
            }
            if (query.containsKey("ids")) {
                ids.addAll(Arrays.asList(query.get("ids").split(",")));
            }
            collectIds(json, ids);
            int removed = store.delete(key, ids);
            reply(exchange, endpoint, 200, "success", kindReply(endpoint, new JsonPrimitive(removed)));
            return;
        }
        if (!read && json != null && !json.isJsonNull()) {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject object : objectsOf(json)) {
                kept.add(store.save(key, object));
            }
            JsonElement answer;
            if (endpoint != null && endpoint.kind == ServiceTypes.Kind.LIST) {
                JsonArray array = new JsonArray();
                kept.forEach(array::add);
                answer = array;
            } else if (kept.size() == 1) {
                answer = kept.get(0);
            } else {
                JsonArray array = new JsonArray();
                kept.forEach(array::add);
                answer = array;
            }
            reply(exchange, endpoint, 200, "success", kindReply(endpoint, answer));
            return;
        }
        reply(exchange, endpoint, 200, "success", read(endpoint, rel, key, query, json));
    }

    private static void collectIds(JsonElement json, List<String> ids) {
        if (json == null || json.isJsonNull()) {
            return;
        }
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                collectIds(element, ids);
            }
        } else if (json.isJsonPrimitive()) {
            ids.add(json.getAsString());
        } else if (json.isJsonObject()) {
            String id = Store.idOf(json.getAsJsonObject());
            if (id != null) {
                ids.add(id);
            }
            JsonElement list = json.getAsJsonObject().get("ids");
            if (list != null) {
                collectIds(list, ids);
            }
        }
    }

    private static List<JsonObject> objectsOf(JsonElement json) {
        List<JsonObject> objects = new ArrayList<>();
        if (json.isJsonObject()) {
            objects.add(json.getAsJsonObject());
        } else if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                if (element.isJsonObject()) {
                    objects.add(element.getAsJsonObject());
                } else {
                    JsonObject wrapped = new JsonObject();
                    wrapped.add("value", element);
                    objects.add(wrapped);
                }
            }
        } else {
            JsonObject wrapped = new JsonObject();
            wrapped.add("value", json);
            objects.add(wrapped);
        }
        return objects;
    }

    /**
     * A read: the data folder's file for the path, merged with what the store keeps for the
     * resource, filtered by the query, in the shape the endpoint declares.
     */
    private JsonElement read(ServiceTypes.Endpoint endpoint, String rel, String key, Map<String, String> query,
                             JsonElement json) {
        JsonElement data = readData(joined(rel) + ".json");
        ServiceTypes.Kind kind = endpoint == null ? null : endpoint.kind;
        List<JsonObject> items = new ArrayList<>();
        if (data != null && !data.isJsonArray()) {
            if (data.isJsonObject() && rel.endsWith("naip/checkAndUpdate")) {
                // purchase check: never a VIP
                data.getAsJsonObject().addProperty("vipUser", false);
                naipVersionCheck(data.getAsJsonObject(), str(json, "version"));
            }
            if (kind != ServiceTypes.Kind.LIST && kind != ServiceTypes.Kind.PAGE) {
                return data;
            }
            items.addAll(objectsOf(data));
        } else if (data != null) {
            items.addAll(objectsOf(data));
        }
        // a listed item that the app deleted stays deleted
        java.util.Set<String> deleted = store.deleted(key);
        items.removeIf(item -> deleted.contains(Store.idOf(item)));
        List<JsonObject> kept = store.list(key);
        for (JsonObject item : items) {
            for (JsonObject edit : new ArrayList<>(kept)) {
                // a kept item with a listed item's id is that item edited: its fields go over the listed ones
                if (Store.idOf(item) != null && Store.idOf(item).equals(Store.idOf(edit))) {
                    edit.entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
                    kept.remove(edit);
                }
            }
        }
        items.addAll(kept);
        Map<String, String> filters = new LinkedHashMap<>(query);
        for (Map.Entry<String, String> parent : PARENT_IDS.entrySet()) {
            if (rel.toLowerCase(Locale.ROOT).endsWith(parent.getKey()) && filters.containsKey("id")) {
                filters.put(parent.getValue(), filters.remove("id"));
            }
        }
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    filters.putIfAbsent(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        List<JsonObject> matching = filter(items, filters);
        int pageNumber = number(filters, 1, "pageNumber", "pageNum", "pageIndex", "current");
        int pageSize = number(filters, 0, "pageSize", "size");
        if (kind == null) {
            if (matching.isEmpty()) {
                return JsonNull.INSTANCE;
            }
            kind = filters.containsKey("pageNumber") || filters.containsKey("pageNum")
                    ? ServiceTypes.Kind.PAGE : ServiceTypes.Kind.LIST;
        }
        switch (kind) {
            case LIST:
                JsonArray array = new JsonArray();
                matching.forEach(array::add);
                return array;
            case PAGE:
                return page(matching, pageNumber, pageSize);
            case STRING:
                return matching.isEmpty() ? new JsonPrimitive("") : valueOf(matching.get(matching.size() - 1));
            case NUMBER:
            case BOOLEAN:
                return matching.isEmpty() ? JsonNull.INSTANCE : valueOf(matching.get(matching.size() - 1));
            default:
                // one object: the one the id names, else the latest kept
                return matching.isEmpty() ? JsonNull.INSTANCE : matching.get(matching.size() - 1);
        }
    }

    private static JsonElement valueOf(JsonObject object) {
        return object.has("value") ? object.get("value") : object;
    }

    /** Keeps the items whose same-named field holds each non-empty query value (ids exactly). */
    private static List<JsonObject> filter(List<JsonObject> items, Map<String, String> filters) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject item : items) {
            boolean match = true;
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                String value = filter.getValue();
                if (value != null && value.isEmpty() && filter.getKey().equals("parentId")) {
                    // a folder list's top level: the items that have no parent
                    JsonElement parent = item.get("parentId");
                    if (parent != null && parent.isJsonPrimitive() && !parent.getAsString().isEmpty()
                            && !parent.getAsString().equals("0")) {
                        match = false;
                        break;
                    }
                    continue;
                }
                if (value == null || value.isEmpty() || PAGING.contains(filter.getKey())) {
                    continue;
                }
                JsonElement field = item.get(filter.getKey());
                if (field == null || !field.isJsonPrimitive()) {
                    continue;
                }
                String have = field.getAsString();
                if (value.contains(",") && Arrays.asList(value.split(",")).contains(have)) {
                    continue; // one of the listed values (status=3,4)
                }
                boolean exact = filter.getKey().equalsIgnoreCase("id") || filter.getKey().endsWith("Id");
                if (exact ? !have.equals(value) : !have.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** The server's page shape: the rows of one page and its counters. */
    static JsonObject page(List<JsonObject> all, int pageNumber, int pageSize) {
        int size = pageSize <= 0 ? Math.max(all.size(), 1) : pageSize;
        int pages = all.isEmpty() ? 0 : (all.size() + size - 1) / size;
        int number = Math.max(pageNumber, 1);
        JsonArray rows = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", number);
        page.addProperty("pageSize", size);
        page.addProperty("size", rows.size());
        page.addProperty("total", all.size());
        page.addProperty("pages", pages);
        page.add("list", rows);
        page.add("records", rows);
        page.addProperty("isFirstPage", number == 1);
        page.addProperty("isLastPage", number >= pages);
        page.addProperty("hasPreviousPage", number > 1);
        page.addProperty("hasNextPage", number < pages);
        page.addProperty("prePage", Math.max(number - 1, 0));
        page.addProperty("nextPage", number < pages ? number + 1 : 0);
        return page;
    }

    private static int number(Map<String, String> values, int fallback, String... names) {
        for (String name : names) {
            try {
                if (values.containsKey(name)) {
                    return Integer.parseInt(values.get(name).trim());
                }
            } catch (NumberFormatException e) {
                // not a number: keep looking
            }
        }
        return fallback;
    }

    /** A write's answer in the declared shape: texts get the kept id, numbers a count. */
    private static JsonElement kindReply(ServiceTypes.Endpoint endpoint, JsonElement kept) {
        if (endpoint == null || endpoint.kind == null) {
            return kept;
        }
        switch (endpoint.kind) {
            case STRING:
                if (kept.isJsonObject() && Store.idOf(kept.getAsJsonObject()) != null) {
                    return new JsonPrimitive(Store.idOf(kept.getAsJsonObject()));
                }
                return new JsonPrimitive(kept.isJsonPrimitive() ? kept.getAsString() : "");
            case NUMBER:
                return kept.isJsonPrimitive() ? kept : new JsonPrimitive(1);
            case BOOLEAN:
                return new JsonPrimitive(true);
            case LIST:
                if (kept.isJsonArray()) {
                    return kept;
                }
                JsonArray array = new JsonArray();
                if (kept.isJsonObject()) {
                    array.add(kept);
                }
                return array;
            case PAGE:
                return kept.isJsonArray() ? kept : JsonNull.INSTANCE;
            default:
                return kept.isJsonPrimitive() ? JsonNull.INSTANCE : kept;
        }
    }

    // ---------------------------------------------------------------- data folder and replies

    /** The data folder's JSON file at rel, with ${server} replaced by this server's address, ${today} by today's date. */
    private JsonElement readData(String rel) {
        File file = new File(dataDir(), rel);
        if (!file.isFile()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("${server}", baseUrl()).replace("${today}", java.time.LocalDate.now().toString());
            return JsonParser.parseString(text);
        } catch (IOException | RuntimeException e) {
            System.err.println("[backend] unreadable data file " + file + ": " + e);
            return null;
        }
    }

    private JsonElement parseJson(byte[] body, Map<String, String> form) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[") || text.startsWith("\"")) {
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                // not JSON after all
            }
        }
        if (!text.isEmpty() && !form.isEmpty()) {
            JsonObject object = new JsonObject();
            form.forEach(object::addProperty);
            return object;
        }
        return text.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(text);
    }

    private void reply(HttpExchange exchange, ServiceTypes.Endpoint endpoint, int code, String message,
                       JsonElement data) throws IOException {
        JsonElement out;
        if (endpoint != null) {
            data = ServiceTypes.typed(data, endpoint.data);
        }
        if (endpoint != null && !endpoint.envelope) {
            out = data;
        } else if (endpoint != null && endpoint.kind == null && data != null && data.isJsonObject()
                && data.getAsJsonObject().has("code")) {
            // a data file that holds the whole reply of a gson-typed call
            out = data;
        } else {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            envelope.add("data", data);
            envelope.addProperty("timestamp", System.currentTimeMillis());
            out = envelope;
        }
        send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equalsIgnoreCase("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.put(name, value);
        }
        return values;
    }

    private static String str(JsonElement json, String field) {
        if (json == null || !json.isJsonObject()) {
            return "";
        }
        JsonElement value = json.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Keeps a websocket message under the resource that reads it back (task chat history). */
    void keepMessage(String collection, JsonObject message) {
        JsonObject kept = store.save(collection, message);
        if (!kept.has("msgId")) {
            // the record's number, by which a message is withdrawn (revocation?msgId=)
            JsonObject number = new JsonObject();
            number.addProperty("id", kept.get("id").getAsString());
            number.addProperty("msgId", Long.parseLong(kept.get("id").getAsString()));
            store.save(collection, number);
        }
    }

    File dataDir() {
        return new File(System.getProperty(DATA, dataDir.getPath()));
    }
}
