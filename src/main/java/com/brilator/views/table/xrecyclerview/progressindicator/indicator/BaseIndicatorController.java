/*
 * Base for a progress indicator drawn on a host View: a subclass supplies its Animators through
 * createAnimators and paints each frame in drawIndicator, while this class keeps the host view and
 * the animator list. setView must run before the size getters or invalidateView are used, and
 * initAnimators must run before updateAnimators, which otherwise returns without doing anything.
 */
package com.brilator.views.table.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class BaseIndicatorController {

    private View view;
    private List<Animator> animators;

    public int getViewHeight() {
        return view.getHeight();
    }

    public View getView() {
        return view;
    }

    public int getViewWidth() {
        return view.getWidth();
    }

    public void initAnimators() {
        animators = createAnimators();
    }

    /**
     * postInvalidate queues a redraw of the host view and may be called from any thread, not only
     * the UI thread.
     */
    public void invalidateView() {
        view.postInvalidate();
    }

    /**
     * Each animator's running state is checked first, so START skips animators already running
     * instead of restarting them, END jumps running ones to their final values, and CANCEL stops
     * them where they are.
     */
    public void updateAnimators(AnimStatus animStatus) {
        if (animators == null) {
            return;
        }
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = animators.get(i);
            boolean running = animator.isRunning();
            switch (animStatus) {
                case START:
                    if (!running) {
                        animator.start();
                    }
                    break;
                case END:
                    if (running) {
                        animator.end();
                    }
                    break;
                case CANCEL:
                    if (running) {
                        animator.cancel();
                    }
                    break;
            }
        }
    }

    public void setView(View view) {
        this.view = view;
    }

    public abstract List<Animator> createAnimators();

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public enum AnimStatus {
        START, END, CANCEL
    }
}
