/*
 * Wraps a WebSocket client that starts connecting on construction, relays its callbacks to a
 * SocketListener on the main thread and retries after a close. Client callbacks update connected
 * and retryCount, then post listener calls through a main-looper Handler. onClose also schedules
 * reconnect attempts on that Handler. close sets closed first so later client callbacks return
 * early, then drops the client and all pending posts. send writes only while connected and not
 * closed.
 */
package websocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Random;

public class SocketService {
    /**
     * Main-looper handler. Every listener call and delayed reconnect goes through it, so close can
     * cancel them all at once.
     */
    private final Handler handler;
    private WebSocketClient client;
    private SocketListener listener;
    private boolean connected;
    /**
     * Set only by close and never cleared, so an instance cannot be reused after closing.
     */
    private boolean closed;
    /**
     * Attempts scheduled since the last successful open; onOpen resets it to 0.
     */
    private int retryCount;
    public SocketService(String url, SocketListener listener) {
        this.connected = false;
        this.closed = false;
        this.retryCount = 0;
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = listener;

        try {
            this.client = new WebSocketClient(new URI(url)) {
                private void handleMessage(String message){
                    if (listener!=null)listener.onMessageReceived(message);
                }
                private void handleConnected(){
                    if (listener!=null)listener.onConnected();
                }
                private void handleError(){
                    if (listener!=null)listener.onError();
                }
                private void handleDisconnected(){
                    if (listener!=null)listener.onDisconnected();
                }
                @Override
                public void onOpen(ServerHandshake handshake) {
                    if (closed)
                        return;
                    connected = true;
                    retryCount = 0;
                    Log.i("SocketService", "已连接到服务器");
                    handler.post(this::handleConnected);
                }

                @Override
                public void onMessage(String message) {
                    if (closed)
                        return;
                    Log.i("SocketService", "收到消息: " + message);
                    handler.post(() -> handleMessage(message));
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    if (closed)
                        return;
                    connected = false;
                    Log.i("SocketService", "已从服务器断开连接");
                    handler.post(this::handleDisconnected);
                    // Each remote or local close that arrives while not closed leads to another
                    // backoff attempt or, past the limit, an onError.
                    scheduleReconnect();
                }

                @Override
                public void onError(Exception ex) {
                    if (closed)
                        return;
                    connected = false;
                    Log.e("SocketService", "WebSocket错误: " + ex.getMessage());
                    handler.post(this::handleError);
                }
            };
            client.connect();
        } catch (URISyntaxException e) {
            Log.e("SocketService", "建立连接失败", e);
        }
    }

    public void reconnect() {
        if (connected || closed || client == null)
            return;
        try {
            client.reconnect();
        } catch (Exception e) {
            Log.e("SocketService", "重连失败", e);
        }
    }

    private void notifyError() {
        listener.onError();
    }

    public void close() {
        // Set before client.close() so the onClose that close may trigger returns early instead of
        // notifying and scheduling a reconnect.
        closed = true;
        if (client != null) {
            client.close();
            client = null;
        }
        connected = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isConnected() {
        return connected;
    }

    public void scheduleReconnect() {
        // For example, retryCount 2 gives 4000 ms plus 0 to 999 ms. At most five attempts are
        // scheduled between successful opens, after which the listener gets onError.
        if (!connected && !closed && retryCount < 5) {
            // exponential backoff capped at 32s, plus up to 1s of random jitter
            int delay = Math.min((1 << retryCount) * 1000, 32000) + new Random().nextInt(1000);
            handler.postDelayed(this::reconnect, delay);
            ++retryCount;
        } else {
            Log.e("SocketService", "达到最大重连次数，停止重连");
            if (listener != null) {
                handler.post(this::notifyError);
            }
        }
    }

    public void send(String message) {
        // Messages sent while disconnected are logged and dropped, not queued.
        if (connected && !closed) {
            client.send(message);
        } else {
            Log.e("SocketService", "WebSocket未连接");
        }
    }
}
