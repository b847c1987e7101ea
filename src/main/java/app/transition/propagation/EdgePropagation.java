/*
 * Measures each view's distance along the gravity axis plus its sideways offset from the
 * epicenter. That sum is divided by the scene root's width or height, depending on gravity, to
 * scale a delay of up to one third of the duration. setGravity selects the side; START and END are
 * resolved against the scene root's layout direction.
 */
package app.transition.propagation;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Delays the start of a transition by the view's distance from the edge opposite the
 * gravity side, plus its offset from the epicenter along that edge.
 */
public class EdgePropagation extends VisibilityPropagation {
    private float speed = 3f;
    /**
     * Defaults to BOTTOM, so delays grow with distance from the scene root's top edge.
     */
    private int gravity = Gravity.BOTTOM;

    private int getEdgeDistance(View view, int viewCenterX, int viewCenterY,
                                int epicenterX, int epicenterY, int l, int t, int r, int b) {
        // START and END are mapped to LEFT or RIGHT using the layout direction of the view passed
        // in, which getStartDelay makes the scene root.
        int side = gravity;
        if (side == Gravity.START) {
            if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                side = Gravity.RIGHT;
            } else {
                side = Gravity.LEFT;
            }
        } else if (side == Gravity.END) {
            if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                side = Gravity.LEFT;
            } else {
                side = Gravity.RIGHT;
            }
        }
        // Distance from the edge opposite to the side, plus the offset from the epicenter along it
        switch (side) {
            case Gravity.LEFT:
                // For LEFT, distance is measured from the right edge r. For BOTTOM, it is measured
                // from the top edge t. Other gravities such as CENTER hit default and give 0
                // delay.
                return Math.abs(epicenterY - viewCenterY) + (r - viewCenterX);
            case Gravity.RIGHT:
                return Math.abs(epicenterY - viewCenterY) + (viewCenterX - l);
            case Gravity.TOP:
                return Math.abs(epicenterX - viewCenterX) + (b - viewCenterY);
            case Gravity.BOTTOM:
                return Math.abs(epicenterX - viewCenterX) + (viewCenterY - t);
            default:
                return 0;
        }
    }

    private int getSideLength(ViewGroup sceneRoot) {
        // Uses the raw gravity, so START and END give the width without needing RTL resolution.
        // Any unlisted gravity falls through to the height.
        switch (gravity) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.START:
            case Gravity.END:
                return sceneRoot.getWidth();
            case Gravity.TOP:
            case Gravity.BOTTOM:
            default:
                return sceneRoot.getHeight();
        }
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
                              TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        Rect epicenter = transition.getEpicenter();
        int directionMultiplier = 1;
        TransitionValues values = startValues;
        int viewCenterX;
        int viewCenterY;
        // Same choice as CirclePropagation: disappearing views, or views without end values, use
        // start values and a negative delay. Appearing views use end values.
        if (endValues == null || getViewVisibility(startValues) == View.VISIBLE) {
            directionMultiplier = -1;
        } else {
            values = endValues;
        }
        viewCenterX = getViewCenterX(values);
        viewCenterY = getViewCenterY(values);

        int l; //左上角的x,y
        int t;
        int r;
        int b;
        int[] location = new int[2];
        sceneRoot.getLocationOnScreen(location);
        // The translation is rounded separately for each axis, and the bounds then span the root's
        // width and height from there.
        l = location[0] + Math.round(sceneRoot.getTranslationX());
        t = location[1] + Math.round(sceneRoot.getTranslationY());
        r = l + sceneRoot.getWidth();
        b = t + sceneRoot.getHeight();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // With no epicenter, the integer midpoint of the scene root's screen bounds is used.
            epicenterX = (l + r) / 2;
            epicenterY = (t + b) / 2;
        }
        // The scene root, not the animated view, supplies the layout direction used for START and
        // END.
        float distance = getEdgeDistance(sceneRoot, viewCenterX, viewCenterY,
                epicenterX, epicenterY, l, t, r, b);
        float maxDistance = getSideLength(sceneRoot);
        float distanceFraction = distance / maxDistance;
        long duration = transition.getDuration();

        if (duration < 0) {
            duration = 300;
        }
        // Example: a 400 x 800 root at (0,0) with BOTTOM gravity, no epicenter (so (200,400)), and
        // a view centred at (300,600). That gives 100 + 600 = 700, so the fraction is 700/800.
        // With 300 ms, 100 * 0.875 = 87.5, which rounds to 88 ms.
        return Math.round((duration * directionMultiplier) / speed * distanceFraction);
    }

    public void setGravity(int gravity) {
        // Any value other than LEFT, RIGHT, TOP, BOTTOM, START or END makes getEdgeDistance return
        // 0, and so gives no delay.
        this.gravity = gravity;
    }
}
