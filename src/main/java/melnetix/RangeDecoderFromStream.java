/*
 * Range decoder that reads its bytes straight from an InputStream and consumes the five-byte
 * header in the constructor.
 */
package melnetix;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoderFromStream extends RangeDecoder {

    private final DataInputStream input;

    public RangeDecoderFromStream(InputStream in) throws IOException {
        input = new DataInputStream(in);

        // The first header byte must be zero, and the next four bytes seed code.
        if (input.readUnsignedByte() != 0x00)
            throw new CorruptedInputException();

        code = input.readInt();
        range = 0xFFFFFFFF;
    }

    public boolean isFinished() {
        // Only code can be checked, because the stream has no known end.
        return code == 0;
    }

    @Override
    public void normalize() throws IOException {
        if ((range & TOP_MASK) == 0) {
            code = (code << 8) | input.readUnsignedByte();
            range <<= 8;
        }
    }

}
