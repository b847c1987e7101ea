/*
 * Decodes an LZMA stream into an output window, reading one packet at a time from a range decoder.
 * Each packet is either a literal byte or a copy of earlier output given by a length and a
 * distance. The probability tables, the last four distances and the state machine come from
 * LzmaDecoderBase and every step updates them, so packets must be decoded in stream order. decode
 * picks the packet kind from the isMatch and isRep bits, gets a length and distance through
 * decodeDistance or decodeRep, and passes them to the window. Literals go through LiteralDecoder,
 * whose per-context models use the window's previous byte and position.
 */
package lzma.decoder;

import java.io.IOException;

import lzma.window.OutWindow;
import melnetix.RangeDecoder;

/**
 * LZMA decoder.
 *
 */
public final class LzmaDecoder extends LzmaDecoderBase {
  private final OutWindow window;
  private final RangeDecoder rangeDecoder;
  private final LiteralDecoder literalDecoder;

  private final MatchLengthDecoder lenDecoder = new MatchLengthDecoder();
  private final MatchLengthDecoder repLenDecoder = new MatchLengthDecoder();

  public LzmaDecoder(final OutWindow window, final RangeDecoder rangeDecoder,
      final int lc, final int lp, final int pb) {
    super(pb);
    this.window = window;
    this.rangeDecoder = rangeDecoder;
    this.literalDecoder = new LiteralDecoder(lc, lp);
    initProbabilities();
  }

  /**
   * Handles a new match. It shifts the old distances back one slot, dropping reps[3], then reads
   * the length, then reads a position slot from the coder chosen by that length and builds the
   * distance in reps[0].
   */
  private int decodeDistance(final int posState) throws IOException {
    state.updateAfterRep();

    reps[3] = reps[2];
    reps[2] = reps[1];
    reps[1] = reps[0];

    final int len = lenDecoder.decode(posState);

    final int posSlot = rangeDecoder.decodeBitTree(posSlotCoders[getLenToPosState(len)]);

    if (posSlot < 4) {
      reps[0] = posSlot;
    } else {
      // For slot 4 and up, the slot gives the top two bits and the bit count. For example, slot 9
      // gives 4 bits and a base of (2|1)<<3 = 24, and the low bits come from posDecoders[5]. Slot
      // 14 and up take direct bits above the lowest four and get those four from align; slot 14
      // has a base of 2<<6 = 128 and 2 direct bits.
      final int numDirectBits = (posSlot >> 1);
      int dist = (2 | (posSlot & 1)) << (numDirectBits - 1);

      reps[0] = dist;

      if (posSlot < 14) {
        reps[0] |= rangeDecoder.decodeReverseBitTree(posDecoders[posSlot - 4]);
      } else {
        reps[0] |= rangeDecoder.decodeDirectBits(numDirectBits - 5) << 4;
        reps[0] |= rangeDecoder.decodeReverseBitTree(align);
      }
    }

    return len;
  }

  /**
   * Handles a repeated match. A short rep leaves reps unchanged and returns length 1 without
   * reading a length. A long rep of reps[0] keeps the order and reads a length. Otherwise the
   * chosen distance moves to reps[0] and the ones before it shift back; for example, picking
   * reps[2] turns a,b,c,d into c,a,b,d.
   */
  private int decodeRep(final int posState) throws IOException {
    if (rangeDecoder.decodeBit(isRepG0, state.getState()) == 0) {
      if (rangeDecoder.decodeBit(isRep0Long[state.getState()], posState) == 0) {
        state.updateAfterShortRep();
        return 1;
      }
    } else {
      int distance;
      if (rangeDecoder.decodeBit(isRepG1, state.getState()) == 0) {
        distance = reps[1];
      } else {
        if (rangeDecoder.decodeBit(isRepG2, state.getState()) == 0) {
          distance = reps[2];
        } else {
          distance = reps[3];
          reps[3] = reps[2];
        }

        reps[2] = reps[1];
      }
      reps[1] = reps[0];
      reps[0] = distance;
    }

    state.updateAfterMatch();
    return repLenDecoder.decode(posState);
  }

  @Override
  public void initProbabilities() {
    super.initProbabilities();
    literalDecoder.resetProbs();
    lenDecoder.resetProbs();
    repLenDecoder.resetProbs();
  }

  public void decode() throws IOException {
    window.init();

    while (window.hasRemaining()) {
      // The low pb bits of the output position select the isMatch column and the row of each
      // length coder.
      final int posState = window.getPos() & posMask;

      int len = 0;
      if (rangeDecoder.decodeBit(isMatch[state.getState()], posState) == 0) {
        literalDecoder.decode();
        continue;
      } else if (rangeDecoder.decodeBit(isRep, state.getState()) == 0) {
        len = decodeDistance(posState);
      } else {
        len = decodeRep(posState);
      }

      // Both match paths leave the distance to copy in reps[0].
      window.copyMatch(reps[0], len);
    }

    rangeDecoder.normalize();
  }

  /**
   * Becomes true once reps[0] holds -1. decodeDistance can produce negative values in the top
   * slots, where the shifts reach the sign bit; slot 63, for example, has a base of 3<<30.
   */
  public boolean isFinished() {
    return reps[0] == -1;
  }

  /**
   * Match length decoder.
   */
  private class MatchLengthDecoder extends LengthDecoder {

    /**
     * choice[0] selects the low coder, otherwise choice[1] selects mid or high. Their results are
     * offset by 2, 10 and 18, so no length falls below MATCH_LENGTH_MIN.
     */
    int decode(final int posState) throws IOException {

      if (rangeDecoder.decodeBit(choice, 0) == 0) {
        return rangeDecoder.decodeBitTree(lowCoder[posState]) + MATCH_LENGTH_MIN;
      } else {
        if (rangeDecoder.decodeBit(choice, 1) == 0) {
          return rangeDecoder.decodeBitTree(midCoder[posState]) + MATCH_LENGTH_MIN + 8;
        } else {
          return rangeDecoder.decodeBitTree(highCoder) + MATCH_LENGTH_MIN + 16;
        }
      }
    }
  }

  private class LiteralDecoder extends LiteralCoder {
    private final SingleLiteralDecoder[] decoders;

    LiteralDecoder(final int lc, final int lp) {
      super(lc, lp);
      // The shift binds looser than +, so this makes 1<<(lc+lp) models; lc 3 with lp 0 gives 8.
      decoders = new SingleLiteralDecoder[1 << lc + lp];

      for (int i = 0; i < decoders.length; ++i) {
        decoders[i] = new SingleLiteralDecoder();
      }
    }

    void decode() throws IOException {
      final int prevByte = window.getByte(0);
      final int pos = window.getPos();
      final int index = getLiteralState(prevByte, pos);
      decoders[index].decode();
    }

    void resetProbs() {
      for (int i = 0; i < decoders.length; ++i) {
        decoders[i].resetProbs();
      }
    }

    private class SingleLiteralDecoder extends LiteralProbs {

      void decode() throws IOException {
        // symbol starts at 1 as a marker. Each pass appends one decoded bit, and the loop stops
        // once the marker reaches bit 8, so the byte cast below drops the marker and keeps eight
        // bits.
        int symbol = 1;
        if (state.isLiteralState()) {
          do {
            symbol = (symbol << 1) | rangeDecoder.decodeBit(probs, symbol);
          } while (symbol < 0x100);
        } else {
          // After a match, the byte at distance reps[0] guides the new one. The index adds offs +
          // matchBit while the decoded bits agree with it, and the first mismatch drops offs from
          // 0x100 to 0, after which later bits index the plain part of probs. For example,
          // matchBit 0x100 with bit 0 gives ~0x100, which clears offs.
          int matchByte = window.getByte(reps[0]);
          int offs = 0x100;
          do {
            matchByte <<= 1;
            final int matchBit = matchByte & offs;
            final int bit = rangeDecoder.decodeBit(probs, offs + matchBit + symbol);
            symbol = (symbol << 1) | bit;
            offs &= ~(matchBit ^ -bit);
          } while (symbol < 0x100);
        }

        window.putByte((byte) symbol);
        state.updateAfterLiteral();
      }
    }
  }
}
