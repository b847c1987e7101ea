package stream

import java.io.InputStream
import java.io.OutputStream

/**
 * Copies one stream into another (a picked file into the cache).
 */
interface StreamCopier {
    fun copy(input: InputStream, output: OutputStream)
}
