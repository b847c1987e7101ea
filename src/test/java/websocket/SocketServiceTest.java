package websocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The chat socket's reconnect rule: after a lost connection it tries again with a growing delay,
 * five times at most, then reports an error and stops.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SocketServiceTest {

    @Test
    public void aRefusedConnectionIsRetriedFiveTimesThenReportedAndLeft() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AtomicInteger disconnects = new AtomicInteger();
        AtomicInteger errors = new AtomicInteger();
        SocketService socket = new SocketService("ws://127.0.0.1:" + port + "/chat", new SocketListener() {
            @Override public void onMessageReceived(String message) { }
            @Override public void onError() { errors.incrementAndGet(); }
            @Override public void onConnected() { }
            @Override public void onDisconnected() { disconnects.incrementAndGet(); }
        });

        // the first attempt and five retries, each refused; the clock moves on to each retry alone
        for (int attempt = 1; attempt <= 6; attempt++) {
            awaitDisconnects(disconnects, attempt);
            if (attempt < 6) {
                // the retry is scheduled on the socket's thread just after the refusal is posted
                long end = System.currentTimeMillis() + 30_000;
                while (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero() && System.currentTimeMillis() < end) Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).runToNextTask();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        long end = System.currentTimeMillis() + 30_000;
        while (errors.get() < 7 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(6, disconnects.get());
        assertEquals("each refusal, then the giving up, is reported", 7, errors.get());
        socket.close();
    }

    private static void awaitDisconnects(AtomicInteger disconnects, int expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (disconnects.get() < expected && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, disconnects.get());
    }
}
