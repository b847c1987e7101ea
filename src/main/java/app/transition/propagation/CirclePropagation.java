/*
 * The delay is computed from the view center that VisibilityPropagation captured and is scaled by
 * the scene root's diagonal. A view at the far corner from the epicenter waits about a third of
 * the duration.
 */
package app.transition.propagation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Delays the start of a transition in proportion to the distance between the view's
 * center and the epicenter, or the center of the scene root when there is no epicenter.
 */
public class CirclePropagation extends VisibilityPropagation {
    /**
     * Divides the delay: with 3, a view one full diagonal away waits duration / 3.
     */
    private float speed = 3f;

    private static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
                              TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier = 1;
        TransitionValues values = startValues;
        int viewCenterX;
        int viewCenterY;
        // A view with no end values, or one visible at the start, is measured from its start
        // position and gets a negative delay. An appearing view uses its end position and gets a
        // positive delay. A null startValues counts as GONE, so it takes the else branch.
        if (endValues == null || getViewVisibility(startValues) == View.VISIBLE) {
            directionMultiplier = -1;
        } else {
            values = endValues;
        }
        viewCenterX = getViewCenterX(values);
        viewCenterY = getViewCenterY(values);

        Rect pond = transition.getEpicenter();
        float centerX;
        float centerY;

        if (pond != null) {
            centerX = pond.centerX();
            centerY = pond.centerY();
        } else {
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            // getWidth() / 2 is integer division, done before the float translation is added; the
            // sum is then rounded.
            centerX = Math.round(loc[0] + sceneRoot.getWidth() / 2 + sceneRoot.getTranslationX());
            centerY = Math.round(loc[1] + sceneRoot.getHeight() / 2 + sceneRoot.getTranslationY());
        }

        float distance = distance(viewCenterX, viewCenterY, centerX, centerY);
        // The diagonal of the scene root, used to normalise the distance to a fraction.
        float maxDistance = distance(0, 0, sceneRoot.getWidth(), sceneRoot.getHeight());

        float distanceFraction = distance / maxDistance;

        long duration = transition.getDuration();
        // A negative duration means the transition has no duration set, so 300 ms is assumed.
        if (duration < 0) {
            duration = 300;
        }
        // Example: a 300 x 400 root gives a diagonal of 500. A view 250 px from the center has a
        // fraction of 0.5. With the 300 ms default, 300 / 3 * 0.5 = 50 ms, or -50 for a
        // disappearing view.
        return Math.round((duration * directionMultiplier) / speed * distanceFraction);
    }
}
