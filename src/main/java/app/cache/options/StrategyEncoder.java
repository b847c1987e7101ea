package app.cache.options;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * An Encoder of Resource values that also reports which EncodeStrategy applies under the given
 * Options.
 */
public interface StrategyEncoder<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
