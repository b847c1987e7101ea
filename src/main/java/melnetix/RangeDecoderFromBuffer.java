/*
 * Range decoder over a block held in memory. prepareInput reads the five header bytes from a
 * stream and copies the rest into the tail of buffer, and normalize then pulls bytes from position
 * toward the end.
 */
package melnetix;

import java.io.DataInputStream;
import java.io.IOException;

import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoderFromBuffer extends RangeDecoder {

    private final byte[] buffer;
    private int position;

    public RangeDecoderFromBuffer(int inputSize, org.tukaani.xz.c_2 in) {
        buffer = in.a(inputSize - 5, false);
        // position equal to buffer.length means no input is loaded until prepareInput runs.
        position = buffer.length;
    }

    public boolean isFinished() {
        // Finished only when every loaded byte has been consumed and code has returned to zero.
        return position == buffer.length && code == 0;
    }

    @Override
    public void normalize() throws IOException {
        if ((range & TOP_MASK) == 0) {
            try {
                code = (code << 8) | (buffer[position++] & 0xFF);
                range <<= 8;
            } catch (ArrayIndexOutOfBoundsException e) {
                // Running past the end of buffer means the input was truncated or malformed, and
                // it is reported as corrupt data.
                throw new CorruptedInputException();
            }
        }
    }

    public void prepareInput(DataInputStream in, int inputSize) throws IOException {
        if (inputSize < 5)
            throw new CorruptedInputException();

        if (in.readUnsignedByte() != 0x00)
            throw new CorruptedInputException();

        code = in.readInt();
        range = 0xFFFFFFFF;

        inputSize -= 5;
        // Bytes are right-aligned: for a 100-byte buffer and inputSize 45, 40 bytes land in 60..99
        // and position starts at 60.
        in.readFully(buffer, position = buffer.length - inputSize, inputSize);
    }

    public void copyBufferTo(org.tukaani.xz.c_2 out) {
        out.c(buffer);
    }
}
