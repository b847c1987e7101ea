/*
 * Captures each view's visibility and screen center into its TransitionValues, under private keys.
 * The accessors read those values back with fallbacks when values are missing. Subclasses use them
 * to choose between start and end values and to measure distance from the epicenter.
 */
package app.transition.propagation;

import android.view.View;

import androidx.transition.TransitionValues;

/**
 * Base class for propagations that track the visibility of the View and the position
 * of its center on screen. Subclasses implement only getStartDelay.
 */
public abstract class VisibilityPropagation extends TransitionPropagation {

    /**
     * Both keys are listed in PROPAGATION_PROPERTIES so the transition framework treats them as
     * propagation properties.
     */
    private static final String PROPNAME_VISIBILITY =
            "android:visibilityPropagation:visibility";
    private static final String PROPNAME_VIEW_CENTER =
            "android:visibilityPropagation:center";
    private static final String[] PROPAGATION_PROPERTIES = {
            PROPNAME_VISIBILITY,
            PROPNAME_VIEW_CENTER,
    };

    /**
     * Returns -1 when there are no values or no captured center; index 0 is x and index 1 is y.
     */
    private static int getCenterCoordinate(TransitionValues tv, int index) {
        if (tv == null) {
            return -1;
        }
        int[] coord = (int[]) tv.values.get(PROPNAME_VIEW_CENTER);
        if (coord == null) {
            return -1;
        }
        return coord[index];
    }

    @Override
    public void captureValues(TransitionValues transitionValues) {
        View view = transitionValues.view;

        // Prefers the visibility already recorded under the Visibility transition's key, and falls
        // back to the view's current visibility when none was captured.
        Integer visibility = (Integer) transitionValues.values.get("android:visibility:visibility");
        if (visibility == null) {
            visibility = view.getVisibility();
        }
        // Capture visibility property
        transitionValues.values.put(PROPNAME_VISIBILITY, visibility);
        // Capture location property
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        loc[0] += Math.round(view.getTranslationX());
        // The center is the on-screen position plus the rounded translation plus half the size,
        // using integer division. For example, left 10 and width 101 give 10 + 50 = 60.
        loc[0] += view.getWidth() / 2;
        loc[1] += Math.round(view.getTranslationY());
        loc[1] += view.getHeight() / 2;
        transitionValues.values.put(PROPNAME_VIEW_CENTER, loc);
    }

    @Override
    public String[] getPropagationProperties() {
        return PROPAGATION_PROPERTIES;
    }

    public int getViewVisibility(TransitionValues transitionValues) {
        if (transitionValues == null) {
            // Missing values count as GONE. This is how subclasses treat a view with no start
            // values as not visible at the start.
            return View.GONE;
        }
        Integer visibility = (Integer) transitionValues.values.get(PROPNAME_VISIBILITY);
        if (visibility == null) {
            return View.GONE;
        }
        return visibility;
    }

    public int getViewCenterX(TransitionValues transitionValues) {
        return getCenterCoordinate(transitionValues, 0);
    }

    public int getViewCenterY(TransitionValues transitionValues) {
        return getCenterCoordinate(transitionValues, 1);
    }
}
