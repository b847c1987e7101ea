/*
 * Joins a fixed WebSocket base and path with topic, userId and taskId, then passes the result to
 * ServerSetting.resolve.
 */
package websocket;

import com.brilator.networks.ServerSetting;

public class UrlBuilder {
    public static String buildUrl(String topic, String userId, String taskId) {
        return ServerSetting.resolve("ws://203.0.113.10:8081" + "/gaefb/websocketServer/" + "cooTask" + "/" + topic + "/" + userId + "/" + taskId);
    }
}
