package stream

import java.io.InputStream
import java.io.OutputStream

/**
 * Copies everything, then closes both streams.
 */
class DefaultStreamCopier : StreamCopier {
    override fun copy(input: InputStream, output: OutputStream) {
        input.use { source -> output.use { target -> source.copyTo(target) } }
    }
}
