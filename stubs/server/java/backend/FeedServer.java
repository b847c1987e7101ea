package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Part of the backend replacement (stubs/server): stands in for the app's websockets (task chat
 * ws://…:8081/gaefb/websocketServer/cooTask/…, the scanner feeds ws://…:8888/adsb/ws/…, the
 * formation board and Remote-ID monitor wss://…/adsb/ws/…), on the HTTP port + 1.
 * <ul>
 * <li>A message sent on a path goes to every other connection of the same room: the chat room of a
 * task (cooTask/&lt;topic&gt;/&lt;userId&gt;/&lt;taskId&gt; without the user), else the path itself.
 * Chat messages are also kept, as history records, so the history endpoint gives them back.</li>
 * <li>On connect, a feed gets the lines of the data folder's ws/&lt;path&gt;.jsonl (the longest path
 * prefix that has such a file), one message a line.</li>
 * </ul>
 */
final class FeedServer extends WebSocketServer {

    /** The collection that api/v1/cooperationTask/historyMessage reads (see BackendServer.resourceKey). */
    static final String CHAT_HISTORY = "mutualefb/api/v1/cooperationtask/historymessage";

    private final BackendServer backend;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    FeedServer(int port, BackendServer backend) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.backend = backend;
        setReuseAddr(true);
        setDaemon(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        conn.setAttachment(room(path));
        File feed = feedFile(path);
        if (feed != null) {
            try {
                for (String line : Files.readAllLines(feed.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty()) {
                        conn.send(line);
                    }
                }
            } catch (IOException e) {
                System.err.println("[backend] unreadable feed " + feed + ": " + e);
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String room = conn.getAttachment();
        if (room.startsWith("cooTask/")) {
            JsonObject kept;
            try {
                JsonElement parsed = JsonParser.parseString(message);
                kept = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                if (!parsed.isJsonObject()) {
                    kept.addProperty("content", message);
                }
            } catch (RuntimeException e) {
                kept = new JsonObject();
                kept.addProperty("content", message);
            }
            if (!kept.has("taskId")) {
                kept.addProperty("taskId", room.substring(room.lastIndexOf('/') + 1));
            }
            backend.keepMessage(CHAT_HISTORY, historyRecord(kept));
        }
        for (WebSocket other : getConnections()) {
            if (other != conn && room.equals(other.getAttachment()) && other.isOpen()) {
                other.send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("[backend] websocket: " + ex);
        if (conn == null) {
            // the server itself failed (its port could not be bound)
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /**
     * start() binds the port on the server's own thread: waits until it listens, so a connection
     * made right after the backend starts is taken, or throws why it does not.
     */
    void awaitStarted() throws IOException {
        try {
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("websockets on port " + getPort() + " did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (failure != null) {
            throw new IOException("websockets on port " + getPort() + ": " + failure, failure);
        }
    }

    /**
     * A sender's chat payload (ChatPayload: senderId, userName, avatar, messageType, content) as the
     * history endpoint gives it back (HistoryMessageEntity): the sender under send*, the type as
     * msgType and the content as the stored message text.
     */
    static JsonObject historyRecord(JsonObject payload) {
        JsonObject record = new JsonObject();
        record.addProperty("taskId", payload.get("taskId").getAsString());
        copy(payload, "senderId", record, "sendUserId");
        copy(payload, "senderId", record, "createUserId");
        copy(payload, "userName", record, "sendUserName");
        copy(payload, "avatar", record, "sendHeadPic");
        copy(payload, "messageType", record, "msgType");
        JsonElement content = payload.get("content");
        if (content != null && !content.isJsonNull()) {
            record.addProperty("message", content.isJsonPrimitive() ? content.getAsString() : content.toString());
        }
        record.addProperty("isDelete", 0);
        return record;
    }

    private static void copy(JsonObject from, String name, JsonObject to, String as) {
        JsonElement value = from.get(name);
        if (value != null && !value.isJsonNull()) {
            to.add(as, value);
        }
    }

    /** cooTask/&lt;topic&gt;/&lt;userId&gt;/&lt;taskId&gt; rooms drop the user; other paths are their own room. */
    static String room(String path) {
        String clean = path.replaceAll("\\?.*", "").replaceAll("^/+", "");
        int at = clean.indexOf("cooTask/");
        if (at >= 0) {
            String[] parts = clean.substring(at).split("/");
            if (parts.length >= 4) {
                return "cooTask/" + parts[1] + "/" + parts[parts.length - 1];
            }
        }
        return clean;
    }

    private File feedFile(String path) {
        String clean = path.replaceAll("\\?.*", "").replaceAll("^/+", "");
        while (!clean.isEmpty()) {
            File file = new File(backend.dataDir(), "ws/" + clean + ".jsonl");
            if (file.isFile()) {
                return file;
            }
            int slash = clean.lastIndexOf('/');
            clean = slash < 0 ? "" : clean.substring(0, slash);
        }
        return null;
    }
}
