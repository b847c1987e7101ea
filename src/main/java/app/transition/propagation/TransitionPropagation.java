package app.transition.propagation;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Adjusts the start delay of transition animations based on properties of a View.
 */
public abstract class TransitionPropagation {

    /**
     * Captures the values needed to calculate the start delay.
     *
     * @param transitionValues The <code>TransitionValues</code> object to be populated for the
     *                         View held in <code>TransitionValues.view</code>.
     */
    public abstract void captureValues(TransitionValues transitionValues);

    /**
     * @return the keys of the properties this propagation captures.
     */
    public abstract String[] getPropagationProperties();

    /**
     * Calculates the delay to use before starting a transition animation.
     *
     * @return The number of milliseconds to wait until starting the transition animators.
     */
    public abstract long getStartDelay(ViewGroup sceneRoot, Transition transition,
                                       TransitionValues startValues, TransitionValues endValues);
}
