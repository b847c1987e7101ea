/*
 * Runs an ordered chain of stages over EventBus. Each instance carries its current stage and the
 * stages left; subscribers check stage, and dispatchNext posts a new instance for the next stage,
 * at most once per instance. The chain ends when no stages remain.
 */
package com.brilator.views.fragment.flightmap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class PermissionPresenter {
    public enum Stage {DB_READY, LAYER_READY}

    public final Stage stage;
    private final List<Stage> remainingStages;
    private final AtomicBoolean dispatched = new AtomicBoolean(false);

    private PermissionPresenter(Stage stage, List<Stage> remainingStages) {
        this.stage = stage;
        this.remainingStages = remainingStages;
    }

    /**
     * Returns null when given no stages; of(DB_READY, LAYER_READY) yields stage DB_READY with
     * LAYER_READY remaining.
     */
    public static PermissionPresenter of(Stage... stages) {
        if (stages == null || stages.length == 0) return null;
        List<Stage> list = Arrays.asList(stages);
        return new PermissionPresenter(list.get(0),
                Collections.unmodifiableList(list.subList(1, list.size())));
    }

    public void dispatchNext() {
        // compareAndSet lets only the first call on an instance post, even when several
        // subscribers or threads call it.
        if (!dispatched.compareAndSet(false, true)) return;      // 已派发过，丢弃
        if (remainingStages.isEmpty()) return;                   // 链上没人了，结束
        Stage nextStage = remainingStages.get(0);
        // The next instance takes the tail view of the unmodifiable list, so each hop drops one
        // stage without copying.
        List<Stage> nextRemaining = remainingStages.subList(1, remainingStages.size());
        EventBus.getDefault().post(new PermissionPresenter(nextStage, nextRemaining));
    }
}
