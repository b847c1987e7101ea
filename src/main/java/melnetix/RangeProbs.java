/*
 * Resets probability tables to 1024, half of the 2048 scale, so each bit starts out equally
 * likely.
 */
package melnetix;

import java.util.Arrays;

public abstract class RangeProbs {

    private static final int PROB_INIT_VALUE = (1 << 11) / 2;

    public static final void initProbs(short[] probs) {
        Arrays.fill(probs, (short) PROB_INIT_VALUE);
    }

}
