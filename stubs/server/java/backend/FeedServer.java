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

/**
 * Part of the backend replacement (stubs/server): stands in for the app's websockets (task chat
 * ws://…:8081/gaefb/websocketServer/cooTask/…, the scanner feeds ws://…:8888/adsb/ws/…, the
 * formation board and Remote-ID monitor wss://…/adsb/ws/…), on the HTTP port + 1.
 * <ul>
 * <li>A message sent on a path goes to every other connection of the same room: the chat room of a
 * task (cooTask/&lt;topic&gt;/&lt;userId&gt;/&lt;taskId&gt; without the user), else the path itself.
 * Chat messages are also kept, so the history endpoint gives them back.</li>
 * <li>On connect, a feed gets the lines of the data folder's ws/&lt;path&gt;.jsonl (the longest path
 * prefix that has such a file), one message a line.</li>
 * </ul>
 */
final class FeedServer extends WebSocketServer {

    /** The collection that api/v1/cooperationTask/historyMessage reads (see BackendServer.resourceKey). */
    static final String CHAT_HISTORY = "mutualefb/api/v1/cooperationtask/historymessage";

    private final BackendServer backend;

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
            backend.keepMessage(CHAT_HISTORY, kept);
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
    }

    @Override
    public void onStart() {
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
