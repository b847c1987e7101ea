/*
 * Callbacks SocketService delivers on the main thread for messages, errors, connection and
 * disconnection.
 */
package websocket;

public interface SocketListener {
    void onMessageReceived(String message);
    void onError();
    void onConnected();
    void onDisconnected();
}
