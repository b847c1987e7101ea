/*
 * Serves a cached wall-clock time refreshed by a daemon thread every millisecond, so reads are
 * cheap but can lag System.currentTimeMillis by a millisecond or more under load. The singleton is
 * created, and ticking started, on the first getInstance call through the holder class; the field
 * is seeded at construction so reads before the first tick are valid.
 */
package app.location;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @desc : 毫秒级系统时钟，后台守护线程每 1ms 刷新一次时间戳。
 */
public class TickClock {
    private final String threadName = TickClock.class.getSimpleName();

    public static TickClock getInstance() {
        return InstanceHolder.getInstance();
    }

    private Thread newThread(Runnable r) {
        Thread t = new Thread(r, threadName);
        t.setDaemon(true); // 不阻止 JVM 退出
        return t;
    }

    // ----------------【 业务逻辑 】----------------
    private volatile long lastTickMillis = System.currentTimeMillis();

    private void updateTick() {
        lastTickMillis = System.currentTimeMillis();
    }

    private void startTicking() {
        new ScheduledThreadPoolExecutor(1, r -> newThread(r))
                .scheduleWithFixedDelay(
                        () -> updateTick(),
                        1,     // 初始延迟 1ms
                        1,     // 间隔 1ms
                        TimeUnit.MILLISECONDS
                );
    }

    /** 上次 tick 的系统毫秒时间戳（线程安全） */
    public long getLastTickMillis() {
        return lastTickMillis;
    }

    private TickClock() {
        startTicking();
    }

    private static class InstanceHolder {
        private static final TickClock INSTANCE = new TickClock();

        static TickClock getInstance() {
            return INSTANCE;
        }
    }
}
