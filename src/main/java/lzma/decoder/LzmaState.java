/*
 * Tracks a twelve-value state that selects probability rows. Values below 7 count as literal
 * states, and each update method maps the current value to the next after a literal, a match, a
 * rep or a short rep.
 */
package lzma.decoder;

final class LzmaState {
  public final static int NUM_STATES = 12;

  public final static int NUM_POS_STATES_BITS_MAX = 4;
  public final static int NUM_POS_STATES_MAX = 1 << LzmaState.NUM_POS_STATES_BITS_MAX;

  private int state;

  int getState() {
    return state;
  }

  boolean isLiteralState() {
    return state < 7;
  }

  void reset() {
    state = 0;
  }

  void updateAfterLiteral() {
    // For example, 2 becomes 0, 5 becomes 2 and 10 becomes 4.
    if (state <= 3) {
      state = 0;
    } else if (state <= 9) {
      state -= 3;
    } else {
      state -= 6;
    }
  }

  void updateAfterMatch() {
    state = state < 7 ? 8 : 11;
  }

  void updateAfterRep() {
    state = state >= 7 ? 10 : 7;
  }

  void updateAfterShortRep() {
    state = state < 7 ? 9 : 11;
  }
}
