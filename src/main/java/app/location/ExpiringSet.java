/*
 * Keeps a bounded set of distinct elements that drop out after a fixed age measured with TickClock
 * time. Membership lives in a CopyOnWriteArraySet while a LinkedList holds the same elements with
 * their insertion times, oldest first; add keeps the two in step by removing from both and
 * appending to both. Each add first trims expired entries from the head, then rejects duplicates,
 * then evicts the oldest entry when full. The methods that change or copy the collections are
 * synchronized on the instance.
 */
package app.location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 线程安全的【带时间过期 + 数量上限 + 即时淘汰】集合
 *
 * 特性：
 *  - 插入时自动清理过期项
 *  - 超过 maxSize 时立即移除最老元素
 *  - 同步移除 CopyOnWriteArraySet 和 LinkedList
 *
 * @param <E> 元素类型
 */
public class ExpiringSet<E> {

    // ===================== 监听器接口 =====================
    public interface Listener<E> {
    }

    // ===================== 成员变量 =====================
    private long expiryMillis = 60_000; // 60s
    /**
     * Checked on each add: with maxSize 3 and A, B, C held, adding D removes A first, leaving B,
     * C, D.
     */
    private final int maxSize; // 最大容量

    // 存储 E 元素（用于去重）
    private final CopyOnWriteArraySet<E> items = new CopyOnWriteArraySet<>();

    // 存储插入顺序 + 时间戳，用于从最老的一侧清理
    private final LinkedList<Timestamped<E>> entries = new LinkedList<>();

    // 封装元素 + 插入时间
    private static class Timestamped<E> {
        final E value;
        final long timeMillis;

        Timestamped(E value, long timeMillis) {
            this.value = value;
            this.timeMillis = timeMillis;
        }
    }

    // ===================== 构造函数 =====================
    public ExpiringSet(int maxSize) {
        this.maxSize = maxSize;
    }

    /** 元素加入后回调（空实现） */
    private void onItemAdded(E item) {}

    /** 元素移除后回调（空实现） */
    private void onItemRemoved(E item) {}

    // ===================== 内部核心逻辑：从最老的一侧删除已过期的项 =====================
    private void evictOlderThan(long now) {
        try {
            Iterator<Timestamped<E>> it = entries.iterator();
            while (it.hasNext()) {
                Timestamped<E> entry = it.next();
                // An entry expires only when strictly older than expiryMillis: with the 60000 ms
                // default, an entry stamped at 1000 survives at now 61000 and is removed at now
                // 61001.
                if (now - entry.timeMillis > expiryMillis) {
                    items.remove(entry.value);
                    onItemRemoved(entry.value);
                    it.remove();
                } else {
                    break; // 时间递增，后续都不过期
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ===================== 公共 API（单条方法）=====================

    /**
     * 添加元素（线程安全）
     * - 插入前执行过期清理
     * - 超过 maxSize 则移除最老项
     * - CopyOnWriteArraySet 自动去重，重复元素不会生效
     * @return 是否成功添加（元素已存在时返回 false，且不刷新时间）
     */
    public synchronized boolean add(E item) {
        long now = TickClock.getInstance().getLastTickMillis();

        // 【步骤1】清理过期项
        evictOlderThan(now);

        //【步骤2】元素已存在则不处理
        if(items.contains(item)){
            return false;
        }

        // 【步骤3】超过上限 → 立即移除最老一条（头部）
        if (items.size() >= maxSize) {
            Timestamped<E> evicted = entries.removeFirst();
            items.remove(evicted.value);
            onItemRemoved(evicted.value);
        }

        // 【步骤4】尝试添加到 CopyOnWriteArraySet（自动去重）
        boolean added = items.add(item);

        if (added) {
            // 仅当新元素成功加入时才记录时间（避免重复记录）
            entries.addLast(new Timestamped<>(item, now));
            onItemAdded(item);
        }

        return added;
    }

    /** 获取当前元素的快照 */
    public synchronized List<E> snapshot() {
        // The copy lets callers iterate without holding the lock.
        return new ArrayList<>(items);
    }


    /** 手动触发一次清理（可选） */
    public synchronized void evictExpired() {
        long now = TickClock.getInstance().getLastTickMillis();
        evictOlderThan(now);
    }

    public void setListener(Listener<E> listener) {

    }
}
