/*
 * Caches one path per triple of data, resource and transcode classes, so repeated lookups for the
 * same triple skip rebuilding it. putDecodePath stores a null path as the shared EMPTY_PATH value.
 * Callers can therefore tell a triple that was stored with no path (isEmptyPath true) from one
 * never stored (getDecodePath returns null). Lookups reuse a single mutable key parked in keyRef,
 * while each stored entry gets its own key.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.a_2;

import com.bumptech.glide.load.engine.g_2;
import com.bumptech.glide.load.engine.q_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import s4.Pool;

import z4.MultiClassKey;

public class DecodePathCache {
  private static final q_2<?, ?, ?> EMPTY_PATH =
    new q_2<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(new g_2<>(Object.class, Object.class,
                    Object.class, Collections.emptyList(), new Pool<>(), null)),
                    null);

  private final a_2<MultiClassKey, q_2<?, ?, ?>> cache = new a_2<>();
  private final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

  @Nullable
  @SuppressWarnings("unchecked")
  public <Data, TResource, Transcode> q_2<Data, TResource, Transcode> getDecodePath(
    @NonNull Class<Data> dataClass,
    @NonNull Class<TResource> resourceClass,
    @NonNull Class<Transcode> transcodeClass) {
    MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
    q_2<?, ?, ?> result;
    // The lookup key is taken out of keyRef while in use and put back afterwards so it can be reused.
    synchronized (cache) {
      result = cache.get(key);
    }
    // The key goes back only after the map read, once it is no longer in use.
    keyRef.set(key);
    return (q_2<Data, TResource, Transcode>) result;
  }

  public boolean isEmptyPath(@Nullable q_2<?, ?, ?> path) {
    return EMPTY_PATH.equals(path);
  }

  @NonNull
  private MultiClassKey obtainKey(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass,
                                  @NonNull Class<?> transcodeClass) {
    // getAndSet(null) gives the parked key to one caller at a time; a concurrent caller that finds
    // null builds its own key.
    MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public void putDecodePath(
    @NonNull Class<?> dataClass,
    @NonNull Class<?> resourceClass,
    @NonNull Class<?> transcodeClass,
    @Nullable q_2<?, ?, ?> path) {
    synchronized (cache) {
      // A fresh key is built for storage because the lookup key is mutated and reused, which would
      // change an entry's key while it sits in the map.
      cache.put(
        new MultiClassKey(dataClass, resourceClass, transcodeClass),
        path == null ? EMPTY_PATH : path);
    }
  }
}
