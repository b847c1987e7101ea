package app.cache.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a Resource into another of the same type at a target size. Being Digestible, it can
 * also write itself into a digest.
 */
public interface ResourceTransformation<T> extends Digestible {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
