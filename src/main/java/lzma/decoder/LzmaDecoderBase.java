/*
 * Holds the state shared by the LZMA decoding steps: the four most recent match distances, the
 * state machine, and the adaptive probability tables for match flags, position slots, distance
 * bits and lengths. A concrete decoder calls initProbabilities to reset all of these together
 * before decoding. The nested LiteralCoder and LengthDecoder supply the literal context index and
 * the length tables, and as inner classes they belong to one decoder instance.
 */
package lzma.decoder;

import melnetix.RangeProbs;

// abstract class with common structures needed for decoding LZMA
abstract class LzmaDecoderBase {
  public final static int MATCH_LENGTH_MIN = 2;

  /**
   * reps[0] is the distance for the next copy, and the older distances follow in order of last
   * use.
   */
  final int[] reps = new int[4];
  final LzmaState state = new LzmaState();

  final short[][] isMatch = new short[LzmaState.NUM_STATES][LzmaState.NUM_POS_STATES_MAX];
  final short[] isRep = new short[LzmaState.NUM_STATES];
  final short[] isRepG0 = new short[LzmaState.NUM_STATES];
  final short[] isRepG1 = new short[LzmaState.NUM_STATES];
  final short[] isRepG2 = new short[LzmaState.NUM_STATES];
  final short[][] isRep0Long = new short[LzmaState.NUM_STATES][LzmaState.NUM_POS_STATES_MAX];

  /**
   * There are four slot coders of 64 entries each, one for each value of getLenToPosState.
   */
  final short[][] posSlotCoders = new short[4][1 << 6];
  /**
   * These are ten tables for slots 4 to 13, two per size, with the size doubling every second
   * slot.
   */
  final short[][] posDecoders = new short[][] {
        new short[1 << 1], new short[1 << 1],
        new short[1 << 2], new short[1 << 2],
        new short[1 << 3], new short[1 << 3],
        new short[1 << 4], new short[1 << 4],
        new short[1 << 5], new short[1 << 5]
  };
  final short[] align = new short[1 << 4];

  final int posMask;

  LzmaDecoderBase(final int pb) {
    // With pb 2, for example, the mask is 3, giving four position states.
    posMask = (1 << pb) - 1;
  }

  // maps a match length to one of the four position slot coders
  static final int getLenToPosState(final int len) {
    // Lengths 2, 3, 4 and 5 map to 0 through 3, and lengths 6 and above share 3.
    return len < MATCH_LENGTH_MIN + 4
        ? len - MATCH_LENGTH_MIN
        : 3;
  }

  void initProbabilities() {
    reps[0] = 0;
    reps[1] = 0;
    reps[2] = 0;
    reps[3] = 0;
    state.reset();

    for (int i = 0; i < isMatch.length; ++i) {
      RangeProbs.initProbs(isMatch[i]);
    }

    RangeProbs.initProbs(isRep);
    RangeProbs.initProbs(isRepG0);
    RangeProbs.initProbs(isRepG1);
    RangeProbs.initProbs(isRepG2);

    for (int i = 0; i < isRep0Long.length; ++i) {
      RangeProbs.initProbs(isRep0Long[i]);
    }

    for (int i = 0; i < posSlotCoders.length; ++i) {
      RangeProbs.initProbs(posSlotCoders[i]);
    }

    for (int i = 0; i < posDecoders.length; ++i) {
      RangeProbs.initProbs(posDecoders[i]);
    }

    RangeProbs.initProbs(align);
  }

  abstract class LiteralCoder {
    private final int literalContextBits;
    private final int literalPosMask;

    LiteralCoder(final int lc, final int lp) {
      this.literalContextBits = lc;
      this.literalPosMask = (1 << lp) - 1;
    }

    final int getLiteralState(final int prevByte, final int pos) {
      // The shift binds looser than the subtraction, so this is prevByte >> (8 - lc). With lc 3,
      // lp 0 and prevByte 0xE5 the result is 0xE5 >> 5 = 7, and results run up to (1 << (lc + lp))
      // - 1, one per literal model.
      return ((pos & literalPosMask) << literalContextBits) + (prevByte >> 8 - literalContextBits);
    }

    abstract class LiteralProbs {
      /**
       * The 0x300 entries cover both literal modes: plain decoding indexes below 0x100, and
       * matched decoding reaches at most 0x100 + 0x100 + 0xFF = 0x2FF.
       */
      final short[] probs = new short[0x300];

      void resetProbs() {
        RangeProbs.initProbs(probs);
      }
    }
  }

  abstract class LengthDecoder {
    final short[] choice = new short[2];
    /**
     * There are sixteen rows, one for each position state up to NUM_POS_STATES_MAX.
     */
    final short[][] lowCoder = new short[1 << 4][1 << 3];
    final short[][] midCoder = new short[1 << 4][1 << 3];
    final short[] highCoder = new short[1 << 8];

    void resetProbs() {
      RangeProbs.initProbs(choice);
      for (int i = 0; i < lowCoder.length; ++i) {
        RangeProbs.initProbs(lowCoder[i]);
      }

      for (int i = 0; i < lowCoder.length; ++i) {
        RangeProbs.initProbs(midCoder[i]);
      }

      RangeProbs.initProbs(highCoder);
    }
  }
}
