/*
 * Maps resource classes to encoders by scanning entries in registration order and returning the
 * first entry whose class is the requested class or one of its supertypes. All methods synchronize
 * on the registry instance.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cache.options.StrategyEncoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
  private final List<ResourceEntry<?>> entries = new ArrayList<>();

  @SuppressWarnings("unchecked")
  public synchronized <Z> void register(@NonNull Class<Z> resourceClass, @NonNull StrategyEncoder<Z> encoder) {
    entries.add(new ResourceEntry<>(resourceClass, encoder));
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <Z> StrategyEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
    // Registration order is search order, so a broad class registered early shadows narrower ones
    // added later.
    int size = entries.size();
    StrategyEncoder<Z> result = null;
    for (int i = 0; i < size; i++) {
      ResourceEntry<?> entry = entries.get(i);
      if (entry.handles(resourceClass)) {
        result = (StrategyEncoder<Z>) entry.encoder;
        break;
      }
    }

    // Null when no entry matches.
    return result;
  }

  private static final class ResourceEntry<T> {
    private final Class<T> dataClass;
    final StrategyEncoder<T> encoder;

    ResourceEntry(@NonNull Class<T> dataClass, StrategyEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    boolean handles(@NonNull Class<?> dataClass) {
      // The registered class must be the same as, or a supertype of, the requested one.
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
