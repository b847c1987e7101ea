/*
 * Decoder contract: handles reports whether a T source can be read under the given Options, and
 * decode turns it into a Resource of Z sized to a width and height.
 */
package app.cache.options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height,
                         Options options) throws IOException;
}
