/*
 * Decodes bits from range-coded input using adaptive probabilities on an 11-bit scale. Every
 * decoding path first calls normalize, supplied by a subclass, which shifts in one byte whenever
 * the top byte of range is zero. It then splits range at a bound and narrows range and code to the
 * chosen side. decodeBitTree and decodeReverseBitTree walk probability tables from index 1, while
 * decodeDirectBits uses no table.
 */
package melnetix;

import java.io.IOException;

public abstract class RangeDecoder extends RangeProbs {

    private static final int MOVE_BITS = 5;
    static final int TOP_MASK = 0xFF000000;
    int range = 0;
    int code = 0;

    public int decodeBit(short[] probs, int index) throws IOException {
        normalize();
        final int prob = probs[index];
        final int bound = (range >>> 11) * prob;
        final int ret;
        if (Integer.compareUnsigned(code, bound) < 0) {
            range = bound;
            // The shift applies to (1 << 11) - prob, because >>> binds looser than minus. From
            // 1024, a zero bit lifts prob by 32 to 1056, while a one bit below drops it by 32 to
            // 992.
            probs[index] = (short) (prob + ((1 << 11) - prob >>> MOVE_BITS));
            ret = 0;
        } else {
            range -= bound;
            code -= bound;
            probs[index] = (short) (prob - (prob >>> MOVE_BITS));
            ret = 1;
        }
        return ret;
    }

    public abstract void normalize() throws IOException;

    public int decodeBitTree(short[] probs) throws IOException {
        int symbol = 1;
        do {
            // With an 8-entry table, three bits are read and symbol ends in 8..15, so the result
            // is 0..7, high bit first.
            symbol = (symbol << 1) | decodeBit(probs, symbol);
        } while (symbol < probs.length);
        return symbol - probs.length;
    }

    public int decodeDirectBits(int count) throws IOException {
        int result = 0;
        do {
            normalize();
            range >>>= 1;
            // t is 1 when code is below the halved range, which gives bit 0 and leaves code alone;
            // otherwise the mask t - 1 is all ones and range is subtracted from code.
            int t = (code - range) >>> 31;
            code -= range & (t - 1);
            result = (result << 1) | (1 - t);
        } while (--count != 0);
        return result;
    }


    public int decodeReverseBitTree(short[] probs) throws IOException {
        int symbol = 1;
        int i = 0;
        int result = 0;
        do {
            final int bit = decodeBit(probs, symbol);
            symbol = (symbol << 1) | bit;
            // Bits fill result from the low end: reading 1, 0, 1 from an 8-entry table yields 5.
            result |= bit << i++;
        } while (symbol < probs.length);
        return result;
    }
}
